/*
 * Runs the start-page poster flow. onViewCreated hides the countdown ring and starts the banner
 * request. showPosters loads the first poster, logs that it was shown and starts the ring. Every
 * way out (tap, skip, timeout, empty answer or failed request) goes through coolDown, which fires
 * at most once. If the host has not called setCoolDownCallback yet, the result is parked in
 * pending and pendingBean and handed over when the callback arrives, so the host may attach it
 * before or after the poster ends.
 */
package com.evdanix.posters.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.posters.widget.CircleProgress;
import com.evdanix.ssx.app_ssx.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

/**
 * The start page poster: asks the ads server for the start-page slot's posters, shows the first
 * one for its show time with a countdown ring. The splash is told once it is over: with the poster
 * when the user tapped it, else with null (time ran out, skipped, no poster, or the request
 * failed).
 */
public class PosterSplashFragment extends Fragment {
    /**
     * The ad slot of the start page.
     */
    public static final int START_PAGE_POSITION = 1;
    public static final long DEFAULT_SHOW_MILLIS = 3000L;

    private CircleProgress.CoolDownCallback coolDownCallback;
    /**
     * Set on the first coolDown call; later calls, such as the ring finishing after a tap, return
     * early.
     */
    private boolean coolDown;
    private PosterBean pendingBean;
    /**
     * True when coolDown ran before any callback was set; pendingBean then holds its result, which
     * may be null.
     */
    private boolean pending;
    private Disposable disposable;

    private ImageView posterImage;
    private CircleProgress progress;

    public void setCoolDownCallback(CircleProgress.CoolDownCallback callback) {
        this.coolDownCallback = callback;
        if (pending) {
            pending = false;
            callback.isCoolDown(true, pendingBean);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.posters_fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        posterImage = view.findViewById(R.id.poster_splash_image);
        progress = view.findViewById(R.id.poster_splash_progress);
        progress.setText(getString(R.string.poster_splash_skip));
        // Hidden until a poster is shown, so no skip control appears while the request runs.
        progress.setVisibility(View.GONE);
        progress.setOnClickListener(v -> coolDown(null));
        progress.setOnFinishListener(() -> coolDown(null));
        disposable = PosterManager.INSTANCE.fetchBannerDataD(requireContext(), "0", START_PAGE_POSITION,
                this::showPosters, message -> {
                    coolDown(null);
                    return Unit.INSTANCE;
                });
    }

    private Unit showPosters(List<? extends PosterBean> posters) {
        // getContext() is null once the fragment is detached; then no image is loaded and the
        // splash ends with null.
        if (posters == null || posters.isEmpty() || getContext() == null) {
            coolDown(null);
            return Unit.INSTANCE;
        }
        final PosterBean poster = posters.get(0);
        Glide.with(this).load(poster.getImgUrl()).into(posterImage);
        // Reported with 1 when the poster is shown and with 2 from the tap handler below.
        PosterManager.INSTANCE.startupPageStatistics(requireContext(), poster.getId(), 1);
        posterImage.setOnClickListener(v -> {
            PosterManager.INSTANCE.startupPageStatistics(v.getContext(), poster.getId(), 2);
            coolDown(poster);
        });
        progress.setVisibility(View.VISIBLE);
        // showTime is in seconds: 5 gives a 5000 ms countdown, while 0 or a negative value falls
        // back to 3000 ms.
        progress.start(poster.getShowTime() > 0 ? poster.getShowTime() * 1000L : DEFAULT_SHOW_MILLIS);
        return Unit.INSTANCE;
    }

    private void coolDown(PosterBean bean) {
        if (coolDown) {
            return;
        }
        coolDown = true;
        if (progress != null) {
            // Stopping the ring removes its queued tick, so the finish listener does not fire
            // after a tap or a skip.
            progress.stop();
        }
        if (coolDownCallback != null) {
            coolDownCallback.isCoolDown(true, bean);
        } else {
            pending = true;
            pendingBean = bean;
        }
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            // Disposing ends the request, so neither showPosters nor the error handler runs
            // against a destroyed view. If the splash had not ended yet, no result is sent.
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
