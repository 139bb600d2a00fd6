/*
 * Builds a greenDAO session over one database with a UserDao and a SearchRecordDao. Each DAO is
 * built from its own clone of the shared DaoConfig, with an identity scope of the requested type,
 * and is registered by entity class so the base session can route generic calls to it. clear
 * empties both identity caches.
 */
package com.dj.xx.greendaoTest;

import com.dj.xx.searchhistory.storage.bean.SearchRecord;
import com.dj.xx.searchhistory.storage.bean.SearchRecordDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig searchRecordDaoConfig;

    private final UserDao userDao;
    private final SearchRecordDao searchRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO gets a clone of the map's config, and initIdentityScope is applied to that
        // clone rather than to the map's shared entry.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(SearchRecord.class, searchRecordDao);
    }
    
    public void clear() {
        userDaoConfig.clearIdentityScope();
        searchRecordDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

}
