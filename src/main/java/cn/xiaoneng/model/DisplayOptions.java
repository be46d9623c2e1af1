/*
 * Mutable bag of display flags plus priority, title and subtitle.
 */
package cn.xiaoneng.model;

public class DisplayOptions {
	public boolean enabled;
	public boolean muted;
	public boolean pinned;
	public boolean visible;
	public int priority;
	public String title;
	public String subtitle;
}
