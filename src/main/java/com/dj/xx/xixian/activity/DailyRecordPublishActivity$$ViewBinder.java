/*
 * Looks up the content field, the chosen-family label, the family list and the address field by id
 * and stores them in the activity. It then wires the back and publish ids to their handlers
 * through debouncing listeners. A missing id or a view of the wrong class makes bind fail at once
 * rather than leaving a null field.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

/**
 * Binds the publish screen's fields and the back and publish handlers after the base activity's
 * bindings.
 */
public class DailyRecordPublishActivity$$ViewBinder<T extends DailyRecordPublishActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
    target.content = finder.castView(view, R.id.et_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_family, "field 'family'");
    target.family = finder.castView(view, R.id.tv_family, "field 'family'");
    view = finder.findRequiredView(source, R.id.lv_family, "field 'familyList'");
    target.familyList = finder.castView(view, R.id.lv_family, "field 'familyList'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'address'");
    target.address = finder.castView(view, R.id.et_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.onBackClicked();
        }
      });
    // A quick second tap on publish is dropped until the first tap's handler has run.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onPublishClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.onPublishClicked();
        }
      });
  }

  /**
   * Clears the four view fields so the activity no longer points at its views; the listeners set
   * in bind remain on those views.
   */
  public void unbind(T target) {
    super.unbind(target);

    target.content = null;
    target.family = null;
    target.familyList = null;
    target.address = null;
  }
}
