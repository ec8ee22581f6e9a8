/*
 * Plain stand-in for the share SDK (no social network is reachable here): keeps the API key per
 * platform and the registered listener, logs each share (tag "ShareMgr") and reports its end to
 * the listener: success when the share carries an image (a bitmap, or a readable file at its image
 * path), else a failure with a fail message.
 */
package com.netease.ntsharesdk;

import android.util.Log;

import com.netease.ntunisdk.base.ShareInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareMgr {
  public static final int SHARE_SUCCESS = 0;
  public static final int SHARE_FAILED = 1;
  public static final String NO_IMAGE = "no image to share";
  private static final String TAG = "ShareMgr";
  private static final ShareMgr sInst = new ShareMgr();

  private final Map<String, String> mApiKeys = new HashMap<String, String>();
  private OnShareEndListener mListener;

  public static ShareMgr getInst() {
    return sInst;
  }

  public void updateApi(String key, String platform) {
    Log.i(TAG, "updateApi " + platform);
    mApiKeys.put(platform, key);
  }

  public String getApiKey(String platform) {
    return mApiKeys.get(platform);
  }

  public void setShareEndListener(OnShareEndListener listener) {
    mListener = listener;
  }

  public void share(ShareInfo info) {
    String image = info.getImage();
    boolean hasImage = info.getShareBitmap() != null || (image != null && new File(image).canRead());
    String pf = String.valueOf(info.getShareChannel());
    Log.i(TAG, "share " + info.getType() + " channel " + pf + ", image " + image + ", bitmap " + (info.getShareBitmap() != null));
    if (mListener != null) {
      mListener.onShareEnd(pf, hasImage ? SHARE_SUCCESS : SHARE_FAILED,
              new ShareArgs(hasImage ? null : NO_IMAGE));
    }
  }
}
