/*
 * Handles flash-sale broadcasts from the home page, using the FLASH_BUNDLE_NAME bundle. A goods
 * tap records analytics events for its display slot and then opens the goods detail page. A
 * paid-user jump records completion events and opens a book or goods page by commodity type. The
 * home action is accepted but does nothing.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.umeng.analytics.MobclickAgent;

import pay.clientZfb.PayChannel;
import pay.freelogin.WapJumpUtils;

public class SSXFlashReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("FLASH_BUNDLE_NAME");
        // A null action is dropped before any equals call.
        if(intent.getAction() == null){
            return;
        }
        if(intent.getAction().equals("FLASH_HOME_ACTION")){
            //首页动作这里不处理
        }else if(intent.getAction().equals("FLASH_GOODS_DETAIL_ACTION")){
            if (bundle != null) {
                // Slot 0 sends the position_1 event and slot 1 sends position_2. Any other slot
                // leaves eventStr empty, and that empty string is still passed to onEvent.
                int commodityId = bundle.getInt("FLASH_JUMP_DETAIL_ID", 0);
                int position = bundle.getInt("FLASH_JUMP_DETAIL_GOODS_POSITION", 0);
                String eventStr = "";
                if (position == 0) {
                    eventStr = "Home_page_flash_sale_Commodity_display_position_1";
                } else if (position == 1) {
                    eventStr = "Home_page_flash_sale_Commodity_display_position_2";
                }
                MobclickAgent.onEvent(context, eventStr);
                // The general flash-sale event is recorded for every goods tap, whatever the slot.
                MobclickAgent.onEvent(context, "sy_xsqg");
                ConsultNavigator.openGoodsDetail(context, String.valueOf(commodityId), PayChannel.other);
            }
        }else if(intent.getAction().equals("FLASH_PAID_USER_JUMP_ACTION")){
            if (bundle != null) {
                MobclickAgent.onEvent(context, "sy_xsqg_splj");
                MobclickAgent.onEvent(context, "Home_page_flash_sale_order_completion");
                long id = bundle.getLong("PAID_COMMODITY_ID", 0L);
                // The default "" keeps the String switch from getting null. An unknown or missing
                // type opens nothing, but both events have already been recorded.
                String type = bundle.getString("PAID_COMMODITY_TYPE", "");
                switch (type) {
                    case "book":
                        WapJumpUtils.jumpToBookDetail(context, String.valueOf(id), "home_page");
                        break;
                    // Thematic and system commodities both open the goods detail page.
                    case "thematic":
                    case "system":
                        WapJumpUtils.jumpToGoodsDetail(context, String.valueOf(id), "home_page");
                        break;
                }
            }
        }
    }
}
