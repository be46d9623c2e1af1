/*
 * Shows a fixed list of views as the pages of the live room's bottom pager. The views are passed
 * in whole and are never created here. Before a view is added, instantiateItem detaches it from
 * any earlier parent. When page 1 is built and the function string set through setFuntionStr has
 * "score" but not "course", it also adds a LivingMarkFragment into R.id.f_markLayout. Closing that
 * rating fragment scrolls the pager back to page 0. setFuntionStr must therefore be called before
 * page 1 is instantiated, or no rating fragment is added.
 */
package duia.living.sdk.living.play.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.view.control.living.LivingScoreCallBack;
import duia.living.sdk.core.widget.LivingSideViewPager;
import duia.living.sdk.living.play.view.LivingMarkFragment;

import java.util.List;

public class LivingBottomPageAdapter extends PagerAdapter {
    private List<View> list;
    FragmentManager supportFragmentManager;
    LivingMarkFragment livingMarkFragment;
    LivingSideViewPager vp_bottom_layout;
    /**
     * Comma-separated function flags; while null or empty, no rating fragment is ever added.
     */
    String funtionStr;

    public LivingBottomPageAdapter(FragmentManager supportFragmentManager, List<View> list, LivingSideViewPager vp_bottom_layout) {
        super();
        this.supportFragmentManager = supportFragmentManager;
        this.list = list;
        this.vp_bottom_layout = vp_bottom_layout;

    }

    public void setFuntionStr(String funtionStr) {
        this.funtionStr = funtionStr;
    }

    //页面销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    //获取页面数量
    @Override
    public int getCount() {
        return list.size();
    }
    //判断   view
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so identity is the match rule.
        return arg0 == arg1;
    }
    //设置 view
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        try {
            // A view that still has a parent makes addView throw, so it is detached first; this
            // lets a cached view be shown again.
            if(list.get(position).getParent()!=null){
                ((ViewGroup) list.get(position).getParent()).removeView(list.get(position));
            }
            container.addView(list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //商品(下面对应就是商品[0],打分[1])
        if (!StringUtils.subStrNull(funtionStr).equals("")) {
            // Only page 1 is the rating page. For example, "share,score" adds the fragment, while
            // "course,score" does not.
            if (position == 1 && !funtionStr.contains("course") && funtionStr.contains("score")) {
                try {
                    // Passes true when the string has "gradeClose"; the callback returns the pager
                    // to page 0 when rating closes.
                    livingMarkFragment = LivingMarkFragment.newInstance(funtionStr.contains("gradeClose") ? true : false, new LivingScoreCallBack() {
                        @Override
                        public void ScoreCallBackClose() {
                            vp_bottom_layout.setCurrentItem(0, true);
                        }
                    });
                    // commit schedules the add, so the fragment attaches after instantiateItem
                    // returns.
                    supportFragmentManager.beginTransaction().add(R.id.f_markLayout, livingMarkFragment).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list.get(position);
    }

    public void goodsListNight(boolean flag) {
    }

}
