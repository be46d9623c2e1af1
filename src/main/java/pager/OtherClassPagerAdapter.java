/*
 * Backs a one-page indicator pager whose only tab reads "旁听课程" and whose page is an
 * OtherClassFragment. The adapter puts the class bean and jumpType into the fragment's arguments.
 * The fragment builds a RecyclerView in code, reads the bean back, requests the classes sat in on
 * for that class type and student, and fills the list when the answer comes. Tapping a row starts
 * OtherActivity with the current class and the tapped class.
 */
package pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.OtherClassBean;
import com.evdanix.ai_class.ui_new.course.view.other.OtherActivity;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the course home's "other classes" panel: the classes the learner sits in on beside
 * this class (one page); a tapped class opens its timetable (OtherActivity) for this class.
 */
public class OtherClassPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final ClassListBean classListBean;
    private final int jumpType;

    public OtherClassPagerAdapter(FragmentManager fragmentManager, ClassListBean classListBean, int jumpType) {
        super(fragmentManager);
        this.classListBean = classListBean;
        this.jumpType = jumpType;
    }

    @Override
    public int getCount() {
        // A single page, so the tab view and the fragment below do not depend on position.
        return 1;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The next line casts the layout's root to TextView, so that root must stay a
            // TextView. A recycled convertView is reused as it is.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.ai_tab_learning_record, container, false);
        }
        ((TextView) convertView).setText("旁听课程");
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // The fragment reads only its arguments, so the "classBean" key here must match the one
        // read in onViewCreated.
        OtherClassFragment fragment = new OtherClassFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("classBean", classListBean);
        bundle.putInt("jumpType", jumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The list of the classes sat in on, loaded from the server. */
    public static class OtherClassFragment extends Fragment {
        /**
         * The adapter and the request callback share this list. It starts empty, so no rows show
         * until the server answers.
         */
        private final List<OtherClassBean> classes = new ArrayList<>();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The RecyclerView is the fragment's whole view; onViewCreated casts it back.
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            return list;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            final RecyclerView list = (RecyclerView) view;
            final ClassListBean classBean = requireArguments().getParcelable("classBean");
            // Without a class bean, no adapter is set and no request is sent, which leaves an
            // empty view.
            if (classBean == null) return;
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_otherclass2, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    final OtherClassBean bean = classes.get(position);
                    View item = holder.itemView;
                    ((TextView) item.findViewById(R.id.tv_classname)).setText(bean.getClassNo());
                    ((TextView) item.findViewById(R.id.tv_teacher_name)).setText(bean.getUsername());
                    ((TextView) item.findViewById(R.id.tv_date)).setText(DateUtils2.formatDate(bean.getClassDate(), "yyyy.MM.dd"));
                    // The stored image path goes through UrlUtils.getFullUrl before it loads into
                    // the SimpleDraweeView.
                    ImageHelper.loadImage((SimpleDraweeView) item.findViewById(R.id.sdv_head_img), UrlUtils.getFullUrl(bean.getTeacherSmallImg()));
                    // The listener captures this row's bean, so each row opens OtherActivity for
                    // its own class, together with the page's class bean and that bean's class id.
                    item.setOnClickListener(v -> {
                        Intent intent = new Intent(v.getContext(), OtherActivity.class);
                        intent.putExtra("classBean", classBean);
                        intent.putExtra("classId", classBean.getClassId());
                        intent.putExtra("otherClassBean", bean);
                        v.getContext().startActivity(intent);
                    });
                }

                @Override
                public int getItemCount() {
                    return classes.size();
                }
            });
            // The request goes out after the adapter is set, so onSuccess only has to swap the
            // data and notify.
            ServiceGenerator.getService(AiClassApi.class)
                    .getSitInOnClasses(classBean.getClassTypeId(), classBean.getClassStudentId())
                    .compose(RxSchedulers.<List<OtherClassBean>>compose())
                    .subscribe(new BaseObserver<List<OtherClassBean>>() {
                        @Override
                        protected void onSuccess(List<OtherClassBean> data) {
                            // Clearing before adding replaces the rows instead of appending to
                            // them; a null answer leaves the list empty.
                            classes.clear();
                            if (data != null) classes.addAll(data);
                            if (list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
                        }
                    });
        }
    }
}
