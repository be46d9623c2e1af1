/*
 * Holds one lazily created instance of each of four panel views and hands it back after binding it
 * to the caller's control view and refreshing it. The views are built on the application context,
 * not on an activity, so one view object can be handed to whichever control view asks next. A
 * process-wide singleton, made with double-checked locking, owns these cached views.
 */
package duia.living.sdk.core.functionview;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.living.LivingControlView;
import duia.living.sdk.core.view.control.record.RecordControlView;

public class FunctionViewHelper {
    private LivingGiftView mLivingGiftView;
    private RecordBeisuView mBeisuView;
    private LivingShareView mLivingShareView;
    private RatioView RatioView;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed helper, not one still being built.
     */
    private static volatile FunctionViewHelper singleton;

    private FunctionViewHelper(){

    }
    /**
     * The first null check skips the lock once the helper exists. The second, inside the lock,
     * stops two threads that both saw null from each creating a helper.
     */
    public static FunctionViewHelper getInstance(){
        if (singleton == null) {
            synchronized (FunctionViewHelper.class) {
                if (singleton == null) {
                    singleton = new FunctionViewHelper();
                }
            }
        }
        return singleton;
    }
    /**
     * Clearing singleton means the next getInstance builds a new helper whose panel fields all
     * start null, so each panel is inflated again when it is first asked for.
     */
    public void destory(){
        if(mLivingGiftView!=null){
            mLivingGiftView=null;
        }
        if(mBeisuView!=null){
            mBeisuView=null;
        }
        if(mLivingShareView!=null){
            mLivingShareView=null;
        }
        if(singleton!=null){
            singleton=null;
        }
    }
    /**
     * Every getter rebinds the cached view to the newest caller before refreshing it. A view last
     * used by one control view therefore reports to the one passed here from now on.
     */
    public LivingGiftView getLivingGiftView(LivingControlView livingControlView){
        if(mLivingGiftView==null){
            mLivingGiftView=new LivingGiftView(AppContextHelper.getAppContext());
        }
        mLivingGiftView.setLivingControlView(livingControlView);
        mLivingGiftView.updaView();
        return mLivingGiftView;
    }
    public LivingShareView getLivingShareView(ControlView controlView){
        if(mLivingShareView==null){
            mLivingShareView=new LivingShareView(AppContextHelper.getAppContext());
        }
        mLivingShareView.setControlView(controlView);
        mLivingShareView.updataView();
        mLivingShareView.skinUpdate();
        return mLivingShareView;
    }
    public RatioView getRatioView(ControlView controlView){
        if(RatioView==null){
            RatioView=new RatioView(AppContextHelper.getAppContext());
        }
        RatioView.setRecordControlView(controlView);
        RatioView.updataView();
        return RatioView;
    }
    public RecordBeisuView getRecordBeisuView(RecordControlView recordControlView){
        if(mBeisuView==null){
            mBeisuView=new RecordBeisuView(AppContextHelper.getAppContext());
        }
        mBeisuView.setRecordControlView(recordControlView);
        mBeisuView.updataView();
        return mBeisuView;
    }
}
