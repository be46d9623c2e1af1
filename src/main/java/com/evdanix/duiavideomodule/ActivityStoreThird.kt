/*
 * Yields the wrapped activity's ViewModelStore when invoked, reading it from the activity each
 * call.
 */
package com.evdanix.duiavideomodule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreThird(val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
