/*
 * Binds red packet records to list rows. Each row shows the user's name, the amount followed by 元,
 * and the user's picture. CommonAdapter handles the list, and convert fills one row's views from
 * one record.
 */
package duia.living.sdk.core.dialog

import android.content.Context
import android.widget.TextView
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import duia.living.sdk.R
import duia.living.sdk.core.commonadapter.CommonAdapter
import duia.living.sdk.core.commonadapter.ViewHolder
import duia.living.sdk.core.model.RedpacketRecordDetailEntity

class RedPacketGuysAdapter(context: Context?,
                           list: ArrayList<RedpacketRecordDetailEntity>?,
                           layoutId: Int) :
    CommonAdapter<RedpacketRecordDetailEntity>(context, list, layoutId) {
    override fun convert(holder: ViewHolder, t: RedpacketRecordDetailEntity, position: Int) {
        //item_name
        val itemName = holder.getView<TextView>(R.id.red_packet_guys_item_name)
        itemName.text = t.userName
        //item_num
        val itemNum = holder.getView<TextView>(R.id.red_packet_guys_item_num)
        // The amount's toString is used unchanged, so its formatting, such as decimals, follows
        // the amount's type.
        itemNum.text = t.amount.toString() + "元"
        //item_head
        val itemHead = holder.getView<SimpleDraweeView>(R.id.red_packet_guys_item_head_iv)
        itemHead.setImageURI(UrlUtils.getUrl(t.picUrl))
    }
}
