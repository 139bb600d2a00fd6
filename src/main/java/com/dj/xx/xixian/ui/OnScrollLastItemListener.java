package com.dj.xx.xixian.ui;

import android.widget.AbsListView;

public interface OnScrollLastItemListener {
	/**
	 * Implementations receive the scrolled AbsListView itself, so they can read its adapter or
	 * positions; a RecyclerView, which is no AbsListView, passes null.
	 */
	public void onScrollLastItem(AbsListView view);
}
