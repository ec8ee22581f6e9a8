/*
 * Checks at start whether the external storage read and write permissions are granted and, if not,
 * leads the user through dialogs until it can finish with a yes-or-no result. A first dialog
 * starts a system permission request. A denial then leads either to a second request that can be
 * cancelled or, when a permission can no longer be asked for, to a dialog offering the app's
 * settings page. A return from settings is detected in onResume through the mJumpSettings flag,
 * the only state carried between steps. Every path ends in backWithResult, which returns RESULT_OK
 * with a boolean extra and finishes the activity.
 */
package com.netease.qrzd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;

public class PermissionNotification extends Activity {

  public static final int PERMISSION_REQUEST = 0;

  public static final String EXIT_OR_LAUNCH = "__exit_or_launch";

  private static final int FIRST_CHECK_REQUEST_CODE = 0xFF01;
  private static final int SECOND_CHECK_REQUEST_CODE = 0xFF02;

  // Set when the user was sent to the system settings page
  private boolean mJumpSettings = false;

  // Permissions needed
  private String[] mPermissions = {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Looks up a string resource by name in this package; getIdentifier yields 0 when no such name
   * exists.
   */
  private int getStringId(String key) {
    return getResources().getIdentifier(key, "string", getPackageName());
  }

  /**
   * Null arguments count as not granted; below API 23 permissions are granted at install time, so
   * a non-null permission reports true.
   */
  private static boolean checkSinglePermission(Context context, String permission) {
    if (context == null || permission == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int permissionState = context.checkSelfPermission(permission);
      return (permissionState == PackageManager.PERMISSION_GRANTED);
    }
    return true;
  }

  /**
   * Returns true as soon as one permission has no rationale to show, which after a denial means
   * the system will not prompt for it again; an empty array gives false.
   */
  private boolean existAnyNeverAskAgainPermission(Context context, String[] permissions) {
    for (int i = 0; i < permissions.length; i++) {
      if (!shouldShowRequestPermissionRationale(permissions[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Collects the indexes of ungranted permissions first, then copies the matching names in input
   * order. Null or empty input, or an API level below 23, gives an empty array, which callers
   * treat as all granted. Example: with read granted and write denied, the result holds only the
   * write permission.
   */
  private static String[] getUngrantedPermissions(Context context, String[] permissions) {
    ArrayList<Integer> needToRequest = new ArrayList<Integer>();
    if (context != null && permissions != null && permissions.length != 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        for (int i = 0; i < permissions.length; i++) {
          int permissionState = context.checkSelfPermission(permissions[i]);
          if (permissionState != PackageManager.PERMISSION_GRANTED) {
            needToRequest.add(i);
          }
        }
      }
    }
    String[] unGrantedPermissions = new String[needToRequest.size()];
    for (int i = 0; i < unGrantedPermissions.length; i++) {
      // Only reached when an index was collected, which requires permissions to be non-null.
      assert (permissions != null);
      unGrantedPermissions[i] = permissions[needToRequest.get(i)];
    }
    return unGrantedPermissions;
  }

  /**
   * Stops at the first permission not granted; below API 23 with a non-null context every check
   * passes, so it returns true.
   */
  private boolean checkAllRights(Context context) {
    for (int i = 0; i < mPermissions.length; i++) {
      if (!checkSinglePermission(context, mPermissions[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String[] unGrantedPermissions = getUngrantedPermissions(this, mPermissions);
    // The log line evaluates the rationale check on the ungranted list; its result does not change
    // the flow.
    Log.i("[g58]", "PermissionNotification | FUNC onCreate" + existAnyNeverAskAgainPermission(this, unGrantedPermissions));
    // When nothing is missing the activity finishes at once with true, and no dialog appears.
    if (unGrantedPermissions.length != 0) {
      showFirstRequestDialog();
    } else {
      backWithResult(true);
    }
  }

  @Override
  protected void onResume() {
    Log.i("[g58]", "PermissionNotification | FUNC onResume");
    super.onResume();
    // Only a return from the settings page triggers the recheck. The flag is cleared first so that
    // later resumes, such as the one after the system permission prompt closes, do not finish the
    // activity again.
    if (mJumpSettings) {
      mJumpSettings = false;
      String[] unGrantedPermissions = getUngrantedPermissions(this, mPermissions);
      backWithResult(unGrantedPermissions.length == 0);
    }
  }

  /**
   * Does nothing below API 23 or with no permissions, so in those cases no result callback
   * arrives.
   */
  private static void requestPermissions(Activity context, String[] permissions, int code) {
    if (context != null && permissions != null && permissions.length != 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.requestPermissions(permissions, code);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    // The first and second requests are handled alike; the request code is not inspected.
    // An interrupted request arrives with empty arrays and counts as not granted.
    boolean allRights = grantResults.length > 0;
    // Once allRights is false it stays false; grantResults is indexed in step with permissions,
    // one entry per requested permission.
    for (int i = 0; i < permissions.length; i++) {

      Log.i("[g58]", "Permission | FUNC onRequestPermissionResult " + permissions[i] + " " + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
      if (!allRights || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        allRights = false;
      }
    }

    if (allRights) {
      backWithResult(true);
    } else {
      // Rechecks the full list rather than the callback arrays, so a permission granted earlier is
      // not asked for again.
      String[] unGrantedPermissions = getUngrantedPermissions(this, mPermissions);
      // Example: if write was denied with don't-ask-again, its rationale check is false and the
      // settings dialog opens; after a plain denial a rationale can be shown, and the second
      // request dialog opens instead.
      if (existAnyNeverAskAgainPermission(this, unGrantedPermissions)) {
        showSettingsDialog();
      } else {
        showSecondRequestDialog();
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void acquireAppPermissionInSysSettings() {
    // Set before leaving so that onResume, on the way back, rechecks permissions and finishes with
    // the outcome.
    mJumpSettings = true;

    Intent localIntent = new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", getPackageName(), null));

    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(localIntent);
  }

  private void showFirstRequestDialog() {
    Log.i("[g58]", "PermissionNotification.showFirstRequestDialog");
    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
    // Not cancelable and with a single button, so the dialog can only be left by starting the
    // permission request.
    normalDialog.setCancelable(false);
    normalDialog.setMessage(getStringId("neox_permission_notification"))
            .setPositiveButton(getStringId("neox_confirm"),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // Permissions are read again at click time, since their state may have
                        // changed while the dialog was open.
                        String[] unGrantedPermissions = getUngrantedPermissions(
                                PermissionNotification.this, mPermissions);

                        if (unGrantedPermissions.length > 0) {
                          requestPermissions(PermissionNotification.this, unGrantedPermissions, FIRST_CHECK_REQUEST_CODE);
                        }
                      }
                    }).show();
  }

  private void showSecondRequestDialog() {
    Log.i("[g58]", "PermissionNotification | FUNC showSecondRequestDialog");
    AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
    // Unlike the first dialog, this one offers a cancel button, which finishes with false.
    normalDialog.setCancelable(false);
    normalDialog.setMessage(getStringId("neox_permission_explain"))
            .setPositiveButton(getStringId("neox_confirm"),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        String[] unGrantedPermissions = getUngrantedPermissions(
                                PermissionNotification.this, mPermissions);

                        if (unGrantedPermissions.length > 0) {
                          requestPermissions(PermissionNotification.this, unGrantedPermissions, SECOND_CHECK_REQUEST_CODE);
                        }
                      }
                    })
            .setNegativeButton(getStringId("neox_cancel"),
                    new DialogInterface.OnClickListener() {

                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        backWithResult(false);
                      }
                    }).show();
  }

  private void showSettingsDialog() {
    Log.i("[g58]", "PermissionNotification | FUNC showSettingsDialog");
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    // Shown when the system will no longer prompt; the positive button hands control to the
    // settings page and then to onResume.
    builder.setMessage(getStringId("neox_permission_warning"))
            .setPositiveButton(getStringId("neox_permission_set"),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        acquireAppPermissionInSysSettings();
                      }
                    })
            .setNegativeButton(getStringId("neox_cancel"), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                backWithResult(false);
              }
            })
            .show();
  }

  @Override
  public void onBackPressed() {
    Log.i("[g58]", "PermissionNotification | FUNC onBackPressed");
    // Sets the false result before the default back handling closes the activity.
    backWithResult(false);
    super.onBackPressed();
  }

  /**
   * The result code is RESULT_OK on every path, so callers must read the EXIT_OR_LAUNCH boolean:
   * true where no requested permission was left ungranted, false after a cancel, a back press or a
   * settings return with a permission still missing.
   */
  private void backWithResult(boolean bExitOrLaunch) {
    Log.i("[g58]", "PermissionNotification | FUNC setResultBack");
    Intent intent = new Intent();
    intent.putExtra(EXIT_OR_LAUNCH, bExitOrLaunch);
    setResult(RESULT_OK, intent);
    finish();
  }
}
