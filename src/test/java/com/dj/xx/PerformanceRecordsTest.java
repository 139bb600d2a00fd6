/*
 * Drives the performance-record screens under Robolectric against a local HTTP server that
 * StubServer starts fresh for each test, with its seed data and zhangsan logged in. Each test
 * builds a screen, acts on its views, then polls with StubServer.waitFor, which runs the main
 * looper until the app's background answers have reached the views. Screens are chained the way a
 * user meets them: the Intent one screen started is used to build the next activity, and results
 * go back through receiveResult. The rv helper must lay the list out before rows are read, because
 * RecyclerView creates no child views until it is laid out.
 */
package com.dj.xx;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.xx.searchhistory.CleanEditText;
import com.dj.xx.xixian.activity.AddPerformanceRecordActivity;
import com.dj.xx.xixian.activity.PerformRecordDetailActivity;
import com.dj.xx.xixian.activity.PerformanceRecordActivity;
import com.dj.xx.xixian.activity.UpdatePerformRecordActivity;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PerformanceRecordsTest {
    /**
     * Logs in before any activity is built, because the screens read the login user as they are
     * created.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.logIn("zhangsan");
    }

    /**
     * JUnit runs this even when the test fails, so the Python process never outlives its test.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Forces a 480 by 1600 pixel layout on every call so the RecyclerView binds its rows; without
     * a measure and layout, getChildCount stays 0 under Robolectric. Calling it again after the
     * adapter changes lays the list out anew, so the children read next reflect the new data.
     */
    private static RecyclerView rv(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_record_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    /**
     * Reads the detail text of each laid-out row from top to bottom. Only rows that fit in the
     * 1600-pixel height become children, so a longer list would be cut short here.
     */
    private static List<String> details(Activity a) {
        RecyclerView rv = rv(a);
        List<String> details = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            details.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_record_detail)).getText().toString());
        return details;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the three seed records, so every test starts from a list whose first load has
     * finished.
     */
    private static PerformanceRecordActivity openList() throws Exception {
        final PerformanceRecordActivity list = Robolectric.buildActivity(PerformanceRecordActivity.class).setup().get();
        StubServer.waitFor(() -> rv(list).getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Idling first runs the main-thread work left by earlier typing or spinner changes before the
     * click. The wait then needs exactly these rows in this order, so an extra or stale row keeps
     * it polling until the five-second limit.
     */
    private static void search(final PerformanceRecordActivity list, final String... expected) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_search_check).performClick();
        StubServer.waitFor(() -> details(list).equals(Arrays.asList(expected)));
    }

    @Test
    public void addedRecordAppearsInList() throws Exception {
        PerformanceRecordActivity list = openList();
        // The list starts the add form for a result. The same Intent must be handed back to
        // receiveResult below so the list can match it to its request.
        list.findViewById(R.id.add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        final AddPerformanceRecordActivity form = Robolectric.buildActivity(AddPerformanceRecordActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_year)).setText("2026");
        ((AppCompatSpinner) form.findViewById(R.id.sp_quarter)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_content)).setText("完成二季度帮扶台账。");
        ((EditText) form.findViewById(R.id.et_reward)).setText("县级表扬");
        // The wait ends once the form finishes, and the result code then shows it reported success
        // to its caller.
        form.findViewById(R.id.tv_submit).performClick();
        StubServer.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // RESULT_OK handed back to the list makes it reload, so the count grows from 3 to 4 and
        // the new record is expected as the first row.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        StubServer.waitFor(() -> rv(list).getAdapter().getItemCount() == 4);
        View row = rv(list).getChildAt(0);
        assertEquals("完成二季度帮扶台账。", ((TextView) row.findViewById(R.id.tv_record_detail)).getText().toString());
        // Spinner position 1 was chosen in the form, and the list shows it as the second quarter.
        assertEquals("第2季度", ((TextView) row.findViewById(R.id.tv_record_quarter)).getText().toString());
    }

    @Test
    public void editShowsInDetail() throws Exception {
        PerformanceRecordActivity list = openList();
        // The third row is the 2025 third-quarter record whose fields are checked below.
        rv(list).getChildAt(2).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        final PerformRecordDetailActivity detail = Robolectric.buildActivity(PerformRecordDetailActivity.class, open).setup().get();
        // The content area becomes visible only once the detail has loaded, so this is the signal
        // that the text views are filled.
        StubServer.waitFor(() -> detail.findViewById(R.id.relativeLayout_content_area).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("完成三季度走访全覆盖。", "张三", "第一书记", "2025", "3", "县级表扬"),
                Arrays.asList(text(detail, R.id.tv_content), text(detail, R.id.tv_name), text(detail, R.id.tv_position),
                        text(detail, R.id.tv_year), text(detail, R.id.tv_season), text(detail, R.id.tv_award)));
        // The seed record carries one image, listed in the image RecyclerView.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_img_list)).getAdapter().getItemCount());

        detail.findViewById(R.id.update).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        final UpdatePerformRecordActivity form = Robolectric.buildActivity(UpdatePerformRecordActivity.class, edit).setup().get();
        // The update form loads the record itself, so its content box stays empty until the answer
        // arrives.
        StubServer.waitFor(() -> text(form, R.id.et_content).length() > 0);
        assertEquals("2025", text(form, R.id.et_year));
        // The spinner's selected item is the string 3, matching the season shown on the detail.
        assertEquals("3", ((AppCompatSpinner) form.findViewById(R.id.sp_quarter)).getSelectedItem());
        ((EditText) form.findViewById(R.id.et_content)).setText("完成三季度走访，建立台账。");
        form.findViewById(R.id.tv_submit).performClick();
        StubServer.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // A successful edit returned to the detail makes the detail close itself instead of
        // refreshing in place.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        // A new detail built from the first Intent reads the record again, showing the server
        // stored the edit and the quarter stayed 3.
        final PerformRecordDetailActivity again = Robolectric.buildActivity(PerformRecordDetailActivity.class, open).setup().get();
        StubServer.waitFor(() -> text(again, R.id.tv_content).length() > 0);
        assertEquals("完成三季度走访，建立台账。", text(again, R.id.tv_content));
        assertEquals("3", text(again, R.id.tv_season));
    }

    @Test
    public void aRefusedSearchEmptiesTheListShown() throws Exception {
        PerformanceRecordActivity list = openList();
        // The screen keeps the uuid it opened with; here the server has since ended that session.
        Field uuid = PerformanceRecordActivity.class.getDeclaredField("uuid");
        // setAccessible lets the test overwrite the private field on the live activity.
        uuid.setAccessible(true);
        uuid.set(list, "uuid-expired");
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_search_check).performClick();
        StubServer.waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused search clears the three seed rows that were showing instead of leaving them
        // in place.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_record_list)).getChildCount());
    }

    @Test
    public void yearAndQuarterFilter() throws Exception {
        PerformanceRecordActivity list = openList();
        CleanEditText year = list.findViewById(R.id.et_search_year);
        // Focus and text go to the year box the way a user types, before the assertion below
        // checks its right-hand drawable.
        year.requestFocus();
        year.setText("2025");
        // Year 2025 alone keeps two of the three seed records, in this order.
        search(list, "协调修建村内道路一条。", "完成三季度走访全覆盖。");
        AppCompatSpinner quarter = list.findViewById(R.id.sp_season);
        // Position 4 on the search quarter spinner narrows the two 2025 records to one.
        quarter.setSelection(4);
        search(list, "协调修建村内道路一条。");

        // Touching the clear mark empties the year box, so only the quarter filters.
        assertNotNull(year.getCompoundDrawables()[2]);
        // Index 2 of getCompoundDrawables is the right-hand drawable. x sits one pixel inside the
        // right padding (for example 439 for width 480 and padding 40) and y is the vertical
        // middle, so the touch lands on the clear mark.
        float x = year.getWidth() - year.getPaddingRight() - 1;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, with no DOWN before it, and the box is still expected to
        // clear on that lift alone.
        year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, year.getHeight() / 2f, 0));
        assertEquals("", year.getText().toString());
        quarter.setSelection(1);
        // With the year empty, position 1 on its own leaves a single record.
        search(list, "组织春季技能培训两期。");
    }

    @Test
    public void missingYearRefused() throws Exception {
        // The refusal needs no server round trip, so one looper idle after the click is enough to
        // see the toast.
        AddPerformanceRecordActivity form = Robolectric.buildActivity(AddPerformanceRecordActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_content)).setText("没有年份");
        form.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入年份", ShadowToast.getTextOfLatestToast());
        // The form stays open so the year can still be entered.
        assertFalse(form.isFinishing());
    }
}
