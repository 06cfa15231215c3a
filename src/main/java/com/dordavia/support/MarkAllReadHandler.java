/*
 * Logs a Notice_read analytics event through MobclickAgent with the stored context, then marks
 * every loaded notice-center item as read through the view model.
 */
package com.dordavia.support;

import android.content.Context;

import rx.functions.Action0;

class MarkAllReadHandler implements Action0 {
	final NoticeCenterViewModel viewModel;
	final Context context;

	MarkAllReadHandler(NoticeCenterViewModel viewModel,
			Context context) {
		this.viewModel = viewModel;
		this.context = context;
	}

	@Override
	public void call() {
		com.umeng.analytics.MobclickAgent.onEvent(this.context,
				"Notice_read");
		this.viewModel.markAllRead();
	}
}
