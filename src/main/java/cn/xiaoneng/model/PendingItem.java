package cn.xiaoneng.model;

/**
 * Mutable pair of a text and an integer duration.
 */
public class PendingItem {
	public String text;
	public int duration;
}
