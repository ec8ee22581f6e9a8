/*
 * Stand-in for the share SDK's description of one share.
 */
package com.netease.ntunisdk.base;

import android.graphics.Bitmap;

public class ShareInfo {
  private int mShareChannel;
  private String mType;
  private String mImage;
  private Bitmap mShareBitmap;

  public int getShareChannel() {
    return mShareChannel;
  }

  public void setShareChannel(int shareChannel) {
    mShareChannel = shareChannel;
  }

  public String getType() {
    return mType;
  }

  public void setType(String type) {
    mType = type;
  }

  public String getImage() {
    return mImage;
  }

  public void setImage(String image) {
    mImage = image;
  }

  public Bitmap getShareBitmap() {
    return mShareBitmap;
  }

  public void setShareBitmap(Bitmap shareBitmap) {
    mShareBitmap = shareBitmap;
  }
}
