/*
 * Shows the pictures passed in the intent one per page in a ViewPager. Each page's ImageView
 * starts on a placeholder and is then filled through the shared BitmapCache loader. The pictures
 * list is the state all methods share: the adapter, showPicture and like all index it by pager
 * position, so it must be set in initResources before the view and start hooks read it. When a
 * page is selected, and once for the starting picture, showPicture sets the title and like state
 * and reports a view. like toggles the current picture's mark on the server and changes the local
 * copy only on success.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.InspirationBaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategoriesList;
import com.garvador.app.Tiiku.Duia.KJZ.bitmap.BitmapCache;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A picture of the inspiration wall in full ("bean": the wall's pictures, "index": the one tapped,
 * "type": its category or the liked list): swiping moves through the wall, each picture shown is
 * counted as viewed, the like button likes or unlikes it.
 */
public class InspirationDetailsActivity extends InspirationBaseActivity {

    /**
     * Never null after initResources, because a missing extra becomes an empty list; this keeps
     * getCount, initOpration and like from dereferencing null.
     */
    private ArrayList<PicCategoriesList> pictures;
    private ViewPager pager;
    private TextView titleText;
    private TextView likeText;
    private LinearLayout backView;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_inspiration_details);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initResources() {
        // The cast is unchecked, so a list of another element type would fail only when an item is
        // read.
        pictures = (ArrayList<PicCategoriesList>) getIntent().getSerializableExtra("bean");
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        pager = (ViewPager) findViewById(R.id.inspiration_details_pager);
        titleText = (TextView) findViewById(R.id.bar_title);
        likeText = (TextView) findViewById(R.id.text_inspiration_details_like);
        backView = (LinearLayout) findViewById(R.id.action_bar_back);
        // Pages are built on demand, so only the pictures near the current one hold an ImageView
        // at a time.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(InspirationDetailsActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The placeholder stays until the loader has fetched and set the picture at
                // getPictureUrl.
                imageView.setImageResource(R.drawable.zhaolinggan_zhanwei);
                BitmapCache.getInstance(InspirationDetailsActivity.this).getBitmapUtils()
                        .display(imageView, pictures.get(position).getPictureUrl());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view when the pager drops it, which frees the ImageView for
                // pages far from the current one.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initOpration() {
        int index = getIntent().getIntExtra("index", 0);
        // An empty list returns here, because the clamp below would give 0 and pictures.get(0)
        // would throw.
        if (pictures.isEmpty()) {
            return;
        }
        // Keeps the index inside the list: with 5 pictures an index of 7 becomes min(7, 4) = 4 and
        // an index of -2 becomes max(0, -2) = 0.
        index = Math.max(0, Math.min(index, pictures.size() - 1));
        pager.setCurrentItem(index);
        showPicture(index);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);
        likeText.setOnClickListener(this);
        // Each newly selected page refreshes the title and like button and reports a view.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPicture(position);
            }
        });
    }

    private void showPicture(int position) {
        PicCategoriesList picture = pictures.get(position);
        titleText.setText(picture.getTitle() == null ? "" : picture.getTitle());
        showLike(picture);
        // Reports the view with both callbacks empty, so a failure is silent and no local count
        // changes.
        RxRetrofitClients.getApiService().viewPicture(UserSessionUtils.getUserId(), String.valueOf(picture.getPictureId()))
                .enqueue(new Callback<BaseModle>() {
                    @Override
                    public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseModle> call, Throwable t) {
                    }
                });
    }

    private void showLike(PicCategoriesList picture) {
        likeText.setText(String.valueOf(picture.getLikeCount()));
        // The button is selected only when isLike is 1; any other value shows it as not liked.
        likeText.setSelected(picture.getIsLike() == 1);
    }

    private void like() {
        if (pictures.isEmpty()) {
            return;
        }
        // The picture is captured now, so the callback updates this picture even if the user
        // swipes away before it returns.
        final PicCategoriesList picture = pictures.get(pager.getCurrentItem());
        // The new status flips the current one: isLike 1 sends 0 (unlike), any other value sends 1
        // (like).
        final int status = picture.getIsLike() == 1 ? 0 : 1;
        RxRetrofitClients.getApiService().likePicture(UserSessionUtils.getUserId(),
                String.valueOf(picture.getPictureId()), String.valueOf(status))
                .enqueue(new Callback<BaseModle>() {
                    @Override
                    public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {
                        // Only a body whose state is STATE_SUCCESS changes the local copy; any
                        // other response leaves it as it was.
                        if (response.body() != null && response.body().getState() == BaseModle.STATE_SUCCESS) {
                            picture.setIsLike(status);
                            // The count moves with the new status: 3 liked becomes 4, and unliking
                            // at 0 gives max(0, -1) = 0.
                            picture.setLikeCount(Math.max(0, picture.getLikeCount() + (status == 1 ? 1 : -1)));
                            // The button is redrawn only if this picture is still on screen;
                            // otherwise showLike picks up the new values when its page is selected
                            // again.
                            if (!pictures.isEmpty() && pictures.get(pager.getCurrentItem()) == picture) {
                                showLike(picture);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModle> call, Throwable t) {
                        showToast(R.string.no_net);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Both views are registered with this listener in initListener.
        if (v.getId() == R.id.action_bar_back) {
            finish();
        } else if (v.getId() == R.id.text_inspiration_details_like) {
            like();
        }
    }
}
