package com.android.duia.flash.widget

import android.content.Context
import android.util.AttributeSet
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The round avatar of a paid-user record.
 */
class FlashCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CircleImageView(context, attrs, defStyleAttr)
