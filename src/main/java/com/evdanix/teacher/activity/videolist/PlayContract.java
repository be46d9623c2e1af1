/*
 * Groups the empty presenter and view interfaces that VideoListPresenter uses.
 */
package com.evdanix.teacher.activity.videolist;

import com.evdanix.teacher.base.BaseView;

public class PlayContract {

	interface Presenter {

	}

	interface ContractView extends BaseView<Presenter> {

	}
}
