package homepage;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import events.ClassBookEvent;
import events.RedPointEvent;

/**
 * The main screen's presenter: builds the five tabs and their pages, switches pages as tabs are
 * selected, and carries the main screen's work that is not about views (SKU switch, class booking,
 * daily user check, red points).
 */
public interface MainPresenter {

    void attachView(MainView view, FragmentActivity activity);

    void initTabs(TabLayout tabLayout);

    void init();

    void resume();

    void refresh();

    void reloadTabs();

    void selectSecondTab();

    int getCurrentPosition();

    void onTabSelected(int position, TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void checkUserData();

    void switchSku(int newSku, int oldSku);

    void setClassBook(ClassBookEvent classBookEvent);

    void bookClass(ClassBookEvent classBookEvent, boolean afterPermission);

    void onBookPaid();

    void updateRedPoint(RedPointEvent redPointEvent);

    void onDestroy();
}
