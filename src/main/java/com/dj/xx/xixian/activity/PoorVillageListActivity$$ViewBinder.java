/*
 * Binds the village list screen after the base activity's own bindings. It finds the list and the
 * pull-to-refresh layout by id and casts each into the target's field, and makes clicks on the
 * back view call the target's back handler through a debouncing listener. Unbinding clears both
 * fields after the superclass clears its own.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import com.dj.xx.R;

public class PoorVillageListActivity$$ViewBinder<T extends com.dj.xx.xixian.activity.PoorVillageListActivity> extends com.dj.xx.xixian.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_poor_village, "field 'recyclerViewPoorVillage'");
    target.recyclerViewPoorVillage = finder.castView(view, R.id.recyclerView_poor_village, "field 'recyclerViewPoorVillage'");
    view = finder.findRequiredView(source, R.id.refreshLayout_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refreshLayout_refresh, "field 'refresh'");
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
    super.unbind(target);

    target.recyclerViewPoorVillage = null;
    target.refresh = null;
  }
}
