/*
 * Keeps the root view returned by the parent's onCreateView so that findViewById can search inside
 * it, and offers a Builder that creates instances carrying an arguments bundle. onCreate installs
 * this fragment's OnViewChangedNotifier around init_ and the parent's onCreate, then restores the
 * previous notifier. onViewCreated later tells that notifier the views now exist.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Online_CollcetFragment_
    extends Online_CollcetFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because contentView_ is only set
     * between those two calls.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view comes from initView, and it is kept so lookups can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class Builder
        extends FragmentBuilder<Builder, Online_CollcetFragment>
    {


        @Override
        public Online_CollcetFragment build() {
            // Creates this subclass, so callers get its view handling, while the return type stays
            // the parent class.
            Online_CollcetFragment_ fragment_ = new Online_CollcetFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
