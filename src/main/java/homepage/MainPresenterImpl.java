package homepage;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.living.CourseMainFragment;
import com.evdanix.ssx.app_ssx.ui.material.TeachMaterialFragment;
import com.evdanix.ssx.app_ssx.viewmodel.SSXHomeVM;
import com.evdanix.ssx.lib_common.http.HttpObserver;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ui.base.TabBaseFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.NotificationUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import event.ClassBookSuccessEvent;
import events.ClassBookEvent;
import events.RedPointEvent;
import events.RefreshEvent;

/**
 * The main screen's presenter: five tabs (Home, Video, Courses, Materials, Me), each a
 * TabBaseFragment page in the pages container; the page of the selected tab is shown and told
 * it is entered (each time it is chosen again after being left) or re-entered, the page left is
 * told it is left.
 */
public class MainPresenterImpl implements MainPresenter {
    private static final int[] TAB_TITLES = {R.string.ssx_tab_home, R.string.ssx_tab_video,
            R.string.ssx_tab_course, R.string.ssx_tab_material, R.string.ssx_tab_user};

    private MainView view;
    private FragmentActivity activity;
    private TabLayout tabLayout;
    private final TabBaseFragment[] pages = new TabBaseFragment[TAB_TITLES.length];
    private final boolean[] entered = new boolean[TAB_TITLES.length];
    private int currentPosition;
    private ClassBookEvent classBook;
    private boolean skuListFailed;

    @Override
    public void attachView(MainView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void initTabs(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TAB_TITLES[i]), false);
            String tag = "ssx_main_tab_" + i;
            Fragment restored = fm.findFragmentByTag(tag);
            pages[i] = restored instanceof TabBaseFragment ? (TabBaseFragment) restored : newPage(i);
            if (pages[i] == null) {
                continue;
            }
            if (restored == null) {
                transaction.add(R.id.fl_ssx_pages_container, pages[i], tag);
            }
            transaction.hide(pages[i]);
        }
        transaction.commitNowAllowingStateLoss();
    }

    private static TabBaseFragment newPage(int index) {
        switch (index) {
            case 0:
                return new com.evdanix.ssx.app_ssx.ui.home.HomeNewFragment();
            case 1:
                return new com.evdanix.ssx.app_ssx.ui.video.VideoListFragment();
            case 2:
                return new CourseMainFragment();
            case 3:
                return new TeachMaterialFragment();
            default:
                return new com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment();
        }
    }

    @Override
    public void init() {
        // The pages load their data as they are entered; the page shown first starts now.
        if (entered[currentPosition] && pages[currentPosition] != null && pages[currentPosition].isAdded()) {
            pages[currentPosition].onReenter(currentPosition);
        }
        loadSkuList();
    }

    /**
     * The Home page's SKU switch lists the SKUs on offer; the chosen one (the first when none is
     * chosen yet) is selected, which tells the pages the SKU they show (SkuChangeEvent2).
     */
    private void loadSkuList() {
        new repository.MainRepository().getBigMainList(appconfig.AppConfigManager.getInstance().getAppType())
                .subscribe(new com.evdanix.ssx.lib_common.http.HttpObserver<>(list -> {
                    if (list.isEmpty()) {
                        return;
                    }
                    if (pages[0] instanceof com.evdanix.ssx.app_ssx.ui.home.HomeNewFragment) {
                        ((com.evdanix.ssx.app_ssx.ui.home.HomeNewFragment) pages[0]).updateSkuList(list);
                    }
                    // The Courses tab lists the user's classes of the app's SKUs only.
                    if (pages[2] instanceof CourseMainFragment) {
                        java.util.List<Integer> skus = new java.util.ArrayList<>();
                        for (com.evdanix.ssx.lib_common.ssx.bean.BigMainBean bean : list) {
                            skus.add(bean.getSku());
                        }
                        ((CourseMainFragment) pages[2]).applySkuLimitation(skus);
                    }
                    com.evdanix.ssx.lib_common.ssx.bean.BigMainBean chosen = list.get(0);
                    int skuId = ChannelHelper2.getSkuId(activity);
                    for (com.evdanix.ssx.lib_common.ssx.bean.BigMainBean bean : list) {
                        if (bean.getSku() == skuId) {
                            chosen = bean;
                            break;
                        }
                    }
                    chosen.setSelected(true);
                }, error -> {
                    skuListFailed = true;
                }));
    }

    @Override
    public void resume() {
        if (skuListFailed) {
            skuListFailed = false;
            loadSkuList();
        }
        if (tabLayout != null && tabLayout.getSelectedTabPosition() < 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(currentPosition);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void refresh() {
        TabBaseFragment page = pages[currentPosition];
        if (page != null && page.isAdded() && entered[currentPosition]) {
            page.onReenter(currentPosition);
        }
    }

    /**
     * After a SKU switch every page loads again when next shown; the shown one at once.
     */
    @Override
    public void reloadTabs() {
        for (int i = 0; i < entered.length; i++) {
            if (i != currentPosition) {
                entered[i] = false;
            }
        }
        refresh();
    }

    @Override
    public void selectSecondTab() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onTabSelected(int position, TabLayout.Tab tab) {
        if (position < 0 || position >= pages.length || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        int from = currentPosition;
        currentPosition = position;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                continue;
            }
            if (i == position) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
        // the home's dialogs (clock-in) show over the home page only
        popup.AppManager.getInstance().setHomeShown(position == 0);
        if (pages[position] == null) {
            return;
        }
        if (!entered[position]) {
            entered[position] = true;
            pages[position].onEnter(from);
        } else {
            pages[position].onReenter(from);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position >= 0 && position < pages.length && entered[position] && pages[position] != null) {
            pages[position].onExit(position);
            entered[position] = false;
        }
    }

    /**
     * Once a day per user the main screen asks the pages to load the user's data again.
     */
    @Override
    public void checkUserData() {
        ChannelHelper2.markCheckedToday(activity, LoginHelper.getUserId());
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void switchSku(int newSku, int oldSku) {
        if (newSku != oldSku) {
            for (int i = 0; i < entered.length; i++) {
                entered[i] = false;
            }
            entered[currentPosition] = true;
        }
    }

    @Override
    public void setClassBook(ClassBookEvent classBookEvent) {
        this.classBook = classBookEvent;
        bookClass(classBookEvent, false);
    }

    /**
     * Books the class on the server as the Courses tab's 预约 does; once booked, the home list
     * loads its public classes again and shows the class booked (ClassBookSuccessEvent). Without
     * notifications the user is asked first and the answer comes back here.
     */
    @Override
    public void bookClass(ClassBookEvent classBookEvent, boolean afterPermission) {
        ClassBookEvent book = classBookEvent != null ? classBookEvent : classBook;
        if (book == null) {
            return;
        }
        Context context = view.getContext();
        if (!afterPermission && !NotificationUtils.isEnabled(context)) {
            view.requestNotificationPermission();
            return;
        }
        classBook = null;
        new SSXHomeVM().bookPublicClass(book.getId()).subscribe(new HttpObserver<>(
                bookings -> EventBus.getDefault().post(new ClassBookSuccessEvent())));
    }

    /**
     * A bought book shows in the Materials tab once it loads again.
     */
    @Override
    public void onBookPaid() {
        entered[3] = false;
        // The Materials page loads its books when entered (its re-enter loads nothing), so the page
        // shown now is entered again at once.
        if (currentPosition == 3 && pages[3] != null && pages[3].isAdded()) {
            entered[3] = true;
            pages[3].onEnter(3);
        }
    }

    @Override
    public void updateRedPoint(RedPointEvent redPointEvent) {
        TabLayout.Tab tab = tabLayout.getTabAt(redPointEvent.getTabIndex());
        if (tab == null) {
            return;
        }
        if (redPointEvent.isShow()) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.clearNumber();
            badge.setVisible(true);
        } else {
            tab.removeBadge();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
