/*
 * Connects the activity's bound fields to the views in its layout by resource id, and routes three
 * clicks to activity methods through debouncing listeners. bind() has to run after the activity's
 * content view is set, because each lookup searches the inflated hierarchy. unbind() only clears
 * the seven stored fields, so the views keep their click listeners.
 */
package com.dj.xx.xixian.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;
import com.dj.xx.searchhistory.CleanEditText;

public class NewActivity$$ViewBinder<T extends NewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if no view has this id. The quoted text names which field or method
    // needed the view. castView then converts the view to the declared type of the target field.
    view = finder.findRequiredView(source, R.id.rv_new_record_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_new_record_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.new_pull, "field 'pull'");
    target.pull = finder.castView(view, R.id.new_pull, "field 'pull'");
    view = finder.findRequiredView(source, R.id.et_new_search_year, "field 'etSearchYear'");
    target.etSearchYear = finder.castView(view, R.id.et_new_search_year, "field 'etSearchYear'");
    view = finder.findRequiredView(source, R.id.sp_new_month, "field 'spMonth'");
    target.spMonth = finder.castView(view, R.id.sp_new_month, "field 'spMonth'");
    view = finder.findRequiredView(source, R.id.sp_new_week, "field 'spWeek'");
    target.spWeek = finder.castView(view, R.id.sp_new_week, "field 'spWeek'");
    view = finder.findRequiredView(source, R.id.new_title, "field 'newTitle'");
    target.newTitle = finder.castView(view, R.id.new_title, "field 'newTitle'");
    // One lookup serves both the newAdd field and its click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.new_add, "field 'newAdd' and method 'onAddClicked'");
    target.newAdd = finder.castView(view, R.id.new_add, "field 'newAdd'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddClicked();
      }
    });
    // The back view is looked up only to attach a listener. It is never stored on the activity, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.new_back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
    // The search button is handled like the back view: it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.btn_new_search_check, "method 'onSearchClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSearchClicked();
      }
    });
  }

  /**
   * This resets exactly the seven fields set in bind, leaving the activity with no references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.pull = null;
    target.etSearchYear = null;
    target.spMonth = null;
    target.spWeek = null;
    target.newTitle = null;
    target.newAdd = null;
  }
}
