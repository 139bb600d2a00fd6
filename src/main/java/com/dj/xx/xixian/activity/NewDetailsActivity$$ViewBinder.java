/*
 * Connects NewDetailsActivity's view fields and click handlers to the views found in its inflated
 * layout. bind first lets the parent binder do its work, then looks up each view by id, casts it
 * to the field's type and stores it on the target. For the update and back views it also attaches
 * click listeners that call the activity's handler methods. unbind runs the parent's cleanup, then
 * clears the same fields.
 */
package com.dj.xx.xixian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class NewDetailsActivity$$ViewBinder<T extends NewDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string only labels the field in the error raised when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.content_actual, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content_actual, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.townName, "field 'townName'");
    target.townName = finder.castView(view, R.id.townName, "field 'townName'");
    view = finder.findRequiredView(source, R.id.party, "field 'party'");
    target.party = finder.castView(view, R.id.party, "field 'party'");
    view = finder.findRequiredView(source, R.id.time_actual, "field 'actualTime'");
    target.actualTime = finder.castView(view, R.id.time_actual, "field 'actualTime'");
    view = finder.findRequiredView(source, R.id.title_actual, "field 'actualTitle'");
    target.actualTitle = finder.castView(view, R.id.title_actual, "field 'actualTitle'");
    view = finder.findRequiredView(source, R.id.rc_img_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rc_img_list, "field 'recyclerview'");
    // A single lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'onUpdateClicked'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts the modify screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUpdateClicked();
        }
      });
    // Back gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClicked();
        }
      });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mContent = null;
    target.mName = null;
    target.townName = null;
    target.party = null;
    target.actualTime = null;
    target.actualTitle = null;
    target.recyclerview = null;
    target.update = null;
  }
}
