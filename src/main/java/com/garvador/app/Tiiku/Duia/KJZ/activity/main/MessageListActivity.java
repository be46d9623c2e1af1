/*
 * Shows the stored notifications for the current course sku as a list and lets the user open or
 * clear them. initResources marks notifications of sku 0 and of the current sku as read and loads
 * msgList; initView binds MessageAdapter, which reads msgList on every row request, and sends row
 * taps by message type to a web login page or to WebMessageShowActivity. The clean icon in the
 * action bar opens a full-screen confirm popup that marks the same two skus cleaned, reloads
 * msgList and refreshes the adapter. msgList is the shared state: it must be loaded before the
 * list asks for rows and replaced before notifyDataSetChanged. Lifecycle hooks also report page
 * starts, page ends and clicks to analytics and tracing agents.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MsgInfo;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.db.MsgInfoDao;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息通知页面
 */
@NBSInstrumented
public class MessageListActivity extends BaseActivity implements TraceFieldInterface {
    private LinearLayout backLayout;
    private TextView titleView;
    /**
     * Adapter positions index straight into this list, so a row click at position p reads
     * msgList.get(p); after clearing, the list is replaced rather than edited.
     */
    private List<MsgInfo> msgList;
    private ListView listView;
    private MessageAdapter adapter;
    /**
     * This field starts at the default value; initResources reads the stored value, and that read
     * is the one the screen uses.
     */
    private int skuId = 1;
    private ImageView rightImage;
    private RelativeLayout rightLayout;
    private TextView rightTextView;
    // 清空弹框
    private PopupWindow popupWindow = null;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_messagelist);
    }

    @Override
    public void initResources() {
        // Falls back to 1 when no sku has been saved under "ssx_sku".
        skuId = ConfigPrefs.getInt(this, "ssx_sku", 1);
        ContentValues cv = new ContentValues();
        cv.put("hasRead", true);
        // sku 为 0 的通知与当前 sku 的通知都标记为已读
        MsgInfoDao.getInstance().updatebySkuId(0, cv, this);
        // Marking read runs before the query below, so the loaded rows already carry the read
        // flag.
        MsgInfoDao.getInstance().updatebySkuId(skuId, cv, this);
        // The DAO takes the sku as a string, so the int is concatenated with an empty string, e.g.
        // 5 becomes "5".
        msgList = MsgInfoDao.getInstance().findAllBySkuId(skuId + "", this);
        // An empty result only shows a toast; the list still binds to the empty msgList and shows
        // no rows.
        if (msgList.size() == 0) {
            Toast t = Toast.makeText(this, "没有重要通知", Toast.LENGTH_SHORT);
            if (t instanceof Toast) {
                VdsAgent.showToast(t);
            } else {
                t.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initView() {
        rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        titleView = (TextView) findViewById(R.id.bar_title);
        titleView.setText("重要通知");
        rightTextView = (TextView) findViewById(R.id.tv_bar_right);
        rightImage = (ImageView) findViewById(R.id.iv_bar_right);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.clean);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        listView = (ListView) findViewById(R.id.lv_message);
        // getCount reads msgList directly, so initResources must have loaded it before the
        // ListView first requests rows.
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                MobclickAgent.onEvent(MessageListActivity.this, "通知列表", "点击");

                // The clicked position maps one-to-one to an index in msgList because the adapter
                // serves rows straight from it.
                MsgInfo info = msgList.get(position);
                String url = info.getContent();
                // Types are matched with contains, in the order 2, 3, 0, 1, so a type string such
                // as "20" takes this first branch; a null type opens nothing and only the
                // analytics event is recorded. Type 2 also needs a non-blank content URL,
                // otherwise the tap does nothing.
                if (info.getMsgType() != null && info.getMsgType().contains("2")) {
                    if (StringUtils2.isNotBlank(url)) {
                        WapLoginUtils.openWapLogin(MessageListActivity.this, "", url, false);
                    }
                } else if (info.getMsgType() != null && info.getMsgType().contains("3")) {
                    // Unlike type 2, type 3 passes the content to the web page without a blank
                    // check.
                    WapLoginUtils.openWapLoginWithUrl(MessageListActivity.this, url, false);
                } else if (info.getMsgType() != null && info.getMsgType().contains("0")) {
                    // Type 0 opens the detail page by message id, passing title, sku, publish time
                    // and image URL as extras.
                    Intent intent = new Intent(MessageListActivity.this, WebMessageShowActivity.class);
                    intent.putExtra("htmlID", info.getMsgId());
                    intent.putExtra("title", info.getTitle());
                    intent.putExtra("sku", info.getSkuId());
                    intent.putExtra("publishtime", info.getPublishTime());
                    intent.putExtra("imgurl", msgList.get(position).getMsgImgUrl());
                    MessageListActivity.this.startActivity(intent);
                } else if (info.getMsgType() != null && info.getMsgType().contains("1")) {
                    // Type 1 sends the same extras as type 0 plus the content as "htmlUrl".
                    Intent intent = new Intent(MessageListActivity.this, WebMessageShowActivity.class);
                    intent.putExtra("htmlID", info.getMsgId());
                    intent.putExtra("title", info.getTitle());
                    intent.putExtra("sku", info.getSkuId());
                    intent.putExtra("publishtime", info.getPublishTime());
                    intent.putExtra("imgurl", msgList.get(position).getMsgImgUrl());
                    intent.putExtra("htmlUrl", info.getContent());
                    MessageListActivity.this.startActivity(intent);
                }

                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    @Override
    public void initOpration() {
        // Stores true under "unreadmsg" each time the screen runs its init sequence.
        ConfigPrefs.setBoolean(this, "unreadmsg", true);
    }

    @Override
    public void initListener() {
        // Both listeners route to onClick below, which dispatches on the view id.
        backLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clicks on any other view fall through with no action.
        switch (v.getId()) {
            case R.id.action_bar_back:
                onBackPressed();
                break;
            case R.id.rl_right:
                showClearDialog();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("通知列表");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("通知列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count follows msgList, so it changes only when msgList is reassigned and
            // notifyDataSetChanged is called.
            return msgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal row positions, matching the indices the item click listener uses.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the ViewHolder kept in the view's tag, so the findViewById
            // lookups run only when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MessageListActivity.this, R.layout.item_msglist, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_msgtitle);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.iv_msgitem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            long time = msgList.get(position).getPublishTime();
            Date date = new Date(time);
            // publishTime is read as epoch milliseconds and shown as month and day in the default
            // time zone; a time on March 5 shows as "03月05日".
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String dateString = sdf.format(date);

            holder.titleView.setText(msgList.get(position).getTitle());
            holder.timeView.setText(dateString);
            // When the image URL is null, the drawee is cleared, so a recycled row does not keep
            // the image of an earlier message.
            if (msgList.get(position).getMsgImgUrl() != null) {
                // ImageUrlLoader turns the stored image address into the Uri the drawee loads.
                Uri uri = ImageUrlLoader.toImageUri(msgList.get(position).getMsgImgUrl());
                holder.imageView.setImageURI(uri);
            } else {
                holder.imageView.setImageURI((Uri) null);
            }
            return convertView;
        }
    }

    private class ViewHolder {
        TextView titleView;
        TextView timeView;
        SimpleDraweeView imageView;
    }

    private void showClearDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qingkong, null);
        TextView sure_tv = (TextView) view.findViewById(R.id.pop_confirm_tv);
        TextView cancel_tv = (TextView) view.findViewById(R.id.pop_concel_tv);
        TextView title_tv = (TextView) view.findViewById(R.id.pop_title_tv);
        TextView center_tv = (TextView) view.findViewById(R.id.pop_tvtop);
        title_tv.setText("是否清空所有通知");
        center_tv.setText("提示");
        sure_tv.setText("确认");
        cancel_tv.setText("取消");
        // Each call builds a new match-parent popup and stores it in popupWindow, replacing any
        // earlier one.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 全屏显示
        PopupWindow window = popupWindow;
        // NO_GRAVITY with offsets 0,0 places the full-screen popup at the top-left of the rl_all
        // root's window.
        View rootview = this.findViewById(R.id.rl_all);
        if (window instanceof PopupWindow) {
            VdsAgent.showAtLocation(window, rootview, Gravity.NO_GRAVITY, 0, 0);
        } else {
            window.showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
        }
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // After dismissing, the current sku and sku 0 are marked cleaned, the same two
                // skus initResources marks read.
                popupWindow.dismiss();
                ContentValues cv = new ContentValues();
                cv.put("hasClean", true);
                MsgInfoDao.getInstance().cleanBySkuId(skuId, cv, MessageListActivity.this);
                MsgInfoDao.getInstance().cleanBySkuId(0, cv, MessageListActivity.this);
                // msgList must be reloaded before notifyDataSetChanged, because getCount and
                // getView read the field; notifying first would redraw the old rows.
                msgList = MsgInfoDao.getInstance().findAllBySkuId(skuId + "", MessageListActivity.this);
                adapter.notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            // 取消
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Cancel only closes the popup and leaves the stored notifications unchanged.
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each of these lifecycle overrides reports the simple class name to the tracing agent
        // before calling super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor under the class's simple
        // name before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
