/*
 * Drives the daily-record screens (list, detail, publish and image preview) against StubServer,
 * with a session opened for the test user before each test and the server stopped after it.
 * Helpers build an activity and then use StubServer.waitFor until the asynchronous reply has drawn
 * the expected rows or text. A screen started by a click is taken from the shadow's next started
 * intent and built here. Results are fed back with receiveResult, because Robolectric does not
 * deliver them on its own. The server holds two records at first, so counts such as 3 and 13
 * follow from what each test adds. Two tests replace Geocoder with TownGeocoder and give the
 * location manager a last-known position to check the address that BaiduMapUtil fills in.
 */
package com.dj.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.xx.xixian.activity.DailyRecordActivity;
import com.dj.xx.xixian.activity.DailyRecordDetailActivity;
import com.dj.xx.xixian.activity.DailyRecordPublishActivity;
import com.dj.xx.xixian.activity.ImgPreviewActivity;
import com.dj.xx.xixian.util.BaiduMapUtil;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordsTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Every saveDaily call below passes this same user's uuid.
        StubServer.logIn("zhangsan");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a view inside a laid-out row, so the index counts attached children, not adapter
     * positions.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static RecyclerView openList(DailyRecordActivity records, int rows) throws Exception {
        final RecyclerView list = records.findViewById(R.id.recyclerView_dairy);
        // Waits on attached child views rather than adapter items, which works because the two or
        // three rows all fit on screen.
        StubServer.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static DailyRecordDetailActivity openDetail(DailyRecordActivity records, RecyclerView list, int row) throws Exception {
        // The click only records the intent. The detail screen is built from it here so it gets
        // the record's extras.
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        final DailyRecordDetailActivity detail = Robolectric.buildActivity(DailyRecordDetailActivity.class, intent).setup().get();
        // The detail fields fill in after the screen's own request returns; a non-empty helper
        // name marks that point.
        StubServer.waitFor(() -> text(detail, R.id.tv_helper).length() > 0);
        return detail;
    }

    private static DailyRecordPublishActivity openPublish() throws Exception {
        final DailyRecordPublishActivity publish = Robolectric.buildActivity(DailyRecordPublishActivity.class).setup().get();
        // The family list is filled by its own request, and the server returns three entries for
        // this user.
        StubServer.waitFor(() -> ((ListView) publish.findViewById(R.id.lv_family)).getCount() == 3);
        return publish;
    }

    @Test
    public void detailShowsRecordAndPhotoOpensPreview() throws Exception {
        DailyRecordActivity records = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        RecyclerView list = openList(records, 2);
        // Rows are newest first (a new record shows at row 0), so row 1 is the older record the
        // server starts with, the one with two photos.
        final DailyRecordDetailActivity detail = openDetail(records, list, 1);
        assertEquals("张三", text(detail, R.id.tv_helper));
        assertEquals("东关村", text(detail, R.id.tv_helper_village));
        assertEquals("刘大", text(detail, R.id.tv_helped));
        assertEquals("2026-03-02 09:30", text(detail, R.id.tv_time));
        assertEquals("走访刘大家，了解春耕准备情况。", text(detail, R.id.tv_record_content));
        assertEquals("东关村一组", text(detail, R.id.tv_address));
        final RecyclerView photos = detail.findViewById(R.id.recycler_record_img);
        // The photos come through a second list, which must reach two thumbnails.
        StubServer.waitFor(() -> photos.getChildCount() == 2);

        photos.getChildAt(1).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        String url = preview.getStringExtra(ImgPreviewActivity.IMG_URL);
        // The port is left unchecked; only the host prefix and the upload path are compared.
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/xxdj/upload/daily-1-b.png"));
        ImgPreviewActivity img = Robolectric.buildActivity(ImgPreviewActivity.class, preview).setup().get();
        img.findViewById(R.id.back).performClick();
        assertTrue(img.isFinishing());
    }

    @Test
    public void deleteAfterConfirmRemovesRecordFromList() throws Exception {
        DailyRecordActivity records = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        RecyclerView list = openList(records, 2);
        final DailyRecordDetailActivity detail = openDetail(records, list, 0);
        detail.findViewById(R.id.delete).performClick();
        // Confirming the dialog's positive button is what sends the delete. The detail screen
        // closes with RESULT_OK only after the reply.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubServer.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // receiveResult matches this intent to the earlier detail start by component to find the
        // request code. The list then reloads.
        shadowOf(records).receiveResult(new Intent(records, DailyRecordDetailActivity.class), Activity.RESULT_OK, null);
        openList(records, 1);
        // The same RecyclerView reference now shows only the other record.
        assertEquals("刘大", rowText(list, 0, R.id.tv_households_name));
    }

    @Test
    public void writtenRecordAppearsInList() throws Exception {
        DailyRecordActivity records = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        RecyclerView list = openList(records, 2);
        records.findViewById(R.id.tv_write_daiy_record).performClick();
        // Kept only to pass back through receiveResult; the publish screen itself is built without
        // it.
        Intent write = shadowOf(records).getNextStartedActivity();
        final DailyRecordPublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("帮黄三家修缮房屋。");
        // Choosing the third family entry fills the family label.
        shadowOf((ListView) publish.findViewById(R.id.lv_family)).performItemClick(2);
        assertEquals("黄三", text(publish, R.id.tv_family));
        publish.findViewById(R.id.tv_publish).performClick();
        StubServer.waitFor(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        shadowOf(records).receiveResult(write, Activity.RESULT_OK, null);
        openList(records, 3);
        // The new record comes first, with the content just typed.
        assertEquals("黄三", rowText(list, 0, R.id.tv_households_name));
        assertEquals("帮黄三家修缮房屋。", rowText(list, 0, R.id.tv_detail));
    }

    @Test
    public void draggingToTheEndLoadsOlderPages() throws Exception {
        // Eleven records saved directly through the save endpoint make 13 with the two the server
        // starts with.
        for (int i = 1; i <= 11; i++)
            StubServer.call("phonePovertyDailyController.do?saveDaily", "uuid", "uuid-zhangsan",
                    "householdsId", "1003", "detail", "第" + i + "次走访。", "address", "");
        DailyRecordActivity records = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView_dairy);
        // The first page holds 10 items. They are counted through the adapter because not every
        // row is laid out.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A drag to the end fetches the next page, which holds the remaining 3.
        StubServer.dragUp(list);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // A second drag finds no further page, and the count is checked at once without waiting.
        StubServer.dragUp(list);
        assertEquals(13, list.getAdapter().getItemCount());
        // After the drags, the last attached row is the oldest record.
        assertEquals("走访刘大家，了解春耕准备情况。", rowText(list, list.getChildCount() - 1, R.id.tv_detail));
    }

    @Test
    public void aRefusedReloadEmptiesTheListShown() throws Exception {
        DailyRecordActivity records = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        RecyclerView list = openList(records, 2);
        // Once the session has expired, the reload is refused with the re-login toast and the list
        // is emptied instead of keeping its old rows.
        StubServer.expireSession();
        records.onRefresh();
        StubServer.waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecordWithoutPhotosShowsNone() throws Exception {
        // A record saved with no photo becomes row 0, the newest of three.
        StubServer.call("phonePovertyDailyController.do?saveDaily", "uuid", "uuid-zhangsan",
                "householdsId", "1003", "detail", "走访黄三家。", "address", "");
        DailyRecordActivity records = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        DailyRecordDetailActivity detail = openDetail(records, openList(records, 3), 0);
        // The photo adapter exists but has no items.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recycler_record_img)).getAdapter().getItemCount());
    }

    @Test
    public void emptyContentIsRefused() throws Exception {
        DailyRecordPublishActivity publish = openPublish();
        // A family is chosen and the content left empty, so only the content check can refuse. The
        // toast is read straight after the click, so the check runs without a request.
        shadowOf((ListView) publish.findViewById(R.id.lv_family)).performItemClick(0);
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请填写帮扶内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void noFamilyChosenIsRefused() throws Exception {
        DailyRecordPublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("走访。");
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请选择帮扶对象", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    /** ShadowGeocoder keeps addresses per instance, and the location stand-in makes its own. */
    @Implements(Geocoder.class)
    public static class TownGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Makes the geocoder report itself as available.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "河南省信阳市息县东关村");
            return Collections.singletonList(address);
        }
    }

    /** A location fix for the location stand-in to report. */
    private static void givenAFix() throws Exception {
        // BaiduMapUtil keeps the first caller's context for the process; this test has a new app.
        Field mapUtil = BaiduMapUtil.class.getDeclaredField("mapUtil");
        // The field is private and static, so it is cleared through reflection; the next
        // getInstance then builds a new one with this test's application.
        mapUtil.setAccessible(true);
        mapUtil.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Location access is granted so the location request is not refused for lack of
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.34);
        fix.setLongitude(114.74);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a last-known location that the location code can
        // read back.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    @Config(shadows = TownGeocoder.class)
    public void addressIsFilledFromLocationFix() throws Exception {
        givenAFix();
        final DailyRecordPublishActivity publish = openPublish();
        // The address field fills in once the position has been turned into the geocoder's
        // address.
        StubServer.waitFor(() -> text(publish, R.id.et_address).equals("河南省信阳市息县东关村"));
    }

    @Test
    @Config(shadows = TownGeocoder.class)
    public void aSecondLocationRequestBeforeTheFirstFixGetsItsOwnFix() throws Exception {
        givenAFix();
        BaiduMapUtil util = BaiduMapUtil.getInstance(RuntimeEnvironment.getApplication());
        final String[] addresses = new String[2];
        // Runs pending main-thread work so the first request starts from an idle looper.
        shadowOf(Looper.getMainLooper()).idle();
        util.getLoction(location -> addresses[0] = location.getAddrStr());
        // Waits up to 250 × 20 ms = 5 s for the first position to queue its callback on the main
        // looper without running it. The second request is therefore made while the first is still
        // undelivered.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
            Thread.sleep(20);
        util.getLoction(location -> addresses[1] = location.getAddrStr());
        // Runs only the first queued task, which delivers the first result. The second request
        // must still get its own result, which is awaited below.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("河南省信阳市息县东关村", addresses[0]);
        StubServer.waitFor(() -> "河南省信阳市息县东关村".equals(addresses[1]));
    }
}
