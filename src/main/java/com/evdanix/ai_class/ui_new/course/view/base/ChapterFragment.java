/*
 * Shows one chapter's lessons in a list and turns taps on them into playback or homework. The
 * chapter and the class parameters come from a shared ChapterPagerAdapter given through setSource,
 * with the host intent's "learnParamBean" as fallback. Watch records are read from the local
 * database for the class and student. The list is refreshed from those records on every resume and
 * on each ChapterRefreshEvent. The fragment is registered with EventBus only between onStart and
 * onStop, so it reacts to events only while started.
 */
package com.evdanix.ai_class.ui_new.course.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.event.ChapterRefreshEvent;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.ai_class.ui.aiclass.adapter.CourseAdapterNew;
import com.evdanix.ai_class.ui.aiclass.other.AiClassEvent;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.qbank_transfer.QbankTag;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import adapter.ChapterPagerAdapter;

/**
 * One chapter page of a class page: the chapter's lessons (type 1, the timetable) or those with
 * homework (type 2), with the user's watch progress. A tap on a lesson plays it (an ended live
 * lesson its replay); on its homework it opens the question bank's answer page with the lesson's
 * homework.
 */
public class ChapterFragment extends Fragment {

    /**
     * Argument keys. The values live in the fragment's arguments Bundle, so onCreateView can
     * reread them even after the system recreates the fragment.
     */
    private static final String ARG_POSITION = "chapter_position";
    private static final String ARG_TYPE = "chapter_type";

    /**
     * Set by the pager after creation and not kept in the arguments. While it is null, getChapter
     * returns null and learnParam falls back to the activity's intent.
     */
    private ChapterPagerAdapter source;
    private CourseAdapterNew adapter;
    private int position;
    private int type;

    /**
     * Position and type go into the arguments rather than constructor parameters, because a
     * recreated Fragment is built through its no-argument constructor.
     */
    public static ChapterFragment newInstance(int position, int type) {
        ChapterFragment fragment = new ChapterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSource(ChapterPagerAdapter source) {
        this.source = source;
    }

    /**
     * The chapter at this page's position in the pager's data, or null before setSource.
     */
    public ChapterBean getChapter() {
        return source != null ? source.getChapter(position) : null;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * The pager's parameters come first, then the hosting activity's "learnParamBean" extra. The
     * result is null when neither exists, for example when the fragment is detached.
     */
    private LearnParamBean learnParam() {
        if (source != null && source.getLearnParam() != null) return source.getLearnParam();
        return getActivity() == null ? null : (LearnParamBean) getActivity().getIntent().getSerializableExtra("learnParamBean");
    }

    /**
     * Never returns null: missing parameters or a missing database result give an empty map. A
     * non-zero audit class id replaces the class id, as in openHomework; for example, audit 0 and
     * class 12 reads the records of class 12.
     */
    private Map<Integer, VideoRecordingBean> records() {
        LearnParamBean param = learnParam();
        if (param == null) return new HashMap<>();
        int classId = param.getAuditClassId() != 0 ? param.getAuditClassId() : param.getClassId();
        Map<Integer, VideoRecordingBean> map = CourseRecordHelper.getInstance().getClassRecordFromDB(classId, param.getStudentId());
        return map != null ? map : new HashMap<Integer, VideoRecordingBean>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the position is 0 and the type is 1.
        position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : 0;
        type = getArguments() != null ? getArguments().getInt(ARG_TYPE, 1) : 1;
        View view = inflater.inflate(R.layout.ai_fragment_chapter_layout, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The download map starts empty. Only ChapterRefreshEvent later brings one in.
        adapter = new CourseAdapterNew(getChapter(), records(), new HashMap<Long, TextDownBean>(), type);
        recyclerView.setAdapter(adapter);
        adapter.startLoading(1);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the watch records on every return, so progress made in the player shows here. No
        // download map is passed; only the refresh event carries one.
        if (adapter != null) adapter.updateData(records(), null, getChapter());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterRefresh(ChapterRefreshEvent event) {
        // The same refresh, this time with the event's download map.
        if (adapter != null) adapter.updateData(records(), event.getTextDownMap(), getChapter());
    }

    /**
     * Only this page's chapter answers a tap (every chapter page hears it).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAiClassEvent(AiClassEvent event) {
        ChapterBean chapter = getChapter();
        // Both the chapter id and the mode must match. Mode is compared with this page's type, so
        // of a chapter's type 1 and type 2 pages only the one matching the event acts.
        if (chapter == null || event.getChapter() == null || event.getChapter().getChapterId() != chapter.getChapterId()
                || event.getMode() != type) {
            return;
        }
        final CourseBean course = event.getCourse();
        switch (event.getType()) {
            case 0:
                // A playType 1 lesson with courseStatus 3 goes to playReplay. Any other
                // combination, for example playType 1 with status 2, plays by course id directly.
                if (course.getPlayType() == 1 && course.getCourseStatus() == 3) {
                    playReplay(course);
                } else {
                    AiClassHelper.playCourseVideoByCourseId(course.getCourseId());
                }
                break;
            case 2:
                openHomework(course);
                break;
            default:
                // Courseware (1) goes through the courseware download dialog and recitation (3)
                // through the question bank's recite pages, neither in the build yet.
                break;
        }
    }

    /**
     * An ended live lesson (回放): its replay in the live module, with the lesson's extra info.
     */
    private void playReplay(final CourseBean course) {
        // A non-zero audit class id is passed as a flag together with both ids. The times and the
        // type come from the server's extra info.
        withExtraInfo(course, (param, extra) -> AiClassFrameHelper.playCourseRecord(param.getAuditClassId() != 0,
                param.getAuditClassId(), param.getClassId(), course.getCourseId(), param.getClassName(),
                course.getChapterName(), course.getCourseName(), extra.getStartTime(), extra.getEndTime(), null, false,
                extra.getType(), false, null, extra, param.getSkuId(), null));
    }

    /** The lesson's homework state (0 not done) as the server gave it. */
    private static int paperStatus(CourseBean course) {
        try {
            // parseInt throws on null or non-numeric text, so for example null or "abc" gives 0.
            return Integer.parseInt(course.getDoTestPaperStatus());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The lesson's homework in the question bank's answer page: an AI lesson's questions by its
     * exam points, another lesson's paper, with the lesson's question-bank parameters.
     */
    private void openHomework(final CourseBean course) {
        withExtraInfo(course, (param, extra) -> {
            // Copied into a new HashMap before being handed to the answer page.
            HashMap<String, Object> params = new HashMap<>(AiClassHelper.getQBankParamsMap(extra, param, course.getCourseId()));
            // The audit class id takes precedence for the page, while findCourseType still looks
            // up the regular class id.
            int classId = param.getAuditClassId() != 0 ? param.getAuditClassId() : param.getClassId();
            int courseType = AiClassHelper.findCourseType(param.getClassId());
            // An aiStatus 1 lesson is addressed by its exam point ids; any other lesson by its
            // test paper id. Both calls carry the done-paper id and the parsed homework state.
            if (course.getAiStatus() == 1) {
                AiClassFrameHelper.getInstance().toAnswerPage(QbankTag.QBankPaperSource.Companion.getQBANK_SOURCE_AI(),
                        paperStatus(course), AiClassHelper.getExamPointIds(extra.getExamPoints()), course.getDoTestPaperId(),
                        -1, -1, classId, params, null, -1, course.getCourseName(), courseType);
            } else {
                AiClassFrameHelper.getInstance().toAnswerPage(QbankTag.QBankPaperSource.Companion.getQBANK_SOURCE_JTZY(),
                        paperStatus(course), course.getTestPaperId(), course.getDoTestPaperId(),
                        -1, 1, classId, params, null, -1, course.getCourseName(), courseType);
            }
        });
    }

    /** With the class's parameters, the lesson's extra info from the server; nothing when either is missing. */
    private void withExtraInfo(final CourseBean course, final BiConsumer<LearnParamBean, CourseExtraInfoBean> then) {
        final LearnParamBean param = learnParam();
        // Without class parameters no request is made, and the tap does nothing.
        if (param == null) return;
        AiClassFrameHelper.getCourseExtraInfo(course.getCourseId(), param.getClassStudentId(), param.getClassTypeId(),
                new MVPModelCallbacks<CourseExtraInfoBean>() {
                    @Override
                    public void onSuccess(CourseExtraInfoBean extra) {
                        // A null body ends here. onException and onError are empty, so a failed
                        // request changes nothing on screen.
                        if (extra != null) then.accept(param, extra);
                    }

                    @Override
                    public void onException(BaseModel model) {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }
}
