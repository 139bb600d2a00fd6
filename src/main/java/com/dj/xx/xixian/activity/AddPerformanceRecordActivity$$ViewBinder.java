/*
 * Connects AddPerformanceRecordActivity's year, quarter, content and reward views and its back and
 * submit taps, after the base binder runs. findRequiredView fails the bind when the layout lacks
 * one of the ids, and castView fails when a view's class doesn't fit its field.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class AddPerformanceRecordActivity$$ViewBinder<T extends AddPerformanceRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_year, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.et_year, "field 'etYear'");
    view = finder.findRequiredView(source, R.id.sp_quarter, "field 'spQuarter'");
    target.spQuarter = finder.castView(view, R.id.sp_quarter, "field 'spQuarter'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_reward, "field 'etReward'");
    target.etReward = finder.castView(view, R.id.et_reward, "field 'etReward'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // The debouncing listener drops further taps until the current tap's handler has run, so quick
    // repeated taps don't fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etYear = null;
    target.spQuarter = null;
    target.etContent = null;
    target.etReward = null;
  }
}
