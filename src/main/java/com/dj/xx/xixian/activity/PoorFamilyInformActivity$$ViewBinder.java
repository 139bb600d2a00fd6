/*
 * Binds the poor-family list screen's list and swipe-refresh container to the activity's fields
 * and wires the back button to `onBackClicked`. `unbind` clears those two fields.
 */
package com.dj.xx.xixian.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

/**
 * The base binder runs first in both `bind` and `unbind`.
 */
public class PoorFamilyInformActivity$$ViewBinder<T extends PoorFamilyInformActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Required lookups: a layout lacking either id fails during binding, with the quoted field
    // name in the error.
    view = finder.findRequiredView(source, R.id.recyclerView_poor_family_inform, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_poor_family_inform, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swipeRefresh_refresh, "field 'refresh'");
    // Back gets a debounced click listener only, with no stored field.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Only the two fields set in `bind` are cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.refresh = null;
  }
}
