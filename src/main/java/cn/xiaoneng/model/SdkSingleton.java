package cn.xiaoneng.model;

import cn.xiaoneng.core.ChatController;

/**
 * Lazily creates one ChatController without any locking.
 */
public class SdkSingleton {
	private static ChatController instance = null;

	/**
	 * Unsynchronized, so concurrent first calls can each create their own instance.
	 */
	public static ChatController getInstance() {

		if (instance == null)
			instance = new ChatController();
		return instance;
	}
}
