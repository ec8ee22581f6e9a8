/*
 * Drives PermissionNotification through each path of its storage-permission flow: already granted,
 * granted or denied at the system request, the rationale dialog, the settings warning after a
 * permanent denial, and back. Each dialog is found as the latest AlertDialog and identified by its
 * message string resource. Grants are simulated on the application shadow, and the system's reply
 * is simulated by calling onRequestPermissionsResult directly with the last requested code.
 * result() reads the outcome from the finishing activity's result intent.
 */
package com.netease.qrzd;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionNotificationTest {
  private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
  /**
   * A denial of both permissions, in the same order as STORAGE, used as the system's reply.
   */
  private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Asserts that the activity is finishing before reading its result, so a flow that has not ended
   * fails here; a missing extra reads as false.
   */
  private static boolean result(PermissionNotification activity) {
    assertTrue(activity.isFinishing());
    return shadowOf(activity).getResultIntent().getBooleanExtra(PermissionNotification.EXIT_OR_LAUNCH, false);
  }

  /**
   * The expected text is looked up by resource name at run time, so the dialog is recognised
   * without hard-coding its wording. If no dialog exists, isShowing throws a NullPointerException.
   */
  private AlertDialog dialogSaying(String name) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    int id = app.getResources().getIdentifier(name, "string", app.getPackageName());
    assertEquals(app.getString(id), shadowOf(dialog).getMessage().toString());
    return dialog;
  }

  private static void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // AlertDialog delivers button clicks through a Handler message, so the main looper is idled to
    // run the click listener before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts with no permission granted, confirms the first dialog and denies the system request. */
  private PermissionNotification denyFirstRequest(ActivityController<PermissionNotification> controller) {
    PermissionNotification activity = controller.setup().get();
    click(dialogSaying("neox_permission_notification"), DialogInterface.BUTTON_POSITIVE);
    // The first dialog's positive button must request exactly the two storage permissions, in this
    // order.
    assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    // Robolectric never answers a permission request by itself, so the denial is delivered through
    // the callback with the code the activity used.
    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, STORAGE, DENIED);
    return activity;
  }

  @Test
  public void allGrantedFinishesAtOnceWithTrue() {
    shadowOf(app).grantPermissions(STORAGE);
    PermissionNotification activity = Robolectric.buildActivity(PermissionNotification.class).setup().get();
    // No dialog is ever created when both permissions are held at start.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(result(activity));
  }

  @Test
  public void grantingTheSystemRequestGivesTrue() {
    PermissionNotification activity = Robolectric.buildActivity(PermissionNotification.class).setup().get();
    click(dialogSaying("neox_permission_notification"), DialogInterface.BUTTON_POSITIVE);
    // The grant is made in the app's state as well as in grantResults, so the activity sees the
    // permissions held whichever of the two it reads.
    shadowOf(app).grantPermissions(STORAGE);
    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, STORAGE,
            new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertTrue(result(activity));
  }

  @Test
  public void interruptedRequestIsNoGrant() {
    PermissionNotification activity = Robolectric.buildActivity(PermissionNotification.class).setup().get();
    click(dialogSaying("neox_permission_notification"), DialogInterface.BUTTON_POSITIVE);
    // Empty arrays are what Android passes when a request is interrupted. The activity must treat
    // them as neither grant nor denial and stay open.
    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
    assertFalse(activity.isFinishing());
  }

  @Test
  public void denialWithRationaleShowsSecondDialog() {
    // With rationale allowed for both permissions, a denial leads to the explain dialog rather
    // than the settings warning.
    for (String permission : STORAGE) {
      shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
    }
    PermissionNotification activity = denyFirstRequest(Robolectric.buildActivity(PermissionNotification.class));
    AlertDialog second = dialogSaying("neox_permission_explain");
    // The positive button of the second dialog sends a fresh request whose code differs from the
    // first one's.
    int firstCode = shadowOf(activity).getLastRequestedPermission().requestCode;
    click(second, DialogInterface.BUTTON_POSITIVE);
    assertNotEquals(firstCode, shadowOf(activity).getLastRequestedPermission().requestCode);
    // The same dialog's negative button gives up and ends the flow with false.
    click(second, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(result(activity));
  }

  @Test
  public void dontAskAgainOpensSettingsAndRereadsOnReturn() {
    // The controller is kept so the activity can later be paused and resumed, as it would be on
    // coming back from the settings screen.
    ActivityController<PermissionNotification> controller = Robolectric.buildActivity(PermissionNotification.class);
    // No rationale is set here, so Robolectric reports none, and after the denial the activity
    // shows the settings warning.
    PermissionNotification activity = denyFirstRequest(controller);
    click(dialogSaying("neox_permission_warning"), DialogInterface.BUTTON_POSITIVE);
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The screen opened is this app's details page, addressed by a package URI built from the
    // package name.
    assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    shadowOf(app).grantPermissions(STORAGE);
    // Resuming must check the permissions again; since they are now granted, the activity finishes
    // with true.
    controller.pause().resume();
    assertTrue(result(activity));
  }

  @Test
  public void settingsPopupCancelGivesFalse() {
    PermissionNotification activity = denyFirstRequest(Robolectric.buildActivity(PermissionNotification.class));
    click(dialogSaying("neox_permission_warning"), DialogInterface.BUTTON_NEGATIVE);
    assertFalse(result(activity));
  }

  @Test
  public void backGivesFalse() {
    PermissionNotification activity = Robolectric.buildActivity(PermissionNotification.class).setup().get();
    // Pressing back before any answer ends the flow with false.
    activity.onBackPressed();
    assertFalse(result(activity));
  }
}
