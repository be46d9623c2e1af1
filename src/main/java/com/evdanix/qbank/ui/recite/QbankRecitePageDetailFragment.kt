/*
 * Shows one recite entry, taken by index from the list in ReciteDataManager, and lets the user
 * reveal its answer or mark it remembered. initBeforeView reads the arguments and picks the entry,
 * and it creates the two dialogs. initView then finds the views and styles them by page type and
 * whetherRember. initListener dereferences the buttons that initView looks up, so it must run
 * after initView. Every remember toggle ends in parseRemberClick, which sends the request to the
 * presenter. The UI and whetherRember change only when updataRemberStateSuccess reports back.
 */
package com.evdanix.qbank.ui.recite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.recite.ReciteDetailVo
import com.evdanix.qbank.ui.recite.presenter.ReciteRememberPresenter
import com.evdanix.qbank.view.richtext.QbankRichTextView
import contract.ReciteRememberView
import dialog.MessageDialog
import recite.ReciteDataManager

class QbankRecitePageDetailFragment : QbankBaseFragment(), ReciteRememberView, View.OnClickListener {
    private var mview: View? = null
    private var tv_recite_btn_text: TextView? = null
    private var tv_rember_btn: TextView? = null
    private var rv_btn_describe: TextView? = null
    private var presenter: ReciteRememberPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_recite_answer
    }


    override fun initBeforeView(savedInstanceState: Bundle?) {
        presenter = ReciteRememberPresenter(this)
        // arguments!! throws when the fragment was created without arguments. A missing index
        // defaults to 0 and a missing page type defaults to 3, which is study mode.
        position = arguments!!.getInt("QBANK_TITLE_INDEX", 0)
        pageType = arguments!!.getInt("QBANK_RECITE_PAGE_TYPE", 3)
        val list = ReciteDataManager.getInstance().getList()
        // When the list is null or empty, reciteDetailVo stays null. A non-empty list must contain
        // the given position, or the index access throws.
        if (list != null && list!!.isNotEmpty()) {
            reciteDetailVo = list!![position]
        }
        // Both dialogs are built here because initView configures them and onClick shows them, and
        // both methods dereference them with !!.
        mMessageDialog = MessageDialog(context)
        mMessageDialogCancle = MessageDialog(context)
    }

    override fun initListener() {
        tv_recite_btn_text!!.setOnClickListener(this)
        tv_rember_btn!!.setOnClickListener(this)
    }

    override fun initView(view: View?) {
        bodyTextView = view!!.findViewById(R.id.tv_questions_stems) as QbankRichTextView?
        bodyTextView?.banClick()
        tv_recite_btn_text = view!!.findViewById(R.id.tv_recite_btn_text) as TextView?
        tv_rember_btn = view!!.findViewById(R.id.tv_rember_btn) as TextView?
        rv_btn_describe = view!!.findViewById(R.id.rv_btn_describe) as TextView?
        //根据是否记牢设置按钮样式
        if (reciteDetailVo!!.whetherRember == 0) {
            // Gray styling means not remembered (whetherRember 0). Any other value gets the green
            // styling.
            tv_rember_btn?.setTextColor(resources.getColor(R.color.qbank_c_666666))
            tv_rember_btn?.setBackgroundResource(R.drawable.qbank_shape_recite_rember_btn_gray_bg)
        } else {
            tv_rember_btn?.setTextColor(resources.getColor(R.color.qbank_c_47c88a))
            tv_rember_btn?.setBackgroundResource(R.drawable.qbank_shape_recite_rember_btn_bg)
        }
        // Page type 2 is review: the answer is always shown, and the main button itself toggles
        // remembered without a confirmation dialog.
        if (pageType == 2) {
            tv_rember_btn?.visibility = View.GONE
            rv_btn_describe?.visibility = View.INVISIBLE
            // Passing filInfo with true, instead of null with false, is the difference that
            // parseStudyClick toggles between.
            bodyTextView?.setTitleDes(reciteDetailVo!!.entryInfo, null, emptyList<String>(), reciteDetailVo!!.filInfo, -100, true)
            if (1 == reciteDetailVo!!.whetherRember) {
                tv_recite_btn_text?.setText(R.string.qbank_recite_cancel_rember)
                tv_recite_btn_text?.setBackgroundResource(R.drawable.qbank_recite_btn_gray)
            } else {
                tv_recite_btn_text?.setText(R.string.qbank_recite_rember)
                tv_recite_btn_text?.setBackgroundResource(R.drawable.qbank_recite_btn)
            }

        } else if (pageType == 1) {
            // Page type 1 is read-only: the answer is shown and all three controls are removed.
            bodyTextView?.setTitleDes(reciteDetailVo!!.entryInfo, null, emptyList<String>(), reciteDetailVo!!.filInfo, -100, true)
            tv_recite_btn_text?.visibility = View.GONE
            tv_rember_btn?.visibility = View.GONE
            rv_btn_describe?.visibility = View.GONE
        } else if (pageType == 3) {
            tv_recite_btn_text?.setText(R.string.qbank_recite_memorization)
            tv_recite_btn_text?.setBackgroundResource(R.drawable.qbank_recite_btn)
            // isBtnState true means the answer is hidden and the user is memorizing. Only in that
            // state does the separate remember button show.
            if (reciteDetailVo!!.isBtnState) {
                bodyTextView?.setTitleDes(reciteDetailVo!!.entryInfo, null, emptyList<String>(), null, -100, false)
                changeRemberBtn2Check()
            } else {
                bodyTextView?.setTitleDes(reciteDetailVo!!.entryInfo, null, emptyList<String>(), reciteDetailVo!!.filInfo, -100, true)
                changeRemberBtn2Memorization()
            }
        }
        mMessageDialog!!.setMessage("是否确认记牢？")
        mMessageDialog!!.setNegativeButton("否", null)
        // Both dialogs call the same method, which picks its direction from whetherRember, so the
        // two dialogs differ only in their message.
        mMessageDialog!!.setPositiveButton("是") { dialog -> parseRemberClick() }
        mMessageDialogCancle!!.setMessage("是否取消记牢？")
        mMessageDialogCancle!!.setNegativeButton("否", null)
        mMessageDialogCancle!!.setPositiveButton("是") { dialog -> parseRemberClick() }
    }

    /**
     * 切换为查看答案状态
     */
    private fun changeRemberBtn2Check() {
        tv_recite_btn_text!!.setText(R.string.qbank_recite_check)
        tv_rember_btn!!.visibility = View.VISIBLE
        rv_btn_describe!!.text = "点击按钮，查看答案"
    }

    private fun changeRemberBtn2Memorization() {
        tv_recite_btn_text!!.setText(R.string.qbank_recite_memorization)
        tv_rember_btn!!.visibility = View.GONE
        rv_btn_describe!!.text = "点击按钮，开始默记"
    }

    private var pageType: Int = 0
    private var position: Int = 0
    private var reciteDetailVo: ReciteDetailVo? = null

    override fun initAfterView() {
    }

    override fun initViewModel(): QbankBaseViewModel {
        return QbankBaseViewModel()
    }

    override fun noNetwork() {
        showToast(getString(R.string.qbank_nonetwork_toast))
    }

    override fun onClick(v: View?) {
        // In page type 1 the main button is gone, and the when has no branch for it.
        if (v!!.id == R.id.tv_recite_btn_text) {
            when (pageType) {
                2 -> parseRemberClick()
                3 -> parseStudyClick()
            }
        } else if (v!!.id == R.id.tv_rember_btn) {
            // This local shadows the field, so the field is reached through this.
            var mMessageDialog: MessageDialog?
            if (1 == reciteDetailVo!!.whetherRember) {
                this.mMessageDialog!!.setMessage("是否取消记牢？")
                mMessageDialog = mMessageDialogCancle
            } else {
                this.mMessageDialog!!.setMessage("是否确认记牢？")
                mMessageDialog = this.mMessageDialog
            }
            mMessageDialog!!.show()
        }
    }


    private var bodyTextView: QbankRichTextView? = null

    /**
     * 切换当前词条的记牢状态
     */
    private fun parseRemberClick() {
        // type is the requested new state, the opposite of the current one. For example,
        // whetherRember 1 sends type 0. This method changes no local state.
        val map = HashMap<String, Any>()
        map["lemmaId"] = reciteDetailVo!!.entryId
        map["aiPointId"] = reciteDetailVo!!.examPointId
        map["type"] = if (1 == reciteDetailVo!!.whetherRember) 0 else 1
        presenter!!.saveRemberState(this, map)
    }

    /**
     * Flips isBtnState. For example, true becomes false: the button reads memorization, the
     * remember button hides, and the answer is passed with status 1.
     */
    private fun parseStudyClick() {
        val vo = reciteDetailVo
        val status: Int
        if (vo!!.isBtnState) {
            changeRemberBtn2Memorization()
            vo.isBtnState = false
            status = 1
            // The button text and isBtnState have already changed when this early return skips the
            // text refresh.
            if (null == bodyTextView)
                return
            val richTextView = bodyTextView
            val entryInfo = vo.entryInfo
            val filInfo = vo.filInfo
            richTextView!!.setTitleDes(entryInfo, null, emptyList<String>(), filInfo, -100, status == 1)
        } else {
            changeRemberBtn2Check()
            vo.isBtnState = true
            status = 0
            if (null == bodyTextView)
                return
            val richTextView = bodyTextView
            val entryInfo = vo.entryInfo
            val filInfo = null
            richTextView!!.setTitleDes(entryInfo, null, emptyList<String>(), filInfo, -100, status == 1)
        }
    }

    /**
     * type is expected to echo the value sent by parseRemberClick. Only 0 and 1 update
     * whetherRember, and any other value only shows a toast.
     */
    override fun updataRemberStateSuccess(type: Int) {
        if (type == 1) {
            // Page type 2 restyles the main button, and page type 3 restyles the remember button.
            // Page type 1 only updates the field.
            if (pageType == 2) {
                tv_recite_btn_text!!.setText(R.string.qbank_recite_cancel_rember)
                tv_recite_btn_text!!.setBackgroundResource(R.drawable.qbank_recite_btn_gray)
            } else if (pageType == 3) {
                tv_rember_btn!!.setTextColor(resources.getColor(R.color.qbank_c_47c88a))
                tv_rember_btn!!.setBackgroundResource(R.drawable.qbank_shape_recite_rember_btn_bg)
            }
            reciteDetailVo!!.whetherRember = 1
        } else if (type == 0) {
            if (pageType == 2) {
                tv_recite_btn_text!!.setText(R.string.qbank_recite_rember)
                tv_recite_btn_text!!.setBackgroundResource(R.drawable.qbank_recite_btn)
            } else if (pageType == 3) {
                tv_rember_btn!!.setTextColor(resources.getColor(R.color.qbank_c_666666))
                tv_rember_btn!!.setBackgroundResource(R.drawable.qbank_shape_recite_rember_btn_gray_bg)
            }
            reciteDetailVo!!.whetherRember = 0
        } else {
            showToast("异常状态")
        }
    }

    /**
     * This dialog holds the confirm message. onClick rewrites its message before each use.
     */
    private var mMessageDialog: MessageDialog? = null
    /**
     * This dialog holds the cancel message and is shown only when the entry is already remembered.
     */
    private var mMessageDialogCancle: MessageDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
