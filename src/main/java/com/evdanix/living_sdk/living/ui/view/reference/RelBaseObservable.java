/*
 * Lets panels register under an integer role and be opened by an integer selector.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

public interface RelBaseObservable {


    void push(int count);

    void register(RelCommonObserver ins, int role);
}
