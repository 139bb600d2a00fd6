/*
 * Covers login through LoginActivity against StubServer, and the launch path. logIn fills both
 * fields and clicks the button, leaving each test to wait for or check the outcome. A right pair
 * closes the screen with RESULT_OK and stores the user in App. A wrong pair shows the server's
 * message and stores nothing. An empty field is refused before any request. The last test follows
 * the launch intent to MainActivity, sees it ask for login, and checks that after StubServer.logIn
 * the grid-log entry passes the user's department as villageId.
 */
package com.dj.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dj.xx.xixian.App;
import com.dj.xx.xixian.activity.GridLogActivity;
import com.dj.xx.xixian.activity.LoginActivity;
import com.dj.xx.xixian.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // No session is opened here; each test either logs in itself or not at all.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private LoginActivity logIn(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void theRightPairLogsInAndCloses() throws Exception {
        final LoginActivity activity = logIn("zhangsan", "123456");
        StubServer.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stored user carries the uuid and the department from the login reply.
        assertEquals("uuid-zhangsan", App.me().getLoginUser().getUuid());
        assertEquals("101", App.me().getLoginUser().getDepartId());
    }

    @Test
    public void aWrongPairShowsTheServersMessage() throws Exception {
        LoginActivity activity = logIn("zhangsan", "wrong");
        // The toast shows the message text the server sent back.
        StubServer.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(App.me().getLoginUser());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() throws Exception {
        LoginActivity activity = logIn("zhangsan", "");
        // Read straight after the click, so this refusal happens with no request.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        // The sleep and the looper drain give any request time to answer; the checks below confirm
        // nothing changed.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(App.me().getLoginUser());
    }

    @Test
    public void theLauncherStartsMainWhichAsksForLoginThenOpensItsEntries() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dj.xx");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After this, the grid-log entry starts GridLogActivity instead of the login screen.
        StubServer.logIn("zhangsan");
        main.findViewById(R.id.tv_grid_log).performClick();
        Intent gridLog = shadowOf(main).getNextStartedActivity();
        assertEquals(GridLogActivity.class.getName(), gridLog.getComponent().getClassName());
        // villageId is the user's department, 101, the same value a successful login stores.
        assertEquals("101", gridLog.getStringExtra("villageId"));
    }
}
