/*
 * Declares the fragment lifecycle hooks used for viewing tracking. Fragments arrive typed as Any.
 */
package com.evdanix.v2tongji.module

interface IFragmentViewingModule {
    fun getFragmentInstanceUniqueTag(fragment: Any): String
    fun onFragmentSetUserVisibleHint(fragment: Any, isVisibleToUser: Boolean)
    fun isChildFragment(fragment: Any): Boolean
    fun parentActivityIsLivingActivityOrRecordActivity(goodsListFragment: Any): Boolean
    fun isPayModuleGoodsListFragment(fragment: Any): Boolean
    fun onFragmentDetach(fragment: Any)
    fun onFragmentResume(fragment: Any)
    fun onFragmentPause(fragment: Any)
    /**
     * The result is nullable, so callers must handle a missing FragmentViewingState.
     */
    fun onFragmentFirstExcuteOnResume(fragment: Any): FragmentViewingState?
    fun onFragmentHiddenChanged(fragment: Any, hidden: Boolean)
}
