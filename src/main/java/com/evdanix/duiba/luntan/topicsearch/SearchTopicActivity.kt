/*
 * Lets the user type a topic keyword or pick a recent one, then opens the filtered search result
 * screen and finishes itself. Recent keywords are kept as one preference string joined by commas.
 * The init block splits that string into a list for the record adapter. onDestroy puts the text
 * left in the input at the front of that list, caps its length and writes the joined list back.
 * The launcher's useWhere and isNewBang extras are read in business and decide which result screen
 * and label type are opened.
 */
package com.evdanix.duiba.luntan.topicsearch

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultActivity
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import utils.KeyboardUtils
import utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.lt_activity_search_topic.*
import org.jetbrains.anko.startActivity

//搜索话题 界面
class SearchTopicActivity : BaseActivity() {

    /**
     * Extra keys, preference key and record limits; the setters are private, so only this
     * companion can change them.
     */
    companion object {
        var INTENT_USE_WHERE: String = "useWhere"
            private set

        var IS_NEW_BANG: String = "isNewBang"
            private set

        /**
         * 话题 key 词搜索记录
         */
        var SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD: String = "shareKeySearchKeyWordRecord"
            private set
        /**
         * The same separator is used to split the stored record in init and to join it in
         * onDestroy.
         */
        var SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD_SEPARATEOR: String = ","
            private set
        /**
         * 话题 key 词 存储记录 最大条数
         */
        var SAVE_SEARCH_TOPIC_KEY_WORD_RECORD_MAX_NUM: Int = 5
            private set

        /**
         * Without isNewBang the extra is absent, so mIsNewBang falls back to false in business.
         */
        fun open(activity: Activity, useWhere: Int) {
            activity.startActivity<SearchTopicActivity>(INTENT_USE_WHERE to useWhere)
        }

        fun open(activity: Activity, useWhere: Int, isNewBang: Boolean) {
            activity.startActivity<SearchTopicActivity>(INTENT_USE_WHERE to useWhere, IS_NEW_BANG to isNewBang)
        }
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_search_topic
    }

    /**
     * Placeholder until business reads the useWhere extra, with this same value as its default.
     */
    var mUseWhere: Int = IForumListRVView.USE_WHERE_USER_JOIN_HUO_DONG
    var mIsNewBang: Boolean = false

    var mSearchTopicKeyWordList: MutableList<String> = mutableListOf()

    /**
     * Reads and writes go through DelegatesExt.preference under
     * SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD, with an empty string as default.
     */
    var mShareKeySearchKeyWordRecord: String by DelegatesExt.preference(ApplicationHelper.mAppContext, SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD, "")

    /**
     * The empty check matters because splitting an empty string gives a list with one empty entry;
     * a stored "a,b" gives [a, b].
     */
    init {
        if (!TextUtils.isEmpty(mShareKeySearchKeyWordRecord)) {
            mSearchTopicKeyWordList = mShareKeySearchKeyWordRecord.split(SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD_SEPARATEOR).toMutableList()
        }
    }

    override fun business() {

        // Shows the keyboard half a second after business runs, on the main thread; a failure is
        // only logged through xlog.
        Observable.just(1).delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    KeyboardUtils.showKeyboard(lt_sq_fragment_forum_search_view_et)
                }, {
                    com.tencent.mars.xlog.Log.e("SearchTopicActivity", "onCreate KeyboardUtil.showInput delay fail  e = ${Log.getStackTraceString(it)}")
                })

        mUseWhere = intent.getIntExtra(INTENT_USE_WHERE, IForumListRVView.USE_WHERE_USER_JOIN_HUO_DONG)
        mIsNewBang = intent.getBooleanExtra(IS_NEW_BANG, false)
        lt_activity_search_topic_itv.setOnClickListener {
            finish()
        }

        // The record title is shown only when there were saved keywords at start.
        if (mSearchTopicKeyWordList.size > 0) {
            lt_activity_search_topic_record_tv.visibility = View.VISIBLE
        } else {
            lt_activity_search_topic_record_tv.visibility = View.GONE
        }
        val adapter = SearchRecordAdapter(mSearchTopicKeyWordList)
        with(lt_activity_search_topic_record_rv) {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(ApplicationHelper.mAppContext, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The list is checked after the adapter removes the row, so the title hides only
                // once mSearchTopicKeyWordList is empty.
                R.id.lt_item_search_record_delete_itv -> {
                    adapter.remove(position)
                    if (mSearchTopicKeyWordList.size == 0) {
                        lt_activity_search_topic_record_tv.visibility = View.GONE
                    }
                }
            }
        }

        // A tapped record goes through the same path as typed input, so it is trimmed and blank
        // checked again.
        adapter.setOnItemClickListener { adapter, view, position ->
            val keyWord: String = adapter.data[position] as String
            Log.d("SearchTopicActivity", "OnItemClick keyWord = $keyWord")
            openSearchResultActivity(keyWord)
        }

        // Clicks on the search button are handed to click(view) through callBack = this.
        ViewClickUtils.clicks(lt_sq_fragment_forum_search_view_sbt_itv, callBack = this)
    }

    override fun click(view: View) {
        when (view) {
            lt_sq_fragment_forum_search_view_sbt_itv -> {
                openSearchResultActivity(lt_sq_fragment_forum_search_view_et.text.toString())
            }
        }
    }

    override fun handleView() {
        // Only the IME search action is consumed; returning false for other actions leaves their
        // default handling in place.
        lt_sq_fragment_forum_search_view_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val currentInputSearchContent = lt_sq_fragment_forum_search_view_et.text.toString()
                openSearchResultActivity(currentInputSearchContent)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Input that is null or blank after trimming shows a toast and keeps this screen open.
     * Otherwise the label type is chosen by mIsNewBang, and the trimmed keyword is used for both
     * the search value and the shown label. The finish call then leads to onDestroy, which saves
     * the input.
     */
    private fun openSearchResultActivity(currentInputSearchContent: String?) {
        // "  cat " becomes "cat"; a null argument stays null and is rejected by the empty check.
        val curSearchKeyWord = currentInputSearchContent?.trim()
        if (TextUtils.isEmpty(curSearchKeyWord)) {
            ToastUtils.show(applicationContext, getString(R.string.lt_search_content_cant_empty))
            return
        }
        FiltrateSearchResultActivity.openMe(activity = this,
                useWhere = mUseWhere,
                labelType = if (mIsNewBang) LabelLunTanHomeSearch.TYPE_KEY_WORD_NEW_BANG else LabelLunTanHomeSearch.TYPE_KEY_WORD,
                searchValue = curSearchKeyWord ?: "",
                showLabel = curSearchKeyWord ?: "")
        finish()
    }

    override fun onDestroy() {
        // The saved record comes from the input field as it is at destroy time, not from the
        // keyword that was searched. The commas in "a,b" become a space, giving "a b".
        val newRecord = lt_sq_fragment_forum_search_view_et.text.toString()
                .replace(SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD_SEPARATEOR, " ").trim()
        if (!TextUtils.isEmpty(newRecord)) {
            // The separator inside a keyword is stored as a space so one keyword stays one entry.
            // When the list is full, the oldest entries are dropped before the new one goes in
            // front. With a maximum of 5, [a,b,c,d,e] plus f gives [f,a,b,c,d].
            while (mSearchTopicKeyWordList.size >= SAVE_SEARCH_TOPIC_KEY_WORD_RECORD_MAX_NUM) {
                mSearchTopicKeyWordList.removeAt(mSearchTopicKeyWordList.size - 1)
            }
            mSearchTopicKeyWordList.add(0, newRecord)

        }

        // [f, a] is joined as "f,a"; an empty list writes "", which init reads as no records.
        val sb = StringBuilder()
        mSearchTopicKeyWordList.forEachIndexed { index, s ->
            sb.append(s)
            if (index != mSearchTopicKeyWordList.size - 1) {
                sb.append(SHARE_KEY_SEARCH_TOPIC_KEY_WORD_RECORD_SEPARATEOR)
            }
        }
        mShareKeySearchKeyWordRecord = sb.toString()

        super.onDestroy()
    }

}
