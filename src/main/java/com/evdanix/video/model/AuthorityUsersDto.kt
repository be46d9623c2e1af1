/*
 * Holds one user's id, nickname, introduction, signature and small image as a Parcelable, so it
 * can travel in an Intent or Bundle.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthorityUsersDto (
    var id: Int? = 0,
    var introduct: String? = "",
    var nickName: String? = "",
    var signature: String? = "",
    var smallImg: String? = ""
): Parcelable
