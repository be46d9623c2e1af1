/*
 * Displays a heading page for one question type: the paper name, the type name and its rules text.
 * newInstance stores the three strings in the fragment arguments, initBeforeView reads them back
 * into fields, and initAfterView copies them into the three TextViews once initView has found
 * them. No view model is used.
 */
package com.evdanix.qbank.ui.answer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel

/**
 * Description：题型Fragment<br>
 */

class QbankTitleTypeFragment : QbankBaseFragment() {
    private var mQbankTvPaperName: TextView? = null
    private var mQbankTvTitleName: TextView? = null
    private var mQbankTvTitleRules: TextView? = null

    /**
     * Read from the arguments, which Android restores when the fragment is recreated; a missing
     * key leaves the field null.
     */
    private var mPaperName: String? = null
    private var mTypeName: String? = null
    private var mTiJudge: String? = null

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_title_type
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        mPaperName = arguments?.getString(PAPER_NAME)
        mTypeName = arguments?.getString(TYPE_NAME)
        mTiJudge = arguments?.getString(TIJUDGE)
    }

    override fun initView(view: View) {
        mQbankTvPaperName = view.findViewById(R.id.qbank_tv_paper_name)
        mQbankTvTitleName = view.findViewById(R.id.qbank_tv_title_name)
        mQbankTvTitleRules = view.findViewById(R.id.qbank_tv_title_rules)
    }

    override fun initAfterView() {
        mQbankTvPaperName?.text = mPaperName
        mQbankTvTitleName?.text = mTypeName
        mQbankTvTitleRules?.text = mTiJudge
    }

    override fun initViewModel(): QbankBaseViewModel? {
        return null
    }

    override fun initListener() {

    }

    companion object {
        private const val PAPER_NAME = "paperName"
        private const val TYPE_NAME = "typeName"
        private const val TIJUDGE = "tiJudge"

        /**
         * paperName may be null while the other two are required; the keys must match those read
         * in initBeforeView.
         */
        fun newInstance(paperName: String?, typeName: String, tiJudge: String): QbankTitleTypeFragment {
            val args = Bundle()
            val fragment = QbankTitleTypeFragment()
            args.putString(PAPER_NAME, paperName)
            args.putString(TYPE_NAME, typeName)
            args.putString(TIJUDGE, tiJudge)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
