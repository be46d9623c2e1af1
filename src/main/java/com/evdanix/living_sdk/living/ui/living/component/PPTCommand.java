/*
 * Switches which stream fills the main window when the switch button is clicked: the init-state
 * click asks the player for the main video, the active-state click asks for the main document.
 * Both clicks keep the same duia_change_window icon. The static player interface set by
 * getInstance is shared and must be present before any click.
 */
package com.evdanix.living_sdk.living.ui.living.component;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.ui.control.click.nochange.ClickCommand;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

/****
 * ppt 点击事件 执行
 */
public class PPTCommand extends ClickCommand {

   private static   PPTCommand cmackCommand=new PPTCommand();
   private static DuiaPlayerInterface.IPlayerComponentInterface mackInterface;
    public static PPTCommand getInstance(Context context,DuiaPlayerInterface.IPlayerComponentInterface mackInterface1) {
        if (cmackCommand == null) {
            cmackCommand = new PPTCommand();
        }
        // Each call replaces the shared interface; the context argument is not kept.
        mackInterface=mackInterface1;
        return cmackCommand;
    }
    @Override
    public void clickStatusInit(View view) {
        Log.e("clicktrue","==============PPT");
        mackInterface.playerMainVideo();
        ((ImageView)view).setImageResource(LivingRes.Drawable2.duia_change_window);
    }

    @Override
    public void clickStatusActive(View view) {
       mackInterface.playerMainDoc();
       ((ImageView)view).setImageResource(LivingRes.Drawable2.duia_change_window);
        Log.e("clicktrue","==============VIDEO");

    }

}
