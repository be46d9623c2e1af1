/*
 * Finds zero-argument methods declared on the application, or on the object Tinker wraps around
 * it, and queues them to run once. A method is picked by its InitMethod annotation or by a name
 * registered through addMethod, which must happen before call to be seen. Each pick is wrapped in
 * a MethodExecutable, then in a dynamic proxy whose handler reports success or the exception to
 * every registered callback on the main dispatcher. All wrapped methods go to a
 * ThreadSchedulerExecutor, whose start() is called last.
 */
package com.evdanix.privacyguide.initcaller

import android.app.Application
import com.evdanix.privacyguide.annotation.InitMethod
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class AppReflectCaller : InitCaller {

    //记录是否已经调用
    private var isCalled = false

    //记录需要被调用的方法名称集合
    private val methodNames = mutableSetOf<String>()

    //记录外部对Method执行结果的回调集合
    private val invokeCallbacks = mutableSetOf<MethodInvokeCallback>()

    //所有需要被执行的方法
    private val methodExecutor = ThreadSchedulerExecutor()

    /**
     * 为每个需要执行的可执行对象添加一个代理，
     * 代理负责处理methodExecutor的调用
     */
    private fun executeProxy(executable: Executable): Executable {
        // The proxy implements only the interfaces the concrete class declares directly, so the
        // cast to Executable holds only while that class lists Executable itself.
        val clazz = executable.javaClass
        return Proxy.newProxyInstance(
            clazz.classLoader,
            clazz.interfaces,
            CallWrapperInvocationHandler(executable)
        ) as Executable
    }

    /**
     * 获取TinkerAppLike实例
     */
    private fun getAppLike(application: Application): Any? {
        // Reads the private mInlineFence field of the application, then that fence's mAppLike
        // field; a missing class or field throws out of call.
        val tinkerClass =
            Class.forName("com.tencent.tinker.loader.app.TinkerApplication")
        val inlineFenceClass =
            Class.forName("com.tencent.tinker.entry.TinkerApplicationInlineFence")
        val inlineFenceField = tinkerClass.getDeclaredField("mInlineFence")
        inlineFenceField.isAccessible = true
        val inlineFence = inlineFenceField.get(application)
        val appLikeField = inlineFenceClass.getDeclaredField("mAppLike")
        appLikeField.isAccessible = true
        return appLikeField.get(inlineFence)
    }

    /**
     * Each callback gets its own coroutine on the main dispatcher, so the report is posted instead
     * of run on the thread that executed the method.
     */
    private fun notifyException(methodExecutable: Executable, exception: Exception) {
        invokeCallbacks.forEach { callback ->
            GlobalScope.launch(Dispatchers.Main) {
                callback.onException(methodExecutable.name(), exception)
            }
        }
    }

    private fun notifySuccess(methodExecutable: Executable) {
        invokeCallbacks.forEach { callback ->
            GlobalScope.launch(Dispatchers.Main) {
                callback.onSuccess(methodExecutable.name())
            }
        }
    }

    /**
     * methodName将会被执行
     */
    fun addMethod(methodName: String) {
        // Empty names are ignored; repeated names collapse in the set.
        if (methodName.isEmpty()) {
            return
        }
        methodNames.add(methodName)
    }

    override fun call(application: Application) {
        // The flag is set before any scanning, so scan and start happen at most once per instance,
        // even if the first attempt threw.
        if (isCalled) {
            return
        }
        isCalled = true
        var reflectObj: Any? = application
        val superClasses = application::class.java.superclass
        if (superClasses != null) {
            // Only the direct superclass is checked: a name containing Tinker in any case, such as
            // TinkerApplication, switches the target to the app-like object.
            if (superClasses.name.contains("Tinker", ignoreCase = true)) {
                reflectObj = getAppLike(application)
            }
        }
        val obj = reflectObj
        // When the app-like lookup yields null, nothing is queued but the executor is still
        // started.
        if (obj != null) {
            // Only methods declared on the class itself are scanned; inherited ones are skipped. A
            // method both annotated and named is added once, with its annotation.
            obj::class.java.declaredMethods
                .filter { it.parameterTypes.isEmpty() }
                .forEach { method ->
                    //1. 方法注解InitMethod
                    method.getAnnotation(InitMethod::class.java)?.let { methodAnnotation ->
                        methodExecutor.addExecutableMethod(
                            executeProxy(
                                MethodExecutable(
                                    method,
                                    obj,
                                    methodAnnotation
                                )
                            )
                        )
                    }
                    //2. 方法名称匹配
                    if (method.getAnnotation(InitMethod::class.java) == null &&
                        methodNames.contains(method.name)
                    ) {
                        methodExecutor.addExecutableMethod(
                            executeProxy(
                                MethodExecutable(
                                    method,
                                    obj
                                )
                            )
                        )
                    }
                }
        }
        methodExecutor.start()

    }

    override fun registerCallback(methodInvokeCallback: MethodInvokeCallback) {
        invokeCallbacks.add(methodInvokeCallback)
    }


    /**
     * InvocationHandler负责监听Executable.execute()方法的执行结果
     * 并将执行结果回调
     */
    private inner class CallWrapperInvocationHandler(
        private val executable: Executable
    ) : InvocationHandler {

        /**
         * Only execute() is watched: a normal return reports success, while any exception,
         * including the InvocationTargetException reflection wraps around the real failure, is
         * reported and swallowed, giving null. Other calls such as name() pass straight through.
         */
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
            if (method.name == "execute")
                try {
                    val methodInvoke = method.ktInvoke(executable, args)
                    //没有异常表示执行正常
                    notifySuccess(executable)
                    methodInvoke
                } catch (e: Exception) {
                    //执行异常，将异常回调
                    notifyException(executable, e)
                    null
                }
            else
                method.ktInvoke(executable, args)

        private fun Method.ktInvoke(obj: Any?, args: Array<out Any?>?): Any? {
            // A no-argument call arrives with args null, so it is invoked without spreading.
            return if (args == null) {
                this.invoke(obj)
            } else {
                this.invoke(obj, *args)
            }
        }

    }

}
