/*
 * Handles request errors in an RxJava error callback by turning each throwable into a string code
 * and running the action registered for that code: HttpException maps to "-100",
 * UnknownHostException to "-404", and CustomHttpException to its own code. Actions share one map
 * filled by the constructor or the register methods, and the CODE_DEFAULT action runs afterwards
 * for every throwable.
 */
package com.evdanix.ssx.lib_common.http;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.HttpException;

/**
 * 接口错误code统一处理
 *
 */
public class ConsumerHttpException implements Consumer<Throwable> {
    /**
     * 默认的code，用于无相关code处理时
     */
    public final static String CODE_DEFAULT = "code_default";

    public interface ActionHttpException {
        void onAction(String code, String message);
    }

    public interface ThrowableAction {
        void onAction(Throwable throwable);
    }

    /**
     * Keys are codes plus CODE_DEFAULT; registering an existing key replaces its action, so each
     * code has at most one action.
     */
    private Map<String, ActionHttpException> actionHttpExceptionHashMap = new ArrayMap<>();

    public ConsumerHttpException() {
    }

    /**
     * Registers the same action under every code in the array, and a repeated code just overwrites
     * itself; a null array throws NullPointerException.
     */
    public ConsumerHttpException(String[] codes, ActionHttpException action) {
        for (int i = 0; i < codes.length; i++) {
            registerAction(codes[i], action);
        }

    }


    @Override
    public void accept(@NonNull Throwable throwable) {
        try {
            if (throwable instanceof HttpException) {
                // HTTP错误
                String code = "-100";
                HttpException httpException = ((HttpException) throwable);
                if (actionHttpExceptionHashMap.containsKey(code)) {
                    ActionHttpException action = actionHttpExceptionHashMap.get(code);
                    action.onAction(code, throwable.getMessage());
                }
            }else if(throwable instanceof UnknownHostException){
                String code = "-404";
                if (actionHttpExceptionHashMap.containsKey(code)) {
                    ActionHttpException action = actionHttpExceptionHashMap.get(code);
                    action.onAction(code, throwable.getMessage());
                }
            }else if (throwable instanceof CustomHttpException) {
                // 自定义终止请求接口错误
                String code = (((CustomHttpException) throwable).getCode());
                if (actionHttpExceptionHashMap.containsKey(code)) {
                    ActionHttpException action = actionHttpExceptionHashMap.get(code);
                    action.onAction(code, throwable.getMessage());
                }
            }

            // 处理默认回调
            if (actionHttpExceptionHashMap.containsKey(CODE_DEFAULT)) {
                // Runs whether or not a coded action matched, so an IOException, which has no
                // code, still reaches the default action with its message.
                actionHttpExceptionHashMap.get(CODE_DEFAULT).onAction(CODE_DEFAULT, throwable.getMessage());
            }
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown; anything else an action
            // throws is reported to RxJava's global handler together with the original throwable,
            // so accept does not pass a non-fatal exception back to the stream.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(new CompositeException(throwable, e));
        }
    }

    public void registerAction(@NonNull String code, @NonNull ActionHttpException action) {
        actionHttpExceptionHashMap.put(code, action);
    }

    public void registerDefaultAction(@NonNull ActionHttpException action) {
        actionHttpExceptionHashMap.put(CODE_DEFAULT, action);
    }

    /**
     * Returns this so removals can be chained; removing a code that is not registered has no
     * effect.
     */
    public ConsumerHttpException unregisterAction(@NonNull String code) {
        if (actionHttpExceptionHashMap.containsKey(code)) {
            actionHttpExceptionHashMap.remove(code);
        }
        return this;
    }

    public void unregisterActions(@NonNull String code) {
        if (actionHttpExceptionHashMap.containsKey(code)) {
            actionHttpExceptionHashMap.remove(code);
        }
    }

    /**
     * Also removes the default action, since it lives in the same map.
     */
    public void unregisterAllActions() {
        actionHttpExceptionHashMap.clear();
    }

    public void unregisterDefaultActions() {
        if (actionHttpExceptionHashMap.containsKey(CODE_DEFAULT)) {
            actionHttpExceptionHashMap.remove(CODE_DEFAULT);
        }
    }
}
