/*
 * Connects DailyRecordActivity to its layout: after the parent binder runs, it looks up the record
 * list and the swipe-refresh view into the activity's fields and sends clicks on the back and
 * write views to onBackClicked and onWriteClicked. Each lookup is required, so a layout lacking
 * one of these ids makes bind fail with a message naming the field or method.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class DailyRecordActivity$$ViewBinder<T extends DailyRecordActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_dairy, "field 'dairy_list'");
    target.dairy_list = finder.castView(view, R.id.recyclerView_dairy, "field 'dairy_list'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swipe_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_write_daiy_record, "method 'onWriteClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.onWriteClicked();
        }
      });
  }

  public void unbind(T target) {
    super.unbind(target);

    // Only the two field references are cleared; the click listeners stay on their views.
    target.dairy_list = null;
    target.refresh = null;
  }
}
