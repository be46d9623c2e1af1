/*
 * Serializable holder for a creator's id, username and picture URL, all null until set.
 */
package com.evdanix.three_in_one.model

import java.io.Serializable

class FormCreator : Serializable{
    var id: Long? = null
    var username: String? = null
    var picUrl: String? = null

}
