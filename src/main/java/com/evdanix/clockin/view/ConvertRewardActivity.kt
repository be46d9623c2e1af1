/*
 * Redemption screen for one gift. It reads the gift id, texts and state from its Intent, shows the
 * totem a subclass picks, and hands save clicks to ConvertCourseActivityPresenter, which reports
 * back through IConvertCourseView. One state line serves loading, no network, error and saving. A
 * successful save sets RESULT_OK for the caller.
 */
package com.evdanix.clockin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.evdanix.clockin.R
import com.evdanix.clockin.presenter.ConvertCourseActivityPresenter
import com.evdanix.clockin.presenter.IConvertCourseActivityPresenter
import io.reactivex.disposables.Disposable

/**
 * 奖励兑换页面：展示奖品说明，填写QQ后兑换；已兑换的奖品展示兑换时留下的QQ。
 * Subclasses choose the totem picture of their kind of gift.
 */
open class ConvertRewardActivity : ConvertActivityParent(), IConvertCourseView {

    private lateinit var mPresenter: IConvertCourseActivityPresenter
    private lateinit var mQqInput: EditText
    private lateinit var mSaveBtn: Button
    private lateinit var mStateText: TextView
    /**
     * Stays 0 when the Intent carries no gift id.
     */
    private var mGiftId: Long = 0

    open fun getGiftTotemDrawableId(): Int = R.drawable.clock_convert_totem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clock_activity_convert_reward)
        mGiftId = intent.getLongExtra(EXTRA_GIFT_ID, 0)
        findViewById<ImageView>(R.id.clock_convert_totem_iv).setImageResource(getGiftTotemDrawableId())
        findViewById<TextView>(R.id.clock_convert_desc_tv).text = intent.getStringExtra(EXTRA_GIFT_DESC)
        findViewById<TextView>(R.id.clock_convert_explain_tv).text = intent.getStringExtra(EXTRA_GIFT_EXPLAIN)
        findViewById<View>(R.id.clock_convert_back_iv).setOnClickListener { finish() }
        mQqInput = findViewById(R.id.clock_convert_qq_et)
        mSaveBtn = findViewById(R.id.clock_convert_save_btn)
        mStateText = findViewById(R.id.clock_convert_state_tv)
        // Created only after the view fields are set, since its callbacks write to them.
        mPresenter = ConvertCourseActivityPresenter(this)
        mSaveBtn.setOnClickListener {
            // Trimmed first, so input made only of spaces counts as empty and the tap does
            // nothing.
            val qq = mQqInput.text.toString().trim()
            if (!TextUtils.isEmpty(qq)) {
                mPresenter.convertCourse(mGiftId, qq)
            }
        }
        // A missing state counts as not converted; only a converted gift loads the QQ left at
        // conversion.
        if (intent.getIntExtra(EXTRA_STATE, STATE_NOT_CONVERTED) == STATE_CONVERTED) {
            mPresenter.loadConsigneeInfo(mGiftId)
        }
    }

    override fun showLoading() {
        mStateText.visibility = View.VISIBLE
        mStateText.setText(R.string.clock_loading)
    }

    override fun hideLoading() {
        mStateText.visibility = View.GONE
    }

    override fun showNoNet() {
        mStateText.visibility = View.VISIBLE
        mStateText.setText(R.string.clock_please_check_network_connection)
    }

    override fun showLoadingException() {
        mStateText.visibility = View.VISIBLE
        mStateText.setText(R.string.clock_no_data)
    }

    override fun saveBtnClickble(clickable: Boolean) {
        mSaveBtn.isEnabled = clickable
    }

    override fun setBtnStateByUserQQ(hasQQ: Boolean) {
        // Toggles whether the QQ input can be edited; the save button is set through
        // saveBtnClickble.
        mQqInput.isEnabled = hasQQ
    }

    override fun setUserQq(qq: String?) {
        mQqInput.setText(qq)
    }

    override fun startSave() {
        mStateText.visibility = View.VISIBLE
        mStateText.setText(R.string.clock_saving)
    }

    override fun endSave(success: Boolean) {
        mStateText.visibility = View.GONE
        // The state line hides either way; only success sets RESULT_OK, so a failed save leaves
        // the caller's result as it was.
        if (success) {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun showToast(resId: Int) {
        // Uses the application context, so the toast does not hold this screen.
        Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    override fun onAsyncSubscribe(disposable: Disposable) {
        addDisposable(disposable)
    }

    companion object {
        const val EXTRA_GIFT_ID = "giftId"
        const val EXTRA_GIFT_DESC = "giftDesc"
        const val EXTRA_GIFT_EXPLAIN = "giftExplain"
        const val EXTRA_STATE = "state"
        const val STATE_NOT_CONVERTED = 0
        const val STATE_CONVERTED = 1

        /**
         * The Intent carries only extras and no target, so the caller sets the class before
         * starting it; state is STATE_NOT_CONVERTED or STATE_CONVERTED.
         */
        fun newIntent(giftId: Long, giftDesc: String, giftExplain: String, state: Int): Intent {
            return Intent().apply {
                putExtra(EXTRA_GIFT_ID, giftId)
                putExtra(EXTRA_GIFT_DESC, giftDesc)
                putExtra(EXTRA_GIFT_EXPLAIN, giftExplain)
                putExtra(EXTRA_STATE, state)
            }
        }
    }
}
