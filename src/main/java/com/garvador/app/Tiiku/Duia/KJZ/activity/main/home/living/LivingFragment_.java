/*
 * Subclass of LivingFragment that gives it a content view and the HasViews lookup. onCreateView
 * keeps any view the superclass returns and otherwise inflates fragment_living, storing the result
 * in contentView_ so internalFindViewById can search it until onDestroyView clears it. onCreate
 * installs this instance's notifier around init_ and super.onCreate and then restores the previous
 * one, and onViewCreated fires that notifier. init_ registers nothing, so that notification
 * reaches no listener of this class. Builder creates the subclass with the arguments it collected.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LivingFragment_
    extends LivingFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static LivingFragment_ .Builder builder() {
        return new LivingFragment_ .Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes any listener registered during init_ or super.onCreate attach to this
        // instance's notifier; restoring the previous notifier afterwards keeps nesting intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_living, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root after the view is destroyed releases the old hierarchy, and lookups
        // return null until the next onCreateView.
        contentView_ = null;
    }

    public static class Builder
        extends org.androidannotations.api.builder.FragmentBuilder<LivingFragment_ .Builder, LivingFragment>
    {

        @Override
        public LivingFragment build() {
            LivingFragment_ fragment_ = new LivingFragment_();
            // args holds whatever was put on the builder before build was called.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
