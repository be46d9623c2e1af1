/*
 * Checks whether a table exists by counting sqlite_master rows of type table with the given name,
 * which is bound as a query parameter.
 */
package com.evdanix.duiba.base_core.kt.ext

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

fun SQLiteDatabase.tableExist(tableName: String): Boolean {
    val cursor: Cursor? = this.rawQuery(
        "SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name=?",
        arrayOf(tableName)
    )
    // The cursor is closed by use; a null cursor, no result row or a zero count all return false.
    cursor?.use {
        if (it.moveToNext()) {
            val count = it.getInt(0)
            if (count > 0) {
                return true
            }
        }
    }
    return false
}
