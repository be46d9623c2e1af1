/*
 * Base ViewModel for the special area. createLiveData always returns a fresh, empty
 * MutableLiveData, so each load call in a subclass gets its own instance that no other call
 * shares.
 */
package com.evdanix.specialarea.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BaseViewModel extends AndroidViewModel {
    public static Map<Object, MutableLiveData> liveDataCache = new HashMap<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    // 每次调用都返回新的LiveData实例，type未被使用
    public <T> MutableLiveData<T> createLiveData(Type type) {
        return new MutableLiveData<>();
    }
}
