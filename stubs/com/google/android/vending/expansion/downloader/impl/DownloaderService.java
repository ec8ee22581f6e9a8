/*
 * Plain stand-in for the expansion-file downloader library's service, which no registry serves. On
 * each start it builds its licence request from getPublicKey() and getSALT(); the licensing server
 * stand-in refuses every request, so nothing is downloaded: it sets a retry alarm on
 * getAlarmReceiverClassName() and stops.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;

public abstract class DownloaderService extends Service {
  private static final String TAG = "DownloaderService";
  public static final long RETRY_DELAY_MS = 60 * 1000;

  public abstract String getPublicKey();

  public abstract byte[] getSALT();

  public abstract String getAlarmReceiverClassName();

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String request = "key=" + getPublicKey() + " salt=" + Arrays.toString(getSALT());
    if (!licensingServerAllows(request)) {
      Log.i(TAG, "licence refused: " + request);
      Intent retry = new Intent().setComponent(new ComponentName(this, getAlarmReceiverClassName()));
      PendingIntent operation = PendingIntent.getBroadcast(this, 0, retry, PendingIntent.FLAG_ONE_SHOT);
      AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
      alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + RETRY_DELAY_MS, operation);
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  /** The licensing server stand-in: it refuses every request. */
  private static boolean licensingServerAllows(String request) {
    return false;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // In this stub no binder is returned, unlike the library's service, which returns its
    // messenger's binder so that a client can bind to it.
    return null;
  }
}
