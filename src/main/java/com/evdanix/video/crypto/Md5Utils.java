/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hex characters through
 * HexUtils.
 */
package com.evdanix.video.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils
{
	public static String md5(String input)
	{
		return digest2(input, "MD5");
	}

	private static String digest2(String input, String key)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance(key);
			// getBytes uses the platform default charset. Null is returned only when MD5 is
			// unavailable.
			byte[] md5Bytes = digest.digest(input.getBytes());
			return HexUtils.toHex(md5Bytes);
		} catch (NoSuchAlgorithmException e)
		{
			return null;
		}
	}
}
