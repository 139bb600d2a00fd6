/*
 * Both methods do nothing; every screen binder calls them through super first, so a binding added
 * here would apply to all screens.
 */
package com.dj.xx.xixian.activity;

import butterknife.ButterKnife;

/**
 * BaseActivity binds nothing, so the screens' binders that extend this one get an empty base.
 */
public class BaseActivity$$ViewBinder<T extends com.dj.xx.xixian.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
