/*
 * Single-button click handler for the common dialog; onClick does nothing.
 */
package com.evdanix.qbank.ui.home

import com.evdanix.qbank.view.QbankCommonDialog

class PointsUpdateClickListener : QbankCommonDialog.QbankDialogOnlyClickListener {
    override fun onClick() {
    }
}
