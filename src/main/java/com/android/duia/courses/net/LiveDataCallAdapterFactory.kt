/*
 * Lets Retrofit return LiveData from service methods, handing the element type to
 * LiveDataCallAdapter.
 */
package com.android.duia.courses.net

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // It throws instead of returning null, so a non-LiveData type never falls through to
        // another factory.
        if (returnType is ParameterizedType) {
            if (CallAdapter.Factory.getRawType(returnType) != LiveData::class.java) {
                throw IllegalArgumentException("返回需为LiveData类型")
            } else {
                // For LiveData<List<Foo>> this yields List<Foo>; a wildcard `? extends X` yields
                // X.
                val parameterUpperBound = CallAdapter.Factory.getParameterUpperBound(0, returnType)
                return LiveDataCallAdapter<Any>(parameterUpperBound)
            }

        } else {
            throw IllegalArgumentException("返回需为参数化类型")
        }
    }
}
