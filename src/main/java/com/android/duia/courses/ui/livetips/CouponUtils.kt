package com.android.duia.courses.ui.livetips

import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.CoursesApi
import io.reactivex.Observable
import session.UserSession

/**
 * The live reminder's data: the SKU's public classes of today, a class in progress first.
 */
object CouponUtils {

    fun getPublicClassList(api: CoursesApi, skuId: Int): Observable<List<PublicClassBean>> {
        return api.getTodayPublicClass(skuId, 1, UserSession.getUserId())
            .map { model -> (model.resInfo ?: arrayListOf<PublicClassBean>()).sortedBy { it.sortByStatus() } }
    }
}
