/*
 * Drives the SDK's login, user and resource managers end to end against a local gateway server and
 * checks the events they post. One server serves the whole class. Before each test, CoreService is
 * pointed at that server and the test registers itself on the default EventBus, so every posted
 * BaseEvent lands in a queue. Each test calls a manager, then takes the event it expects with
 * next, which passes over events of other classes. Within a test, each manager call waits for its
 * event before the next call is made, so requests reach the gateway in order.
 */
package com.sdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sdk.event.BaseEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;

import gateway.GatewayServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's managers against the gateway stand-in, as CoreService joins them (on a plain Application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayTest {
    /**
     * An account the gateway already holds. Its password is "123456", as the successful login in
     * the 401 test shows.
     */
    private static final String AGENT = "13800000001";

    private static GatewayServer server;
    /**
     * A thread-safe queue, so events posted from any thread can be added while the test thread
     * blocks in poll.
     */
    private final BlockingQueue<BaseEvent> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    @BeforeClass
    public static void startGateway() throws Exception {
        server = GatewayServer.start();
    }

    @AfterClass
    public static void stopGateway() {
        server.stop();
    }

    @Before
    public void setUp() {
        CoreService.getInstance().init(RuntimeEnvironment.getApplication(), "test", "127.0.0.1", server.getPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this, the instance of a finished test would stay subscribed and keep collecting
        // events into its own queue.
        EventBus.getDefault().unregister(this);
    }

    /** The next event of this class; events of other classes are passed over. */
    private <T extends BaseEvent> T next(Class<T> type) throws InterruptedException {
        // Each poll waits up to 10 seconds, so the limit restarts with every skipped event. Only a
        // 10-second gap with no event at all ends the loop and fails the test.
        for (BaseEvent e; (e = events.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void registerWithTheSentCodeThenLogInAndTheTokenGoesWithLaterCalls() throws Exception {
        CoreService.getInstance().getLoginManager().getVerificationCode("13912345678", 1, 1);
        assertEquals(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS, next(SecurityEvent.class).getEvent());
        // lastCode reads the code the gateway issued for this number, so the code request must
        // have been answered first, as the SEND_VERIFY_CODE_SUCCESS check just above ensures.
        CoreService.getInstance().getLoginManager().register("13912345678", "secret1", server.lastCode("13912345678"), "");
        assertEquals(RegisterEvent.EventType.REGISTER_SUCCESS, next(RegisterEvent.class).getEvent());

        CoreService.getInstance().getLoginManager().login("13912345678", "secret1");
        assertEquals(LoginEvent.EventType.LOGIN_SUCCESS, next(LoginEvent.class).getEvent());
        assertNotNull(GlobalDbHelper.getInstance().getLoginUser().getToken());
        // After LOGIN_SUCCESS the SDK asks for the profile, which the gateway answers only for a known token.
        UserEvent profile = next(UserEvent.class);
        assertEquals(UserEvent.EventType.FETCH_USERINFO_SUCCES, profile.getEvent());
        assertEquals("13912345678", profile.getUser().getMobile());
    }

    @Test
    public void aWrongCodeAndAWrongPasswordFailWithTheServersText() throws Exception {
        CoreService.getInstance().getLoginManager().getVerificationCode("13912345679", 1, 1);
        // Taking the code request's event first means the register call reaches the gateway only
        // after that request was answered.
        next(SecurityEvent.class);
        CoreService.getInstance().getLoginManager().register("13912345679", "secret1", "000000", "");
        RegisterEvent register = next(RegisterEvent.class);
        assertEquals(RegisterEvent.EventType.REGISTER_FAILED, register.getEvent());
        assertEquals("验证码错误", register.getMsg());

        CoreService.getInstance().getLoginManager().login(AGENT, "wrong-password");
        LoginEvent login = next(LoginEvent.class);
        assertEquals(LoginEvent.EventType.LOGIN_FAILED, login.getEvent());
        assertEquals("密码错误", login.getMsg());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsPostsErrorEvent401() throws Exception {
        CoreService.getInstance().getLoginManager().login(AGENT, "123456");
        assertEquals(LoginEvent.EventType.LOGIN_SUCCESS, next(LoginEvent.class).getEvent());
        assertEquals(UserEvent.EventType.FETCH_USERINFO_SUCCES, next(UserEvent.class).getEvent());
        // The same account logs in on another device, so the gateway drops this device's token.
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/gateway/login").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(("mobile=" + AGENT + "&password=123456").getBytes(StandardCharsets.UTF_8));
        // Reading the response code waits for the request to finish, so this device's token is
        // already dropped when myWallet is called.
        assertEquals(200, other.getResponseCode());

        CoreService.getInstance().getUserManager().myWallet();
        assertEquals(ErrorEvent.EventType.ERROR_CODE_401, next(ErrorEvent.class).getEvent());
    }

    @Test
    public void aPagedListReturnsItsSecondPage() throws Exception {
        // The seed holds three sales scripts (resource type 4), newest first; pages of two.
        CoreService.getInstance().getResourceManager().getResourceList(4, null, 2, 2);
        ResourceEvent page = next(ResourceEvent.class);
        // With three scripts and pages of two, page 2 covers items 3 and 4, so only the third and
        // oldest script is left.
        assertEquals(Integer.valueOf(2), page.getPage());
        assertEquals(1, page.getResource().getElements().size());
        assertEquals("促成话术：限时优惠提醒", page.getResource().getElements().get(0).getName());
        assertEquals(4, page.getResource().getElements().get(0).getType());
    }
}
