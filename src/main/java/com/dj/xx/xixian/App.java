/*
 * Keeps a static reference to the running Application, set in onCreate, so me() returns null
 * before that runs; the logged-in user lives only in memory and is lost when the process ends.
 */
package com.dj.xx.xixian;

import android.app.Application;
import android.widget.Toast;

import com.dj.xx.greendaoTest.User;

/**
 * The application: reachable from anywhere through me(), it shows toasts and holds the logged-in
 * user in memory (null while nobody is logged in).
 */
public class App extends Application {
    private static App app;
    private User loginUser;

    public static App me() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public User getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(User user) {
        this.loginUser = user;
    }
}
