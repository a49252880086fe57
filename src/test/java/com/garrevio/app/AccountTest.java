/*
 * Each test drives the app through its own screens from a fresh launch, logs in through the login
 * screen, and checks what the screens show against the gateway's seeded data, the stored login
 * user, toasts, dialogs, notifications or the intents the app starts. The login and openSettings
 * helpers chain, so every settings test begins on SettingActivity with a user logged in. Tests
 * that change an account (password, mobile, binding) then log out, end all activities and log in
 * again, so the second login only passes if the gateway kept the change. Push tests feed a message
 * through the two push services and follow the notification's tap.
 */
package com.garrevio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.garrevio.app.activity.BindMobileActivity;
import com.garrevio.app.activity.ChangeMobileActivity;
import com.garrevio.app.activity.ChangePasswordActivity;
import com.garrevio.app.activity.CheckinActivity;
import com.garrevio.app.activity.ContactUsActivity;
import com.garrevio.app.activity.DailyTaskActivity;
import com.garrevio.app.activity.IntegralListActivity;
import com.garrevio.app.activity.IntegralRankActivity;
import com.garrevio.app.activity.MessageDetailActivity;
import com.garrevio.app.activity.MessageListActivity;
import com.garrevio.app.activity.MyActivityListActivity;
import com.garrevio.app.activity.MyCollectActivity;
import com.garrevio.app.activity.MyCustomerDetailActivity;
import com.garrevio.app.activity.MyRecommendActivity;
import com.garrevio.app.activity.MyWalletActivity;
import com.garrevio.app.activity.NewTaskActivity;
import com.garrevio.app.activity.SettingActivity;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.push.SkbNotificationService;
import com.garrevio.app.push.service.UmPushIntentService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sdk.helper.GlobalDbHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Jobs of the "my" tab and the growth tasks: settings, tasks and points, collections, activities, contact. */
public class AccountTest extends AppTestBase {

    /** Starts the app and logs in from the "my" tab, which then shows. */
    private void login(String mobile, String password) {
        // Logged out, the "my" tab opens LoginActivity; a successful login starts MainActivity
        // again, so the tab is tapped a second time and the wait ends only once the settings icon
        // in that tab is shown.
        launch();
        tap("我的");
        next(LoginActivity.class);
        type(R.id.et_username, mobile);
        type(R.id.et_password, password);
        tap("登录");
        next(MainActivity.class);
        tap("我的");
        waitFor("my tab", () -> current().findViewById(R.id.iv_setting).isShown());
    }

    private void openSettings(String mobile, String password) {
        login(mobile, password);
        // tap() finds views by their text, so the settings icon is reached by its id instead.
        current().findViewById(R.id.iv_setting).performClick();
        next(SettingActivity.class);
    }

    @Test
    public void logOutFromSettings() {
        openSettings("13800000002", "abc12345");
        tap("退出登录");
        next(MainActivity.class);
        // Logging out clears the login user kept by GlobalDbHelper, so tapping the tab again leads
        // back to login.
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        tap("我的");
        next(LoginActivity.class);
    }

    @Test
    public void changePasswordRefusesWrongOldOneThenLogsInWithNewOne() {
        openSettings("13800000003", "zx998877");
        tap("修改密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        // The first try uses a wrong old password; the new-password fields keep their text, so the
        // second try only retypes the old one.
        type(R.id.et_old, "wrong-old");
        type(R.id.et_new, "newpass66");
        type(R.id.et_new_1, "newpass66");
        tap("确认修改");
        waitToast("原密码错误");
        type(R.id.et_old, "zx998877");
        tap("确认修改");
        waitToast("密码修改成功");
        waitFor("the screen closes", change::isFinishing);
        // Clearing the stored login and ending all activities acts like a fresh start, so logging
        // in with the new password proves the gateway kept it.
        GlobalDbHelper.getInstance().logout();
        finishAll();
        openSettings("13800000003", "newpass66");
    }

    @Test
    public void changeMobileWithCodeThenLoggedOut() {
        openSettings("13800000004", "qw123456");
        tap("修改手机号");
        next(ChangeMobileActivity.class);
        type(R.id.et_username, "13900000044");
        tap("获取验证码");
        // The gateway records the last code sent to each mobile; the test reads it back from there
        // and types it in.
        waitFor("the sent code", () -> gateway.lastCode("13900000044") != null);
        type(R.id.et_verification, gateway.lastCode("13900000044"));
        tap("确认修改");
        waitToast("修改成功");
        // After the change the app is back on MainActivity with no logged-in user, so the next
        // login uses the new mobile with the unchanged password.
        next(MainActivity.class);
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        finishAll();
        openSettings("13900000044", "qw123456");
    }

    @Test
    public void dailyTaskCheckinThenPointsLevelAndHistory() {
        login("13800000002", "abc12345");
        tap("活动");
        tap("每日任务");
        DailyTaskActivity daily = next(DailyTaskActivity.class);
        waitText("0/5");
        // Before check-in the task counter reads 0/5 and the bar is empty.
        assertEquals(0, ((ProgressBar) daily.findViewById(R.id.pb_task)).getProgress());
        tap("去签到");
        next(CheckinActivity.class);
        tapInDialog("查看我的分值");
        next(IntegralRankActivity.class);
        // One check-in gives this user 5 points, and the detail list shows that entry as +5.
        waitText("5");
        tap("分值明细");
        next(IntegralListActivity.class);
        waitText("每日签到");
        assertTrue(screen().contains("+5"));
        // Three backs close the detail list, the rank screen and the check-in screen, returning to
        // the same DailyTaskActivity kept in daily.
        pressBack();
        pressBack();
        pressBack();
        waitText("已签到");
        // The bar of that same instance is read, so it must have been updated on return rather
        // than rebuilt in a new screen.
        assertEquals(33, ((ProgressBar) daily.findViewById(R.id.pb_task)).getProgress());
    }

    @Test
    public void noviceTasksDoneAndAwardClaimed() {
        login("13800000001", "123456");
        tap("活动");
        tap("新手任务");
        NewTaskActivity task = next(NewTaskActivity.class);
        // Waiting for one status text ensures the list has loaded before the other two are checked
        // on the same screen.
        waitText("已转发");
        assertTrue(screen().containsAll(Arrays.asList("已认证", "已邀请")));
        tapInDialog("立即领取");
        tapInDialog("知道了");
        // Dismissing the award dialog finishes the task screen.
        assertTrue(task.isFinishing());
    }

    @Test
    public void myCollectionsListedAndOneCancelled() {
        login("13800000001", "123456");
        tap("我的收藏");
        next(MyCollectActivity.class);
        waitText("安心百万医疗险2024");
        tap("取消收藏");
        waitToast("已取消收藏");
        // The list held a single collection, so cancelling it leaves the empty-list text.
        waitText("暂无数据");
    }

    @Test
    public void myActivitiesListed() {
        login("13800000001", "123456");
        tap("我的活动");
        next(MyActivityListActivity.class);
        waitText("夏日开单季：出单即送积分");
        // The other activity listed on the activity tab is absent here.
        assertFalse(screen().contains("新人7天训练营"));
    }

    @Test
    public void contactUsShowsAndDialsTheNumber() {
        login("13800000001", "123456");
        tap("联系我们");
        next(ContactUsActivity.class);
        tap("客服电话：4000000000");
        // The dial intent is only read from the queue of started activities, not started through
        // next(), so the stack of screens stays as it was.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkInMarksTodayThenSevenDayChestClaimed() {
        login("13800000001", "123456");
        tap("活动");
        tap("每日任务");
        next(DailyTaskActivity.class);
        tap("去签到");
        CheckinActivity checkin = next(CheckinActivity.class);
        waitText("今日已签到");
        // Six days in a row before today: today's check-in makes the seventh.
        waitFor("the 7-day chest dialog", () -> inDialog(app().getString(R.string.checkin_success7)) != null);
        waitText("您已累计签到:9天");
        // Today's cell is compared as one ARGB value sampled from the drawn calendar.
        assertEquals(0xFFFEB133, markOfToday(checkin.findViewById(R.id.calendarView)));
        checkin.findViewById(R.id.iv_check_7).performClick();
        tapInDialog("知道了");
        // Once the seven-day chest is claimed it no longer takes clicks.
        assertFalse(checkin.findViewById(R.id.iv_check_7).isClickable());
    }

    /** The colour drawn in today's cell of the month grid (7 columns, 6 rows), beside its number. */
    private static int markOfToday(View calendar) {
        // The view is drawn at its laid-out size; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Columns start on Sunday (DAY_OF_WEEK 1), so the cell index is the first day's column
        // plus the day of month minus one; a month starting on Wednesday (4) with today the 10th
        // gives 3 + 9 = 12.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        float width = calendar.getWidth() / 7f;
        float height = calendar.getHeight() / 6f;
        // Cell 12 is column 12 % 7 = 5, row 12 / 7 = 1, so the pixel sampled is 20% into column 5,
        // halfway down row 1, beside the day's number.
        return bitmap.getPixel((int) ((cell % 7 + 0.2f) * width), (int) ((cell / 7 + 0.5f) * height));
    }

    /** Delivers a push message as the push service does and taps the notification it shows. */
    private void tapPush(String extra) throws Exception {
        // Clearing old notifications makes get(0) below the one this message shows.
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();
        // The extra JSON is spliced in as it stands, so each case passes a whole object.
        String message = "{\"body\":{\"title\":\"标题\",\"text\":\"内容\",\"ticker\":\"内容\"},\"extra\":" + extra + "}";
        // The intent service receives the message as its "body" extra and starts the notification
        // service, whose intent is then taken from the queue of started services.
        Robolectric.buildService(UmPushIntentService.class, new Intent().putExtra("body", message)).create().startCommand(0, 1);
        idle();
        Robolectric.buildService(SkbNotificationService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        // Sending the content intent acts as the tap on the notification.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        idle();
    }

    @Test
    public void pushOfEachTypeOpensItsScreen() throws Exception {
        login("13800000001", "123456");
        // Each case pairs an extra with the activity its tap should start; a type of 2 and a
        // message with no type both lead to MainActivity.
        String[][] cases = {{"{\"type\":\"1\",\"detailUrl\":\"h5/news/1\"}", WebUrlActivity.class.getName()},
                {"{\"type\":\"2\"}", MainActivity.class.getName()},
                {"{\"type\":\"4\"}", MyRecommendActivity.class.getName()},
                {"{\"type\":\"5\"}", MyWalletActivity.class.getName()},
                {"{\"type\":\"6\",\"customerId\":\"7001\"}", MyCustomerDetailActivity.class.getName()},
                {"{}", MainActivity.class.getName()}};
        for (String[] c : cases) {
            tapPush(c[0]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start caused by its own push.
            assertEquals(c[1], shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void noticePushOpensTheNoticeListAndOneNotice() throws Exception {
        login("13800000001", "123456");
        tapPush("{\"type\":\"3\"}");
        next(MessageListActivity.class);
        waitText("系统升级通知");
        tap("系统升级通知");
        next(MessageDetailActivity.class);
        waitText("6月16日凌晨2:00-4:00系统升级，期间暂停服务。");
    }

    @Test
    public void newerVersionOnTheServerIsDownloadedOnlyWhenConfirmed() throws Exception {
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "1.6.0.apk");
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        launch();
        // On launch the gateway reports a newer version and the dialog shows its release notes.
        waitFor("the update dialog", () -> inDialog("发现新版本:1. 新增客户动态筛选\n2. 修复已知问题") != null);
        View cancel = inDialog("以后再说");
        cancel.performClick();
        idle();
        assertFalse(cancel.isShown());
        // Declining closes the dialog without writing the file or showing any download
        // notification.
        assertFalse(apk.exists());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        finishAll();
        launch();
        // After a restart the dialog shows again, since the earlier one was declined.
        waitFor("the update dialog again", () -> inDialog("立即升级") != null);
        View commit = inDialog("立即升级");
        commit.performClick();
        idle();
        assertFalse(commit.isShown());
        // The download reports through notifications; the wait ends at the one whose text marks it
        // done.
        waitFor("the download done", () -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "下载完成".equals(n.extras.getString(Notification.EXTRA_TEXT))));
        // The saved file must match, byte for byte, the file the gateway serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/gateway/download/app-1.6.0.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void startOfALoggedInUserRegistersThisInstallOnceByItsPushToken() {
        login("13800000001", "123456");
        // Restarting with a user already logged in is the start that should register the device.
        finishAll();
        launch();
        String token = App.mPushAgent.getRegistrationId();
        // The gateway's JSON store is read by reflection to see the device entries it holds.
        JsonObject db = ReflectionHelpers.getField(gateway, "db");
        // The wait only looks for the token anywhere in the list; the loop below then counts exact
        // matches, which must come to one.
        waitFor("the device registration", () -> String.valueOf(db.get("devices")).contains(token));
        int registered = 0;
        for (JsonElement device : db.getAsJsonArray("devices")) {
            registered += token.equals(device.getAsJsonObject().get("deviceToken").getAsString()) ? 1 : 0;
        }
        assertEquals(1, registered);
    }

    @Test
    public void weChatSignInBindsAMobileThenSignsInDirectly() {
        launch();
        tap("我的");
        next(LoginActivity.class);
        tap("微信登录");
        // A sign-in with no bound mobile first asks to bind one with a code and a password.
        next(BindMobileActivity.class);
        type(R.id.et_username, "13900000088");
        tap("获取验证码");
        waitFor("the sent code", () -> gateway.lastCode("13900000088") != null);
        type(R.id.et_verification, gateway.lastCode("13900000088"));
        type(R.id.et_password, "wx123456");
        tap("绑定");
        next(MainActivity.class);
        GlobalDbHelper.getInstance().logout();
        finishAll();
        launch();
        tap("我的");
        next(LoginActivity.class);
        tap("微信登录");
        // The second sign-in skips binding and goes straight to MainActivity, showing the bound
        // mobile masked.
        next(MainActivity.class);
        tap("我的");
        waitText("139****0088");
    }
}
