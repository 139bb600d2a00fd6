/*
 * Checks three components directly, with no server or activity: the greenDAO DaoSession over an
 * in-memory SQLite database, VolunteerAdapter's row binding, and MorePopupWindow's click handling.
 * The DAO test wires the session by hand from table creation and DaoConfig objects. It then checks
 * that clearing the session's identity scope forces a fresh load from the database. The adapter
 * test builds rows from Volunteer objects and reuses one row to check image visibility, and the
 * popup test counts the toasts its items show.
 */
package com.dj.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.xx.greendaoTest.DaoSession;
import com.dj.xx.greendaoTest.User;
import com.dj.xx.greendaoTest.UserDao;
import com.dj.xx.searchhistory.storage.bean.SearchRecord;
import com.dj.xx.searchhistory.storage.bean.SearchRecordDao;
import com.dj.xx.xixian.adapter.VolunteerAdapter;
import com.dj.xx.xixian.model.Volunteer;
import com.dj.xx.xixian.view.MorePopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The parts no screen uses: the greenDAO session, VolunteerAdapter and MorePopupWindow. */
@RunWith(RobolectricTestRunner.class)
public class UnusedPartsTest {

    @Test
    public void daoSessionStoresAndReadsBack() {
        // SQLiteDatabase.create(null) opens an in-memory database, so nothing remains after
        // db.close.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        // Tables are created before the DAOs are configured. false means no IF NOT EXISTS, so this
        // works only on a database that lacks them.
        UserDao.createTable(db, false);
        SearchRecordDao.createTable(db, false);
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(UserDao.class, new DaoConfig(db, UserDao.class));
        configs.put(SearchRecordDao.class, new DaoConfig(db, SearchRecordDao.class));
        // With the Session identity scope, the session caches each loaded entity by key for as
        // long as it lives.
        DaoSession session = new DaoSession(db, IdentityScopeType.Session, configs);

        // A null id lets the database assign the key, which insert returns.
        long userId = session.getUserDao().insert(new User(null, "uuid-zhangsan", "张三", "101"));
        long recordId = session.getSearchRecordDao().insert(new SearchRecord(null, "东关村"));
        User cached = session.getUserDao().load(userId);

        // clear empties the identity scope, so the next load reads the row again and builds a new
        // User. assertNotSame proves the cached object was not reused.
        session.clear();
        User user = session.getUserDao().load(userId);
        assertNotSame(cached, user);
        assertEquals("uuid-zhangsan", user.getUuid());
        assertEquals("张三", user.getRealName());
        assertEquals("101", user.getDepartId());
        assertEquals("东关村", session.getSearchRecordDao().load(recordId).getContent());
        // count reads the table, so one row shows the single insert was stored once.
        assertEquals(1, session.getSearchRecordDao().count());
        db.close();
    }

    @Test
    public void volunteerRowsWithAndWithoutImage() {
        Context context = RuntimeEnvironment.getApplication();
        VolunteerAdapter adapter = new VolunteerAdapter(context);
        Volunteer withImage = new Volunteer();
        withImage.setTitle("义务植树");
        withImage.setBeginDate("2026-03-12");
        withImage.setAddress("东关村");
        // A non-empty image URL makes the row show its image view; only that visibility is
        // checked, not the picture.
        withImage.setNewsImgUrl("http://127.0.0.1:9/upload/tree.png");
        Volunteer withoutImage = new Volunteer();
        withoutImage.setTitle("敬老院探访");
        // An empty URL is the case that hides the image.
        withoutImage.setNewsImgUrl("");
        adapter.add(withImage);
        adapter.add(withoutImage);
        // getView needs a parent to inflate its rows into.
        ListView parent = new ListView(context);

        View first = adapter.getView(0, null, parent);
        assertEquals("义务植树", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertEquals("2026-03-12", ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("东关村", ((TextView) first.findViewById(R.id.addr)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.img).getVisibility());
        View second = adapter.getView(1, null, parent);
        assertEquals("敬老院探访", ((TextView) second.findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.img).getVisibility());
        // A bare Volunteer has no image URL at all.
        adapter.add(new Volunteer());
        // Passing the first row as convertView checks that a recycled row whose image was visible
        // gets it hidden again.
        assertEquals(View.GONE, adapter.getView(2, first, parent).findViewById(R.id.img).getVisibility());
    }

    @Test
    public void morePopupWindowToasts() {
        // Only the popup's content view is used; the window itself is never shown.
        View content = new MorePopupWindow(RuntimeEnvironment.getApplication(), "101").getContentView();
        content.findViewById(R.id.tv_anti_poverty_daily).performClick();
        assertEquals("点击了日志", ShadowToast.getTextOfLatestToast());
        content.findViewById(R.id.tv_anti_poverty_progress).performClick();
        assertEquals("点击了进度", ShadowToast.getTextOfLatestToast());
        content.findViewById(R.id.tv_poor_family).performClick();
        // The third item shows no toast, so the count stays at the two shown above.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
