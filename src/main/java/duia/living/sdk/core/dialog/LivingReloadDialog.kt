/*
 * Asks the user either to reload after a live-stream or document failure or to go back. showDialog
 * records which failure happened and the listener to call. It refuses to show while the companion
 * isShow flag is set; that flag goes true on show and false in onDestroy. Any button click calls
 * the matching listener method and then dismisses the dialog.
 */
package duia.living.sdk.core.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl
import duia.living.sdk.R

/**
 * 重新加载
 */
class LivingReloadDialog : BaseDialogHelper(), AndroidExtensions {

    /**
     * Chooses which reload the reload button triggers; null is handled like a document error.
     */
    var mErrorType: ErrorType? = null

    enum class ErrorType {
        LiveError,
        DocError
    }


    var reloadListener: ReloadListener? = null

    private val androidExtensionsImpl = AndroidExtensionsImpl()

    override fun createView(context: Context?, layoutInflater: LayoutInflater, group: ViewGroup?): View? {
        return layoutInflater.inflate(
            R.layout.dialog_reload,
            group,
            false
        )
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        var view = view
        initView()
        // Already true when shown through showDialog; setting it here also covers a show that
        // bypassed showDialog.
        isShow = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isShow = false
    }

    fun initView() {
        // Views come through findViewByIdCached, which forwards to AndroidExtensionsImpl with this
        // dialog as owner.
        val reloadView: TextView? = findViewByIdCached(this, R.id.reload_dialog_reload, TextView::class.java)
        reloadView?.setOnClickListener(clickListener)
        var backView: TextView? = findViewByIdCached(this, R.id.reload_dialog_back, TextView::class.java)
        backView?.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.reload_dialog_reload ->{
                // A null type calls docReload here, and the when below then falls to its empty
                // else, so only one reload runs. DocError also calls docReload, and LiveError
                // calls liveReload.
                if(mErrorType == null){
                    reloadListener?.docReload()
                }
                when(mErrorType){
                    ErrorType.DocError->{
                        reloadListener?.docReload()
                    }
                    ErrorType.LiveError ->{
                        reloadListener?.liveReload()
                    }
                    else->{
                    }
                }
            }
            R.id.reload_dialog_back->{
                reloadListener?.back()
            }
            else->{

            }
        }
        // Runs after every click, including unmatched ids, so the listener is always called before
        // the dialog closes.
        dismiss()
    }

    fun showDialog(manager: FragmentManager, listener: ReloadListener,errorType: ErrorType) {
        // Because isShow lives in the companion, one visible reload dialog blocks showDialog on
        // every instance until the visible one is destroyed.
        if (isShow) return
        isShow = true
        mErrorType = errorType
        reloadListener = listener
        show(manager, null)
    }

    companion object {

        var dialogFragment: LivingReloadDialog? = null

        var isShow = false

        /**
         * Each call creates a fresh centered dialog and stores it in dialogFragment, replacing any
         * earlier one.
         */
        fun getInstance(): LivingReloadDialog? {
            dialogFragment = LivingReloadDialog()
            dialogFragment?.setGravity(Gravity.CENTER)
            dialogFragment?.setDimEnabled(true)
            dialogFragment?.setCanceledOnTouchOutside(false)
            dialogFragment?.setCanceledBack(false)
            dialogFragment?.setAnimations(R.style.dialogAlphaAnim)
            return dialogFragment
        }
    }

    interface ReloadListener {
        fun back()
        fun liveReload()
        fun docReload()
    }

    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }
}
