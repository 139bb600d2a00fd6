/*
 * Binds GridLogActivity's views and click handlers after the base binder has bound its own. The
 * list and refresh views are looked up by id and stored on the target. The back and write buttons
 * get debounced listeners that call onBackClicked and onWriteClicked. Every lookup goes through
 * findRequiredView, so a layout without one of these ids fails to bind.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class GridLogActivity$$ViewBinder<T extends GridLogActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'dairy_list'");
    target.dairy_list = finder.castView(view, R.id.recyclerView, "field 'dairy_list'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swipe_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_write_grid_log, "method 'onWriteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWriteClicked();
      }
    });
  }

  /**
   * Clears only the two view fields set here; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.dairy_list = null;
    target.refresh = null;
  }
}
