/*
 * Builds URL query strings and signed queries. buildSignedQuery sorts the parameters by key, joins
 * them with buildQueryString, and hashes the query with the time and salt. It then appends the
 * time and hash, leaving the salt out.
 */
package com.evdanix.video.crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class QuerySigner
{
	public static String buildSignedQuery(Map<String, String> parameters,
			long timeInMillis, String salt)
	{
		String query = buildQueryString(new TreeMap<String, String>(parameters));
		if (query == null)
			return null;
		// Example: params {b=2, a=1}, 1500 ms and salt s give the hashed text
		// "a=1&b=2&time=1&salt=s" and the result "a=1&b=2&time=1&hash=" followed by the lowercase
		// MD5 of that text.
		long timeInSeconds = timeInMillis / 1000L;
		String text = String.format("%s&time=%d&salt=%s", new Object[] { query,
				Long.valueOf(timeInSeconds), salt });
		String hash = Md5Utils.md5(text).toLowerCase();
		query = String.format("%s&time=%d&hash=%s", new Object[] { query,
				Long.valueOf(timeInSeconds), hash });
		return query;
	}

	public static String buildQueryString(Map<String, String> parameters)
	{
		if (parameters == null)
			return null;

		StringBuilder params = null;

		try
		{
			params = new StringBuilder();
			for (Map.Entry<String, String> entry : parameters.entrySet())
			{
				// Entries with null values are skipped. Keys are only trimmed; values are trimmed
				// and URL-encoded as UTF-8.
				if (entry.getValue() != null)
					params.append(String.format("%s=%s&", new Object[] {
							entry.getKey().trim(),
							URLEncoder.encode(((String) entry.getValue())
									.trim(), "utf-8") }));
			}
			// Drops the trailing "&". An empty map, or one whose values are all null, makes this
			// throw; the exception is caught, so the method returns null.
			String queryString = params.substring(0, params.length() - 1);
			return queryString;
		} catch (StringIndexOutOfBoundsException e)
		{
			e.printStackTrace();
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		return null;
	}
}
