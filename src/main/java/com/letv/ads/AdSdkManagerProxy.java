/*
 * Forwards ad calls from the app to an ad manager that lives in a separately loaded plugin. The
 * first getInstance call prepares the plugin jars, loads the plugin's AdSDKManager class and
 * stores the object its static getInstance(Context) returns in the static instance field. Every
 * other method forwards its arguments to a same-named method on that object through ReflectUtil.
 * If no plugin object exists, each forwarding method does nothing or returns null. getInstance
 * must therefore run before any other method.
 */
package com.letv.ads;

import android.content.Context;

import com.letv.ads.listener.AdMessageListener;
import com.letv.ads.listener.IAdServiceListener;
import com.letv.ads.bean.AdBean2;
import com.letv.ads.util.Logger2;
import com.letv.ads.util.ReflectUtil;
import com.letv.plugin.pluginloader.loader.PluginLoader;
import com.letv.plugin.pluginloader.loader.PluginResources;
import com.letv.plugin.pluginloader.util.PluginInitializer;

import java.util.HashMap;

/**
 * AD Manager Proxy Class
 */
public class AdSdkManagerProxy {
	/**
	 * Lazily created singleton holder
	 */
	private static class SingletonHolder {
		/**
		 * Created with new when the holder class is first used, so it is never null. It holds no
		 * state of its own and reaches the plugin only through the static instance field.
		 */
		private static final AdSdkManagerProxy INSTANCE = new AdSdkManagerProxy();
	}

	/**
	 * Plugin-side manager, kept as a plain Object and used only by reflection. It stays null until
	 * getInstance has loaded the plugin, and it also stays null if that lookup yields nothing.
	 */
	private static Object instance;
	/**
	 * Set to true before loading starts. If loading throws partway, the flag stays true, later
	 * calls skip loading, and they return the proxy with instance possibly still null.
	 */
	private static boolean hasInitJars = false;

	/**
	 * get instance; on first call loads the ad plugin and creates the real manager through reflection
	 */
	public static AdSdkManagerProxy getInstance(Context context) {
		Logger2.log("AdSDKManagerProxy", " getInstance hasInitJar=" + hasInitJars);

		if (SingletonHolder.INSTANCE != null) {
			if (hasInitJars) {
				return SingletonHolder.INSTANCE;
			}
			hasInitJars = true;
			Logger2.log("AdSDKManagerProxy", "before initJars");
			PluginInitializer.initJars(context, "");

			Logger2.log("AdSDKManagerProxy", "after initJars");
			Class realClass = PluginLoader.loadClass(context, "Letv_Ads.apk", "com.letv.adsdk", "AdSDKManager");
			// The null receiver makes this a call to the plugin class's static factory; the
			// returned object becomes the target of every forwarding method.
			instance = ReflectUtil.callForResult(null, realClass, "getInstance", new Class[] { Context.class }, new Object[] { context });

			// The created resources are used only in the log line below and are not kept.
			PluginResources jres = PluginResources.create(PluginLoader.getPluginContext(context, "Letv_Ads.apk", "com.letv.adsdk"), context);
			Logger2.log("AdSDKManagerProxy", "getInstance realClass=" + realClass + "  realSubject=" + instance + "  jres=" + jres);
		}

		return SingletonHolder.INSTANCE;
	}

	/**
	 * initAd operation
	 */
	public void initAd(Context context, HashMap<String, String> params) {
		if (instance != null) {
			ReflectUtil.call(instance, instance.getClass(), "initAd", new Class[] { Context.class, HashMap.class }, new Object[] { context, params });
		}
	}

	/**
	 * get ad
	 */
	public synchronized AdBean2 getAd(Context context, HashMap<String, String> params) {
		AdBean2 result = null;
		if (instance != null) {
			// The plugin method is named getAD, and its result is cast to AdBean2. Synchronized,
			// so concurrent ad requests reach the plugin one at a time.
			result = (AdBean2) ReflectUtil.callForResult(instance, instance.getClass(), "getAD", new Class[] { Context.class, HashMap.class }, new Object[] { context, params });
		}
		return result;
	}

	/**
	 * setShowAd
	 */
	public void setShowAd(boolean showAd) {
		Logger2.log("AdSDKManagerProxy", "setShowAd showAd=" + showAd);
		if (instance != null) {
			ReflectUtil.call(instance, instance.getClass(), "setShowAd", new Class[] { boolean.class }, new Object[] { showAd });
		}
	}

	/**
	 * setIsVip
	 */
	public void setIsVip(boolean isVip) {
		Logger2.log("AdSDKManagerProxy", "setIsVip isVip=" + isVip);
		if (instance != null) {
			ReflectUtil.call(instance, instance.getClass(), "setIsVip", new Class[] { boolean.class }, new Object[] { isVip });
		}
	}

	/**
	 * getAdEventListener
	 */
	public AdMessageListener getAdEventListener() {
		Logger2.log("AdSDKManagerProxy", "getAdEventListener ");
		if (instance != null) {
			// Uses the ReflectUtil overload with a single null in place of parameter types and
			// arguments, for a plugin method that takes no arguments.
			return (AdMessageListener) ReflectUtil.callForResult(instance, instance.getClass(), "getAdEventListener", null);
		} else {
			return null;
		}
	}

	/**
	 * setIAdServiceListener
	 */
	public void setIAdServiceListener(IAdServiceListener adServiceListener) {
		Logger2.log("AdSDKManagerProxy", "setIAdServiceListener ");
		if (instance != null) {
			ReflectUtil.call(instance, instance.getClass(), "setIAdServiceListener", new Class[] { IAdServiceListener.class }, new Object[] { adServiceListener });
		}
	}
}
