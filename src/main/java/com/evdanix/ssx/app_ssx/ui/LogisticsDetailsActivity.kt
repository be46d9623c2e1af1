/*
 * Shows shipping details for one UserMailList. go puts the item into the "mail" extra, and
 * initView sets the bar title and back button, then calls initData. initData reads the extra back,
 * fills the status, expressChoose and tracking fields, and hands the whole item to
 * LogisticsAdapter for a vertical list.
 */
package com.evdanix.ssx.app_ssx.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.adapters.home.LogisticsAdapter
import com.evdanix.ssx.lib_common.ssx.bean.UserMailList
import com.evdanix.ssx.lib_common.ui.base.BaseActivity
import kotlinx.android.synthetic.main.ssx_user_center_mail_details.*
import kotlinx.android.synthetic.main.ssx_action_bar.*

class LogisticsDetailsActivity : BaseActivity() {
    companion object{
        fun go(context: Context, mail: UserMailList){
            val intent = Intent(context, LogisticsDetailsActivity::class.java)
            // This is stored as a Serializable extra, and initData reads it back under the same
            // "mail" key.
            intent.putExtra("mail", mail)
            context.startActivity(intent)
        }
    }

    private fun initData(){
        // The cast throws if the activity is started without a "mail" extra, so open it only
        // through go.
        val mail = intent.getSerializableExtra("mail") as UserMailList
        tv_status.text = mail.status
        tv_expressChoose.text = mail.expressChoose
        // The tv_payNum field shows the courier number, not a payment value.
        tv_payNum.text = mail.courierNum
        rv_list.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rv_list.adapter = LogisticsAdapter(mail)
    }

    override fun getLayoutId(): Int {
        return R.layout.ssx_user_center_mail_details
    }
    override fun initView() {
        super.initView()
        initImmersionBar(R.color.ssx_white)
        // The safe calls skip this setup when the action bar views are not in the layout.
        ss_bar_title?. run {
            this.text = "查看物流"
        }
        ssx_bar_back?.run {
            this.setOnClickListener {
                finish()
            }
        }

        initData()

    }
}
