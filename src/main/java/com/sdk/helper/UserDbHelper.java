/*
 * Singleton wrapper around a greenDAO session for a database that stores User rows and field/value
 * Setting rows. Init must run first, because session stays null until then. Init derives the file
 * name, opens a writable database through DevOpenHelper and creates the session that every other
 * method uses. The list-based save methods use insertOrReplaceInTx, so each batch is written in
 * one transaction.
 */
package com.sdk.helper;

import android.content.Context;

import java.util.List;

import org.lorvolix.user.Setting;
import org.lorvolix.user.User;
import org.lorvolix.user.dao.DaoMaster;
import org.lorvolix.user.dao.DaoSession;
import org.lorvolix.user.dao.SettingDao;
import org.lorvolix.user.dao.UserDao;

public class UserDbHelper {
    private static UserDbHelper instance = new UserDbHelper();

    /**
     * Derived from dbName; for example, "users" becomes "users.db".
     */
    private String dbFile;
    private DaoSession session;

    private UserDbHelper() {}

    /**
     * A null context throws before any field changes, so an existing session survives a failed
     * call. A later successful call replaces the session.
     */
    public void init(Context context, String dbName) {
        if (context == null) {
            throw new IllegalStateException("Cannot get the service context");
        }

        dbFile = String.format("%s.db", dbName);
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, dbFile, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        session = daoMaster.newSession();
    }

    public static UserDbHelper getInstance() {
        return instance;
    }

    public String getDbFile() {
        return dbFile;
    }

    /// ====================  User  ====================
    public void saveAllUsers(List<User> users) {
        session.getUserDao().insertOrReplaceInTx(users);
    }

    public void saveUser(User user) {
        session.getUserDao().insertOrReplace(user);
    }

    public User getUserById(String userId) {
        // unique() gives null when no row matches, and greenDAO throws if more than one row does.
        return session.getUserDao().queryBuilder().where(UserDao.Properties.Id.eq(userId)).unique();
    }

    /// ====================  Settings  ====================
    public void saveSetting(String field, String value) {
        // Builds a fresh Setting on every call, so any property besides field and value keeps its
        // default.
        Setting setting = new Setting();
        setting.setField(field);
        setting.setValue(value);

        session.getSettingDao().insertOrReplace(setting);
    }

    public String getSettingValue(String field) {
        Setting setting = session.getSettingDao().queryBuilder().where(SettingDao.Properties.Field.eq(field)).unique();
        // Null comes back both when no row has this field and when the stored value itself is
        // null.
        if (setting != null) {
            return setting.getValue();
        }
        return null;
    }

    public List<Setting> getAllSettings() {
        return session.getSettingDao().loadAll();
    }

    public void saveAllSettings(List<Setting> settings) {
        session.getSettingDao().insertOrReplaceInTx(settings);
    }
}
