/*
 * Sets debounced click listeners on the poverty map, grid log and performance entries of
 * MainActivity, after the base binder. Since the screen binds no view fields, unbind only calls
 * the base unbind, and the listeners stay on the views. A missing id stops the bind.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The view is looked up only to attach the listener; the description names the handler for the
    // failure message.
    view = finder.findRequiredView(source, R.id.tv_poverty_map, "method 'onPovertyMapClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPovertyMapClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grid_log, "method 'onGridLogClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGridLogClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_performance, "method 'onPerformanceClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPerformanceClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
