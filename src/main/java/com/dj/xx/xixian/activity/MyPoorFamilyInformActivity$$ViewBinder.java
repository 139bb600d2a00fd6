/*
 * Binds MyPoorFamilyInformActivity's list and refresh views and its back button. Each view is
 * found by id with findRequiredView, so a missing id fails binding. The list and refresh views go
 * into target fields, and the back button gets a debounced listener calling onBackClicked. No base
 * binder is called.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class MyPoorFamilyInformActivity$$ViewBinder<T extends MyPoorFamilyInformActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_my_poor_family_inform, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerView_my_poor_family_inform, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swipeRefresh_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Nulls the two view fields set in bind.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
