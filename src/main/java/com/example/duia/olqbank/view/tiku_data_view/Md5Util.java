/*
 * Hashes a string's bytes in the platform default charset with MessageDigest and renders the first
 * 16 digest bytes as 32 lowercase hex characters, or returns null if any exception is thrown.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import java.security.MessageDigest;

public class Md5Util
{
  public static String md5(String text)
  {
    byte[] input = text.getBytes();
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    String result = null;
    try {
      MessageDigest digest = MessageDigest.getInstance("");
      digest.update(input);
      byte[] hash = digest.digest();
      char[] hexChars = new char[32];
      int pos = 0;
      for (int k = 0; k < 16; k++) {
        int value = hash[k];
        int next = pos + 1;
        // Masking after the unsigned shift drops the sign bits of the widened byte, so byte -1
        // becomes "ff".
        hexChars[pos] = hexDigits[(0xF & value >>> 4)];
        pos = next + 1;
        hexChars[next] = hexDigits[(value & 0xF)];
      }
      result = new String(hexChars);
    }
    catch (Exception e)
    {
    }

    return result;
  }
}
