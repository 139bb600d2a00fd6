package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class NewModifyActivity$$ViewBinder<T extends NewModifyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_new_form_title, "field 'formTitle'");
    target.formTitle = finder.castView(view, R.id.tv_new_form_title, "field 'formTitle'");
    view = finder.findRequiredView(source, R.id.et_new_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_new_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_new_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_new_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_new_year, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.et_new_year, "field 'etYear'");
    view = finder.findRequiredView(source, R.id.et_new_month, "field 'etMonth'");
    target.etMonth = finder.castView(view, R.id.et_new_month, "field 'etMonth'");
    view = finder.findRequiredView(source, R.id.et_new_week, "field 'etWeek'");
    target.etWeek = finder.castView(view, R.id.et_new_week, "field 'etWeek'");
    view = finder.findRequiredView(source, R.id.tv_new_save, "method 'onSaveClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveClicked();
        }
      });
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

  @Override public void unbind(T target) {
    super.unbind(target);

    target.formTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.etYear = null;
    target.etMonth = null;
    target.etWeek = null;
  }
}
