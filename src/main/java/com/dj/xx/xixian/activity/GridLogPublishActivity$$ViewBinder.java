/*
 * Binds the title and content fields of GridLogPublishActivity and routes back and publish taps to
 * its handlers through debouncing listeners, after the base binder's empty bind. A missing id or a
 * mismatched view class stops the bind.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class GridLogPublishActivity$$ViewBinder<T extends GridLogPublishActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onPublishClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPublishClicked();
      }
    });
  }

  /**
   * Drops the two field references; the listeners stay on the views and keep the target reachable
   * while the views live.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etTitle = null;
    target.etContent = null;
  }
}
