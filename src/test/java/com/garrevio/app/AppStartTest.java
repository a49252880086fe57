/*
 * Each test starts the app from its launcher intent with nobody logged in, then checks the main
 * shell: home data from the gateway and pull-to-refresh, switching among the tabs, how the "my"
 * tab sends a logged-out user to login, registration with a code the gateway sent, a rejected
 * login, the filters of the resource tab, the activity list and leaving with two backs.
 */
package com.garrevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.Arrays;

import com.sdk.helper.GlobalDbHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the app's start: the shell, its four tabs, login and register. */
public class AppStartTest extends AppTestBase {

    @Test
    public void homeShowsGatewayDataAndRefreshes() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        waitText("安心百万医疗险2024");
        waitText("0.00");
        TextView customers = main.findViewById(R.id.tv_my_customer_num);
        // Emptying the counter lets the wait below tell when refreshed data has been written back.
        customers.setText("");
        pullToRefresh(main.findViewById(R.id.swipeLayout));
        waitFor("home counters again", () -> customers.length() > 0);
    }

    @Test
    public void switchingTabs() {
        launch();
        tap("资源库");
        waitText("产品");
        assertTrue(screen().contains("话术"));
        tap("首页");
        // Back on home, the resource tab's texts are no longer shown.
        assertFalse(screen().contains("话术"));
        assertTrue(screen().contains("获客"));
    }

    @Test
    public void myWithoutLoginOpensLogin() {
        launch();
        tap("我的");
        next(LoginActivity.class);
        assertTrue(screen().contains("没有账号？立即注册"));
    }

    @Test
    public void myWithoutLoginKeepsTheTabThatWasShown() {
        launch();
        tap("资源库");
        tap("我的");
        next(LoginActivity.class);
        pressBack();
        // Returning from login leaves the tab that was shown before, not home.
        assertTrue(screen().contains("话术"));
    }

    @Test
    public void feeToggleStaysHiddenForAUserNotVerified() {
        launch();
        tap("资源库");
        tap("图文");
        tap("产品");
        // With no user logged in, the fee toggle on the product list stays hidden.
        assertFalse(current().findViewById(R.id.iv_right).isShown());
    }

    @Test
    public void registerWithSentCodeThenLogInShowsMaskedMobile() {
        String mobile = "13900000017";
        launch();
        tap("我的");
        next(LoginActivity.class);
        tap("没有账号？立即注册");
        next(RegisterActivity.class);
        type(R.id.et_username, mobile);
        tap("获取验证码");
        waitFor("the sent code", () -> gateway.lastCode(mobile) != null);
        type(R.id.et_sms, gateway.lastCode(mobile));
        type(R.id.et_password, "pass1234");
        tap("注册");
        next(MainActivity.class);
        // The session ends (as on a 401); the user logs in again with the new account.
        GlobalDbHelper.getInstance().logout();
        finishAll();
        launch();
        tap("我的");
        next(LoginActivity.class);
        type(R.id.et_username, mobile);
        type(R.id.et_password, "pass1234");
        tap("登录");
        next(MainActivity.class);
        tap("我的");
        waitText("139****0017");
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStays() {
        launch();
        tap("我的");
        Activity login = next(LoginActivity.class);
        type(R.id.et_username, "13800000001");
        type(R.id.et_password, "wrong-pass");
        tap("登录");
        // The gateway's error text arrives as a toast, and the login screen stays on top,
        // unfinished.
        waitFor("the error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login, current());
        assertFalse(login.isFinishing());
    }

    @Test
    public void resourceTabListsProductsFiltersByTypeAndListsResourcesByType() {
        launch();
        tap("资源库");
        waitText("安心百万医疗险2024");
        tap("重疾险");
        // Filtering removes the medical product from the list and keeps the two critical-illness
        // ones.
        waitFor("only 重疾险 products", () -> !screen().contains("安心百万医疗险2024"));
        assertTrue(screen().containsAll(Arrays.asList("守护e生重疾险", "少儿重疾守护计划")));
        tap("图文");
        waitText("重疾险的5个常见误区");
        tap("话术");
        waitText("初次见面开场白");
        // Each resource type shows its own list, so the article title disappears on switching.
        assertFalse(screen().contains("重疾险的5个常见误区"));
    }

    @Test
    public void activityTabListsActivities() {
        launch();
        tap("活动");
        waitText("夏日开单季：出单即送积分");
        assertTrue(screen().contains("新人7天训练营"));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        Activity main = launch();
        pressBack();
        // The first back only shows the exit toast; the second one finishes MainActivity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack();
        assertTrue(main.isFinishing());
    }
}
