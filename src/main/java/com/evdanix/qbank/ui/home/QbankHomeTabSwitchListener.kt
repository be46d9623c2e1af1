/*
 * Function-typed listener for the two-tab switch that sets day or night mode. Each tab shows the
 * skin change dialog for its mode on the fragment's child fragment manager. The matching mode
 * number then goes to DayNightHelper: left gives 0 and right gives 1.
 */
package com.evdanix.qbank.ui.home

import com.evdanix.qbank.utils.DayNightHelper
import com.evdanix.qbank.view.QbankSkinChangeDialog
import com.evdanix.qbank.view.TwoTabSwitchButton

class QbankHomeTabSwitchListener(val fragment: QbankHomeFragment) :
    (TwoTabSwitchButton.TabType) -> Unit {
    override fun invoke(it: TwoTabSwitchButton.TabType) {
        // 0 = day mode, 1 = night mode
        DayNightHelper.getInstance(fragment.context).setMode(
            when (it) {
                TwoTabSwitchButton.TabType.left -> {
                    QbankSkinChangeDialog.getInstance(QbankSkinChangeDialog.SkinMode.day)
                        .show(
                            fragment.childFragmentManager,
                            "QbankSkinChangeDialog"
                        )
                    0
                }
                TwoTabSwitchButton.TabType.right -> {
                    QbankSkinChangeDialog.getInstance(QbankSkinChangeDialog.SkinMode.night)
                        .show(
                            fragment.childFragmentManager,
                            "QbankSkinChangeDialog"
                        )
                    1
                }
            }
        )
    }
}
