/*
 * Shows a course's downloaded textbooks or exchange PDFs in a grid. Tapping a book opens a reader
 * for it, and in edit mode tapping checks items so they can be deleted. The presenter fills the
 * shared textBooks list through onTextBooksLoaded, and the inner adapter draws straight from that
 * field, so every change to the list or to check states must be followed by refreshState to redraw
 * and to switch the state layout between content and empty. Edit commands arrive as
 * MyClassRecordEventBean states on the main thread. DownloadEvent callbacks mark finished textbook
 * files as downloaded in the database and in the grid.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.FileHelper;
import com.evdanix.tool_core.utils.FileUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mars.xlog.Log;

import contract.TextBookView;
import db.AppDatabaseHelper;
import ya.DownloadEvent;
import presenter.TextBookPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class MyTBookFragment extends DFragment implements TextBookView {
    private GridView gridView; //>> Grid视图
    private TextBookPresenter presenter;
    private TextBookAdapter adapter; //>> 课本缓存适配器
    private List<TextDownBean> textBooks = new ArrayList<>(); //>> 已下载的课本列表
    /**
     * Scratch list that is cleared and rebuilt from the check states each time it is used, so it
     * only holds the checked books of the last delete or the last tap that checked an item.
     */
    List<TextDownBean> selectedBooks = new ArrayList<>();
    private int classId = 0; //>> 课程id
    private int classType = 0; //>> 课程类型
    private String classImage; //>> 课程图标
    private ProgressFrameLayout stateLayout;
    /**
     * Taken from the isExchangePdf argument. When true, the presenter loads the exchange PDF list
     * by classId instead of the textbook list by classType.
     */
    private boolean exchangePdf = false;
    /**
     * Set on pause and cleared nowhere in this class, so after the first pause every resume
     * reloads the list.
     */
    boolean paused = false; //>> 是否暂停过
    /**
     * Fetched lazily from the app database session on the first delete or download event, then
     * reused.
     */
    TextDownBeanDao textBookDao = null;

    /**
     * Unchecks every book but leaves editMode on, so the empty check boxes stay visible.
     */
    public void clearSelection() {
        if(textBooks != null){
            for(int i = 0; i < textBooks.size(); i++){
                textBooks.get(i).setCheckState(0);
            }
        }
        adapter.refreshState(stateLayout,true);
    }

    /**
     * Collects the books whose check state is 1. For each one it removes the database row, the
     * file and the path from FileUtils2.getRelatedPath, then drops the books from textBooks and
     * redraws. With nothing checked only the prompt toast has an effect, since removeAll then
     * removes nothing.
     */
    public void deleteSelected() {
        selectedBooks.clear();
        if(textBooks != null){
            for(int i = 0; i < textBooks.size(); i++){
                if(textBooks.get(i).getCheckState() == 1){
                    selectedBooks.add(textBooks.get(i));
                }
            }

            for(int i = 0; i < selectedBooks.size(); i++){
                if(textBookDao == null){
                    textBookDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
                }
                textBookDao.delete(selectedBooks.get(i));

                //>> 删除文件
                FileHelper.deleteFile(selectedBooks.get(i).getFilepath());
                FileHelper.deleteFile(FileUtils2.getRelatedPath(selectedBooks.get(i).getFilepath()));
            }

            if(selectedBooks.size() == 0){
                ToastHelper.showToast("请选择需要删除的内容！");
            }
            textBooks.removeAll(selectedBooks);
            adapter.refreshState(stateLayout,true);
        }
    }

    /**
     * Marks every book as checked; the adapter draws the check icons only while editMode is true.
     */
    public void selectAll() {
        if (textBooks != null) {
            for(int i = 0; i < textBooks.size(); i++){
                textBooks.get(i).setCheckState(1);
            }
        }
        adapter.refreshState(stateLayout,true);
    }

    /**
     * Resets every check state to 0, so each edit session starts with nothing selected.
     */
    public void enterEditMode() {
        adapter.editMode = true; //>> 设置编辑模式
        if (textBooks != null) {
            for(int i = 0; i < textBooks.size(); i++){
                textBooks.get(i).setCheckState(0);
            }
        }
        adapter.refreshState(stateLayout,true);
    }

    /**
     * Clearing check states here keeps a later deleteSelected from acting on choices left over
     * from an earlier edit session.
     */
    public void exitEditMode() {
        adapter.editMode = false; //>> 退出编辑模式
        if(textBooks != null){
            for(int i = 0; i < textBooks.size(); i++){
                textBooks.get(i).setCheckState(0);;
            }
        }
        adapter.refreshState(stateLayout,true);
    }




    @Override
    public void onEmptyResult(List<TextDownBean> books) {

    }

    /**
     * Clears and refills the shared list. A null or empty result leaves it empty, so refreshState
     * shows the empty placeholder.
     */
    @Override
    public void onTextBooksLoaded(List<TextDownBean> books) {
        textBooks.clear();
        if (CommonUtils2.isNotEmpty(books)) {
            textBooks.addAll(books);
        }
        adapter.setData(textBooks);
        adapter.refreshState(stateLayout,true);
    }

    @Override
    public void findView(View view, Bundle bundle) {
        gridView = (GridView) FBIF(R.id.gv_textbooks_content);
        stateLayout = (ProgressFrameLayout) FBIF(R.id.state_layout);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_downed_textbook;
    }

    @Override
    public void initDataAfterView() {
        // The loader depends on the arguments. For example, classId 12 with isExchangePdf true
        // calls loadExchangePdfList("12"); otherwise loadTextBookList gets classType.
        // initDataBeforeView must already have read the arguments, or the defaults of 0 and false
        // are used.
        presenter = new TextBookPresenter(this);
        if (exchangePdf)
            presenter.loadExchangePdfList(classId+"");
        else
            presenter.loadTextBookList(classType);

        adapter = new TextBookAdapter(getActivity(),textBooks);
        gridView.setAdapter(adapter);
        adapter.refreshState(stateLayout,true);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void initDataBeforeView() {
        // Missing keys fall back to Bundle defaults: 0 for classId and classType, false for
        // isExchangePdf, and null for classImg.
        if(getArguments() != null){
            Bundle bundle = getArguments();
            classId = bundle.getInt("classId");
            classType = bundle.getInt("classType");
            classImage = bundle.getString("classImg");
            exchangePdf = bundle.getBoolean("isExchangePdf");
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view, Bundle bundle) {
        adapter = new TextBookAdapter(getActivity(),textBooks);
        gridView.setAdapter(adapter);
        // Item taps either toggle a book's check state (edit mode) or open the book for reading.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (adapter.editMode) { //>> 编辑模式下
                    // Checking rebuilds selectedBooks from all check states and posts state 7 only
                    // when every book is checked. For example, with 3 books and 2 already checked,
                    // tapping the third gives 3 of 3. Unchecking always posts state 6, whether or
                    // not all were checked before.
                    if (textBooks.get(position).getCheckState() == 0) {
                        textBooks.get(position).setCheckState(1);
                        selectedBooks.clear();
                        for (int i = 0; i < textBooks.size();i++){
                            if(textBooks.get(i).getCheckState() ==1){
                                selectedBooks.add(textBooks.get(i));
                            }
                        }
                        if(selectedBooks.size() == textBooks.size()){ //>> 全选
                            MyClassRecordEventBean savedNoteBookEditAllEvent = new MyClassRecordEventBean(7);
                            EventBusHelper.post(savedNoteBookEditAllEvent);
                        }
                    } else {
                        textBooks.get(position).setCheckState(0);
                        MyClassRecordEventBean savedNoteBookEditCanceledEvent = new MyClassRecordEventBean(6);
                        EventBusHelper.post(savedNoteBookEditCanceledEvent);
                    }
                    adapter.refreshState(stateLayout, true);

                } else { //>> 非编辑模式, 点击跳转到具体的阅读
                    // The extras pass the tapped book's file name, path and packId, plus this
                    // fragment's classId.
                    Intent intent = IntentFactory.createIntent(61569, null);
                    intent.putExtra("fileName", textBooks.get(position).getFileName());
                    intent.putExtra("classId", classId);
                    intent.putExtra("filePath", textBooks.get(position).getFilepath());
                    intent.putExtra("packId", textBooks.get(position).getPackId());
                    getActivity().startActivity(intent);
                }

            }
        });
    }

    /**
     * Acts only on non-null events with type 0 whose task has downType 1. It finds database rows
     * by the task's file path, marks the first one with downState 1 and saves it.
     */
    @Subscribe
    public void onEvent(DownloadEvent downloadEvent) {

        if (downloadEvent == null || downloadEvent.getType() != 0 || downloadEvent.getTask().getDownType() != 1) return;

        if (textBookDao == null) {
            textBookDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        }

        QueryBuilder<TextDownBean> qb = textBookDao.queryBuilder();
        qb.where(TextDownBeanDao.Properties.Filepath.eq(downloadEvent.getTask().getFilePath()));
        List<TextDownBean> downloadParserBeans = qb.list();
        // Only the first row with this path is updated, even if several match.
        if (downloadParserBeans != null && downloadParserBeans.size() > 0) {
            downloadParserBeans.get(0).setDownState(1); //>> 修改下载状态为已下载
            textBookDao.update(downloadParserBeans.get(0));
            // Every matching row is stored as downloaded, but it is shown in the grid only if
            // it belongs to this fragment's classType. An entry already shown is marked as
            // downloaded in place; otherwise the row is appended.
            if(downloadParserBeans.get(0).getClasstype() == classType){
                // The loop checks every entry, so if the same path is listed more than once, each
                // copy is marked downloaded.
                boolean listed = false;
                for(int i = 0; i < textBooks.size(); i++){
                    if(downloadParserBeans.get(0).getFilepath().equals(textBooks.get(i).getFilepath())){
                        textBooks.get(i).setDownState(1);
                        listed = true;
                    }
                }
                if(!listed){
                    textBooks.add(downloadParserBeans.get(0));
                }
                adapter.refreshState(stateLayout,true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        super.onPause();

        // Lets onResume tell a return from the background apart from the first resume, whose data
        // initDataAfterView already requested.
        paused = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is null until initDataAfterView runs, so a resume before that skips the
        // reload.
        if (null != presenter) {
            if (paused) {
                if (exchangePdf)
                    presenter.loadExchangePdfList(classId+"");
                else
                    presenter.loadTextBookList(classType);
            }
        }
    }

    /**
     * Priority 100 delivers these events here before lower-priority subscribers on the same thread
     * mode. States 2, 1, 3, 10 and 5 map to enter edit, exit edit, select all, delete and clear;
     * any other state is only logged.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void receiveEvent(MyClassRecordEventBean savednotebookeventbean) {
        Log.e("MyTBookFragment","MyClassRecordEventBean"+savednotebookeventbean.getState());
        switch (savednotebookeventbean.getState()) {
            case 2:
                enterEditMode();
                break;
            case 1:
                exitEditMode();
                break;
            case 3:
                selectAll();
                break;
            case 10:
                deleteSelected();
                break;
            case 5:
                clearSelection();
            default:
                break;
        }
    }

    /**
     * Reads the fragment's textBooks field for its count, items and views. Its editMode flag is
     * set by the outer class and decides whether the check icons show.
     */
    class TextBookAdapter extends BaseAdapter{
        private Context context;
        private boolean editMode;

        public TextBookAdapter(Context context,List<TextDownBean> data){
            this.context = context;

        }

        /**
         * Shows the content when at least one book is listed and the empty placeholder otherwise,
         * then notifies the grid so the cells redraw with the current check and download states.
         */
        public void refreshState(ProgressFrameLayout stateLayout, boolean b) {
            if(textBooks != null && textBooks.size() > 0){
                stateLayout.showContent();
            } else{
                stateLayout.showEmpty(R.drawable.offline_cache_empty_download,"暂无缓存", "",null);
            }
            this.notifyDataSetChanged();
        }

        public void setData(List<TextDownBean> data){
        }


        @Override
        public int getCount() {
            // A null list counts as zero items, so the grid shows no cells.
            return textBooks == null ? 0 : textBooks.size();
        }

        @Override
        public Object getItem(int i) {
            return textBooks.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids change when books are removed.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled cell keeps its BookViewHolder in its tag, so findViewById runs only when
            // a new cell is inflated.
            BookViewHolder viewHolder = null;
            if(view == null){
                view = LayoutInflater.from(context).inflate(R.layout.offline_classdown_view_textbook_gridview_item,null);
                viewHolder = new BookViewHolder(view);
                view.setTag(viewHolder);
            } else{
                viewHolder = (BookViewHolder)view.getTag();
            }


            TextDownBean book = textBooks.get(i);
            if((book != null)){
                //>> 判断是否为编辑模式,并根据是否选择改变选择状态
                if(editMode){
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    if(book.getCheckState() == 1){
                        viewHolder.checkIcon.setImageResource(R.drawable.offline_cache_check);
                    } else{
                        viewHolder.checkIcon.setImageResource(R.drawable.offline_cache_uncheck);
                    }
                } else{
                    viewHolder.checkIcon.setVisibility(View.GONE);
                }

                //>> 设置相关信息
                viewHolder.nameText.setText(book.getFileName());
                String coverUrl = CommonUtils2.formatImageUrl(book.getCoverUrl());
                ImageHelper.loadImage(viewHolder.coverView,coverUrl,R.drawable.offline_tbook_def);
                // A readState above -1 shows progress; readPage is zero-based, so readPage 4 reads
                // as page 5. Otherwise the text follows downState: any value other than 1 means
                // downloading, and 1 with readState -1 means cached. A readState below -1 with
                // downState 1 returns early and leaves pageText as the recycled cell had it.
                if(book.getReadState() > -1){
                    String filePage = "已读到第"+(book.getReadPage()+1)+"页";
                    viewHolder.pageText.setTextColor(ContextCompat.getColor(getContext(),R.color.offline_topic_cl));
                    viewHolder.pageText.setText(filePage);
                } else {
                    if(book.getDownState() != 1){
                        viewHolder.pageText.setText("下载中");
                    } else if(book.getDownState() == 1 && book.getReadState() == -1){
                        viewHolder.pageText.setText("已缓存");
                    } else{
                        return view;
                    }
                    viewHolder.pageText.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_999999));
                }

            }

            return view;
        }

        /**
         * Holds the cover, check icon, name and status views of one grid cell so they are looked
         * up once per inflated cell.
         */
        class BookViewHolder{
            SimpleDraweeView coverView;
            ImageView checkIcon;
            TextView nameText;
            TextView pageText;

            public BookViewHolder(View view){
                coverView = (SimpleDraweeView)view.findViewById(R.id.sdv_textbook_img);
                checkIcon = (ImageView)view.findViewById(R.id.iv_check);
                nameText = (TextView)view.findViewById(R.id.tv_textbook_name);
                pageText = (TextView)view.findViewById(R.id.tv_textbook_page);
            }

        }



    }




}
