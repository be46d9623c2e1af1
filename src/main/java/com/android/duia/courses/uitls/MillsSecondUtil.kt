/*
 * Parses "H:mm" into ms since midnight. Null input, a missing colon or non-numeric parts give 0,
 * and extra fields are ignored; for example, "08:15:30" gives 29,700,000.
 */
package com.android.duia.courses.uitls

class MillsSecondUtil {
    companion object {
        /**
         * @param des 时间描述
         * @return 毫秒数
         */
        fun getMillsInDay(des: String?): Long {
            var mills: Long = 0
            if (des == null) {
                return 0
            }
            val states = des.split(":").toTypedArray()
            try {
                if (states.size > 1) {
                    mills = (states[0].toInt() * 60 * 60 * 1000 + states[1].toInt() * 60 * 1000).toLong()
                }
            } catch (e: NumberFormatException) {

            }

            return mills
        }
    }


}
