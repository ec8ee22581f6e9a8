/*
 * Stand-in for the game engine's native bridge, which is not here: each call logs what the engine
 * would receive (tag "NativeInterface").
 */
package com.netease.neox;

import android.util.Log;

public class NativeInterface {
  private static final String TAG = "NativeInterface";

  public static void NativeOnRegisterPushService(String devId) {
    Log.i(TAG, "NativeOnRegisterPushService(" + devId + ")");
  }

  public static void NativeOnShareEnd(int type, int code, String reason) {
    Log.i(TAG, "NativeOnShareEnd(" + type + ", " + code + ", \"" + reason + "\")");
  }
}
