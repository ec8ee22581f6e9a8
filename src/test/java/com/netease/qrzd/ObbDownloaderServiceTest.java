/*
 * Runs ObbDownloaderService once through the downloader base service, whose licence check refuses
 * every request, and follows the retry path. The refused request must be logged with this
 * service's key and salt, and the service must stop itself. Then the alarm's broadcast must reach
 * ObbAlarmReceiver, which starts the service again.
 */
package com.netease.qrzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ObbDownloaderServiceTest {

  @Test
  public void refusedLicenceSetsARetryAlarmThatStartsTheServiceAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1, which builds the
    // licence request and, on refusal, sets the alarm.
    ObbDownloaderService service = Robolectric.buildService(ObbDownloaderService.class).create().startCommand(0, 1).get();

    String request = ShadowLog.getLogsForTag("DownloaderService").get(0).msg;
    assertTrue(request.startsWith("licence refused"));
    assertTrue(request.contains(ObbDownloaderService.BASE64_PUBLIC_KEY));
    assertTrue(request.contains(Arrays.toString(service.getSALT())));
    assertTrue(shadowOf(service).isStoppedBySelf());
    // No service start is recorded yet, so the restart checked below can only come from the alarm.
    assertNull(shadowOf(app).getNextStartedService());

    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    // The refusal left one alarm, and its PendingIntent must name ObbAlarmReceiver by component,
    // since that is the class the service gives as its alarm receiver.
    PendingIntent retry = shadowOf(alarms).getNextScheduledAlarm().operation;
    assertEquals(ObbAlarmReceiver.class.getName(), shadowOf(retry).getSavedIntent().getComponent().getClassName());
    retry.send();
    // Sending the PendingIntent queues a broadcast on the main looper. Idling delivers it to
    // ObbAlarmReceiver, which records the service start checked next.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ObbDownloaderService.class.getName(),
            shadowOf(app).getNextStartedService().getComponent().getClassName());
  }
}
