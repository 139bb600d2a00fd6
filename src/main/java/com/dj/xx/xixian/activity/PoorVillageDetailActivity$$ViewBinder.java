/*
 * Wires the village detail screen's views and its back button to the activity by resource id,
 * after the base binder has bound what BaseActivity declares. Each required lookup carries a
 * description naming the field or method, which ButterKnife uses in its error if the view is
 * missing. unbind clears the four view fields.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

/**
 * Binds the village detail views and the back click by id. The base binder runs first.
 */
public class PoorVillageDetailActivity$$ViewBinder<T extends PoorVillageDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's bindings are made first, so its fields are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'villageName'");
    target.villageName = finder.castView(view, R.id.tv_village_name, "field 'villageName'");
    view = finder.findRequiredView(source, R.id.tv_manager_depart, "field 'managerDepart'");
    target.managerDepart = finder.castView(view, R.id.tv_manager_depart, "field 'managerDepart'");
    view = finder.findRequiredView(source, R.id.tv_second_manager_depart, "field 'secondManagerDepart'");
    target.secondManagerDepart = finder.castView(view, R.id.tv_second_manager_depart, "field 'secondManagerDepart'");
    view = finder.findRequiredView(source, R.id.NumberProgressBar_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.NumberProgressBar_progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // DebouncingOnClickListener drops clicks that arrive while one is already being handled, so a
    // quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // The base fields are cleared before this class's own fields.
    super.unbind(target);

    target.villageName = null;
    target.managerDepart = null;
    target.secondManagerDepart = null;
    target.progress = null;
  }
}
