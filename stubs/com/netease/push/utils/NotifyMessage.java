/*
 * Small working replacement for the push SDK's message: the title and text that the push service
 * delivers.
 */
package com.netease.push.utils;

public class NotifyMessage {
  private final String mTitle;
  private final String mMsg;

  public NotifyMessage(String title, String msg) {
    mTitle = title;
    mMsg = msg;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getMsg() {
    return mMsg;
  }
}
