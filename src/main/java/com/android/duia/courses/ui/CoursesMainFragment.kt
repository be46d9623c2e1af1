/*
 * Hosts the course screen as tabs over a ViewPager: a class page plus optional public-class and
 * special/system-course pages, ordered by index values kept in the companion object. onViewCreated
 * finds or creates the child fragments, places them in sorted maps and copies these into parallel
 * page and title lists for the adapter, then picks the start tab. Companion fields are shared by
 * every instance, so flags, indices and refresh headers must be set before onViewCreated;
 * setSkuLimitation and fillData2HalfPushFragment need the children it assigns.
 * fillData2HalfPushFragment rebuilds HalfScreenNotifyFragment.suggestData from the course page's
 * goods and a config entry.
 */
package com.android.duia.courses.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.duia.courses.BaseFragment
import com.android.duia.courses.R
import com.android.duia.courses.adapters.CourseFragmentPagerAdapter
import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.uitls.CourseUtils
import com.android.duia.courses.widget.scaleTabLayout.SlidingScaleTabLayout
import com.umeng.analytics.MobclickAgent
import sku.SkuHelper2
import session.UserSession
import config.ConfigManager
import com.scwang.smartrefresh.layout.api.RefreshHeader
import tablayout.OnTabSelectListener
import java.io.Serializable
import java.util.SortedMap
import java.util.TreeMap

class CoursesMainFragment : BaseFragment(), ViewPager.OnPageChangeListener {

  /**
   * Parallel to tabTitles: position i in both lists is the same pager page, and both are refilled
   * from the sorted maps in onViewCreated.
   */
  private val fragments: ArrayList<BaseFragment> = ArrayList()
  private val tabTitles: ArrayList<String> = ArrayList()
  private lateinit var myClassFragment: SSXCourseAIClassFragment
  private var myClassRefreshHeader: RefreshHeader? = null
  private var systemClassRefreshHeader: RefreshHeader? = null
  private var publicClassRefreshHeader: RefreshHeader? = null
  private var specialClassRefreshHeader: RefreshHeader? = null
  private var specialSystemClassRefreshHeader:RefreshHeader?=null
  private lateinit var publicClassFragment: PublicClassFragment
  private lateinit var pagerAdapter: CourseFragmentPagerAdapter<BaseFragment>
  private var initialIndex = 0
  /**
   * TreeMap keeps keys ascending, so pager order follows the index values, not insertion order;
   * with publicClassIndex 0 and myClassFragmentIndex 1 the public page comes first. A repeated key
   * replaces the earlier page.
   */
  private val hashMap = TreeMap<Int, BaseFragment>() as SortedMap<Int, BaseFragment>
  private val hashMapTabTitle = TreeMap<Int, String>() as SortedMap<Int, String>
  private lateinit var specialSystemCoursesFragment: SpecialSystemCoursesFragment

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.ssx_course_fragment_tab_host, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The consult animation loops forever, reversing direction at each end, with its images taken
    // from the img/images assets folder.
    requireView().findViewById<LottieAnimationView>(R.id.ssx_course_iv_home_consult)
        .setImageAssetsFolder("img/images")
    requireView().findViewById<LottieAnimationView>(R.id.ssx_course_iv_home_consult)
        .setAnimation("img/course_robot_lottie.json")
    requireView().findViewById<LottieAnimationView>(R.id.ssx_course_iv_home_consult)
        .repeatMode = LottieDrawable.REVERSE
    requireView().findViewById<LottieAnimationView>(R.id.ssx_course_iv_home_consult)
        .repeatCount = LottieDrawable.INFINITE
    requireView().findViewById<LottieAnimationView>(R.id.ssx_course_iv_home_consult)
        .playAnimation()
    initFragments()

    val args = arguments
    // SKU list from newInstance goes both to the class page and to the shared companion field.
    if (args != null && args.containsKey(KEY_SKU_LIMITATION)) {
      @Suppress("UNCHECKED_CAST") val skus =
        args.getSerializable(KEY_SKU_LIMITATION) as List<Int>

      myClassFragment.skuLimitation = skus
      skuLimitation = skus
    }
    hashMap[myClassFragmentIndex] = myClassFragment
    hashMapTabTitle[myClassFragmentIndex] = resources.getString(R.string.tab_my_class_title)

    // When this flag is false, publicClassFragment is never assigned, so later reads of it
    // (indexOf below, the fallback tab choice) are guarded by the same flag.
    if (enablePublicClassFragment) {

      hashMap[publicClassIndex] = publicClassFragment
      hashMapTabTitle[publicClassIndex] = resources.getString(R.string.tab_public_course_title)
    }

    if (enableSpecialSystemCoursesFragment) {
      //当前都设置为专项课体系课
      hashMap[specialSystemCoursesIndex] = specialSystemCoursesFragment
      hashMapTabTitle[specialSystemCoursesIndex] =
        resources.getString(R.string.tab_special_and_system_course_title)
    }

    fragments.clear()
    for (value in hashMap.entries) {
      fragments.add(value.value)
    }

    tabTitles.clear()
    for (value in hashMapTabTitle.entries) {
      tabTitles.add(value.value)
    }

    pagerAdapter = CourseFragmentPagerAdapter(fragments, tabTitles, childFragmentManager)

    // Positions are published in the companion so other code can find the pages;
    // publicClassTabIndex is -1 when that page is disabled.
    myClassTabIndex = fragments.indexOf(myClassFragment)
    publicClassTabIndex =
      if (enablePublicClassFragment) fragments.indexOf(publicClassFragment) else -1
    requireView().findViewById<ViewPager>(R.id.ssx_course_vp_tab_host).apply {

      adapter = pagerAdapter
      // A limit equal to the page count keeps every page alive while the user swipes.
      offscreenPageLimit = fragments.size
      currentItem = initialIndex
    }
    requireView().findViewById<ViewPager>(R.id.ssx_course_vp_tab_host)
        .addOnPageChangeListener(this)

    requireView().findViewById<SlidingScaleTabLayout>(R.id.tab_layout).apply {

      setViewPager(requireView().findViewById<ViewPager>(R.id.ssx_course_vp_tab_host))
      setOnTabSelectListener(object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {

          // Tab 0 triggers freshCurrent, which refreshes whichever page the ViewPager currently
          // shows.
          if (position == 0) {

            freshCurrent()
          }
        }

        override fun onTabReselect(position: Int) {

        }
      })
    }

    // Unless login-based switching is on, the start tab is the public class page when it is enabled,
    // whatever initialIndex held before.
    val needSwitch:BaseFragment = if (initialIndexByLoginState) { //如果需要根据是否登录状态切换
      // With login-based switching, a logged-in user, or a build without the public page, starts
      // on the class page; others start on the public page.
      if (UserSession.isLogin() || !enablePublicClassFragment) {
        myClassFragment
      } else {
        publicClassFragment
      }
    } else {
      if (enablePublicClassFragment) publicClassFragment else myClassFragment
    }

    // Records the position in initialIndex and selects it; setCurrentTab then selects the same
    // position again.
    setInitialIndex(fragments.indexOf(needSwitch))
    setCurrentTab(initialIndex)

    requireView().findViewById<LottieAnimationView>(R.id.ssx_course_iv_home_consult)
        .setOnClickListener {
          MobclickAgent.onEvent(context, "kc_AI")
          CourseUtils.sendBroadCastToApp(requireContext(), "COURSE_HOME_CONSULT_ACTION")
        }
  }

  /**
   * Refreshes only the visible page, skipping it if detached or not attached to a fragment
   * manager.
   */
  fun freshCurrent() {
    val hostPosition = requireView().findViewById<ViewPager>(R.id.ssx_course_vp_tab_host).currentItem
    val fragment = fragments[hostPosition]
    if (!fragment.isDetached && fragment.fragmentManager != null) {
      fragment.refresh()
    }
  }

  /**
   * 设置默认打开的Tab
   */
  fun setInitialIndex(initialIndex: Int) {
    this@CoursesMainFragment.initialIndex = initialIndex
    val slidingScaleTabLayout = requireView().findViewById<SlidingScaleTabLayout>(R.id.tab_layout)
    slidingScaleTabLayout.selectTab(initialIndex, true)
    slidingScaleTabLayout.refreshTabs()
  }

  /**
   * 设置默认打开的Tab
   */
  fun setCurrentTab(position: Int) {
    val slidingScaleTabLayout = requireView().findViewById<SlidingScaleTabLayout>(R.id.tab_layout)
    slidingScaleTabLayout.selectTab(position, true)
    slidingScaleTabLayout.refreshTabs()
  }

  /**
   * 从fragmentManger中查找fragment
   */
  private fun <T : BaseFragment> findFragments(findWho: String): T? {
    return parentFragmentManager.findFragmentByTag(
        findWho) as T?
  }

  private fun initFragments() {
    // Each child is reused when a fragment tagged with its class's simple name already exists,
    // otherwise created fresh.
    if (null == findFragments<SSXCourseAIClassFragment>(SSXCourseAIClassFragment::class.java.simpleName)) {
      myClassFragment = SSXCourseAIClassFragment()
    } else {
      myClassFragment = findFragments(SSXCourseAIClassFragment::class.java.simpleName)!!
    }
    // Headers are copied only here, so setRefreshHeaders must run before onViewCreated to reach
    // the children.
    myClassFragment.refreshHeader = myClassRefreshHeader
    if (enablePublicClassFragment) {
      if (null == findFragments<PublicClassFragment>(PublicClassFragment::class.java.simpleName)) {
        publicClassFragment = PublicClassFragment()
      } else {
        publicClassFragment = findFragments(PublicClassFragment::class.java.simpleName)!!
      }
      publicClassFragment.refreshHeader = publicClassRefreshHeader
    }
    if (enableSpecialSystemCoursesFragment) {
      if (null == findFragments<SpecialSystemCoursesFragment>(SpecialSystemCoursesFragment::class.java.simpleName)) {
        specialSystemCoursesFragment = SpecialSystemCoursesFragment()
      } else {
        specialSystemCoursesFragment = findFragments(
            SpecialSystemCoursesFragment::class.java.simpleName)!!
      }
      specialSystemCoursesFragment.refreshHeader = specialSystemClassRefreshHeader
    }
  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {

  }

  override fun onPageSelected(position: Int) {
    // Keeps the tab strip in step with swipes before choosing an analytics event.
    requireView().findViewById<SlidingScaleTabLayout>(R.id.tab_layout).setCurrentTab(position)
    val key = tabTitles[position]
    // Matches the literal titles 上课, 选课 and 公开课; any other title returns early, so no event is
    // logged for it.
    val eventName = if (key == "上课") {
      "kc_wdbj_tab"
    } else if (key == "选课") {
      "kc_ztxtk_tab"
    } else if (key == "公开课") {
      "kc_zbgkk_tab"
    } else {
      return
    }
    MobclickAgent.onEvent(context, eventName)
  }

  override fun onPageScrollStateChanged(state: Int) {

  }

  override fun onResume() {
    super.onResume()
    CourseHelper.manualInitial()
  }

  /**
   * Only the class, public and special/system headers are passed to children in initFragments; the
   * system and special headers are only stored.
   */
  fun setRefreshHeaders(
    myClassRefreshHeader: RefreshHeader? = null,
    publicClassRefreshHeader: RefreshHeader? = null,
    specialClassRefreshHeader: RefreshHeader? = null,
    systemClassRefreshHeader: RefreshHeader? = null,
    specialSystemClassRefreshHeader: RefreshHeader? = null
  ) {
    this.myClassRefreshHeader = myClassRefreshHeader
    this.systemClassRefreshHeader = systemClassRefreshHeader
    this.publicClassRefreshHeader = publicClassRefreshHeader
    this.specialClassRefreshHeader = specialClassRefreshHeader
    this.specialSystemClassRefreshHeader = specialSystemClassRefreshHeader
  }

  fun setSkuLimitation(skuLimitation: List<Int>?) {
    // myClassFragment is lateinit, so calling this before onViewCreated throws
    // UninitializedPropertyAccessException.
    myClassFragment.skuLimitation = skuLimitation
    CoursesMainFragment.skuLimitation = skuLimitation
  }

  companion object {

    /**
     * Process-wide settings read by every instance; changes made after onViewCreated do not
     * rebuild the tabs.
     */
    var skuLimitation: List<Int>? = null
    var initialIndexByLoginState = false
    var enablePublicClassFragment = true
    var enableSpecialSystemCoursesFragment = false
    var myClassFragmentIndex = 0
    var publicClassIndex = 1
    var specialSystemCoursesIndex = 2
    var myClassTabIndex = 0
    var publicClassTabIndex = 1
    var publicClassAdPosition = 9
    var specialSystemClassAdPosition = 10

    private const val KEY_SKU_LIMITATION = "sku_list"

    fun newInstance(
      list: List<Int>
    ): CoursesMainFragment {

      val bundle = Bundle().apply {
        // The cast succeeds only if the passed list's runtime class is Serializable, otherwise
        // ClassCastException.
        putSerializable(KEY_SKU_LIMITATION, list as Serializable)
      }

      return CoursesMainFragment().apply {

        arguments = bundle
      }
    }
  }

  override fun refresh() {
    // Same attachment guard as freshCurrent, applied to every page.
    for (fragment in fragments) {
      if (!fragment.isDetached && fragment.fragmentManager != null) {
        fragment.refresh()
      }
    }
  }

  override fun getTitle() = ""

  override fun onDestroy() {
    super.onDestroy()
    CourseHelper.destroy()
  }

  fun switchTab(title: String) {
    // The title must equal a resource title exactly; otherwise indexOf gives -1 to selectTab.
    setCurrentTab(tabTitles.indexOf(title))
  }

  fun getInitialIndex(): Int = initialIndex
  //填充半屏Fragment数据
  fun fillData2HalfPushFragment() {
    // Without the special/system page there is no source data, so the shared list is left as it
    // was.
    if (!enableSpecialSystemCoursesFragment) {
      Log.e("CoursesMainFragment", "没开启'选课‘TAB.")
      return
    }
    // The shared list is cleared first, so each call replaces earlier suggestions.
    HalfScreenNotifyFragment.suggestData.clear()
    //设置非已购买的专项/体系课
    val systemSpecialData = specialSystemCoursesFragment.getSpecialData()
        .filter { !it.purchased }
    //开始查找专项课
    //找到已结束的优惠专项课
    val suggestSpecialEndData2 = systemSpecialData
        .filter {
          (
              0 == it.activityType) || (
              7 == it.activityType && 2 == it.activityStatus)
        }
        .sortedWith(
            compareBy(
                { it.costPrice }, { it.classStart }))
    //找到已结束的原价专项课
    val suggestSpecialEndData = systemSpecialData
        .filter {
          4 == it.activityType && 2 == it.activityStatus
        }
        .sortedWith(
            compareBy(
                { it.costPrice }, { it.classStart }))
    //找到已结束的优惠体系课
    val suggestSystemEndData = systemSpecialData
        .filter {
          8 == it.activityType && 2 == it.activityStatus
        }
        .sortedWith(
            compareBy(
                { it.costPrice }, { it.classStart }))

    //找到可在售专项课的优惠课
    val suggestSpecialData2 = systemSpecialData
        .filter {
          7 == it.activityType && 1 == it.activityStatus
        }
        .sortedWith(
            compareBy(
                { it.costPrice }, { it.classStart }))
    //找到可在售专项课的原价课
    val suggestSpecialData = systemSpecialData
        .filter {
          4 == it.activityType && 1 == it.activityStatus
        }
        .sortedWith(
            compareBy(
                { it.costPrice }, { it.classStart }))
    //找到可在售体系课的优惠课
    val suggestSystemData = systemSpecialData
        .filter {
          8 == it.activityType && 1 == it.activityStatus
        }
        .sortedWith(
            compareBy(
                { it.costPrice }, { it.classStart }))
    // Groups are appended in this fixed order, so type 0 and type 7/status 2 items lead, before
    // the status 1 groups.
    HalfScreenNotifyFragment.suggestData.addAll(suggestSpecialEndData2)
    HalfScreenNotifyFragment.suggestData.addAll(suggestSpecialEndData)
    HalfScreenNotifyFragment.suggestData.addAll(suggestSystemEndData)
    HalfScreenNotifyFragment.suggestData.addAll(suggestSpecialData2)
    HalfScreenNotifyFragment.suggestData.addAll(suggestSpecialData)
    HalfScreenNotifyFragment.suggestData.addAll(suggestSystemData)
    //开始查找体系课
    //得到sku_<sku>_xtb配置项(即"xtbConfigKey")
    val xtbConfigKey = "sku_" + SkuHelper2.getSkuId(context) + "_xtb"
    //先根据xtbConfigKey拿到公开课的id图谱
    val xtbPublicIds = ConfigManager.getInstance().getConfigParams(
        context,
        xtbConfigKey)
    if (TextUtils.isEmpty(xtbPublicIds)) return
    // Example value 12,x,30 gives ids 12, x and 30; x fails isNumeric and is skipped.
    val xtbIds = xtbPublicIds.split(",")
    //设置非已购买的体系课
    val systemClassData = specialSystemCoursesFragment.getSystemClassData()
        .filter { !it.purchased }
    val matchSystemClassData = ArrayList<GoodsBean>()
    val candidated = ArrayList<GoodsBean>()
    //遍历目标体系课，找到与当前课程匹配的
    for (xtbId in xtbIds) {
      if (CourseUtils.isNumeric(xtbId)) {
        for (systemClass in systemClassData) {
          try {
            if (systemClass.id == xtbId.toInt()) {
              matchSystemClassData.add(systemClass)
            }
            //对于公开课也要找出来
            if (systemClass.id == xtbId.toInt() && systemClass.classCourseType == 17) {
              candidated.add(systemClass)
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
    //定个指标(对于公开课可能有多个)
    if (candidated.size > 1) {
      candidated.sortByDescending { it.costPrice }
    }
    // The first candidate moves to the end of the matches: with matches A, B, C and candidate A
    // the list becomes B, C, A. tempRemood holds the index of the last id match found.
    var tempRemood = 0
    if (candidated.isNotEmpty()) {
      for (index in matchSystemClassData) {
        if (index.id == candidated[0].id) {
          tempRemood = matchSystemClassData.indexOf(index)
        }
      }
      matchSystemClassData.removeAt(tempRemood)
      matchSystemClassData.add(candidated[0])
    }
    // Inserted at index 0, so config-matched courses come before all six activity groups.
    HalfScreenNotifyFragment.suggestData.addAll(0, matchSystemClassData)
  }
}
