/*
 * Static bridge into the CustomerService singleton, reached by reflection through its INSTANCE
 * field. init wraps the app's RobotChatCallBack in a dynamic proxy of CustomerService.JumCallBack
 * and registers it. isUpStat and startCustomerServiceActivity call the methods of the same names.
 * Each listed reflective failure is caught and printed, so the call has no effect and isUpStat
 * returns false.
 */
package com.evdanix.ssx.robot_chat;

import android.content.Context;

import com.example.duia_customerService.CustomerService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RobotChatHelper {

    public static void init(int appType, RobotChatCallBack robotChatCallBack) {
        try {
            Class<?> clazz = Class.forName("com.example.duia_customerService.CustomerService");
            Method method = clazz.getDeclaredMethod("init", Integer.TYPE, CustomerService.JumCallBack.class);
            // INSTANCE is static, so Field.get ignores the object passed to it.
            Object object = clazz.getDeclaredField("INSTANCE").get(clazz);

            // The proxy implements only JumCallBack, and each call on it goes through
            // RobotChatHandler.invoke.
            Object handler = Proxy.newProxyInstance(CustomerService.JumCallBack.class.getClassLoader(), new Class<?>[]{CustomerService.JumCallBack.class}, new RobotChatHandler(robotChatCallBack));
            method.invoke(object, appType, handler);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public static boolean isUpStat(int chatTypeStat) {
        try {
            Class<?> clazz = Class.forName("com.example.duia_customerService.CustomerService");
            // Looked up by exact signature; a method taking a boxed Integer would not match
            // Integer.TYPE.
            Method m = clazz.getDeclaredMethod("isUpStat", Integer.TYPE);
            Object o = clazz.getDeclaredField("INSTANCE").get(clazz);
            return (boolean) m.invoke(o, chatTypeStat);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startCustomerServiceActivity(Context context, int from, String id, String name, String nickName, boolean isEstimate) {
        try {
            Class<?> clazz = Class.forName("com.example.duia_customerService.CustomerService");
            // Matches Context, int and three Strings; isEstimate is not part of this signature or
            // the invoke arguments.
            Method m = clazz.getDeclaredMethod("startCustomerServiceActivity", Context.class,Integer.TYPE,String.class,String.class,String.class);
            Object object = clazz.getDeclaredField("INSTANCE").get(clazz);
            m.invoke(object, context,from,id,name,nickName);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
