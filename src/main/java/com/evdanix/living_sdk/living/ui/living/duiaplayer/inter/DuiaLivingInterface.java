package com.evdanix.living_sdk.living.ui.living.duiaplayer.inter;

import android.app.Activity;
import androidx.annotation.DrawableRes;
import android.view.View;

import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.living.chain.KitFilterChain;
import com.evdanix.living_sdk.living.ui.living.chain.PlayerRequest;
import com.evdanix.living_sdk.living.ui.living.chain.PlayerResponse;

/**
 * Function : 播放器上层的接口
 */
public class DuiaLivingInterface {



    /**
     * 播放器点击状态接口
     */
    public interface IClickStatusInterface {

        /**
         * 点击到第一状态
         * @param v
         */
        void clickStatusInit(View v);

        /**
         * 点击到第二状态
         * @param v
         */
        void clickStatusActive(View v);

    }

    /**
     * 提供视图接口
     */
    public interface IClickStatusProvider {

        /**
         * 产生
         * @return
         */

        IClickStatusInterface produceView();

    }

    /**
     * 接口切换器
     */
    public interface IChangeViewInterface extends IClickStatusInterface {

        /**
         * 改变按钮样式
         */
        void changeView(View v, @DrawableRes int imgId);

    }

    /**
     * 改变视图可见性接口
     */
    public interface IShowVisibleInterface{

        /**
         * 控制某个层次消失
         * @param view
         */
        void controlGoneComponent(View view);

        /**
         * 控制某个层次显示
         * @param view
         */
        void controlVisibleComponent(View view);
    }

    /**
     * 定义一个过滤规则的抽象
     */
    public interface  FunctionFilter{

          /**
             * 规则执行的接口
             */
        void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain);

    }

    /**
     * 定义一个控制接口选择器接口
     */
    public interface IDuiaChooseProvider{

         /**
             * 供货接口
             * @return
             */
        DuiaSDKControlView.DuiaSDKControlInterface produceImpl(Activity activity, DuiaPlayerInterface.IPlayerComponentInterface
                playerComponentInterface, CustomGSPPT mSpplayerView, int type);


    }

    /**
     * 定义一个直播过程中的来电抽象
     */
    public interface  IPluginReceiverInterface{

          /**
         * 来电或者响铃
         */
        void receiverBussy();

          /**
         * 空闲中
         */
        void receiverIdle();

    }

    /**
     * 定义一个电话观察者
     */
    public interface IPhoneReceiverInterface{

          /**
         * 来电或者响铃
         */
        void receiverPhoneBussy();

          /**
         * 空闲中
         */
        void receiverPhoneIdle();
    }




}
