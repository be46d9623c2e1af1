/*
 * Plain mutable holder pairing a component class with its type, name and priority.
 */
package cn.xiaoneng.model;

public class ComponentInfo
{
	public int type = 0;
	public Class< ? > componentClass = null;
	public String name = null;
	public int priority = 0;
}
