/*
 * Binds the detail screen's text views, content container and image grid to the activity's fields,
 * and wires the back and update buttons to its handlers. `bind` fills each field from the view
 * tree through the finder, and `unbind` drops those references afterwards.
 */
package com.dj.xx.xixian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

/**
 * Extends the base binder, so `BaseActivity` views are bound first in `bind` and released first in
 * `unbind`.
 */
public class PerformRecordDetailActivity$$ViewBinder<T extends PerformRecordDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup is a required one, and the description string names the field or method that lacks
   * its view. This means a layout without one of these ids fails here rather than leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.tv_position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.tv_areaName, "field 'mAreaName'");
    target.mAreaName = finder.castView(view, R.id.tv_areaName, "field 'mAreaName'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mYear'");
    target.mYear = finder.castView(view, R.id.tv_year, "field 'mYear'");
    view = finder.findRequiredView(source, R.id.tv_season, "field 'mSeason'");
    target.mSeason = finder.castView(view, R.id.tv_season, "field 'mSeason'");
    view = finder.findRequiredView(source, R.id.relativeLayout_content_area, "field 'relativeLayoutContentArea'");
    target.relativeLayoutContentArea = finder.castView(view, R.id.relativeLayout_content_area, "field 'relativeLayoutContentArea'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'mAward'");
    target.mAward = finder.castView(view, R.id.tv_award, "field 'mAward'");
    view = finder.findRequiredView(source, R.id.recycler_img_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recycler_img_list, "field 'recyclerview'");
    // The back and update views are only looked up to attach listeners, so they get no field and
    // nothing to clear in `unbind`.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // `DebouncingOnClickListener` filters out rapid repeated taps before `doClick` calls the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.update, "method 'onUpdateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every field set in `bind` stops the target keeping its old views once unbound; the
    // click listeners stay on the views themselves.
    target.mContent = null;
    target.mName = null;
    target.mPosition = null;
    target.mAreaName = null;
    target.mYear = null;
    target.mSeason = null;
    target.relativeLayoutContentArea = null;
    target.mAward = null;
    target.recyclerview = null;
  }
}
