package com.sdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvolix.user.User;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The SDK on its own, without the app's Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDbHelperTest {

    @Test
    public void savingAgainReplacesTheRow() {
        UserDbHelper db = UserDbHelper.getInstance();
        db.init(RuntimeEnvironment.getApplication(), "7");
        assertEquals("7.db", db.getDbFile());

        User user = new User();
        user.setId(7L);
        user.setNickname("old");
        user.setFinishNoviceTask(true);
        user.setBirthday(631152000000L);
        db.saveUser(user);
        user.setNickname("new");
        db.saveUser(user);

        User read = db.getUserById("7");
        assertEquals("new", read.getNickname());
        assertTrue(read.getFinishNoviceTask());
        assertEquals(631152000000L, read.getBirthday());
        assertNull(read.getMobile());
        assertNull(db.getUserById("8"));
    }
}
