package com.garrevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would, on the gateway stand-in: launch() starts it from its launcher
 * intent; next(cls) starts the activity the app asked for last (launch modes as the manifest says);
 * the other helpers act on and read the views of the top activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public abstract class AppTestBase {

    /** One gateway for the whole run; App reads its address from these properties. */
    protected static GatewayServer gateway;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Runs before Robolectric makes the test's Application. */
    @BeforeClass
    public static void startGateway() throws Exception {
        if (gateway == null) {
            gateway = GatewayServer.start();
            System.setProperty("gateway.host", "127.0.0.1");
            System.setProperty("gateway.port", String.valueOf(gateway.getPort()));
        }
    }

    @Before
    public void likeADevice() {
        // View animations run as on a device: by the frames that frame() draws.
        ShadowView.setUseRealViewAnimations(true);
        // Robolectric empties the main looper between tests; had it dropped the delivery message of
        // EventBus's main-thread poster, that poster would wait for it forever.
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app through its launcher intent. */
    protected Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Logs this user of the seed in (unless one is logged in already) and starts the app on the given tab. */
    protected void loginAs(String mobile, String password, String tab) {
        if (GlobalDbHelper.getInstance().getLoginUser() == null) {
            CoreService.getInstance().getLoginManager().login(mobile, password);
            waitFor("login", () -> GlobalDbHelper.getInstance().getLoginUser() != null);
        }
        launch();
        tap(tab);
    }

    /** Starts the activity the app asked for last; fails if it is not of this class. */
    protected <T extends Activity> T next(Class<T> cls) {
        waitFor("start of " + cls.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return cls.cast(start(intent));
    }

    private Activity start(Intent intent) {
        try {
            ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            dropFinished();
            for (int i = 0; i < stack.size(); i++) {
                boolean top = i == stack.size() - 1;
                if (stack.get(i).get().getClass() == cls && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || top && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
                    if (top) {
                        stack.get(i).pause().newIntent(intent).resume();
                    } else {
                        stack.get(i).newIntent(intent).restart().resume();
                    }
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    idle();
                    return stack.get(i).get();
                }
            }
            if (!stack.isEmpty()) {
                top().pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            idle();
            return top().get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Destroys finished activities and resumes the one then on top. */
    private void dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                unregister(stack.get(i).get());
                stack.remove(i).pause().stop().destroy();
                dropped = true;
            }
        }
        if (dropped && !stack.isEmpty()) {
            top().restart().resume();
        }
    }

    /** The activity on top, after dropping finished ones. */
    protected Activity current() {
        idle();
        dropFinished();
        return stack.isEmpty() ? null : top().get();
    }

    /** Lets 16 ms pass and draws the top window, as the screen does each frame (animations, scrolls). */
    protected void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        dropFinished();
        if (!stack.isEmpty()) {
            View decor = top().get().getWindow().getDecorView();
            if (decor.getWidth() > 0) {
                // View animations advance by the frame time that ViewRootImpl's draw would set.
                ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
                        SystemClock.uptimeMillis());
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the gateway answers on other threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what + "; screen: " + screen() + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!shown(view)) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected List<String> screen() {
        return texts(current().getWindow().getDecorView());
    }

    /** Waits until the top activity shows the text. */
    protected void waitText(String text) {
        waitFor("'" + text + "' on screen", () -> screen().contains(text));
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    protected void tap(String text) {
        View view = find(current().getWindow().getDecorView(), text);
        if (view == null) {
            fail("nothing to tap with '" + text + "' on screen: " + screen());
        }
        view.performClick();
        idle();
    }

    /** The first shown view with the text that is clickable or has a clickable parent. */
    private static View find(View view, String text) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this text in the shown dialog opened last that has it, once there is one. */
    protected void tapInDialog(String text) {
        waitFor("a dialog with '" + text + "'", () -> inDialog(text) != null);
        inDialog(text).performClick();
        idle();
    }

    /** The view with this text in the shown dialog opened last that has it, or null. */
    protected static View inDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            ArrayList<View> views = new ArrayList<>();
            dialogs.get(i).getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : views) {
                if (dialogs.get(i).isShowing() && text.contentEquals(((TextView) view).getText())) {
                    return view;
                }
            }
        }
        return null;
    }

    protected void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of the TextView with this id under the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the top activity. */
    protected String text(int id) {
        return text(current().getWindow().getDecorView(), id);
    }

    /** Shown and at least partly inside the window (not a pager's neighbour page). */
    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    protected void type(int id, String text) {
        ((EditText) current().findViewById(id)).setText(text);
        idle();
    }

    /** Pulls the view down as a finger does (a swipe-to-refresh). */
    protected void pullToRefresh(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
    }

    protected void pressBack() {
        Activity activity = current();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Ends every activity the test started, as the end of the app's process would. */
    protected void finishAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            unregister(activity);
            if (!activity.isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        stack.clear();
        idle();
    }

    /**
     * Ends the event subscriptions and timers of the activity and its fragments at once, before the
     * test destroys it, so that no answer still on its way reaches them.
     */
    private static void unregister(Activity activity) {
        List<Object> parts = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        parts.add(activity);
        for (Object part : parts) {
            EventBus.getDefault().unregister(part);
            for (Field field : part.getClass().getDeclaredFields()) {
                if (ExecutorService.class.isAssignableFrom(field.getType())) {
                    ExecutorService timer = ReflectionHelpers.getField(part, field.getName());
                    if (timer != null) {
                        timer.shutdownNow();
                    }
                }
            }
        }
    }

    @After
    public void closeApp() throws Exception {
        finishAll();
        // ARouter keeps the first Application in static state: forget it, so the next App starts it again.
        LogisticsCenter.suspend();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
    }
}
