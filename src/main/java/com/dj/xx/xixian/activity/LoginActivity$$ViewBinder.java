/*
 * Wires LoginActivity's user name and password fields and the login button's debounced click,
 * after the base binder, and clears the two fields on unbind. Bind fails if the layout lacks an id
 * or a view's class doesn't match its field.
 */
package com.dj.xx.xixian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.et_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'password'");
    target.password = finder.castView(view, R.id.et_password, "field 'password'");
    // The button is not kept in a field; only its click listener is set.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.userName = null;
    target.password = null;
  }
}
