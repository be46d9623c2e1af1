/*
 * Subclasses ContentFragment to bind its views once the layout exists. onCreate installs this
 * fragment's own OnViewChangedNotifier while init_ registers the fragment as a listener.
 * onCreateView keeps the inflated root. onViewCreated fires the notifier, which calls
 * onViewChanged to look up rv and ll_videolist_none through internalFindViewById and then run
 * initview. onDestroyView clears those references, and the nested builder creates instances of
 * this subclass with the builder's arguments.
 */
package com.evdanix.teacher.activity.videolist.content;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evdanix.ssx.app_ssx.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentFragment_
    extends ContentFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside init_ goes to whichever notifier is current, so this one is
        // swapped in first and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so a lookup then returns
        // null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public android.view.View onCreateView(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super and after onCreateView has stored the root, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContentFragmentBuilder builder() {
        return new ContentFragmentBuilder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view hierarchy from being held by the
        // fragment.
        contentView_ = null;
        rv = null;
        ll_videolist_none = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        ll_videolist_none = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_videolist_none));
        // initview runs only after both fields are assigned, so it can use them.
        initview();
    }

    public static class ContentFragmentBuilder
        extends FragmentBuilder<ContentFragmentBuilder, ContentFragment>
    {


        @Override
        public ContentFragment build() {
            // The builder creates the subclass rather than ContentFragment, so the view binding
            // above takes effect; args are collected by the FragmentBuilder base.
            ContentFragment_ fragment_ = new ContentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
