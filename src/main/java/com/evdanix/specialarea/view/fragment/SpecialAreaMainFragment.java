package com.evdanix.specialarea.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evdanix.specialarea.R;
import com.evdanix.specialarea.ViewModel.SpecialAreaModel;
import com.evdanix.specialarea.model.bean.SpecialUserBean;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;
import com.evdanix.specialarea.view.widget.main.SpecialMainBannerView;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.ServiceGenerator;

import api.LearnService;
import api.LogisticsService;
import api.ResourceService;
import api.UserService;
import session.UserSession;

/**
 * 特色专区首页：用户信息、课程名，以及分给该用户的视频课程和题库试卷卡片（SpecialMainBannerView）。
 * 内容按当前 sku 的科目取；从卡片打开的页面回来（firstStart）时重新加载。
 */
public class SpecialAreaMainFragment extends Fragment {
    /**
     * 卡片打开视频或答题页时置为 true，回到本页时 refreshData 据此重新加载
     */
    public static boolean firstStart = false;

    private SpecialAreaModel viewModel;
    private TextView userTv;
    private TextView courseNamesTv;
    private SpecialMainBannerView bannerView;

    public static SpecialAreaMainFragment newInstance() {
        return new SpecialAreaMainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(SpecialAreaModel.class);
        String baseUrl = ApiDomains.getBaseUrl();
        viewModel.userService = ServiceGenerator.getCustomService(baseUrl, UserService.class);
        viewModel.learnService = ServiceGenerator.getCustomService(baseUrl, LearnService.class);
        viewModel.logisticsService = ServiceGenerator.getCustomService(baseUrl, LogisticsService.class);
        viewModel.resourceService = ServiceGenerator.getCustomService(baseUrl, ResourceService.class);
        getLifecycle().addObserver(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.special_main_fragment, container, false);
        userTv = root.findViewById(R.id.special_user_tv);
        courseNamesTv = root.findViewById(R.id.special_course_names_tv);
        bannerView = root.findViewById(R.id.special_main_banner_view);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * 宿主页面每次回到前台时调用：从卡片打开的页面回来才重新加载
     */
    public void refreshData() {
        if (firstStart && getView() != null) {
            firstStart = false;
            loadData();
        }
    }

    private void loadData() {
        viewModel.setIds(UserSession.getSkuId(), 0);
        viewModel.loadSpecialUser().observe(getViewLifecycleOwner(), result -> {
            if (result == null || result.getState() != 0 || result.getResInfo() == null) {
                userTv.setText(R.string.special_load_failed);
                bannerView.clear();
                return;
            }
            SpecialUserBean user = result.getResInfo();
            userTv.setText(getString(R.string.special_user_format, user.getNickName(), user.getLearnDays()));
            loadVideoAndQuestion(user.getVideoId(), user.getQuestionId());
        });
        viewModel.loadCourseNames().observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.getState() == 0 && result.getResInfo() != null) {
                courseNamesTv.setText(TextUtils.join("、", result.getResInfo()));
            }
        });
    }

    private void loadVideoAndQuestion(long videoId, long questionId) {
        viewModel.loadVideoAndQuestion(videoId, questionId).observe(getViewLifecycleOwner(), result -> {
            if (result == null || result.getState() != 0 || result.getResInfo() == null) {
                bannerView.clear();
                return;
            }
            SpecialVideoAndQuestionBean bean = result.getResInfo();
            bannerView.setVideoList(bean.getAppCourseDtos());
            bannerView.setQuesttionList(bean.getResourceList(), bean);
        });
    }
}
