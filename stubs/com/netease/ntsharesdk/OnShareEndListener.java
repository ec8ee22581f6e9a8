/*
 * Stand-in for the share SDK's listener for the end of a share (no social network is reachable
 * here).
 */
package com.netease.ntsharesdk;

public interface OnShareEndListener {
  void onShareEnd(String pf, int code, ShareArgs extras);
}
