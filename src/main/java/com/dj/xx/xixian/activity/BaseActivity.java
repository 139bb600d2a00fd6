package com.dj.xx.xixian.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity most screens extend. It binds no views of its own; its binder is the parent of the
 * screens' binders.
 */
public class BaseActivity extends AppCompatActivity {
}
