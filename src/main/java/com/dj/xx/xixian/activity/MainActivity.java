/*
 * Checks for a logged-in user on create and before the grid log and performance screens, starting
 * LoginActivity instead when App holds none. The poverty map opens without a check.
 */
package com.dj.xx.xixian.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.xx.R;
import com.dj.xx.xixian.App;

/**
 * The start: opens the login screen while nobody is logged in, and leads to the screens that no
 * other screen opens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The result is ignored here; the login screen opens above this one, and App is checked
        // again on each later tap.
        loggedIn();
    }

    /** Opens the login screen while nobody is logged in. */
    private boolean loggedIn() {
        if (App.me().getLoginUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_poverty_map)
    public void onPovertyMapClicked() {
        startActivity(new Intent(this, PoorVillageWebActivity.class));
    }

    @OnClick(R.id.tv_grid_log)
    public void onGridLogClicked() {
        if (!loggedIn())
            return;
        Intent intent = new Intent(this, GridLogActivity.class);
        // The user's departId becomes the villageId extra that the grid log screens read.
        intent.putExtra("villageId", App.me().getLoginUser().getDepartId());
        startActivity(intent);
    }

    @OnClick(R.id.tv_performance)
    public void onPerformanceClicked() {
        if (loggedIn())
            startActivity(new Intent(this, PerformanceRecordActivity.class));
    }
}
