/*
 * Runs the whole app once under Robolectric and asserts nothing, so it only prints output. First
 * it plays the permission handshake between MainActivity and PermissionNotification, then the
 * SocialNtsdk calls, then the two push broadcasts. After that it reads back what reached the
 * engine bridge's log and which notifications were posted. The order matters: permissions are
 * granted before launch, and the main looper is idled before any log or notification is read.
 */
package com.netease.qrzd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.netease.pushclient.PushClientReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric with the storage permissions granted, then does the engine's
 * part and the push service's part, and prints what came back. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Both storage permissions are held before launch, so PermissionNotification finishes at once
    // with true and shows no dialog; its result can then be read right after setup.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

    // Launch: the launcher asks PermissionNotification, and Android hands its result back.
    MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Robolectric records the startActivityForResult made in onCreate instead of launching it.
    // Building PermissionNotification from that recorded intent stands in for Android starting it.
    ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
    PermissionNotification permissions = Robolectric.buildActivity(PermissionNotification.class, asked.intent)
            .setup().get();
    Intent result = shadowOf(permissions).getResultIntent();
    System.out.println("permission result: " + result.getBooleanExtra(PermissionNotification.EXIT_OR_LAUNCH, false));
    // Handing the result back runs MainActivity.onActivityResult, which starts
    // ObbDownloaderService. Robolectric only records that start; it does not run the service.
    shadowOf(launcher).receiveResult(asked.intent, shadowOf(permissions).getResultCode(), result);
    System.out.println("started service: " + shadowOf(launcher).getNextStartedService().getComponent().getClassName());

    // The engine's part.
    File image = new File(app.getCacheDir(), "screenshot.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // A real PNG is written because a share counts as having an image only when its file can be
      // read; a missing file would reach the engine as a share failure.
      Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    SocialNtsdk social = new SocialNtsdk(launcher);
    social.initialize();
    System.out.println("Weixin installed: " + social.hasShareApp(SocialNtsdk.SOCIAL_WEIXIN));
    // The path is passed with a null bitmap; SocialNtsdkTest shows this returns true and the
    // engine log gets NativeOnShareEnd(0, 0, "").
    System.out.println("shareToFriend: " + social.shareToFriend(SocialNtsdk.SOCIAL_INSTAGRAM, "title", "message",
            image.getPath(), null, false));
    social.updateApi(SocialNtsdk.SOCIAL_WEIXIN, "example-key");

    // The push service's part.
    app.sendBroadcast(new Intent(PushClientReceiver.ACTION_NEW_DEV_ID).setPackage(app.getPackageName())
            .putExtra(PushClientReceiver.EXTRA_DEV_ID, "example-device"));
    app.sendBroadcast(new Intent(PushClientReceiver.ACTION_NOTIFY_MESSAGE).setPackage(app.getPackageName())
            .putExtra(PushClientReceiver.EXTRA_TITLE, "Event").putExtra(PushClientReceiver.EXTRA_MSG, "Double rewards today"));
    // Broadcast delivery is queued on the main looper. Idling it runs the push receiver, so the
    // engine log and the notification list below are filled only after this line.
    shadowOf(Looper.getMainLooper()).idle();

    // Each entry under this tag is one call the engine bridge received, such as the share end and
    // the new device id.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeInterface")) {
      System.out.println("engine received: " + item.msg);
    }
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Only the message broadcast posts a notification; the device id goes to the engine instead.
    for (Notification posted : shadowOf(manager).getAllNotifications()) {
      System.out.println("notification on channel " + posted.getChannelId() + ": "
              + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
              + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
  }
}
