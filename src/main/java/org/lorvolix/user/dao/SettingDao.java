package org.lorvolix.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.lorvolix.user.Setting;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Setting rows to the "SETTING" table. The field name is the primary key, so
 * insertOrReplace of a known field replaces its row and a query by field finds at most one.
 */
public class SettingDao extends AbstractDao<Setting, String> {

    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Field = new Property(0, String.class, "field", true, "FIELD");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }


    public SettingDao(DaoConfig config) {
        super(config);
    }

    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING\" (" +
                "\"FIELD\" TEXT PRIMARY KEY NOT NULL ," + // 0: field
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Setting entity) {
        stmt.clearBindings();

        String field = entity.getField();
        if (field != null) {
            stmt.bindString(1, field);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Setting entity) {
        stmt.clearBindings();

        String field = entity.getField();
        if (field != null) {
            stmt.bindString(1, field);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        Setting entity = new Setting(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // field
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        entity.setField(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /**
     * The key is the field itself, not the rowid, so nothing is written back after an insert.
     */
    @Override
    protected final String updateKeyAfterInsert(Setting entity, long rowId) {
        return entity.getField();
    }

    @Override
    public String getKey(Setting entity) {
        if(entity != null) {
            return entity.getField();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Setting entity) {
        return entity.getField() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
