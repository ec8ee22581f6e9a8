/*
 * Stand-in for the share SDK's entry point: ntShare hands the share on to ShareMgr.
 */
package com.netease.ntunisdk.base;

import com.netease.ntsharesdk.ShareMgr;

public class SdkMgr {
  private static final SdkMgr sInst = new SdkMgr();

  public static SdkMgr getInst() {
    return sInst;
  }

  public void ntShare(ShareInfo info) {
    ShareMgr.getInst().share(info);
  }
}
