/*
 * Stores the contract view and, during construction, registers itself with that view through
 * setPresenter.
 */
package com.evdanix.teacher.activity.videolist;

/**
 * 视频列表
 */
public class VideoListPresenter implements PlayContract.Presenter {

	PlayContract.ContractView view;

	public VideoListPresenter(PlayContract.ContractView view) {
		this.view = view;
		view.setPresenter(this);
	}
}
