/*
 * Drives the weekly-report screens under Robolectric against StubServer, which each test starts
 * and logs into in setUp and stops in tearDown. Each test opens NewActivity, NewAddActivity,
 * NewDetailsActivity or NewModifyActivity through open(), passes StubServer.waitFor a condition on
 * the loaded views, then reads view text or the next started intent. Screens are chained by hand:
 * the intent one screen starts is opened as the next activity, and results are handed back with
 * receiveResult. The order of open, click, wait and receive therefore decides what each assertion
 * sees. settle(), rows() and titles() are shared so that a list's loads finish and its rows exist
 * as child views before they are read.
 */
package com.dj.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dj.xx.greendaoTest.User;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.activity.LoginActivity;
import com.dj.xx.xixian.activity.NewActivity;
import com.dj.xx.xixian.activity.NewAddActivity;
import com.dj.xx.xixian.activity.NewDetailsActivity;
import com.dj.xx.xixian.activity.NewModifyActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Weekly work reports of first secretaries (select_id 1) and responsibility teams (2). */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportTest {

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
     * Points the intent at the given class in the test application, then calls setup(), which runs
     * create, start, resume and visible, so both the onCreate and onResume loads have begun when
     * the activity is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The list of one kind for one village, once both its loads (onCreate, onResume) are answered. */
    private static NewActivity openList(int selectId, String departId) throws Exception {
        NewActivity list = open(NewActivity.class, new Intent()
                .putExtra(NewActivity.SELECT_ID, selectId).putExtra(NewActivity.DEPART_ID, departId));
        settle(list);
        return list;
    }

    /**
     * The first wait can pass in the gap before a later load (onResume after onCreate, or a reload
     * after a result or search) turns the spinner on. The 300 ms sleep gives that load time to
     * start, and the second wait then covers it; without this, titles() may read the rows of the
     * earlier load.
     */
    private static void settle(Activity list) throws Exception {
        final SwipeRefreshLayout pull = list.findViewById(R.id.new_pull);
        StubServer.waitFor(() -> !pull.isRefreshing());
        Thread.sleep(300);
        StubServer.waitFor(() -> !pull.isRefreshing());
    }

    private static NewDetailsActivity openDetail(String id, String roleType) throws Exception {
        final NewDetailsActivity detail = open(NewDetailsActivity.class, new Intent()
                .putExtra(NewDetailsActivity.GET_RECORD_ID, id).putExtra(NewDetailsActivity.ROLETYPE_ID, roleType));
        // A non-empty title is taken as the sign that the record has arrived, because it stays
        // empty until the load fills it.
        StubServer.waitFor(() -> text(detail, R.id.title_actual).length() > 0);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce accept the next click
    }

    /**
     * Measuring and laying out by hand gives the RecyclerView a size, so it binds child views. The
     * tall 4000 px height holds every row these tests expect, so the child count equals the row
     * count; rows past 4000 px would not be read.
     */
    private static RecyclerView rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_new_record_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static List<String> titles(Activity list) {
        RecyclerView rv = rows(list);
        List<String> titles = new ArrayList<>();
        // Children are read top to bottom, so the list order matches the order of the rows on
        // screen.
        for (int i = 0; i < rv.getChildCount(); i++)
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_new_item_title)).getText().toString());
        return titles;
    }

    @Test
    public void rowOpensItsReportWithPhotos() throws Exception {
        NewActivity list = openList(1, "101");
        assertEquals("第一书记周工作动态", text(list, R.id.new_title));
        // The newest week comes first, so the list is sorted by week descending.
        assertEquals(Arrays.asList("第一书记周报（3月第2周）", "第一书记周报（3月第1周）"), titles(list));

        // Index 1 is the second row, the older 3月第1周 report.
        click(rows(list).getChildAt(1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is opened instead of calling openDetail, so the extras come from the
        // list's own click handling.
        final NewDetailsActivity detail = open(NewDetailsActivity.class, intent);
        StubServer.waitFor(() -> text(detail, R.id.title_actual).length() > 0);
        assertEquals("第一书记周报（3月第1周）", text(detail, R.id.title_actual));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("城关镇", text(detail, R.id.townName));
        assertEquals("东关村", text(detail, R.id.party));
        assertEquals("2026-03-06 17:00", text(detail, R.id.time_actual));
        assertEquals("本周走访贫困户三户。", text(detail, R.id.content_actual));
        // The record carries exactly one photo.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rc_img_list)).getAdapter().getItemCount());
        // The update button is visible for the setUp user; otherRoleTypeHidesAddAndEdit checks the
        // opposite case.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.update).getVisibility());
    }

    @Test
    public void addedReportAppearsInItsOwnKindOnly() throws Exception {
        NewActivity list = openList(1, "101");
        click(list.findViewById(R.id.new_add));
        // The add screen is started for a result. The same intent is handed back in receiveResult
        // below, so Robolectric can match it to its request code.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        final NewAddActivity add = open(NewAddActivity.class, intent);

        click(add.findViewById(R.id.tv_new_save));
        // All fields are empty here, so this only shows that the title check comes first.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_new_title)).setText("第一书记周报（4月第1周）");
        ((TextView) add.findViewById(R.id.et_new_content)).setText("本周入户核对收入。");
        ((TextView) add.findViewById(R.id.et_new_year)).setText("2026");
        ((TextView) add.findViewById(R.id.et_new_month)).setText("4");
        ((TextView) add.findViewById(R.id.et_new_week)).setText("1");
        click(add.findViewById(R.id.tv_new_save));
        // The add screen finishing is the sign that the save was answered.
        StubServer.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // A RESULT_OK from the add screen is expected to make the list reload, and settle waits
        // out that reload before the rows are read.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        settle(list);
        assertEquals(Arrays.asList("第一书记周报（4月第1周）", "第一书记周报（3月第2周）", "第一书记周报（3月第1周）"),
                titles(list));
        // The same village with kind 2 shows only its own report, so the new kind-1 report must
        // not appear there.
        NewActivity teams = openList(2, "101");
        assertEquals("脱贫责任组周工作动态", text(teams, R.id.new_title));
        assertEquals(Arrays.asList("责任组周报（3月第1周）"), titles(teams));
    }

    @Test
    public void modifiedTitleShows() throws Exception {
        // Record 3 with role type 0 is the 3月第2周 report, as the title check below confirms.
        NewDetailsActivity detail = openDetail("3", "0");
        click(detail.findViewById(R.id.update));
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        final NewModifyActivity modify = open(NewModifyActivity.class, intent);
        // The modify screen loads the record on its own, so the test waits until the title field
        // is filled.
        StubServer.waitFor(() -> text(modify, R.id.et_new_title).length() > 0);
        assertEquals("第一书记周报（3月第2周）", text(modify, R.id.et_new_title));
        assertEquals("2", text(modify, R.id.et_new_week));

        ((TextView) modify.findViewById(R.id.et_new_title)).setText("第一书记周报（3月第2周，修改）");
        click(modify.findViewById(R.id.tv_new_save));
        StubServer.waitFor(modify::isFinishing);
        // On RESULT_OK the details screen finishes instead of refreshing. For that reason both the
        // list and a fresh details screen are reopened to check the new title.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        // Editing the title does not change the week, so the report stays first in the list.
        assertEquals("第一书记周报（3月第2周，修改）", titles(openList(1, "101")).get(0));
        assertEquals("第一书记周报（3月第2周，修改）", text(openDetail("3", "0"), R.id.title_actual));
    }

    @Test
    public void otherRoleTypeHidesAddAndEdit() throws Exception {
        // Logging in again replaces the setUp user; this user still sees both reports but cannot
        // add or edit.
        StubServer.logIn("lisi");
        NewActivity list = openList(1, "101");
        assertEquals(2, titles(list).size());
        // The button is INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.new_add).getVisibility());

        click(rows(list).getChildAt(0));
        final NewDetailsActivity detail = open(NewDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        StubServer.waitFor(() -> text(detail, R.id.title_actual).length() > 0);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.update).getVisibility());
    }

    @Test
    public void monthFilter() throws Exception {
        NewActivity list = openList(1, "101");
        Spinner month = list.findViewById(R.id.sp_new_month);
        // Selection 4 matches neither report, while selection 3 below matches both.
        month.setSelection(4);
        // Spinner selection events are posted to the main looper, so idling lets the listener
        // record the month before the search click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewById(R.id.btn_new_search_check));
        settle(list);
        assertTrue(titles(list).isEmpty());

        month.setSelection(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewById(R.id.btn_new_search_check));
        settle(list);
        assertEquals(2, titles(list).size());
    }

    @Test
    public void state1OpensLogin() throws Exception {
        // The user is set directly on App, bypassing StubServer.logIn. The list's load for this
        // user must end with the list finishing, a relogin toast and LoginActivity as the next
        // activity.
        App.me().setLoginUser(new User(9L, "uuid-nobody", "无名", "101"));
        // open() is used instead of openList, because this list is expected to finish rather than
        // show rows.
        final NewActivity list = open(NewActivity.class, new Intent()
                .putExtra(NewActivity.SELECT_ID, 2).putExtra(NewActivity.DEPART_ID, "101"));
        StubServer.waitFor(list::isFinishing);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
