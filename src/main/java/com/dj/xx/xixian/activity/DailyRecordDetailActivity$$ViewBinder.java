/*
 * Connects DailyRecordDetailActivity to its layout: after the parent binder runs, it looks up
 * seven views, six text views and the image grid, into the activity's fields and sends clicks on
 * the back and delete views to onBackClicked and onDeleteClicked. Each lookup is required, so a
 * layout lacking any of these ids makes bind fail with a message that names the field or method.
 * unbind clears the same seven fields after the parent's unbind.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class DailyRecordDetailActivity$$ViewBinder<T extends DailyRecordDetailActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_helper, "field 'helper'");
    target.helper = finder.castView(view, R.id.tv_helper, "field 'helper'");
    view = finder.findRequiredView(source, R.id.tv_helper_village, "field 'helperVillage'");
    target.helperVillage = finder.castView(view, R.id.tv_helper_village, "field 'helperVillage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_record_content, "field 'recordContent'");
    target.recordContent = finder.castView(view, R.id.tv_record_content, "field 'recordContent'");
    view = finder.findRequiredView(source, R.id.recycler_record_img, "field 'recordImgRecyclerview'");
    target.recordImgRecyclerview = finder.castView(view, R.id.recycler_record_img, "field 'recordImgRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_helped, "field 'helped'");
    target.helped = finder.castView(view, R.id.tv_helped, "field 'helped'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Debounced, so a quick double tap on back runs onBackClicked once.
        @Override public void doClick(android.view.View clickedView) {
          target.onBackClicked();
        }
      });
    // Delete only opens a confirmation dialog in the activity; the request is sent after the user
    // confirms it.
    view = finder.findRequiredView(source, R.id.delete, "method 'onDeleteClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.onDeleteClicked();
        }
      });
  }

  public void unbind(T target) {
    super.unbind(target);

    // Only field references are cleared here; the click listeners set in bind remain on their
    // views.
    target.helper = null;
    target.helperVillage = null;
    target.time = null;
    target.recordContent = null;
    target.recordImgRecyclerview = null;
    target.helped = null;
    target.address = null;
  }
}
