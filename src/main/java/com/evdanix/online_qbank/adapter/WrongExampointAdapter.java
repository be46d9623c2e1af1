/*
 * ExpandableExampointAdapter variant that changes only the group icons and the answer target. The
 * expand hook shows the jia drawable and the collapse hook shows jian, both loaded by a URI built
 * from the resource id. Answering starts from QbankNavigation.createTestingIntent.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.content.Intent;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.ui.find.ExpandableExampointAdapter;

import java.util.ArrayList;
import java.util.List;

public class WrongExampointAdapter extends ExpandableExampointAdapter {

    public WrongExampointAdapter(Context context, List<Exampoint> firstExampoints, List<ArrayList<Exampoint>> secondExampoints, List<String> groupCounts, List<ArrayList<String>> childCounts, String type) {
        super(context, firstExampoints, secondExampoints, groupCounts, childCounts, type);
    }

    @Override
    public void setExpandIcon(int index,final GroupViewHolder gholder){

        // The image is set through a URI from ImageLoader.resourceIdToUri, not by resource id
        // directly.
        gholder.icon.setImageURI(ImageLoader.resourceIdToUri(OnlineQbankResources.DrawableResources.jia));
    }
    @Override
    public void setCollapseIcon( int index,final GroupViewHolder gholder) {

        gholder.icon.setImageURI(ImageLoader.resourceIdToUri(OnlineQbankResources.DrawableResources.jian));

    }
    @Override
    public Intent createAnswerIntent(){
        // Every answer launch from this adapter uses the testing intent, whatever type string was
        // passed in.
        return QbankNavigation.createTestingIntent();
    }
}
