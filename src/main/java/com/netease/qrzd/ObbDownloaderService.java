/*
 * Supplies the expansion-file downloader service with the licensing public key, the salt bytes and
 * the alarm receiver class it needs, each returned as a fixed value.
 */
package com.netease.qrzd;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class ObbDownloaderService extends DownloaderService {

  public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
  private static final byte[] SALT = new byte[] { 1, 2, 3, 4, 5, 6,
      7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20
  };

  @Override
  public String getPublicKey () {
    return BASE64_PUBLIC_KEY;
  }

  @Override
  public byte[] getSALT () {
    return SALT;
  }

  @Override
  public String getAlarmReceiverClassName () {
    return ObbAlarmReceiver.class.getName();
  }
}
