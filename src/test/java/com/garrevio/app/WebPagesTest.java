/*
 * Tests the web page screen and the routes into it: the home and resource lists, search, scanning,
 * the popup ad and the invite screen. It also covers what the page's JavaScript bridge starts,
 * such as voice recording and video cutting and upload. The bridge is reached by calling the
 * registered JS interface object directly, and results are checked through the URL the WebView
 * last loaded: either a page address or a javascript: callback carrying an uploaded file's
 * address. Uploaded bytes and seed data are read or changed through the gateway's private files
 * and db fields by reflection. logOut runs after every test, so no test depends on another's login
 * or subscribers.
 */
package com.garrevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.pedant.SweetAlert.LuckyAlertDialog;

import com.dorlalor.audiorecord.MediaRecordHelper;
import com.dorlalor.mp3recorder.Mp3RecorderActivity;
import com.garrevio.app.activity.InviteActivity;
import com.garrevio.app.activity.NewPicActivity;
import com.garrevio.app.activity.ResourceSearchActivity;
import com.garrevio.app.activity.SearchListActivity;
import com.garrevio.app.activity.VideoCutMinuteActivity;
import com.garrevio.app.activity.VideoCutSecondActivity;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseWebActivity;
import com.garrevio.app.scan.ScanActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.Utils;
import com.google.gson.JsonObject;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.manager.impl.LoginManagerImpl;
import com.ui.widget.ProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.TextTrackImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The web page screen and what opens it: pages, the popup ad, collect, search, scan, share, the JS bridge, voice, videos, pictures, invite. */
public class WebPagesTest extends AppTestBase {

    private void login() {
        // Logs in through the SDK without the login screen; the wait covers the login reply
        // arriving.
        CoreService.getInstance().getLoginManager().login("13800000001", "123456");
        waitFor("login", () -> CoreService.getInstance().getLoginManager().getCurrentUser() != null);
    }

    /**
     * The SDK keeps its user and EventBus its subscribers in static state: the next test starts
     * logged out (on this device only: the screens' timers keep using the token), with no screen
     * of this one still listening.
     */
    @After
    public void logOut() {
        GlobalDbHelper.getInstance().logout();
        // LoginManagerImpl.getInstance is a dynamic proxy, and its handler keeps the real manager
        // in the field val$target. Clearing that manager's currentUser makes getCurrentUser return
        // null in the next test.
        Object manager = ReflectionHelpers.getField(Proxy.getInvocationHandler(LoginManagerImpl.getInstance()), "val$target");
        ReflectionHelpers.setField(manager, "currentUser", null);
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        // Iterates over an array copy of the keys because unregistering changes the map; only
        // activities and fragments are removed, and other subscribers stay registered.
        for (Object subscriber : subscribers.keySet().toArray()) {
            if (subscriber instanceof Activity || subscriber instanceof Fragment) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** The product from the home screen's platform exclusives. */
    private WebUrlActivity openProduct() {
        // Opens the product without logging in; the tests that need a user call login first.
        launch();
        waitText("安心百万医疗险2024");
        tap("安心百万医疗险2024");
        return next(WebUrlActivity.class);
    }

    private static WebView web(Activity page) {
        return page.findViewById(R.id.web_view);
    }

    /** What the page's script calls: window.android.skbJSBridge(api, params). */
    private static void bridge(Activity page, String api, String params) {
        ((BaseWebActivity.JsInterface) shadowOf(web(page)).getJavascriptInterface(WebUrlActivity.JS_NAME)).skbJSBridge(api, params);
        // Runs the work the bridge call queued on the main looper, so callers can check its result
        // straight away.
        idle();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown or the latest one is closed; the text must equal one
        // whole text of the dialog, not part of one.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void productAndResourceFromTheResourceTabLoadTheirPages() {
        launch();
        tap("资源库");
        waitText("安心百万医疗险2024");
        tap("安心百万医疗险2024");
        WebUrlActivity page = next(WebUrlActivity.class);
        // The product page address is the PRODUCT prefix followed by the seeded product's id.
        assertEquals(AppConstants.PRODUCT + 2001, shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(screen().contains("安心百万医疗险2024"));
        pressBack();
        // Back returns to the resource tab, where the 图文 filter lists articles; each opens under
        // the RESOURCE prefix.
        tap("图文");
        waitText("重疾险的5个常见误区");
        tap("重疾险的5个常见误区");
        assertEquals(AppConstants.RESOURCE + 3001, shadowOf(web(next(WebUrlActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void collectAPageAndCancelIt() {
        login();
        ImageView collect = openProduct().findViewById(R.id.iv_right);
        // the seed has this product collected already
        waitFor("collected mark", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.web_icon_collect_select);
        collect.performClick();
        waitFor("cancel", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The icon is identified by the drawable resource it was created from, and must have
        // switched by the time the toast is shown.
        assertEquals(R.drawable.web_icon_collect_default, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        waitFor("collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.web_icon_collect_select, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchWithAKeywordAndConditionsAndOpenAResult() {
        login();
        launch().findViewById(R.id.tv_search).performClick();
        next(ResourceSearchActivity.class);
        waitText("医疗");
        // A condition tag and a keyword together must keep the matching article and leave out an
        // unrelated one.
        tap("医疗");
        type(R.id.et_message, "理赔");
        tap("确定");
        next(SearchListActivity.class);
        waitText("医疗险理赔全流程图解");
        assertFalse(screen().contains("重疾险的5个常见误区"));
        tap("医疗险理赔全流程图解");
        assertEquals(AppConstants.RESOURCE + 3002, shadowOf(web(next(WebUrlActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void aScannedAddressOpensItsPage() {
        // Granting camera and storage first lets the scanner open without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch().findViewById(R.id.biv_scan).performClick();
        ScanActivity scan = next(ScanActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbarview)).onDecoded("http://127.0.0.1/h5/resource/3001");
        assertEquals("http://127.0.0.1/h5/resource/3001", shadowOf(web(next(WebUrlActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void aScannedTextThatIsNoAddressLeavesTheScannerReading() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch().findViewById(R.id.biv_scan).performClick();
        QRCodeView scanner = next(ScanActivity.class).findViewById(R.id.zbarview);
        scanner.onDecoded("会员卡 1234");
        // The text that is no address leaves the scanner open, which the address that follows
        // proves by still opening the page.
        scanner.onDecoded("http://127.0.0.1/h5/resource/3001");
        next(WebUrlActivity.class);
    }

    @Test
    public void theDaysPopupAdOpensItsPageUnderTheH5Root() {
        login();
        launch();
        // Looks among all shown dialogs instead of only the latest one, and finds the ad by its
        // LuckyAlertDialog type.
        waitFor("the popup ad", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LuckyAlertDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LuckyAlertDialog).findFirst().get()
                .findViewById(R.id.custom_image).performClick();
        // The expected address is SERVER_H5 followed by the ad's path.
        assertEquals(AppConstants.SERVER_H5 + "statich5/activity/summer.html", shadowOf(web(next(WebUrlActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void shareAPage() {
        openProduct();
        tap("分享");
        assertTrue(dialogShows("分享到"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_share_weichat).performClick();
        // the share stand-in reports the share as done; the page tells the agent
        waitFor("share done", () -> dialogShows("分享成功!客户已经在路上喽,更多分享更多客户哦"));
    }

    @Test
    public void theBridgesGotoPageOpensTheScreenItNames() {
        // gotoPage names a screen in its JSON parameter; login opens the login screen.
        bridge(openProduct(), "gotoPage", "{\"page\":\"login\"}");
        next(LoginActivity.class);
    }

    @Test
    public void recordAVoiceClipAndHandItsFileBack() throws Exception {
        login();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebUrlActivity page = openProduct();
        bridge(page, "uploadVoice", "");
        // Peeking leaves the request in the queue so next() can still open the recorder; the
        // intent is kept to hand the recorder's result back to the page.
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        Mp3RecorderActivity recorder = next(Mp3RecorderActivity.class);
        View button = recorder.findViewById(R.id.holdPressBtn);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // what the microphone would have written (the recorder here writes nothing)
        Files.write(Paths.get(MediaRecordHelper.getInstance(app()).getCurrentRecordingFilePath()), new byte[]{1, 2, 3});
        // The up comes 2000 ms after the down, so the press is held for two seconds.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor("upload", recorder::isFinishing);
        // The recorder's result is passed to the page explicitly, along with the original request,
        // so the page's result handling runs.
        shadowOf(page).receiveResult(asked, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        String js = shadowOf(web(page)).getLastLoadedUrl();
        // The page gets the file's address through a javascript: URL whose argument starts with
        // the gateway's files path; on failure the URL itself is the message.
        assertTrue(js, js.startsWith("javascript:uploadVoiceKey('http://127.0.0.1:" + gateway.getPort() + "/files/"));
    }

    @Test
    public void withoutTheMicrophoneAHeldButtonUploadsNothing() {
        login();
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        bridge(openProduct(), "uploadVoice", "");
        Mp3RecorderActivity recorder = next(Mp3RecorderActivity.class);
        View button = recorder.findViewById(R.id.holdPressBtn);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // No progress dialog showing and a recorder still open together mean the held press
        // started no upload.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressHUD && d.isShowing()));
        assertFalse(recorder.isFinishing());
    }

    /** An MP4 of this many seconds: a timed-text track of one line a second. */
    private static File mp4(int seconds) throws IOException {
        TextTrackImpl lines = new TextTrackImpl();
        for (int i = 0; i < seconds; i++) {
            // Line i runs from i * 1000 to (i + 1) * 1000 ms, so 420 lines give a 420-second
            // track.
            lines.getSubs().add(new TextTrackImpl.Line(i * 1000L, (i + 1) * 1000L, "第" + i + "秒"));
        }
        File file = new File(app().getFilesDir(), "video" + seconds + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only this timed-text track, with no picture or sound.
            new DefaultMp4Builder().build(new Movie(Collections.singletonList(lines))).writeContainer(out.getChannel());
        }
        return file;
    }

    /**
     * Picks the file as a video of 7 minutes (what the device's media reader reports) for the page's
     * uploadVideo, and taps 下一步 on the cutting screen that opens; gives what the page asked for.
     */
    private Intent pickSevenMinutes(WebUrlActivity page, File video) {
        // The media reader reports 420000 ms, that is 7 minutes, for this path whatever the file
        // holds, and the page then opens the minute cutter.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "420000");
        bridge(page, "uploadVideo", "");
        // The first started activity is the picker request made by uploadVideo; answering it with
        // the file's uri carries the flow on.
        shadowOf(page).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        next(VideoCutMinuteActivity.class);
        // The cutter preselects five of the seven minutes, shown as 05:00.
        waitFor("the 5-minute selection", () -> "05:00".equals(text(R.id.video_new_cut_txt_time)));
        tap("下一步");
        return asked;
    }

    @Test
    public void aLongVideoIsCutAndTheClipUploaded() throws Exception {
        login();
        WebUrlActivity page = openProduct();
        Intent asked = pickSevenMinutes(page, mp4(420));
        Activity cutter = current();
        // The cutter starts a second cutting screen; its intent is peeked before next() takes it,
        // so the clip's result can be handed back to the cutter.
        waitFor("the cut", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent cut = shadowOf(app()).peekNextStartedActivity();
        Activity clip = next(VideoCutSecondActivity.class);
        tap("完成");
        shadowOf(cutter).receiveResult(cut, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // the page is on top again when it gets the clip, as on a device
        assertEquals(page, current());
        shadowOf(page).receiveResult(asked, shadowOf(cutter).getResultCode(), shadowOf(cutter).getResultIntent());
        waitFor("the upload", () -> shadowOf(web(page)).getLastLoadedUrl().startsWith("javascript:uploadVideoKey("));
        // The callback's first quoted argument is the file's address; what follows the gateway
        // root is the key of the files map.
        String url = shadowOf(web(page)).getLastLoadedUrl().split("'")[1];
        Map<String, byte[]> files = ReflectionHelpers.getField(gateway, "files");
        File uploaded = new File(app().getFilesDir(), "uploaded.mp4");
        Files.write(uploaded.toPath(), files.get(url.substring(("http://127.0.0.1:" + gateway.getPort() + "/").length())));
        Track track = MovieCreator.build(uploaded.getPath()).getTracks().get(0);
        // Duration in track units divided by the timescale gives seconds: 270000 units at 1000 a
        // second are 270 s. The clip must be 180 to 300 s, so no longer than the five-minute
        // selection.
        long seconds = track.getDuration() / track.getTrackMetaData().getTimescale();
        assertTrue(seconds + " s", seconds >= 180 && seconds <= 300);
    }

    @Test
    public void aFileThatIsNoMp4IsNotCutNorUploaded() throws Exception {
        login();
        WebUrlActivity page = openProduct();
        File notAVideo = new File(app().getFilesDir(), "notes.mp4");
        // The file has the mp4 name but text content, and its duration still comes from the
        // registered metadata, so the cutter opens and only the cut fails.
        Files.write(notAVideo.toPath(), "no video".getBytes(StandardCharsets.UTF_8));
        pickSevenMinutes(page, notAVideo);
        waitToast("视频裁剪失败");
        assertTrue(current() instanceof VideoCutMinuteActivity);
        // String.valueOf turns a null last URL into text, so the check also passes when nothing
        // was loaded.
        assertFalse(String.valueOf(shadowOf(web(page)).getLastLoadedUrl()).startsWith("javascript:uploadVideoKey("));
    }

    private InviteActivity openInvite() {
        login();
        // The bridge's inviteIndex page opens the invite screen from the product page.
        bridge(openProduct(), "gotoPage", "{\"page\":\"inviteIndex\"}");
        InviteActivity invite = next(InviteActivity.class);
        waitText("邀请好友注册并完成实名认证");
        return invite;
    }

    @Test
    public void openAnImageFullScreenAndSaveIt() throws Exception {
        // the invite poster, served by the gateway
        Map<String, byte[]> files = ReflectionHelpers.getField(gateway, "files");
        // The poster bytes go into the gateway's files map, and the invite record's image address
        // points at them, so the invite screen shows a real image.
        files.put("files/poster.png", Files.readAllBytes(Paths.get("src/main/res/drawable-xxhdpi/share_icon.png")));
        JsonObject db = ReflectionHelpers.getField(gateway, "db");
        db.getAsJsonObject("invite").addProperty("inviteImageUrl", "http://127.0.0.1:" + gateway.getPort() + "/files/poster.png");
        openInvite().findViewById(R.id.iv_qrcode).performClick();
        View photo = next(NewPicActivity.class).findViewById(R.id.wivPhoto);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper by one second with no up event keeps the finger down long
        // enough for a long press, which opens the item dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_text).performClick();
        waitFor("saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        // The photo folder must hold exactly one file, the picture just saved.
        assertEquals(1, new File(Utils.getTakePhonePath()).list().length);
    }

    @Test
    public void inviteFriends() {
        openInvite();
        assertTrue(screen().contains("每位好友认证成功奖励30元"));
        tap("分享给微信好友");
        // A shared invite ends with the task-complete dialog, checked by its whole text.
        waitFor("share done", () -> dialogShows("推荐任务完成!大批志同道合的伙伴即将来袭,请做好准备!"));
    }
}
