/*
 * Carries an icon, two titles and a generic list of data items.
 */
package com.evdanix.guide.bean

data class PopWindowBean<T>(val icon: String, var titleCn: String, var titleEn: String, var datas: List<T>)
