/*
 * Exercises the village screens in the order a user reaches them: the map page in a WebView, a
 * town's village list, then either the village detail or the anti-poverty situation, and the
 * village assessment form. The map test fetches the page the WebView was asked to load directly
 * from the server. It then calls the bridge object the activity registered under android, as the
 * page's script would. Later tests build each next screen from the Intent the previous one
 * started. Answers saved on the assessment are read back through a new town list, showing that the
 * server keeps state across screens within one test.
 */
package com.dj.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.xixian.activity.AntiPovertySituationActivity;
import com.dj.xx.xixian.activity.PoorVillageDetailActivity;
import com.dj.xx.xixian.activity.PoorVillageListActivity;
import com.dj.xx.xixian.activity.PoorVillageProgressActivity;
import com.dj.xx.xixian.activity.PoorVillageWebActivity;
import com.dj.xx.xixian.util.HttpUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VillagesTest {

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
     * Builds, creates, starts and resumes an activity whose Intent carries one string extra.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int progress(View parent, int id) {
        return ((NumberProgressBar) parent.findViewById(id)).getProgress();
    }

    /**
     * Returns only once exactly rows children exist, so they are bound when callers read them.
     */
    private static RecyclerView townList(Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView_poor_village);
        StubServer.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * A checked radio button is the sign that the form's answers have loaded.
     */
    private static void answered(Activity activity, int id) throws Exception {
        StubServer.waitFor(() -> ((RadioButton) activity.findViewById(id)).isChecked());
    }

    @Test
    public void theMapLoadsTheTownsPageAndItsBridgeOpensTheVillageList() throws Exception {
        PoorVillageWebActivity map = open(PoorVillageWebActivity.class, "", "").get();
        ShadowWebView web = shadowOf((android.webkit.WebView) map.findViewById(R.id.webView));
        // Robolectric does not render WebView pages, so the test checks the URL the view was asked
        // to load and fetches that page itself.
        String url = web.getLastLoadedUrl();
        assertEquals(HttpUtil.getDomain() + "/phoneTownController.do?povertyMap", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole page as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("android.goToVillageList('11')"));
        }
        // Android exposes only methods annotated with JavascriptInterface to page script, so the
        // annotation is checked separately from the direct bridge call below, which would work
        // without it.
        assertNotNull(PoorVillageWebActivity.class.getMethod("goToVillageList", String.class)
                .getAnnotation(JavascriptInterface.class));

        ((PoorVillageWebActivity) web.getJavascriptInterface("android")).goToVillageList("11");
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(PoorVillageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra(PoorVillageListActivity.VILLEGE_ID));
    }

    @Test
    public void aTownsVillageRowShowsItsProgressAndOpensTheSituation() throws Exception {
        PoorVillageListActivity town = open(PoorVillageListActivity.class, PoorVillageListActivity.VILLEGE_ID, "11").get();
        View row = townList(town, 2).getChildAt(0);
        assertEquals("东关村", text(row, R.id.tv_village_name));
        // 46 is the seed progress of village 101, the first row of town 11.
        assertEquals(46, progress(row, R.id.progress_anti_poverty_progress));
        // In the plain mode the row shows its first layout.
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_porverty_lay1).getVisibility());

        row.performClick();
        Intent next = shadowOf(town).getNextStartedActivity();
        assertEquals(AntiPovertySituationActivity.class.getName(), next.getComponent().getClassName());
        // The situation screen is keyed by the village's depart id, here 101, not by the town id.
        assertEquals("101", next.getStringExtra(AntiPovertySituationActivity.DEPART_ID));
    }

    @Test
    public void theTypeModeListOpensTheVillageDetail() throws Exception {
        // Appending ,type to the town id switches the list to its second row layout and to a
        // different screen on click.
        PoorVillageListActivity town = open(PoorVillageListActivity.class, PoorVillageListActivity.VILLEGE_ID, "11,type").get();
        View row = townList(town, 2).getChildAt(1);
        assertEquals("西关村", text(row, R.id.tv_village_name));
        assertEquals(View.GONE, row.findViewById(R.id.list_item_porverty_lay1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_porverty_lay2).getVisibility());

        row.performClick();
        Intent next = shadowOf(town).getNextStartedActivity();
        assertEquals(PoorVillageDetailActivity.class.getName(), next.getComponent().getClassName());
        PoorVillageDetailActivity detail = Robolectric.buildActivity(PoorVillageDetailActivity.class, next).setup().get();
        StubServer.waitFor(() -> text(detail, R.id.tv_village_name).equals("西关村"));
        assertEquals("县水利局", text(detail, R.id.tv_manager_depart));
        assertEquals("县卫生局", text(detail, R.id.tv_second_manager_depart));
        // The progress bar belongs to the activity's layout, so it is looked up from the decor
        // view.
        assertEquals(23, progress(detail.getWindow().getDecorView(), R.id.NumberProgressBar_progress));
    }

    @Test
    public void theSituationShowsVillageAndTeamAndItsMenuOpensTheAssessment() throws Exception {
        AntiPovertySituationActivity situation = open(AntiPovertySituationActivity.class, AntiPovertySituationActivity.DEPART_ID, "101").get();
        StubServer.waitFor(() -> text(situation, R.id.tv_village_name).equals("东关村"));
        assertEquals("县财政局", text(situation, R.id.tv_manager_depart));
        assertEquals(46, progress(situation.getWindow().getDecorView(), R.id.NumberProgressBar_progress));
        assertEquals("张三", text(situation, R.id.tv_chairman));
        assertEquals("王五", text(situation, R.id.tv_leader));
        assertEquals("赵六", text(situation, R.id.tv_village_party_leader));
        assertEquals("13800000004", text(situation, R.id.tv_captain_phone));
        RecyclerView team = situation.findViewById(R.id.recycler_worker_list);
        // The team list arrives separately from the village fields, so it is awaited on its own.
        StubServer.waitFor(() -> team.getChildCount() == 2);
        assertEquals("吴九", text(team.getChildAt(1), R.id.tv_member_name));

        situation.findViewById(R.id.tv_more).performClick();
        // getLatestPopupWindow returns the menu that the tv_more click just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_anti_poverty_progress).performClick();
        Intent next = shadowOf(situation).getNextStartedActivity();
        assertEquals(PoorVillageProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(PoorVillageProgressActivity.VILLAGE_ID));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce take clicks again
    }

    @Test
    public void aReturnToTheSituationListsTheTeamOnce() throws Exception {
        ActivityController<AntiPovertySituationActivity> controller =
                open(AntiPovertySituationActivity.class, AntiPovertySituationActivity.DEPART_ID, "101");
        AntiPovertySituationActivity situation = controller.get();
        StubServer.waitFor(() -> text(situation, R.id.tv_village_name).equals("东关村"));
        ((TextView) situation.findViewById(R.id.tv_village_name)).setText("");

        // Blanking the name above lets the next wait tell a reload after the restart apart from
        // the first load. The pause through resume sequence hides the activity and shows it again,
        // which reloads the screen.
        controller.pause().stop().restart().start().resume();
        StubServer.waitFor(() -> text(situation, R.id.tv_village_name).equals("东关村"));
        RecyclerView team = situation.findViewById(R.id.recycler_worker_list);
        // Waiting for at least two rows and then asserting exactly two in the adapter catches a
        // reload that appends the team a second time.
        StubServer.waitFor(() -> team.getChildCount() >= 2);
        assertEquals(2, team.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownVillageClosesTheSituation() throws Exception {
        // The seed data has no village 999.
        AntiPovertySituationActivity situation = open(AntiPovertySituationActivity.class, AntiPovertySituationActivity.DEPART_ID, "999").get();
        StubServer.waitFor(situation::isFinishing);
        assertEquals("没有这个村", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAnAnswerChangesTheVillagesProgressInTheTownList() throws Exception {
        PoorVillageProgressActivity form = open(PoorVillageProgressActivity.class, PoorVillageProgressActivity.VILLAGE_ID, "101").get();
        // Question 13 yes is among the loaded answers, so it marks the form as filled; question 4
        // starts at none.
        answered(form, R.id.radiobutton_question13_yes);
        assertTrue(((RadioButton) form.findViewById(R.id.radiobutton_question3_no)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.radiobutton_question4_none)).isChecked());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_save).getVisibility());

        // Changing question 4 to yes and saving raises village 101 from 46 to 54 in the town list.
        form.findViewById(R.id.radiobutton_question4_yes).performClick();
        form.findViewById(R.id.btn_save).performClick();
        StubServer.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // A new town list reads progress from the server again, which kept the saved answer.
        PoorVillageListActivity town = open(PoorVillageListActivity.class, PoorVillageListActivity.VILLEGE_ID, "11").get();
        assertEquals(54, progress(townList(town, 2).getChildAt(0), R.id.progress_anti_poverty_progress));
    }

    @Test
    public void anAnswerAndSaveAfterARefusedLoadAreIgnored() throws Exception {
        StubServer.expireSession();
        PoorVillageProgressActivity form = open(PoorVillageProgressActivity.class, PoorVillageProgressActivity.VILLAGE_ID, "101").get();
        // The refused load starts another activity. getNextStartedActivity also removes that
        // Intent from the queue.
        StubServer.waitFor(() -> shadowOf(form).getNextStartedActivity() != null);
        form.findViewById(R.id.radiobutton_question1_yes).performClick();
        form.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
    }

    @Test
    public void anotherVillagesCadreSeesTheAnswersLocked() throws Exception {
        // lisi belongs to village 201, so village 101's form opens read-only.
        StubServer.logIn("lisi");
        PoorVillageProgressActivity form = open(PoorVillageProgressActivity.class, PoorVillageProgressActivity.VILLAGE_ID, "101").get();
        answered(form, R.id.radiobutton_question13_yes);
        assertEquals(View.GONE, form.findViewById(R.id.btn_save).getVisibility());
        assertFalse(form.findViewById(R.id.radiobutton_question1_yes).isClickable());
        // The buttons of both the first and the last question are locked, not only the save
        // button.
        assertFalse(form.findViewById(R.id.radiobutton_question13_none).isClickable());
    }
}
