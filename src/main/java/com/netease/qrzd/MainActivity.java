/*
 * Starts PermissionNotification for a result as soon as it is created, and when that result comes
 * back it starts ObbDownloaderService only if the returned intent carries EXIT_OR_LAUNCH as true;
 * otherwise the activity finishes.
 */
package com.netease.qrzd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: asks for the storage permissions first, then starts the expansion-file download,
 * or exits when they are refused.
 */
public class MainActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivityForResult(new Intent(this, PermissionNotification.class),
            PermissionNotification.PERMISSION_REQUEST);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Neither requestCode nor resultCode is checked, so only the boolean extra decides; a null
    // intent or a missing extra counts as false and ends the launcher.
    if (data != null && data.getBooleanExtra(PermissionNotification.EXIT_OR_LAUNCH, false)) {
      startService(new Intent(this, ObbDownloaderService.class));
    } else {
      finish();
    }
  }
}
