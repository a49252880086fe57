/*
 * SQLite helper for chat.db with one table, chat_message. insert writes every bean field and skips
 * duplicate ids, while getPages and loadPages page through one chat's lines ordered by _id. The
 * COLUMNS order, the CREATE TABLE columns and the cursor indices in loadPages must stay aligned.
 */
package com.ralrelix.garrevio.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Local chat history, one table; pages are counted from the oldest line (page 0). */
public class ChatDbManager extends SQLiteOpenHelper {
    /**
     * Order matters, because loadPages reads columns by these positions.
     */
    private static final String[] COLUMNS = {"_id", "type", "messagetype", "user_id", "user_name",
            "user_content", "time", "chat_id", "image_local", "send_state"};

    public ChatDbManager(Context context) {
        super(context, "chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chat_message (_id INTEGER PRIMARY KEY, type INTEGER, messagetype INTEGER,"
                + " user_id TEXT, user_name TEXT, user_content TEXT, time TEXT, chat_id TEXT,"
                + " image_local TEXT, send_state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** False when a line with the same id is stored already. */
    public boolean insert(ChatMessageBean bean) {
        ContentValues values = new ContentValues();
        // A null id lets SQLite assign the next rowid, since _id is an INTEGER PRIMARY KEY.
        values.put("_id", bean.getId());
        values.put("type", bean.getType());
        values.put("messagetype", bean.getMessagetype());
        values.put("user_id", bean.getUserId());
        values.put("user_name", bean.getUserName());
        values.put("user_content", bean.getUserContent());
        values.put("time", bean.getTime());
        values.put("chat_id", bean.getChatId());
        values.put("image_local", bean.getImageLocal());
        values.put("send_state", bean.getSendState());
        // CONFLICT_IGNORE makes a duplicate _id return -1 instead of throwing, which is reported
        // as false.
        return getWritableDatabase().insertWithOnConflict("chat_message", null, values,
                SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    /** Index of the newest page of a chat, perPage lines a page. */
    public long getPages(int perPage, String chatId) {
        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), "chat_message", "chat_id = ?",
                new String[]{chatId});
        // Pages are zero-based: 25 lines at 10 a page give (25 - 1) / 10 = 2, so pages 0, 1 and 2,
        // and 20 lines give 1. Zero lines or a non-positive page size give 0, which also avoids
        // dividing by zero.
        return perPage <= 0 || count == 0 ? 0 : (count - 1) / perPage;
    }

    public List<ChatMessageBean> loadPages(int page, int count, String chatId) {
        List<ChatMessageBean> list = new ArrayList<>();
        // The limit is "offset,count": page 2 at 10 a page reads rows 21 to 30, oldest first, and
        // the last page may be short. The cursor is closed by try-with-resources.
        try (Cursor c = getReadableDatabase().query("chat_message", COLUMNS, "chat_id = ?", new String[]{chatId},
                null, null, "_id", page * count + "," + count)) {
            while (c.moveToNext()) {
                ChatMessageBean bean = new ChatMessageBean();
                bean.setId(c.getLong(0));
                bean.setType(c.getInt(1));
                bean.setMessagetype(c.getInt(2));
                bean.setUserId(c.getString(3));
                bean.setUserName(c.getString(4));
                bean.setUserContent(c.getString(5));
                bean.setTime(c.getString(6));
                bean.setChatId(c.getString(7));
                bean.setImageLocal(c.getString(8));
                bean.setSendState(c.getInt(9));
                list.add(bean);
            }
        }
        return list;
    }
}
