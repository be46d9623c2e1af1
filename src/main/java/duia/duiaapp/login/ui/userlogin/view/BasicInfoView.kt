/*
 * A ConstraintLayout that inflates a basic-info row into itself and fills it from caller-supplied
 * text. Construction binds the child views into lateinit fields, so every setter must run after a
 * constructor has finished. initBaiscInfo sets a title and up to four collection lines, hiding any
 * empty optional line with GONE so the layout collapses. initBaiscInfoClick configures an action
 * line, underlined and green when clickable and grey otherwise. moreClick toggles a more icon and
 * a click callback on the whole view.
 */
package duia.duiaapp.login.ui.userlogin.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.helper.ViewClickHelper
import duia.duiaapp.login.R

class BasicInfoView : ConstraintLayout {

    constructor(context: Context):super(context){
        initView(context,null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        initView(context,attrs, 0)
    }

    /**
     * All three constructors call initView, so the children are bound whether the view is built in
     * code or from XML; defStyle reaches initView but is not read there.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):super(context, attrs,defStyle){
        initView(context, attrs, defStyle)
    }

    private lateinit var view : View

    private fun initView(context: Context, attrs: AttributeSet ?,defStyle: Int) {
        // With attachToRoot true the layout is added to this view and inflate returns this view,
        // so the lookups in initlayout search this view's own children.
        view = LayoutInflater.from(context).inflate(R.layout.view_login_item_basicinfo,this,true)
        // Must follow the inflate: reading a lateinit field before it is assigned throws
        // UninitializedPropertyAccessException.
        initlayout()
    }

    private fun initlayout() {
        tv_basicinfo = view.findViewById(R.id.tv_basicinfo)
        tv_collection1 = view.findViewById(R.id.tv_collection1)
        tv_collection2 = view.findViewById(R.id.tv_collection2)
        tv_collection3 = view.findViewById(R.id.tv_collection3)
        tv_collection4 = view.findViewById(R.id.tv_collection4)
        tv_collection_infoclick = view.findViewById(R.id.tv_collection_infoclick)
        iv_more = view.findViewById(R.id.iv_more)
    }

    private lateinit var tv_basicinfo : TextView
    private lateinit var tv_collection1 : TextView
    private lateinit var tv_collection2 : TextView
    private lateinit var tv_collection3 : TextView
    private lateinit var tv_collection4 : TextView
    private lateinit var tv_collection_infoclick : TextView
    private lateinit var iv_more : ImageView

    fun initBaiscInfo(strBasicInfo: String, str_collection1: String, str_collection2: String = "",
                      str_collection3: String = "", str_collection4: String = ""){
        tv_basicinfo.text = strBasicInfo
        tv_collection1.text = str_collection1

        if (TextUtils.isEmpty(str_collection2)){
            tv_collection2.visibility = View.GONE
        }else{
            tv_collection2.visibility = View.VISIBLE
            tv_collection2.text = str_collection2
        }

        if (TextUtils.isEmpty(str_collection3)){
            tv_collection3.visibility = View.GONE
        }else{
            tv_collection3.visibility = View.VISIBLE
            tv_collection3.text = str_collection3
        }

        if (TextUtils.isEmpty(str_collection4)){
            tv_collection4.visibility = View.GONE
        }else{
            tv_collection4.visibility = View.VISIBLE
            tv_collection4.text = str_collection4
        }
    }

    fun initBaiscInfoClick(str_collectionClick: String, click: Boolean = false, clickBack: () -> Unit){

        // An empty string hides the line, but the branch below still runs and resets its colour
        // and listener.
        if (TextUtils.isEmpty(str_collectionClick)){
            tv_collection_infoclick.visibility = View.GONE
        }else{
            tv_collection_infoclick.visibility = View.VISIBLE
        }

        val ss = SpannableString(str_collectionClick)
        val span = UnderlineSpan()
        ss.setSpan(span, 0, str_collectionClick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // When click is false any listener attached by an earlier call with click == true is
        // removed and the view is made non-clickable.
        if (click){
            tv_collection_infoclick.setTextColor(resources.getColor(R.color.cl_6cd3a1))
            // Only this branch shows the underlined text; the other branch sets the plain string.
            tv_collection_infoclick.text = ss

            ViewClickHelper.setOnClickListener(tv_collection_infoclick) {
                clickBack.invoke()
            }
        }else{
            tv_collection_infoclick.setTextColor(resources.getColor(R.color.cl_8e8e8e))
            tv_collection_infoclick.text = str_collectionClick
            tv_collection_infoclick.setOnClickListener(null)
            // Set after the listener call because View.setOnClickListener marks the view clickable
            // even when given null.
            tv_collection_infoclick.isClickable = false
        }



    }

    /**
     * Only the click == true path attaches a listener, to the whole view rather than iv_more; the
     * false path hides the icon and removes any listener set by an earlier call.
     */
    fun moreClick(click: Boolean = false, clickBack: () -> Unit){
        if (click){
            iv_more.visibility = View.VISIBLE
            ViewClickHelper.setOnClickListener(this) {
                clickBack.invoke()
            }
        }else{
            iv_more.visibility = View.GONE
            setOnClickListener(null)
            // Needed for the same reason: setOnClickListener(null) leaves the view clickable.
            isClickable = false
        }
    }

}
