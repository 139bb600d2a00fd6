/*
 * Checks the grid-log screens (list, detail and publish) against StubServer, with the test user
 * logged in before each test. The list is opened with a villageId extra. On the server, village
 * 101 starts with two logs and village 201 with one, and the tests reason from those counts. rv
 * forces a 480×1600 measure and layout before children are read, and titles relies on it to
 * collect the titles shown, in order. Screens opened by clicks are built from the next started
 * intent, and their results go back through receiveResult.
 */
package com.dj.xx;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.xx.xixian.activity.GridLogActivity;
import com.dj.xx.xixian.activity.GridLogDetailActivity;
import com.dj.xx.xixian.activity.GridLogPublishActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GridLogsTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.logIn("zhangsan");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static GridLogActivity openList(String villageId, final int rows) throws Exception {
        final GridLogActivity list = Robolectric.buildActivity(GridLogActivity.class,
                new Intent().putExtra("villageId", villageId)).setup().get();
        // Waits on the adapter count; attached children are only read after rv's forced layout.
        StubServer.waitFor(() -> rv(list).getAdapter().getItemCount() == rows);
        return list;
    }

    private static RecyclerView rv(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A fixed size in pixels, tall enough that every row of these short lists is laid out as a
        // child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    private static List<String> titles(Activity a) {
        RecyclerView rv = rv(a);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_log_title)).getText().toString());
        return titles;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void writtenLogAppearsInList() throws Exception {
        GridLogActivity list = openList("101", 2);
        list.findViewById(R.id.tv_write_grid_log).performClick();
        Intent write = shadowOf(list).getNextStartedActivity();
        // The village is passed on to the publish screen, so the new log is filed under it.
        assertEquals("101", write.getStringExtra("villageId"));
        final GridLogPublishActivity publish = Robolectric.buildActivity(GridLogPublishActivity.class, write).setup().get();
        ((EditText) publish.findViewById(R.id.et_title)).setText("入户走访");
        ((EditText) publish.findViewById(R.id.et_content)).setText("走访五户贫困户。");
        publish.findViewById(R.id.tv_publish).performClick();
        StubServer.waitFor(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Reporting RESULT_OK to the list makes it reload, and the new log comes first.
        shadowOf(list).receiveResult(write, Activity.RESULT_OK, null);
        StubServer.waitFor(() -> rv(list).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("入户走访", "政策宣传", "网格巡查"), titles(list));
        assertEquals("走访五户贫困户。", ((TextView) rv(list).getChildAt(0).findViewById(R.id.tv_log_content)).getText().toString());
    }

    @Test
    public void deletedLogIsGone() throws Exception {
        GridLogActivity list = openList("101", 2);
        // Row 1 is the older log the server starts with, and it has one photo.
        rv(list).getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        final GridLogDetailActivity detail = Robolectric.buildActivity(GridLogDetailActivity.class, open).setup().get();
        StubServer.waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("网格巡查", text(detail, R.id.tv_title));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("2026-03-01 10:00", text(detail, R.id.tv_time));
        assertEquals("巡查东关村一组，环境整洁。", text(detail, R.id.tv_content));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_record_img)).getAdapter().getItemCount());

        detail.findViewById(R.id.delete).performClick();
        // Confirming the dialog sends the delete; the detail screen closes with RESULT_OK after
        // the reply.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        StubServer.waitFor(() -> rv(list).getAdapter().getItemCount() == 1);
        // Only the other log remains.
        assertEquals(Arrays.asList("政策宣传"), titles(list));
    }

    @Test
    public void draggingToTheEndLoadsOlderPages() throws Exception {
        // Eleven more logs for village 101 make 13 with the two the server starts with, so pages
        // come as 10 and then 3.
        for (int i = 1; i <= 11; i++)
            StubServer.call("phoneWghDailyController.do?doAdd", "uuid", "uuid-zhangsan", "areaId", "101",
                    "newsTitle", "走访" + i, "newsDetail", "第" + i + "次走访。");
        GridLogActivity list = Robolectric.buildActivity(GridLogActivity.class,
                new Intent().putExtra("villageId", "101")).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        StubServer.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        StubServer.dragUp(rv);
        StubServer.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // A second drag at the end adds nothing, and the count is checked at once.
        StubServer.dragUp(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        // The last child after the drags is the oldest log.
        assertEquals("网格巡查", ((TextView) rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.tv_log_title)).getText().toString());
    }

    @Test
    public void aRefusedReloadEmptiesTheListShown() throws Exception {
        GridLogActivity list = openList("101", 2);
        StubServer.expireSession();
        // With the session expired, the reload is refused and the list is emptied.
        list.onRefresh();
        StubServer.waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rv(list).getAdapter().getItemCount());
    }

    @Test
    public void emptyTitleRefused() throws Exception {
        GridLogPublishActivity publish = Robolectric.buildActivity(GridLogPublishActivity.class,
                new Intent().putExtra("villageId", "101")).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("没有标题");
        publish.findViewById(R.id.tv_publish).performClick();
        // Runs pending main-thread work so the toast from the click has been shown. The content is
        // set and the title left empty, so the title check refuses.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void otherVillagesLogsNotListed() throws Exception {
        // Village 201 lists only its own log and none of village 101's.
        GridLogActivity list = openList("201", 1);
        assertEquals(Arrays.asList("道路检查"), titles(list));
    }
}
