/*
 * Restarts ObbDownloaderService on every broadcast it receives, without ever reading the intent's
 * action or extras.
 */
package com.netease.qrzd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The downloader's retry alarm fires here and starts ObbDownloaderService again.
 */
public class ObbAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, ObbDownloaderService.class));
  }
}
