/*
 * Writes course events into the system calendar through the CalendarContract content provider,
 * under a calendar that this app owns. Adding an event first looks up that calendar by the fixed
 * account name and type held in the companion. If the query finds none, it creates the calendar as
 * a sync adapter. It then inserts the event and a reminder for it. Removal deletes events by exact
 * start time, title and description, whatever calendar holds them. Both public methods return
 * false instead of throwing when the context is null or WRITE_CALENDAR has not been granted.
 */
package com.android.duia.courses.uitls

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import appinfo.AppInfo2
import java.util.Calendar
import java.util.TimeZone

class CalendarEventUtil {

    companion object {

        const val CALENDER_URL = "content://com.android.calendar/calendars"
        const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
        const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

        /**
         * Name, account name and account type all embed AppInfo2.appTag(), read once when the
         * companion is first initialized, so the calendar's identity follows whatever that call
         * returns.
         */
        private val CALENDARS_NAME = "calendars_name_duia_${AppInfo2.appTag()}"
        private val CALENDARS_ACCOUNT_NAME = "calendars_account_name_duia_${AppInfo2.appTag()}@.evdanix.com"
        private val CALENDARS_ACCOUNT_TYPE = "calendars_account_type_duia_${AppInfo2.appTag()}"
        private val CALENDARS_DISPLAY_NAME = "$CALENDARS_NAME"

        /**
         * 创建自己的日历账户
         *
         * @param context Context
         * @return long 返回id
         */
        @JvmStatic
        private fun addCalendarAccount(context: Context): Long {
            // The calendar's time zone is the device default at the moment of creation; nothing
            // here updates it later.
            val timeZone = TimeZone.getDefault()
            val value = ContentValues().apply {
                put(CalendarContract.Calendars.NAME,
                    CALENDARS_NAME)
                put(CalendarContract.Calendars.ACCOUNT_NAME,
                    CALENDARS_ACCOUNT_NAME)
                put(CalendarContract.Calendars.ACCOUNT_TYPE,
                    CALENDARS_ACCOUNT_TYPE)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                    CALENDARS_DISPLAY_NAME)
                put(CalendarContract.Calendars.VISIBLE,
                    1)
                put(CalendarContract.Calendars.CALENDAR_COLOR, -0xffff01)
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.CAL_ACCESS_OWNER)
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                    timeZone.id)
                put(CalendarContract.Calendars.OWNER_ACCOUNT,
                    CALENDARS_ACCOUNT_NAME)
                put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            }
            // The provider accepts inserts into the calendars table only from a sync adapter, so
            // the URI carries CALLER_IS_SYNCADAPTER together with the same account name and type
            // that are stored in the row.
            var calendarUri: Uri? = CALENDER_URL.toUri()
            calendarUri = calendarUri!!.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,
                    "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME,
                    CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                    CALENDARS_ACCOUNT_TYPE)
                .build()
            // A null insert result means the provider refused the row and maps to -1; otherwise
            // the new id is parsed from the last path segment of the returned URI.
            val result = context.contentResolver.insert(calendarUri,
                value) ?: return -1
            return ContentUris.parseId(result)
        }

        /**
         * 检查是否存在日历账户 存在直接返回 不存在则创建
         *
         * @param context Context
         * @return Int 返回id
         */
        private fun checkAndAddCalendarAccount(context: Context): Int {
            // Querying first lets repeated calls reuse the existing calendar. After a successful
            // insert, the id is read back by a second query instead of using addCalendarAccount's
            // Long, so both branches return the Int read from _ID.
            val oldId = checkCalendarAccount(context)
            return if (oldId >= 0) {
                oldId
            } else {
                val addId = addCalendarAccount(context)
                if (addId >= 0) {
                    checkCalendarAccount(context)
                } else {
                    -1
                }
            }
        }

        /**
         * 检查是否存在日历账户
         *
         * @param context Context
         * @return Int 返回-1为不存在
         */
        @JvmStatic
        private fun checkCalendarAccount(context: Context): Int {
            // The filter matches on both account name and account type, the same pair that
            // addCalendarAccount writes.
            val userCursor = context.contentResolver.query(CALENDER_URL.toUri(), null,
                "${CalendarContract.Calendars.ACCOUNT_NAME}=? AND ${CalendarContract.Calendars.ACCOUNT_TYPE}=?",
                arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null)
            // A null cursor and an empty result both give -1, and use closes the cursor on every
            // path.
            return userCursor?.use {
                if (it.count > 0) {
                    // Only the first row of the calendars under this app's account name and type
                    // is read, so the calendar created by addCalendarAccount is reused.
                    userCursor.moveToFirst()
                    userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID))
                } else {
                    -1
                }
            } ?: -1
        }

        /**
         * 删除匹配的一个日历事件[startTime] ;[title];[description]
         * 所有字段必须一致
         * */
        @JvmStatic
        fun removeCalendarEvent(context: Context?, startTime: Long, title: String, description: String):Boolean {
            if (context == null) {
                return false
            }
            //检查是否有权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            // 构建查询过滤删除数据
            val wheres = StringBuilder().append(CalendarContract.Events.DTSTART).append("=? AND ")
                .append(CalendarContract.Events.TITLE).append("=? AND ")
                .append(CalendarContract.Events.DESCRIPTION).append("=?").toString()
            // 参数为需要删除的过滤内容
            val whereArgs = arrayOf(startTime.toString(), title, description)

            try {
                // 执行删除事件
                val count = context.contentResolver.delete((CALENDER_EVENT_URL.toUri()), wheres, whereArgs)
                // Returns true when at least one row was deleted; no match returns false.
                return count>0
            } catch (e: Exception) {
                // Any exception from the provider is logged and reported as false, so callers
                // never receive it.
                e.printStackTrace()
                Log.d("CalendarReminderUtils", Log.getStackTraceString(e))
                return false
            }
        }

        /**
         * 向日历中添加一个事件
         * @param context Context
         */
        @JvmStatic
        fun addCalendarEvent(
            context: Context?,
            title: String?,
            description: String?,
            startTime: Long,
            endTime: Long
        ): Boolean {
            if (context == null) {
                return false
            }
            //检查是否有权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            // Resolves or creates the app's calendar; a negative id means both the lookup and the
            // creation failed.
            val calId = checkAndAddCalendarAccount(context)
            if (calId < 0) {
                return false
            }
            // Passing through Calendar leaves the millisecond value unchanged, so DTSTART and
            // DTEND hold exactly the arguments, which removeCalendarEvent depends on when it
            // matches DTSTART.
            val calendarStartTime = Calendar.getInstance()
            calendarStartTime.timeInMillis = startTime
            val startTime = calendarStartTime.time.time

            val calendarEndTime = Calendar.getInstance()
            calendarEndTime.timeInMillis = endTime
            val endTime = calendarEndTime.time.time

            // 往日历插入数据
            val contentValues = ContentValues().apply {
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION,
                    description)
                put(CalendarContract.Events.CALENDAR_ID, calId)
                put(CalendarContract.Events.DTSTART,
                    startTime)
                put(CalendarContract.Events.DTEND, endTime)
                // HAS_ALARM is set because a reminder row for this event is inserted below.
                put(CalendarContract.Events.HAS_ALARM, 1)
                // The provider requires EVENT_TIMEZONE when inserting an event; the device default
                // is used here.
                put(CalendarContract.Events.EVENT_TIMEZONE,
                    TimeZone.getDefault().id)
            }

            val newEvent = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), contentValues)?:return false
            // 获取事件的ID
            val eventID = ContentUris.parseId(newEvent)
            if (eventID == 0L) {
                return false
            }
            val values = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventID)
                // The reminder is an alert that fires one minute before DTSTART.
                put(CalendarContract.Reminders.MINUTES, 1)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            val uri = context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values)
            // Success needs both inserts to produce a row. If only the reminder insert fails, the
            // method returns false, but the event row already written stays in the calendar.
            return uri != null && ContentUris.parseId(uri) != 0L
        }
    }
}
