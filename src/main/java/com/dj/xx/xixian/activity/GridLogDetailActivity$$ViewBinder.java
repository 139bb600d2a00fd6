/*
 * Binds GridLogDetailActivity's views and buttons after the base binder has bound its own. The
 * four text views and the image grid are looked up by id and stored on the target fields, and the
 * back and delete buttons get debounced listeners that call onBackClicked and onDeleteClicked.
 * Each lookup uses findRequiredView, so a layout missing any of these ids fails to bind.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class GridLogDetailActivity$$ViewBinder<T extends GridLogDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'recordContent'");
    target.recordContent = finder.castView(view, R.id.tv_content, "field 'recordContent'");
    view = finder.findRequiredView(source, R.id.recycler_record_img, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_record_img, "field 'recyclerView'");
    // The back and delete views are not kept as fields; only their listeners are attached.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'onDeleteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDeleteClicked();
      }
    });
  }

  /**
   * Nulls the five view fields set in bind so the target keeps no views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.name = null;
    target.title = null;
    target.time = null;
    target.recordContent = null;
    target.recyclerView = null;
  }
}
