package com.evdanix.living_sdk.living.ui.living.duiaplayer.inter;

import android.app.Activity;
import android.view.ViewGroup;

import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKLoadingView;
import com.evdanix.living_sdk.living.ui.living.chain.InitPlayStartParam;
import com.gensee.view.GSImplChatView;

/**
 * Function : 播放器的抽象
 */
public class DuiaPlayerInterface {


    /**
     * native方法的抽象
     */
    public interface IPlyerNativeMethodInterface{

          /**
             * 放置播放容器
             * leftView 左侧容器
             * rightView 右侧视屏容器
             * topView 上部控制层容器
             */
          void playerPutView(String roomId, ViewGroup leftView, ViewGroup rightView, ViewGroup topView, DuiaSDKLoadingView loadingView, DuiaSDKControlView controlView);

          /**
             * 改变容器
             */
         void playerChange();

          /**
             * 开始播放
             */
         void playerStart(boolean shouldStart);

          /**
             * 结束播放
             */
         void playerRelease();

          /**
             * 公聊消息
             */
         void playerPublicMsg(String msg);

          /**
             * 播放器有视频
             * talk_and_doc
             */
         void playerVideoExist();

          /**
             * 播放器关闭视频
             * talk
             */
         void playerVideoEnd();

          /**
             * doc
             * 播放器有doc
             */
         void playerPPTExist();


          /**
             * 开麦
             * use for ingoing
             */
         void playerOpenMic(boolean openOrEnd);

          /**
             * 邀请上麦
             * use for accompanying
             */
         void playerInviteAck(int accept, boolean mic);

          /**
             * 统计音频等级
             * use for accompanying
             */
         void playerAudioLevel(int level);

          /**
             * 第一次进入房间
             */
         void playerInit(String serviceNum, String roomId, InitPlayStartParam param);

          /**
             * 举手
             * @param keepAlive
             */
         void playerHandup(boolean keepAlive);

    }



    /**
     * PPT通知者接口
     */
    public interface PPTSubject{

         /**
         * 接受访问者
         * @param visitor
         */
        void accept(PPTVisitor visitor);

          /**
         * 得到文档
         * @param mobile
         */
        void getPPTSubject(boolean mobile);
    }

    /**
     * PPT访问者接口
     */
    public interface  PPTVisitor{
          /**
         * 访问文档
         * @param subject
         */
        void visit(PPTSubject subject);
    }


    /**
     * 播放器允许API
     */
    public interface DuiaPlayingInterface {
          /**
         * 作用:播放
         * 进入摄像头播放器
         *
         * @param activity
         * @param serviceAddress
         * @param leftVideoContainer
         * @param rightDuiaPPlayerList
         * @param topDuiaPlayerList
         */
        void duiaPlayStart(Activity activity, String serviceAddress, ViewGroup leftVideoContainer, ViewGroup rightDuiaPPlayerList,
                           ViewGroup topDuiaPlayerList, DuiaSDKLoadingView loadingView, DuiaSDKControlView controlView, String token);

          /**
             * 播放结束
             */
        void duiaPlayFinish();
    }



    /**
     * Function:获取常驻的聊天界面
     */
    public interface ISetChatView {
        /**
         * 设置ChatView
         *
         * @param chatView
         */
        void setChatView(GSImplChatView chatView);
    }

    /**
     * Function:键盘的监听回调接口
     */
    public interface IKeyBoardListener {
        /**
         * 当键盘的状态发生变化
         *
         * @param keyboardState
         */
        void keyboadState(final int keyboardState);
    }



     /**
     * Function : 需要被观察的实体对象的抽象父类
     */
    public interface  Subject{

          /**
             * 获得消息
             */
         void getSubject(GSImplChatView chatView);

          /**
         * 接受访问者
         * @param visitor
         */
        void accept(Visitor visitor);

    }

    /**
     * Function : 观察者的抽象父类
     */
    public interface  Visitor{

         /**
         * 访问被访问者访问的对象
         * @param subject
         */
        void visit(Subject subject);

    }

    /**
     * 播放器主组件播放器
     */
    public interface  IPlayerMainComponentInterface extends IPlayerComponentInterface{

          /**
             * 我是播放器，你打开吧
             * use for ingoing
             */
         void playerOpenMic(boolean openOrEnd);

          /**
             * 我是播放器，准备上麦
             * use for ingoing
             */
         void playerInviteAck(int accept, boolean mic);


          /**
             * 如果有举手操作，那么我在播放器中控制显示隐藏
             */
         void playerHandup(boolean keepAlive, boolean use);

          /**
         * use for ingoing
         * @param level
         */
         void playerAudioWave(int level);


    }

    /**
     * 播放器组建抽象
     */
    public interface IPlayerComponentInterface{

          /**
             * 我是播放器，我成为主麦担当
             */
         void playerMainVideo();

          /**
             * 我是文档，我成为主画面
             */
         void playerMainDoc();

    }
}
