package com.android.duia.courses.model

import com.evdanix.module_frame.ai_class.ClassListBean

/**
 * The row put at the top of the class list when the user has a system class, which is studied in
 * the main app: the adapter shows it with the go-to-main-app holder.
 */
class GoDuiaClassListBean : ClassListBean()
