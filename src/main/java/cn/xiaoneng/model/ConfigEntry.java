/*
 * Mutable key/value record with an integer type, defaulting to null and zero.
 */
package cn.xiaoneng.model;

public class ConfigEntry
{
	public String key = null;
	public String value = null;
	public int type = 0;
}
