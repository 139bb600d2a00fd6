/*
 * Runs the Python script stubs/xxdj_server.py as a child process for each test and publishes its
 * address in the xxdj.domain system property. It also gives tests helpers that act on the app the
 * way a user or the login screen would. start must come before any screen is built or call is
 * made, and stop after. The process handle is the only shared state, so one server runs at a time.
 * logIn and expireSession set the App's login user directly, and waitFor is how tests let the
 * app's HTTP answers reach the views.
 */
package com.dj.xx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.dj.xx.greendaoTest.User;
import com.dj.xx.xixian.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in backend (stubs/xxdj_server.py) on a free port for a test, points the app at
 * it, and waits for the app's background answers.
 */
public final class StubServer {
    /**
     * The running server, or null between tests; only start and stop write it.
     */
    private static Process process;

    private StubServer() {
    }

    /** A fresh server with the seed data; the one before it, if any, is stopped. */
    public static void start() throws Exception {
        stop();
        // Port argument 0 lets the script choose a free port. Merging stderr into stdout means the
        // line read below is the first line the script prints on either stream.
        process = new ProcessBuilder("python3", "stubs/xxdj_server.py", "0").redirectErrorStream(true).start();
        // The script reports its port as its first line. If it exits without printing, readLine
        // returns null and start throws.
        String port = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).readLine();
        System.setProperty("xxdj.domain", "http://127.0.0.1:" + port.trim() + "/xxdj");
    }

    /**
     * Also runs the main looper's pending work: ButterKnife's debounced clicks are enabled again by
     * a posted task, which a test that ends on a click would otherwise leave undone for the next.
     */
    public static void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        if (process != null)
            process.destroy();
        process = null;
    }

    /** Logs in, as LoginActivity does, as the seed user zhangsan (village 101) or lisi (201). */
    public static void logIn(String userName) {
        // Any name other than lisi logs in as zhangsan.
        App.me().setLoginUser("lisi".equals(userName)
                ? new User(2L, "uuid-lisi", "李四", "201")
                : new User(1L, "uuid-zhangsan", "张三", "101"));
    }

    /** Keeps a user logged in on the app whose uuid the server does not know, as after a session ends. */
    public static void expireSession() {
        // Real name and village match zhangsan's, so only the uuid differs and any refusal comes
        // from the server not knowing it.
        App.me().setLoginUser(new User(9L, "uuid-expired", "张三", "101"));
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time because the server answers in real time. With 20 ms
        // sleeps that allows roughly 250 checks.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The looper is idled before each check so answers posted from background threads are
            // applied first. An exception thrown by the condition ends the wait at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met within 5 s");
            Thread.sleep(20);
        }
    }

    /** Posts a call to the server as the app does, e.g. to write rows before a screen opens. */
    public static void call(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Params come as name, value pairs: call("x", "a", "1", "b", "x y") sends a=1&b=x+y. Only
        // the values are URL-encoded, and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2)
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("xxdj.domain") + "/" + path).openConnection();
        // setDoOutput turns the request into a POST carrying the form as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        if (connection.getResponseCode() != 200)
            throw new AssertionError(path + ": " + connection.getResponseCode());
        // The body is not read; closing the stream lets the connection be released.
        connection.getInputStream().close();
    }

    /** Drags a finger up the list by its height and lifts it; the list flings on and comes to rest. */
    public static void dragUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // The drag starts one pixel above the bottom edge, and each of the 20 moves rises y/20.
        // For a 1600-pixel list y is 1599, the steps are about 80 pixels, and the last move
        // reaches 0 at 200 ms.
        float x = list.getWidth() / 2f, y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - y * i / 20, 0));
        // The lift comes 10 ms after the last move at the top, so the tracked speed carries into
        // the fling that the idle below runs out.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
