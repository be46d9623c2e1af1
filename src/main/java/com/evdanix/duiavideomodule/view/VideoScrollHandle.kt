package com.evdanix.duiavideomodule.view

import android.content.Context
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

/**
 * The handle beside a lesson's PDF that shows the page and drags through it.
 */
class VideoScrollHandle(context: Context) : DefaultScrollHandle(context)
