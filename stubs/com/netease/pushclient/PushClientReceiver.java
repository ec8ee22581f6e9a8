/*
 * Small working replacement for the push SDK's client side: turns the push service's two
 * broadcasts into onGetNewDevId and onReceiveNotifyMessage. Subclasses declare both actions in the
 * manifest.
 */
package com.netease.pushclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.push.utils.NotifyMessage;

public abstract class PushClientReceiver extends BroadcastReceiver {
  public static final String ACTION_NEW_DEV_ID = "com.netease.pushclient.NEW_DEV_ID";
  public static final String ACTION_NOTIFY_MESSAGE = "com.netease.pushclient.NOTIFY_MESSAGE";
  public static final String EXTRA_DEV_ID = "devId";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_MSG = "msg";

  public abstract void onGetNewDevId(Context context, String newDevId);

  public abstract void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage);

  @Override
  public void onReceive(Context context, Intent intent) {
    if (ACTION_NEW_DEV_ID.equals(intent.getAction())) {
      onGetNewDevId(context, intent.getStringExtra(EXTRA_DEV_ID));
    } else if (ACTION_NOTIFY_MESSAGE.equals(intent.getAction())) {
      onReceiveNotifyMessage(context,
              new NotifyMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MSG)));
    }
  }
}
