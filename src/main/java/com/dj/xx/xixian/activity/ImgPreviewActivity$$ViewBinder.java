/*
 * Binds ImgPreviewActivity's photo view and back button. The photo view is looked up by id and
 * stored on the target, and the back button gets a debounced listener that calls onBackClicked. No
 * base binder is called, matching the activity's AppCompatActivity parent.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class ImgPreviewActivity$$ViewBinder<T extends ImgPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_preview_img, "field 'img'");
    target.img = finder.castView(view, R.id.iv_preview_img, "field 'img'");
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
   * Nulls the one view field set in bind.
   */
  @Override public void unbind(T target) {
    target.img = null;
  }
}
