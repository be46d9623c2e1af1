/*
 * Supplies the pages and routing of the report screen for homework and chapter reports. Page 0 is
 * a report summary fragment, loaded by reflection when that class exists. Page 1 is a report list.
 * Every other position gets the default report fragment. get_typeNew normalises title_type values,
 * which then choose the answer screen that jump_OlqbankAnswerActivity opens. paperid is passed
 * through from this screen's own intent, and leaving the screen starts two sync runs.
 */
package com.evdanix.online_qbank.ui;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evdanix.online_qbank.service.SyncServiceLauncher;
import com.evdanix.online_qbank.ui.fragment.Online_qbankReportFragment;
import com.evdanix.online_qbank.ui.fragment.Online_qbankReportListFragment_;
import com.example.duia.olqbank.ui.OlqbankChapterReportActivity;

import org.androidannotations.annotations.EActivity;

@EActivity
public class Online_qbankHomeworkReportActivity extends OlqbankChapterReportActivity {

    @Override
    public Fragment getfragment(int position) {
        String tiku_name = "ssx_tiku";
        Fragment fragment=new Online_qbankReportFragment();
        if(position==0){
            if(tiku_name.equals("ssx_tiku")){
                try {
                    // The fragment is loaded by name, so this module needs no compile-time link to
                    // it. If the class is absent or cannot be instantiated, the exception is
                    // printed and control falls through to the default report fragment built
                    // above.
                    Class<?> clazz = Class.forName("com.evdanix.ssxqbank.ui.fragment.OlqbankSsxReportFragment");
                    Fragment fragmentssx = (Fragment)clazz.newInstance();
                    return fragmentssx;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }else{
                return new Online_qbankReportFragment();
            }

        }else if(position==1){
            return new Online_qbankReportListFragment_();
        }
        return fragment;
    }

    @Override
    public String get_typeNew(String title_type) {
        // Strips the wrong-question suffix, so chapter_xiaomiewrong gives chapter. For any other
        // value the argument is not used, and the title_type extra of this screen's intent is
        // returned instead, or null when that extra is absent.
        if(title_type.equals("chapter_xiaomiewrong")){
            return "chapter";
        }else if(title_type.equals("topic_xiaomiewrong")){
            return "topic";
        }else if(title_type.equals("4_xiaomiewrong")){
            return "4";
        }else{
            return    getIntent().getStringExtra("title_type");
        }
    }

    @Override
    public void jump_OlqbankAnswerActivity(String title_type) {
        // chapter and topic open one answer activity, 4 opens another, and any other value starts
        // nothing. paperid falls back to 0 when this intent lacks it, and collect_source is set
        // equal to the type.
        if(title_type.equals("chapter")){
            startActivity(new Intent(this, Online_qbank_AnswerActivity_.class)
                    .putExtra("paperid", getIntent().getIntExtra("paperid", 0)).putExtra("collect_source",title_type)
                    .putExtra("title_type", title_type));
        }else if(title_type.equals("topic")){
            startActivity(new Intent(this, Online_qbank_AnswerActivity_.class)
                    .putExtra("paperid", getIntent().getIntExtra("paperid", 0)).putExtra("collect_source",title_type)
                    .putExtra("title_type", title_type));
        }else if(title_type.equals("4")){
            startActivity(new Intent(this, Online_qbankAnswerActivity_.class)
                    .putExtra("paperid", getIntent().getIntExtra("paperid", 0)).putExtra("collect_source",title_type)
                    .putExtra("title_type", title_type));
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SyncServiceLauncher.startSyncService(this, 1);
        SyncServiceLauncher.startSyncService(this, 3);

    }

}
