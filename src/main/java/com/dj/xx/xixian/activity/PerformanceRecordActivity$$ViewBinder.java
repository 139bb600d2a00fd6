/*
 * Binds the record list screen's list, pull-to-refresh container, year input and season spinner to
 * the activity's fields. It also wires the back, add and search buttons to their handlers.
 * `unbind` clears the four bound fields.
 */
package com.dj.xx.xixian.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;
import com.dj.xx.searchhistory.CleanEditText;

/**
 * Runs the base binder's `bind` and `unbind` before its own work.
 */
public class PerformanceRecordActivity$$ViewBinder<T extends PerformanceRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup, so a layout missing any of these ids fails during binding with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.rv_record_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_record_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pull, "field 'pull'");
    target.pull = finder.castView(view, R.id.pull, "field 'pull'");
    view = finder.findRequiredView(source, R.id.et_search_year, "field 'etSearchYear'");
    target.etSearchYear = finder.castView(view, R.id.et_search_year, "field 'etSearchYear'");
    view = finder.findRequiredView(source, R.id.sp_season, "field 'spSeason'");
    target.spSeason = finder.castView(view, R.id.sp_season, "field 'spSeason'");
    // Each button is only found to receive a debounced click listener, so there is no field for it
    // to clear later.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onAddClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search_check, "method 'onSearchClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  /**
   * Releases only the field references; listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.pull = null;
    target.etSearchYear = null;
    target.spSeason = null;
  }
}
