/*
 * Builds one session over the database. For each entity class it clones the master's config, sets
 * the requested identity scope on the copy, creates the DAO and registers it under the entity
 * class.
 */
package org.lorvolix.user.dao;

import java.util.Map;

import org.lorvolix.user.Setting;
import org.lorvolix.user.User;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity of the user database, each on its own copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig settingDaoConfig;

    private final UserDao userDao;
    private final SettingDao settingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the master's shared config and out of
        // other sessions.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);

        // Registration lets the session's generic methods find the DAO from an entity's class.
        registerDao(User.class, userDao);
        registerDao(Setting.class, settingDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

}
