/*
 * Hashes the UTF-8 bytes of text and writes the 16-byte digest as two hex digits per byte.
 */
package com.example.weimiao.zhanghao.hongbao;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex characters (the request sign).
 */
public class MD5Util {
  public static String md5Encrypt32Lower(String text) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
        // %02x keeps two digits per byte: 0x0a prints as 0a, and byte -1 prints as ff.
        sb.append(String.format("%02x", b));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide MD5.
      throw new IllegalStateException(e);
    }
  }
}
