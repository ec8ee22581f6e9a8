/*
 * Receives push client callbacks: a new device id is passed to native code, and each non-empty
 * message is posted as a notification that opens the app's launch activity. The static counter nId
 * supplies both the notification id and the pending intent request code and is advanced after each
 * post, so messages do not replace one another. On API 26 and up the notification goes through a
 * quiet channel whose id is the project id.
 */
package com.netease.qrzd;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.netease.neox.NativeInterface;
import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;

public class PushNotificationReceiver extends PushClientReceiver {
  /**
   * Static, so the count is shared by every receiver instance in the process and starts again at 0
   * in a new process.
   */
  private static int nId = 0;
  /**
   * Used as the notification channel id and compared against another project id to choose the tap
   * target.
   */
  private String m_project_id = "g58kr";

  @Override
  public void onGetNewDevId(Context context, String newDevId) {
    NativeInterface.NativeOnRegisterPushService(newDevId);
  }

  @Override
  public void onReceiveNotifyMessage(Context context,NotifyMessage notifyMessage) {
    String msg = notifyMessage.getMsg();
    // Null or empty messages are dropped, and so are all messages when the package has no launch
    // intent.
    if ((msg != null) && !msg.equals("")) {
      PackageManager packageManager = context.getPackageManager();
      Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
      if (intent != null) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Resources res = context.getResources();
        // The icon is resolved by name; getIdentifier gives 0 if the drawable is absent.
        int iconId = res.getIdentifier("notify_icon", "drawable", context.getPackageName());
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconId);
        // Action and category make the intent match the launcher entry, so a tap starts the app
        // the way the launcher does.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        if (m_project_id.equals("g58jp")) {
          intent = new Intent();//关闭g58jp跳转
        }

        // The notification id is the request code, so each notification keeps its own one-shot intent.
        PendingIntent mainIntent = PendingIntent.getActivity(
                context, nId,intent,PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = null;
        // Channels exist only from API 26; creating a channel again with the same id on each
        // message does not add a second one. Lights, badge, vibration and sound are all turned
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
          String CHANNEL_ID = m_project_id;
          String NAME = context.getText(R.string.neox_push_channel_name).toString();
          NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, NAME, NotificationManager.IMPORTANCE_DEFAULT);
          notificationChannel.enableLights(false);
          notificationChannel.setShowBadge(false);
          notificationChannel.enableVibration(false);
          notificationChannel.setSound(null,null);

          notificationManager.createNotificationChannel(notificationChannel);
          builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        }
        else
        {
          builder = new NotificationCompat.Builder(context);
        }


        builder.setSmallIcon(iconId)
                .setLargeIcon(icon)
                .setContentTitle(notifyMessage.getTitle())
                .setContentText(notifyMessage.getMsg())
                .setAutoCancel(true)
                .setFullScreenIntent(mainIntent,true)
                .setContentIntent(mainIntent);

        //android版本大于等于21
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
          // The later full-screen call with false replaces the earlier one on API 21 and up.
          builder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
                  .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                  .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                  .setFullScreenIntent(mainIntent,false);
        }

        // Posting before incrementing gives the next message a new id: the first message uses 0,
        // the second 1.
        notificationManager.notify(nId, builder.build());
        nId++;
      }
    }
  }
}
