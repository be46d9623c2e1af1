/*
 * Shows a privacy-style list of personal data the app collects, filling up to five BasicInfoView
 * rows according to a category string passed in the launching intent. findView binds the title bar
 * and the rows, initDataBeforeView reads the category, initView puts it in the title, and
 * initDataAfterView fills or hides the rows for that category. basicInfoType is lateinit and set
 * only in initDataBeforeView, so that method must run before initView or initDataAfterView reads
 * it.
 */
package duia.duiaapp.login.ui.userinfo.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.view.TitleView
import duia.duiaapp.login.R
import duia.duiaapp.login.ui.getpw.LoginUpdatePwdActivity
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView
import session.UserSession

class UserBasicInfoListActivity : DActivity() {
    private lateinit var t_title_view:TitleView
    private lateinit var biv_basic1: BasicInfoView
    private lateinit var biv_basic2: BasicInfoView
    private lateinit var biv_basic3: BasicInfoView
    private lateinit var biv_basic4: BasicInfoView
    private lateinit var biv_basic5: BasicInfoView


    //基础信息类别
    private lateinit var basicInfoType:String
    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_login_basicinfolist
    }

    override fun findView(view: View?, savedInstanceState: Bundle?) {
        t_title_view = findViewById(R.id.t_title_view)
        biv_basic1 = findViewById(R.id.biv_basic1)
        biv_basic2 = findViewById(R.id.biv_basic2)
        biv_basic3 = findViewById(R.id.biv_basic3)
        biv_basic4 = findViewById(R.id.biv_basic4)
        biv_basic5 = findViewById(R.id.biv_basic5)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        t_title_view
                .setBgColorRes(R.color.cl_ffffff)
                .setMiddleText(basicInfoType,R.color.cl_333333)
                    .setLeftImage(R.drawable.tc_v3_0_title_back_img_black) { finish() }
    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {

    }

    override fun initDataBeforeView() {
        // getStringExtra returns null when the "basicInfoType" extra is missing, and this cast
        // then throws, so callers must always supply it.
        basicInfoType =intent.getStringExtra("basicInfoType") as String
    }

    override fun initDataAfterView() {
        // Matches the exact category string from the intent. A value that matches no branch, or
        // the third branch, sets no row content and hides no row.
        when(basicInfoType){
            "基本信息"->{
                biv_basic1.initBaiscInfo("头像","使用目的   完善账号信息","使用场景   用户注册时",
                        "收集情况   收集1条","信息内容   ")
                biv_basic1.initBaiscInfoClick("个人信息", click = true) {
                    startActivity(Intent(this,UserInfoActivity::class.java))
                }


                biv_basic2.initBaiscInfo("昵称","使用目的   完善账号信息","使用场景   用户注册时",
                        "收集情况   收集1条","信息内容   ")
                biv_basic2.initBaiscInfoClick("个人信息", click = true) { //跳转修改个人资料
                    startActivity(Intent(this, UserInfoActivity::class.java))
                }

                biv_basic3.initBaiscInfo("学籍姓名","使用目的   完善账号信息","使用场景   用户注册时",
                        "收集情况   收集1条","信息内容   ")
                biv_basic3.initBaiscInfoClick("个人信息", click = true) { //跳转修改个人资料
                    startActivity(Intent(this, UserInfoActivity::class.java))
                }

                biv_basic4.initBaiscInfo("手机号","使用目的   创建账号；身份验证","使用场景   用户注册时",
                        "收集情况   收集1条","信息内容   ")//不需要跳转
                // The phone number is shown as the row's action text with click disabled and an
                // empty handler, so tapping this row does nothing.
                val phone= UserSession.getMobile()
                biv_basic4.initBaiscInfoClick(phone, click = false) {
                }

                biv_basic5.initBaiscInfo("账号及密码","使用目的   创建账号","使用场景   用户首次创建账号时；修改密码时",
                        "收集情况   收集1条","信息内容   ")
                // This is the only row in this branch that opens the password change screen; the
                // first three rows all open UserInfoActivity.
                biv_basic5.initBaiscInfoClick("修改登录密码", click = true) {
                    startActivity(Intent(this, LoginUpdatePwdActivity::class.java))
                }

            }

            "使用过程信息"->{
                biv_basic1.initBaiscInfo("做题记录","使用目的   为用户提供个性化服务","使用场景   用户做题时",
                        "收集情况   详见做题记录页","信息内容   ")
                biv_basic1.initBaiscInfoClick("做题记录", click = true) {
                    QbankTransferHelper.toRecord()
                }
                // This category has a single row, so the other four rows are hidden with GONE and
                // take no layout space.
                biv_basic2.visibility= View.GONE
                biv_basic3.visibility= View.GONE
                biv_basic4.visibility= View.GONE
                biv_basic5.visibility= View.GONE
            }
            "设备信息"->{

            }
        }
    }
}
