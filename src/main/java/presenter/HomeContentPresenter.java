package presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.ssx.app_ssx.viewmodel.SSXHomeVM;
import com.evdanix.ssx.app_ssx.viewmodel.SSXVideoListVM;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.BaseHomeBean;
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.ssx.bean.ForumBean;
import com.evdanix.ssx.lib_common.ssx.bean.FunCenterBean;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.ssx.bean.QbankBean;
import com.evdanix.ssx.lib_common.ssx.bean.TeachMaterialVo;
import com.evdanix.ssx.lib_common.ssx.bean.TmallShopBean;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import api.ApiClientHolder;
import contract.HomeContentView;
import event.MaterialEvent;
import event.QbankChapterEvent;
import events.RefreshRequestEvent;
import events.StopRefreshEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import sku.SkuHelper2;

/**
 * The home list's data. The list has one row per section at a fixed position (banner, function
 * center, question bank, public classes, free video, forum, shop, the end row); a section that has
 * not loaded, or came back empty, is a hidden row (BaseHomeBean's view type -1). Each section is
 * loaded for the chosen SKU and its row refreshed on its own; the end of the main page's load
 * (and of a pull to refresh) is posted as a StopRefreshEvent.
 */
public class HomeContentPresenter {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_FUN_CENTER = 2;
    public static final int TYPE_QBANK = 3;
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_FORUM = 6;
    public static final int TYPE_TMALL = 7;
    /** The end row, shown without data. */
    public static final int TYPE_NO_MORE = 8;

    /** The ad slot of the home page's banner. */
    static final int BANNER_POSITION = 2;

    private static final int[] ROW_TYPES = {TYPE_BANNER, TYPE_FUN_CENTER, TYPE_QBANK, TYPE_LIVE,
            TYPE_VIDEO, TYPE_FORUM, TYPE_TMALL, TYPE_NO_MORE};

    private final Fragment fragment;
    private final HomeContentView view;
    private final List<BaseHomeBean> items = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SSXHomeVM homeVM = new SSXHomeVM();
    private final SSXVideoListVM videoVM = new SSXVideoListVM();
    private final Gson gson = new Gson();

    private FunCenterBean funCenter = new FunCenterBean();
    private boolean areaEnabled;
    private boolean hasMaterials;
    private BigMainBean sku;

    public HomeContentPresenter(Fragment fragment, HomeContentView view) {
        this.fragment = fragment;
        this.view = view;
        fillEmptyRows();
        EventBus.getDefault().register(this);
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(HomeContentPresenter.this);
                    disposables.clear();
                }
            }
        });
    }

    public List<BaseHomeBean> getItems() {
        return items;
    }

    private Context context() {
        return fragment.getContext();
    }

    private void fillEmptyRows() {
        items.clear();
        for (int type : ROW_TYPES) {
            BaseHomeBean<Object> row = new BaseHomeBean<>();
            row.setViewType(type);
            items.add(row);
        }
    }

    private int positionOf(int type) {
        for (int i = 0; i < ROW_TYPES.length; i++) {
            if (ROW_TYPES[i] == type) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void setRow(int type, Object data) {
        int position = positionOf(type);
        ((BaseHomeBean<Object>) items.get(position)).setT(data);
        view.refreshCurrentCourse(position);
    }

    /**
     * Loads every section for the chosen SKU.
     */
    public void loadData() {
        Context context = context();
        if (context == null) {
            return;
        }
        int skuId = (int) SkuHelper2.getSkuId(context);
        loadBanner(context);
        loadMainPage(skuId);
        loadCourses(skuId);
    }

    private void loadBanner(Context context) {
        disposables.add(PosterManager.INSTANCE.fetchBannerDataD(context, "0", BANNER_POSITION, posters -> {
            setRow(TYPE_BANNER, new ArrayList<PosterBean>(posters));
            return Unit.INSTANCE;
        }, message -> Unit.INSTANCE));
    }

    /**
     * The function center, question bank, forum and shop sections of the SKU's home page.
     */
    private void loadMainPage(int skuId) {
        disposables.add(ApiClientHolder.getInstance().getService().getMainPageForSku(skuId, LoginHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getState() == KeTangHttpResult.STATE_SUCCESS && result.getResInfo() != null) {
                        showMainPage(result.getResInfo());
                    }
                    EventBus.getDefault().post(new StopRefreshEvent());
                }, error -> EventBus.getDefault().post(new StopRefreshEvent())));
    }

    private void showMainPage(JsonObject page) {
        FunCenterBean center = page.has("funCenter") ? gson.fromJson(page.get("funCenter"), FunCenterBean.class) : new FunCenterBean();
        center.setLiveCourseEntrance(funCenter.getLiveCourseEntrance());
        center.setShowTeachMaterial(center.isShowTeachMaterial() || hasMaterials);
        center.setOpenedSpecial(center.isOpenedSpecial() || areaEnabled);
        funCenter = center;
        setRow(TYPE_FUN_CENTER, funCenter);
        setRow(TYPE_QBANK, page.has("qbank") ? gson.fromJson(page.get("qbank"), QbankBean.class) : null);
        setRow(TYPE_FORUM, page.has("forum") ? gson.fromJson(page.get("forum"), ForumBean.class) : null);
        setRow(TYPE_TMALL, page.has("tmallShop") ? gson.fromJson(page.get("tmallShop"), TmallShopBean.class) : null);
    }

    /**
     * The SKU's public classes (the live row) and its free video courses.
     */
    public void loadCourses(int skuId) {
        disposables.add(homeVM.getPublicClassList(skuId).subscribe(this::showPublicClasses, error -> {
        }));
        disposables.add(videoVM.getVideoCourses(LoginHelper.getUserId(), skuId).subscribe(courses -> setRow(TYPE_VIDEO, courses), error -> {
        }));
    }

    /**
     * The SKU's public classes; fromEntrance when the function row's public class entry asked.
     */
    public void loadPublicClasses(int skuId, boolean fromEntrance) {
        disposables.add(homeVM.getPublicClassList(skuId).subscribe(classes -> {
            showPublicClasses(classes);
            view.refreshPublicClasses();
        }, error -> {
        }));
    }

    /**
     * The live row, and the function row's entry: the class on air, else the first one.
     */
    private void showPublicClasses(List<PubicClassBean> classes) {
        PubicClassBean entrance = null;
        for (PubicClassBean bean : classes) {
            if (bean.getStates() == 1) {
                entrance = bean;
                break;
            }
        }
        if (entrance == null && !classes.isEmpty()) {
            entrance = classes.get(0);
        }
        funCenter.setLiveCourseEntrance(entrance);
        setRow(TYPE_LIVE, classes);
        if (items.get(positionOf(TYPE_FUN_CENTER)).getT() != null) {
            view.refreshCurrentCourse(positionOf(TYPE_FUN_CENTER));
        }
    }

    /**
     * The SKU's teaching materials; the result reaches the list as a MaterialEvent.
     */
    public void loadMaterials() {
        Context context = context();
        if (context == null) {
            return;
        }
        disposables.add(homeVM.getMaterialBookList((int) SkuHelper2.getSkuId(context), 1, 10)
                .subscribe(vo -> EventBus.getDefault().post(new MaterialEvent(vo)), error -> {
                }));
    }

    /**
     * The function row's textbook entry shows while the SKU has teaching materials.
     */
    public void onMaterialChanged(TeachMaterialVo material) {
        hasMaterials = material != null && material.getResult() != null && !material.getResult().isEmpty();
        funCenter.setShowTeachMaterial(hasMaterials);
        if (items.get(positionOf(TYPE_FUN_CENTER)).getT() != null) {
            view.refreshCurrentCourse(positionOf(TYPE_FUN_CENTER));
        }
    }

    public void setAreaEnabled(boolean enabled) {
        areaEnabled = enabled;
        funCenter.setOpenedSpecial(enabled);
    }

    public void setSku(BigMainBean sku) {
        this.sku = sku;
    }

    public BigMainBean getSku() {
        return sku;
    }

    /**
     * The rows of the SKU left are dropped before the new SKU's load; the new SKU's teaching
     * materials load too.
     */
    public void onSkuChanged() {
        reset();
        loadMaterials();
    }

    public void onLoginStateChanged(boolean loggedIn) {
        loadData();
    }

    /**
     * Back to the rows before any load.
     */
    public void reset() {
        disposables.clear();
        funCenter = new FunCenterBean();
        hasMaterials = false;
        fillEmptyRows();
        for (int i = 0; i < items.size(); i++) {
            view.refreshCurrentCourse(i);
        }
    }

    public void onSubjectSwitched() {
        loadData();
    }

    /**
     * The question bank's subject changed: its chapters on the home page load again.
     */
    public void onQbankChapterChanged(QbankChapterEvent event) {
        Context context = context();
        if (context != null) {
            loadMainPage((int) SkuHelper2.getSkuId(context));
        }
    }

    /**
     * A pull to refresh: everything loads again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRequest(RefreshRequestEvent event) {
        loadData();
        loadMaterials();
    }
}
