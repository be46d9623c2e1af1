/*
 * Holds the hosting activity and the poster banner that initView finds by id in the given layout;
 * both fields stay public for callers.
 */
package com.evdanix.mock.other;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.posters.ui.PosterBannerView;
import com.evdanix_mock.R;

public class PosterMockExamHelper {
    public FragmentActivity context;
    public PosterBannerView mock_top_posterview;

    public PosterMockExamHelper(FragmentActivity context) {
        this.context = context;
    }

    public void initView(View view) {
        mock_top_posterview = (PosterBannerView) view.findViewById(R.id.mock_top_posterview);
    }
}
