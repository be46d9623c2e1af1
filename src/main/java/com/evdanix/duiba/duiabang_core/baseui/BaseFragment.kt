/*
 * Base for fragments whose screens live inside one shared outer layout. onCreateView inflates that
 * layout, and onViewCreated puts the subclass's setLayoutRes content into its BaseOuterLayer
 * before calling handleView and then business. Loading, empty and error states are drawn by the
 * same BaseOuterLayer through showEmpty, showProgress and the dismiss methods, which all need the
 * fragment's view to exist. While attached, the fragment is registered with the default EventBus,
 * and Retrofit calls passed to addRetrofitCall are cancelled in onDestroy.
 */
package com.evdanix.duiba.duiabang_core.baseui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdanix.duiba.duiabang_core.R
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.view.BaseOuterLayer
import com.evdanix.duiba.duiabang_core.view.LoadingDialog
import com.tencent.mars.xlog.Log
import com.trello.rxlifecycle2.components.support.RxFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

abstract class BaseFragment : RxFragment(), com.cytavel.kace.AndroidExtensions by com.cytavel.kace.AndroidExtensionsImpl(), ViewClickLister {
    /**
     * Resolved on first read from currentActivity, so it must not be read before onAttach has set
     * it; a read while currentActivity is null throws, and once resolved it keeps that activity.
     */
    val mContext by lazy { currentActivity!! }//上下文
    var mRootView: View? = null//根视图
    //Activity
    var currentActivity: Activity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the shared base layout is inflated here; the subclass layout is inserted later, in
        // onViewCreated.
        mRootView = inflater.inflate(R.layout.duiabang_activity_base, container, false)
        return mRootView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentActivity = activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content goes in before handleView runs, so subclasses can find their own views
        // there.
        this.view!!.findViewById<BaseOuterLayer>(R.id.baseOutLayer)?.let {
            it.setContentView(mContext, setLayoutRes())
        }
        // business always runs after handleView has set up the views.
        handleView()
        business()
    }

    //刷新View
    abstract fun handleView()

    //业务处理
    abstract fun business()

    fun getCurrentContext(): Context? = mContext

    /** A view of this fragment's layout. */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    //子类布局
    abstract fun setLayoutRes(): Int

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        currentActivity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is needed because EventBus throws if the same subscriber is registered twice,
        // and onAttach can run again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The string "0" reaches every subscriber registered for String events, including this
        // fragment's own onEvent.
        EventBus.getDefault().post("0")
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the registration made in onAttach.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    fun onEvent(event: String) {

    }

    fun showEmpty(
        symbol: BaseSubstituteEnum,
        onClickAnswer: ((BaseSubstituteEnum) -> Unit)? = null
    ) {
        // Both loading kinds go to showProgress, which always shows loadingwithpage and drops
        // onClickAnswer.
        if (symbol == BaseSubstituteEnum.loading || symbol == BaseSubstituteEnum.loadingwithpage) {
            showProgress()
        } else {
            // view!! throws if the view is not created yet or is already destroyed; every other
            // state is passed to the overlay together with its callback.
            view!!.findViewById<BaseOuterLayer>(R.id.baseOutLayer)?.let {
                it.showEmptyUi(symbol, onClickAnswer)
            }
        }
    }

    fun showProgress() {
        view!!.findViewById<BaseOuterLayer>(R.id.baseOutLayer)
            .showEmptyUi(
                BaseSubstituteEnum.loadingwithpage,
                null
            )
    }

    fun dismissEmpty() {
        view!!.findViewById<BaseOuterLayer>(R.id.baseOutLayer)?.let {
            it.dismissEmptyUi()
        }
        // Progress and empty states share one overlay, so this calls dismissEmptyUi a second time.
        hideProgress()
    }

    fun hideProgress() {
        view!!.findViewById<BaseOuterLayer>(R.id.baseOutLayer)?.let {
            it.dismissEmptyUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("BaseFragment", "onCreate ${javaClass.simpleName} ${tag}")
    }

    override fun onDestroy() {
        Log.d("BaseFragment", "onDestroy ${javaClass.simpleName} ${tag}")
        super.onDestroy()
        // Cancels every call registered through addRetrofitCall while the fragment was alive.
        cancelRetrofitCall()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        Log.d("BaseFragment", "onResume ${javaClass.simpleName} ${tag}")
        super.onResume()
    }

    override fun onPause() {
        Log.d("BaseFragment", "onPause ${javaClass.simpleName} ${tag}")
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Null until the first addRetrofitCall.
     */
    internal var retrofitCall: MutableList<Call<*>>? = null

    fun addRetrofitCall(call: Call<*>?) {
        // A null call is ignored; the same call added twice is stored twice.
        if (call == null) return
        if (retrofitCall == null) retrofitCall = ArrayList<Call<*>>()
        retrofitCall?.add(call)
    }

    protected fun cancelRetrofitCall() {
        if (retrofitCall != null && retrofitCall!!.size > 0) {
            for (call in retrofitCall!!) {
                // Calls already cancelled are skipped.
                if (call != null && !call.isCanceled)
                    call.cancel()
            }
        }
    }

    private var mProgressDialog: LoadingDialog? = null

    fun getMProgressDialog(): LoadingDialog? {
        return null
    }

    fun setMProgressDialog(progressDialog: LoadingDialog?) {
    }
}
