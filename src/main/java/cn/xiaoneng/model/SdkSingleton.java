package cn.xiaoneng.model;

import cn.xiaoneng.core.ChatController;

/**
 * Lazily creates one ChatController under the class lock.
 */
public class SdkSingleton {
	private static ChatController instance = null;

	/**
	 * Synchronized, so concurrent first calls share a single instance.
	 */
	public static synchronized ChatController getInstance() {

		if (instance == null)
			instance = new ChatController();
		return instance;
	}
}
