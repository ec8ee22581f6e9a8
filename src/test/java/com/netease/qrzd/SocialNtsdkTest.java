/*
 * Exercises SocialNtsdk on a bare Activity against the share SDK classes and reads their log
 * output. It checks which share apps count as installed and each platform's name, how a share's
 * image is passed on, and how the share's end is reported to the engine. It also checks that
 * updateApi called from another thread reaches ShareMgr only once the UI thread runs. A new
 * activity and SocialNtsdk are built before each test, while ShareMgr is one shared instance.
 */
package com.netease.qrzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.netease.ntsharesdk.ShareMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialNtsdkTest {
  private Activity activity;
  private SocialNtsdk social;

  @Before
  public void createOnActivity() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // initialize is not called here, so detectsInstalledShareApps can install a package first and
    // only then call it.
    social = new SocialNtsdk(activity);
  }

  private static String lastLog(String tag) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    // Returns the newest entry under the tag; an empty log throws IndexOutOfBoundsException.
    return logs.get(logs.size() - 1).msg;
  }

  private File writeImage() throws Exception {
    File image = new File(activity.getCacheDir(), "shot.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // A real readable PNG, because a share counts as having an image only when its file can be
      // read.
      Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return image;
  }

  @Test
  public void detectsInstalledShareApps() {
    PackageInfo weixin = new PackageInfo();
    // Only this one package is installed, so the other platforms must read as absent.
    weixin.packageName = "com.tencent.mm";
    shadowOf(activity.getPackageManager()).installPackage(weixin);
    social.initialize();
    assertTrue(social.hasShareApp(SocialNtsdk.SOCIAL_WEIXIN));
    assertFalse(social.hasShareApp(SocialNtsdk.SOCIAL_YIXIN));
    assertFalse(social.hasShareApp(SocialNtsdk.SOCIAL_SINA_WEIBO));
    assertFalse(social.hasShareApp(SocialNtsdk.SOCIAL_FACEBOOK));
    assertEquals("Yixin", social.getSharePlatform(SocialNtsdk.SOCIAL_YIXIN));
    assertEquals("Weibo", social.getSharePlatform(SocialNtsdk.SOCIAL_SINA_WEIBO));
    assertEquals("Weixin", social.getSharePlatform(SocialNtsdk.SOCIAL_WEIXIN));
    // Instagram has no platform name and gives null.
    assertNull(social.getSharePlatform(SocialNtsdk.SOCIAL_INSTAGRAM));
  }

  @Test
  public void sharesTheImageAndReportsTheEndToTheEngine() throws Exception {
    social.initialize();
    String path = writeImage().getPath();

    // The two logged lines show that Instagram passes the path with no bitmap, while Facebook
    // passes a bitmap and no path. Both end with code 0 and an empty reason.
    assertTrue(social.shareToFriend(SocialNtsdk.SOCIAL_INSTAGRAM, "t", "m", path, null, false));
    assertEquals("share TYPE_IMAGE channel 121, image " + path + ", bitmap false", lastLog("ShareMgr"));
    assertEquals("NativeOnShareEnd(0, 0, \"\")", lastLog("NativeInterface"));

    assertTrue(social.shareToFriend(SocialNtsdk.SOCIAL_FACEBOOK, "t", "m", path, null, false));
    assertEquals("share TYPE_IMAGE channel 108, image null, bitmap true", lastLog("ShareMgr"));
    assertEquals("NativeOnShareEnd(0, 0, \"\")", lastLog("NativeInterface"));
  }

  @Test
  public void missingImageReachesTheEngineAsAFailure() {
    social.initialize();
    // The call still returns true; the missing file shows only in what the engine receives, code
    // SHARE_FAILED with the NO_IMAGE message.
    assertTrue(social.shareToFriend(SocialNtsdk.SOCIAL_INSTAGRAM, "t", "m", "/no/such.png", null, false));
    assertEquals("NativeOnShareEnd(0, " + ShareMgr.SHARE_FAILED + ", \"" + ShareMgr.NO_IMAGE + "\")",
            lastLog("NativeInterface"));
  }

  @Test
  public void updateApiRunsOnTheUiThreadForKnownPlatforms() throws Exception {
    // updateApi is called from a separate thread, and join makes sure both calls have returned
    // before anything is checked.
    Thread engine = new Thread(() -> {
      social.updateApi(SocialNtsdk.SOCIAL_SINA_WEIBO, "weibo-key");
      social.updateApi(SocialNtsdk.SOCIAL_FACEBOOK, "facebook-key");
    });
    engine.start();
    engine.join();
    // Nothing has reached ShareMgr yet, so the work was posted to the main looper instead of
    // running on the calling thread.
    assertNull(ShareMgr.getInst().getApiKey("Weibo"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("weibo-key", ShareMgr.getInst().getApiKey("Weibo"));
    // A single ShareMgr log means only the Weibo update was passed on; the Facebook key never
    // reached ShareMgr.
    assertEquals(1, ShadowLog.getLogsForTag("ShareMgr").size());
  }
}
