/*
 * Binds the web map screen. It finds the web view by id and casts it into the target's field, and
 * sends clicks on the back view to the target's back handler through a debouncing listener.
 * Unbinding only clears the web view field.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.xx.R;

public class PoorVillageWebActivity$$ViewBinder<T extends com.dj.xx.xixian.activity.PoorVillageWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webView, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebview = null;
  }
}
