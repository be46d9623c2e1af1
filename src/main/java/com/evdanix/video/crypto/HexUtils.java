/*
 * Turns bytes into uppercase hex, two digits per byte; null gives null.
 */
package com.evdanix.video.crypto;

class HexUtils
{
	public static String toHex(byte[] buf)
	{
		if (buf == null)
			return null;

		StringBuilder result = new StringBuilder();
		for (int i = 0; i < buf.length; ++i)
		{
			// Masking maps negative bytes into 0–255, so -1 gives "ff". A single digit is padded:
			// 10 gives "a", written as "0a", then "0A" after uppercasing.
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1)
				result.append("0" + hex);
			else
				result.append(hex);
		}
		return result.toString().toUpperCase();
	}
}
