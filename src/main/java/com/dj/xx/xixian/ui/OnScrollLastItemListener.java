package com.dj.xx.xixian.ui;

import android.widget.AbsListView;

public interface OnScrollLastItemListener {
	/**
	 * Implementations receive the scrolled AbsListView itself, so they can read its adapter or
	 * positions.
	 */
	public void onScrollLastItem(AbsListView view);
}
