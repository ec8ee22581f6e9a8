/*
 * Checks both outcomes of MainActivity by faking the permission screen's reply. launchWithResult
 * first confirms that onCreate asked PermissionNotification with PERMISSION_REQUEST, then hands
 * back a chosen intent. The tests then look at whether ObbDownloaderService was started or the
 * launcher finished.
 */
package com.netease.qrzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  /**
   * It always replies RESULT_OK, so the outcome rests only on the EXIT_OR_LAUNCH extra of data,
   * which may be null.
   */
  private static MainActivity launchWithResult(Intent data) {
    MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
    assertEquals(PermissionNotification.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(PermissionNotification.PERMISSION_REQUEST, started.requestCode);
    shadowOf(launcher).receiveResult(started.intent, Activity.RESULT_OK, data);
    return launcher;
  }

  @Test
  public void grantedPermissionsStartTheDownload() {
    MainActivity launcher = launchWithResult(
            new Intent().putExtra(PermissionNotification.EXIT_OR_LAUNCH, true));
    assertEquals(ObbDownloaderService.class.getName(),
            shadowOf(launcher).getNextStartedService().getComponent().getClassName());
    // The launcher stays open once the download service is started.
    assertFalse(launcher.isFinishing());
  }

  @Test
  public void refusedOrMissingResultExits() {
    // A false extra and a null intent must both finish the launcher without starting a service.
    // Each case builds a fresh activity.
    for (Intent data : new Intent[] {
            new Intent().putExtra(PermissionNotification.EXIT_OR_LAUNCH, false), null}) {
      MainActivity launcher = launchWithResult(data);
      assertTrue(launcher.isFinishing());
      assertNull(shadowOf(launcher).getNextStartedService());
    }
  }
}
