/*
 * Stand-in for the share SDK's report on a share: only the fail message, null on success.
 */
package com.netease.ntsharesdk;

public class ShareArgs {
  private final String mFailMsg;

  public ShareArgs(String failMsg) {
    mFailMsg = failMsg;
  }

  public String getFailMsg() {
    return mFailMsg;
  }
}
