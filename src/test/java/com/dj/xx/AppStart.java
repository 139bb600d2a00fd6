/*
 * Walks through the app as a user would under Robolectric. It starts StubServer and prints the
 * xxdj.domain property, which HttpUtil.getDomain uses as the backend address. Then it follows the
 * launch intent to the main screen and its login prompt and visits the map, village list, village
 * detail, grid log and performance screens. Each screen is built by show from the intent the
 * previous screen fired; show pumps the main looper so replies arrive, then dumps the visible
 * text. tearDown stops the server.
 */
package com.dj.xx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.xx.xixian.activity.PoorVillageWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not part of the test run (surefire excludes it; the README runs it with
 * -Dtest=AppStart): launches the manifest's launcher against the stand-in server, logs in as
 * zhangsan and prints what each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        System.out.println("stand-in server: " + System.getProperty("xxdj.domain"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dj.xx");
        Activity main = show(launch);

        // On launch, the main screen starts the login screen; that intent is taken from main's
        // shadow.
        Activity login = show(shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_user_name)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        System.out.println("-- log in as zhangsan / 123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login closes itself after a successful reply, so isFinishing marks the log-in as done.
        StubServer.waitFor(login::isFinishing);

        main.findViewById(R.id.tv_poverty_map).performClick();
        PoorVillageWebActivity map = (PoorVillageWebActivity) show(shadowOf(main).getNextStartedActivity());
        WebView webView = map.findViewById(R.id.webView);
        System.out.println("page: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("-- the page calls android.goToVillageList('11')");
        // Called directly, because the page's script does not run in Robolectric's WebView.
        map.goToVillageList("11");
        Activity villages = show(shadowOf(map).getNextStartedActivity());
        // Reads the first row of the village list, relying on show having let the list's reply
        // arrive and draw the rows.
        View row = ((ViewGroup) villages.findViewById(R.id.recyclerView_poor_village)).getChildAt(0);
        row.performClick();
        show(shadowOf(villages).getNextStartedActivity());

        // The main screen stays alive, so its remaining entries are opened from it.
        main.findViewById(R.id.tv_grid_log).performClick();
        show(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.tv_performance).performClick();
        show(shadowOf(main).getNextStartedActivity());
    }

    /** Starts the screen, lets its answers arrive and prints every text it shows. */
    private static Activity show(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any explicit intent works.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 25 rounds of a 40 ms sleep followed by running queued main-thread tasks, about one
        // second in all, give replies from the background pool time to be posted and handled.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Views that are hidden or gone are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only non-empty texts are printed. EditText and Button are TextViews too, so their
            // contents appear.
            if (text.length() > 0)
                System.out.println("  " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
