package com.evdanix.posters.banner.indicator

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.indicator.CircleIndicator

/**
 * 海报轮播的指示点：一排圆点，当前页的点高亮（youth banner 的圆点指示器）。
 */
class BezierIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CircleIndicator(context, attrs, defStyleAttr)
