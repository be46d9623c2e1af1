/*
 * Shows a screen listing categories of collected personal information. findView binds the title
 * bar and three BasicInfoView rows into lateinit fields, which initView and initDataAfterView then
 * use; reading one before it is bound throws UninitializedPropertyAccessException.
 * initDataAfterView gives each row a category name and description, and wires the more handlers to
 * open UserBasicInfoListActivity with a basicInfoType extra naming the category. The third row is
 * hidden.
 */
package duia.duiaapp.login.ui.userinfo.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import duia.duiaapp.login.R
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView

class UserBasicInfoActivity : DActivity(),AndroidExtensions {
    private lateinit var t_title_view: TitleView
    private lateinit var biv_basic1:BasicInfoView
    private lateinit var biv_basic2:BasicInfoView
    private lateinit var biv_basic3:BasicInfoView
    override fun getCreateViewLayoutId(): Int = R.layout.activity_login_basicinfo

    override fun initDataBeforeView() {
    }

    override fun findView(view: View?, bundle: Bundle?) {
        t_title_view = findViewById(R.id.t_title_view)
        biv_basic1 = findViewById(R.id.biv_basic1)
        biv_basic2 = findViewById(R.id.biv_basic2)
        biv_basic3 = findViewById(R.id.biv_basic3)

    }

    override fun initView(view: View?, bundle: Bundle?) {
        // Each setter returns the TitleView, so the calls chain; the left image's action finishes
        // this activity.
        t_title_view.setBgColorRes(R.color.cl_ffffff)
                .setMiddleText("已收集个人信息清单", R.color.cl_333333)
                .setLeftImage(R.drawable.tc_v3_0_title_back_img_black) { finish() }
    }

    override fun initDataAfterView() {
        // The more handlers share this one Intent, and each handler overwrites the same
        // basicInfoType key before startActivity. Tapping row 2 after row 1 therefore sends
        // "使用过程信息", not the earlier value.
        val intent = Intent(this,UserBasicInfoListActivity::class.java)
        biv_basic1.initBaiscInfo("基本信息","为支持您创建账号及登录、验证身份、我们将在您完善账号信息、进行身份验证、享受服务时、看课做题答疑时、下单时、收集使用您的学员代码、昵称、手机号码、电子邮箱、收货地址、身份信息及其他基本信息记录")
        biv_basic2.initBaiscInfo("使用过程信息","为向您提供看课做题答疑服务、展示、搜索、浏览、搜藏及关注记录、个性化推荐服务，我们将在您使用相应的产品或服务时，手机使用您的相关记录")
        biv_basic3.initBaiscInfo("设备信息","为支持您创建账号及登录、验证身份、我们将在您完善账号信息、进行身份验证、享受服务时、看课做题答疑时、下单时、收集使用您的学员代码、昵称、手机号码、电子邮箱、收货地址、身份信息及其他基本信息记录")

        biv_basic1.initBaiscInfoClick("",false){

        }
        biv_basic2.initBaiscInfoClick("",false){

        }
        biv_basic3.initBaiscInfoClick("",false){

        }
        biv_basic1.moreClick(true){
            intent.putExtra("basicInfoType","基本信息")
            startActivity(intent)
        }
        biv_basic2.moreClick(true){
            intent.putExtra("basicInfoType","使用过程信息")
            startActivity(intent)
        }
        // GONE hides the row and also removes it from layout, yet its more handler below is still
        // attached.
        biv_basic3.setVisibility(View.GONE)
        biv_basic3.moreClick(true){
            intent.putExtra("basicInfoType","设备信息")
            startActivity(intent)
        }
    }

    override fun initListener() {

    }

    override fun onClick(view: View?) {
    }
}
