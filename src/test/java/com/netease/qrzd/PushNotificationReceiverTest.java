/*
 * Checks the app's push receiver end to end. It sends the push service's broadcasts to this
 * package and idles the main looper. A new device id must reach the engine bridge, and each
 * message must post a notification on channel g58kr under the next id. A message with empty or
 * missing text must post nothing.
 */
package com.netease.qrzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.netease.pushclient.PushClientReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager manager =
          (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

  /** Sends a broadcast as the push service does, to this package. */
  private void push(Intent intent) {
    // setPackage limits delivery to this app's receivers; onReceive runs only when the main looper
    // is idled, because Robolectric queues broadcasts there.
    app.sendBroadcast(intent.setPackage(app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void pushMessage(String title, String msg) {
    push(new Intent(PushClientReceiver.ACTION_NOTIFY_MESSAGE)
            .putExtra(PushClientReceiver.EXTRA_TITLE, title).putExtra(PushClientReceiver.EXTRA_MSG, msg));
  }

  @Test
  public void newDeviceIdReachesTheEngine() {
    push(new Intent(PushClientReceiver.ACTION_NEW_DEV_ID).putExtra(PushClientReceiver.EXTRA_DEV_ID, "dev-42"));
    ShadowLog.LogItem item = ShadowLog.getLogsForTag("NativeInterface").get(0);
    assertEquals(Log.INFO, item.type);
    assertEquals("NativeOnRegisterPushService(dev-42)", item.msg);
  }

  @Test
  public void messagesArePostedUnderConsecutiveIds() throws Exception {
    pushMessage("Event", "Double rewards today");
    pushMessage("Event", "Second notice");
    StatusBarNotification[] posted = manager.getActiveNotifications();
    assertEquals(2, posted.length);
    // The order returned by getActiveNotifications is not relied on; the two ids only need to be
    // consecutive, such as 7 and 8.
    int firstId = Math.min(posted[0].getId(), posted[1].getId());
    assertEquals(firstId + 1, Math.max(posted[0].getId(), posted[1].getId()));
    Notification first = shadowOf(manager).getNotification(firstId);

    // The channel must have been created under the app's own name string; from Android 8 on, a
    // notification posted to a channel that was never created is not shown.
    assertEquals("g58kr", first.getChannelId());
    assertEquals(app.getString(R.string.neox_push_channel_name), manager.getNotificationChannel("g58kr").getName());
    assertEquals("Event", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Double rewards today", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(R.drawable.notify_icon, first.getSmallIcon().getResId());
    // Auto-cancel removes the notification once it is tapped.
    assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    Intent tap = shadowOf(first.contentIntent).getSavedIntent();
    // A tap opens MainActivity, so the permission check and the download start run again.
    assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    // Each notification still opens the game after another one was tapped.
    first.contentIntent.send();
    // send throws CanceledException on a cancelled PendingIntent, so this line fails the test if
    // sending the first one cancelled the second.
    shadowOf(manager).getNotification(firstId + 1).contentIntent.send();
  }

  @Test
  public void emptyOrMissingTextPostsNothing() {
    // Both an empty string and null text must be dropped before anything is posted.
    pushMessage("Event", "");
    pushMessage("Event", null);
    assertEquals(0, shadowOf(manager).size());
  }
}
