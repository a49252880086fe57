package com.sdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sdk.event.user.LoginEvent;
import com.sdk.facade.CoreService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvolix.global.LoginUser;
import org.lorvolix.user.User;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The SDK on its own, without the app's Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalDbHelperTest {
    private final CountDownLatch loggedOut = new CountDownLatch(1);

    @Subscribe
    public void onEvent(LoginEvent event) {
        if (event.getEvent() == LoginEvent.EventType.LOGOUT) {
            loggedOut.countDown();
        }
    }

    @Test
    public void loginIsKeptAcrossStartAndClearedByLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // What a login leaves behind (LoginManagerImpl.doLogin): the stored login and the user's row.
        GlobalDbHelper.getInstance().init(context);
        LoginUser loginUser = new LoginUser();
        loginUser.setUserId("42");
        loginUser.setToken("token-42");
        GlobalDbHelper.getInstance().login(loginUser);
        User user = new User();
        user.setId(42L);
        user.setNickname("Agent 42");
        UserDbHelper.getInstance().init(context, "42");
        UserDbHelper.getInstance().saveUser(user);

        CoreService.getInstance().start(context, "test");

        assertEquals("token-42", GlobalDbHelper.getInstance().getLoginUser().getToken());
        assertEquals("Agent 42", CoreService.getInstance().getLoginManager().getCurrentUser().getNickname());

        EventBus.getDefault().register(this);
        CoreService.getInstance().getLoginManager().logout();
        assertTrue(loggedOut.await(5, TimeUnit.SECONDS));
        EventBus.getDefault().unregister(this);
        CoreService.getInstance().start(context, "test");

        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        assertNull(CoreService.getInstance().getLoginManager().getCurrentUser());
    }
}
