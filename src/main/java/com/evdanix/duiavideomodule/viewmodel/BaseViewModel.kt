package com.evdanix.duiavideomodule.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the video module's screen models (download manager, landscape player): a plain
 * ViewModel kept by the screen's ViewModelProvider.
 */
open class BaseViewModel : ViewModel()
