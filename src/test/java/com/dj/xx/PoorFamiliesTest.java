/*
 * Tests the poor-family screens against StubServer's seed data: a village's family list, the
 * logged-in user's own families, and the per-family assessment form. One test follows a row click
 * into the assessment by building PoorFamilyProgressActivity from the started Intent, answers and
 * saves, then calls onRefresh directly to see the new progress. Other tests end the session with
 * expireSession or stop the server to check three things: a refused or failed load empties the
 * list, the refresh spinner stops, and the form ignores input. One test clears the login user to
 * check the redirect to LoginActivity.
 */
package com.dj.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.activity.LoginActivity;
import com.dj.xx.xixian.activity.MyPoorFamilyInformActivity;
import com.dj.xx.xixian.activity.PoorFamilyInformActivity;
import com.dj.xx.xixian.activity.PoorFamilyProgressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoorFamiliesTest {
    /**
     * Each test starts a fresh server, so answers saved in one test never raise progress in the
     * next.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.logIn("zhangsan");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The row must already exist, so callers wait on getChildCount before reading a row.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int rowProgress(RecyclerView list, int row) {
        return ((NumberProgressBar) list.getChildAt(row).findViewById(R.id.NumberProgressBar_progress)).getProgress();
    }

    /**
     * The form has loaded once either answer to question 1 is checked; until then neither is.
     */
    private static PoorFamilyProgressActivity openAssessment(Intent intent) throws Exception {
        final PoorFamilyProgressActivity progress = Robolectric.buildActivity(PoorFamilyProgressActivity.class, intent).setup().get();
        StubServer.waitFor(() -> ((RadioButton) progress.findViewById(R.id.radiobutton_question1_no)).isChecked()
                || ((RadioButton) progress.findViewById(R.id.radiobutton_question1_yes)).isChecked());
        return progress;
    }

    @Test
    public void villageFamilyAnsweredAndSavedShowsNewProgressAfterRefreshWithoutRepeatedRows() throws Exception {
        // Village 101 is zhangsan's village in the seed data, and it holds four families.
        Intent intent = new Intent().putExtra(PoorFamilyInformActivity.DEPART_ID, "101");
        final PoorFamilyInformActivity village = Robolectric.buildActivity(PoorFamilyInformActivity.class, intent).setup().get();
        final RecyclerView list = village.findViewById(R.id.recyclerView_poor_family_inform);
        StubServer.waitFor(() -> list.getChildCount() == 4);
        assertEquals("刘大", rowText(list, 0, R.id.tv_head));
        assertEquals("4", rowText(list, 0, R.id.tv_poor_family_sum));
        // The first family starts at 50 percent, with question 1 already answered yes.
        assertEquals(50, rowProgress(list, 0));

        list.getChildAt(0).performClick();
        Intent started = shadowOf(village).getNextStartedActivity();
        assertEquals("1001", started.getStringExtra(PoorFamilyProgressActivity.FAMILY_ID));
        PoorFamilyProgressActivity progress = openAssessment(started);
        assertTrue(((RadioButton) progress.findViewById(R.id.radiobutton_question1_yes)).isChecked());
        // Three more yes answers on top of question 1 bring this family to 100 once saved.
        for (int id : new int[]{R.id.radiobutton_question2_yes, R.id.radiobutton_question4_yes, R.id.radiobutton_question5_yes})
            progress.findViewById(id).performClick();
        progress.findViewById(R.id.btn_save).performClick();
        StubServer.waitFor(progress::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // onRefresh is called directly instead of swiping. The wait polls until the first row
        // shows 100.
        village.onRefresh();
        StubServer.waitFor(() -> rowProgress(list, 0) == 100);
        // The count stays 4, so a refresh replaces the rows instead of appending a second copy.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void myFamiliesListsTheFamiliesTheUserHelps() throws Exception {
        MyPoorFamilyInformActivity mine = Robolectric.buildActivity(MyPoorFamilyInformActivity.class).setup().get();
        final RecyclerView list = mine.findViewById(R.id.recyclerView_my_poor_family_inform);
        // zhangsan helps three families, listed in this order.
        StubServer.waitFor(() -> list.getChildCount() == 3);
        assertEquals("刘大", rowText(list, 0, R.id.tv_head));
        assertEquals("陈二", rowText(list, 1, R.id.tv_head));
        assertEquals("黄三", rowText(list, 2, R.id.tv_head));
    }

    @Test
    public void aRefusedRefreshEmptiesMyFamiliesShown() throws Exception {
        MyPoorFamilyInformActivity mine = Robolectric.buildActivity(MyPoorFamilyInformActivity.class).setup().get();
        final RecyclerView list = mine.findViewById(R.id.recyclerView_my_poor_family_inform);
        StubServer.waitFor(() -> list.getChildCount() == 3);
        // The session ends after the first load, so the refresh rather than the first load is the
        // refused call.
        StubServer.expireSession();
        mine.onRefresh();
        StubServer.waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The three rows shown before are cleared after the refusal.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        MyPoorFamilyInformActivity mine = Robolectric.buildActivity(MyPoorFamilyInformActivity.class).setup().get();
        final SwipeRefreshLayout refresh = mine.findViewById(R.id.swipeRefresh_refresh);
        StubServer.waitFor(() -> !refresh.isRefreshing());
        // With the server stopped, the refresh request fails. tearDown calling stop again does no
        // harm because stop skips a null process.
        StubServer.stop();
        mine.onRefresh();
        // The spinner is already on when onRefresh returns, before the failure arrives.
        assertTrue(refresh.isRefreshing());
        StubServer.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void anAnswerAndSaveAfterARefusedLoadAreIgnored() throws Exception {
        // The session ends before the form opens, so its very first load is refused.
        StubServer.expireSession();
        PoorFamilyProgressActivity progress = Robolectric.buildActivity(PoorFamilyProgressActivity.class,
                new Intent().putExtra(PoorFamilyProgressActivity.FAMILY_ID, "1001")).setup().get();
        StubServer.waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        progress.findViewById(R.id.radiobutton_question1_yes).performClick();
        progress.findViewById(R.id.btn_save).performClick();
        // After the pending work runs, the form has not finished, so neither the answer nor the
        // save was acted on.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isFinishing());
    }

    @Test
    public void familyTheUserDoesNotHelpHidesSave() throws Exception {
        // Family 1004 is not one zhangsan helps. Its answers still load, with question 3 yes, but
        // saving is hidden.
        PoorFamilyProgressActivity progress = openAssessment(new Intent().putExtra(PoorFamilyProgressActivity.FAMILY_ID, "1004"));
        assertEquals(View.GONE, progress.findViewById(R.id.btn_save).getVisibility());
        assertTrue(((RadioButton) progress.findViewById(R.id.radiobutton_question3_yes)).isChecked());
    }

    @Test
    public void nobodyLoggedInOpensLogin() {
        // Overrides the login made in setUp. No server wait follows because the check happens
        // while the screen is created.
        App.me().setLoginUser(null);
        MyPoorFamilyInformActivity mine = Robolectric.buildActivity(MyPoorFamilyInformActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
