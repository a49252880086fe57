/*
 * Drives the customer screens end to end under Robolectric, logging in as one seeded agent through
 * the base class and stepping through screens with its helpers, then checking texts and view
 * values against the seed data. openCustomer is the shared route from the 我的 tab through the
 * customer list to one customer's detail screen, and most tests start there. A test that edits
 * something finishes every activity and opens the same customer again, so the checked values must
 * outlive the screen that set them. tapDay, chooseToday and page serve the dynamics test, which
 * picks a one-day range on a calendar inside the visible fragment.
 */
package com.garrevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrevio.app.activity.CustomerFlowActivity;
import com.garrevio.app.activity.CustomerPolicyActivity;
import com.garrevio.app.activity.DynamicListActivity;
import com.garrevio.app.activity.ForwardListActivity;
import com.garrevio.app.activity.MyCustomerActivity;
import com.garrevio.app.activity.MyCustomerDetailActivity;
import com.garrevio.app.activity.MyCustomerIMActivity;
import com.garrevio.app.activity.MyPlanActivity;
import com.garrevio.app.activity.MyPolicyActivity;
import com.garrevio.app.activity.MyPolicyDetailActivity;
import com.garrevio.app.activity.MyRecommendActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrevio.app.fragment.DynamicBehaviorFragment;
import com.garrevio.app.fragment.DynamicPersonFragment;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer jobs: customers, dynamics, policies, plans and recommendations, for the verified agent of the seed. */
public class CustomerJobsTest extends AppTestBase {

    /** The agent logged in earlier; the app starts on the given tab. */
    private void startOn(String tab) {
        // Every test of this class uses this one account, so all expected names, counts and
        // policies below are those seeded for it.
        loginAs("13800000001", "123456", tab);
    }

    /**
     * Waits for the customer's row before tapping it, because the list fills after it opens. It
     * then waits for the detail header to equal the nickname, because the detail screen opens
     * before its data arrives.
     */
    private MyCustomerDetailActivity openCustomer(String nickname) {
        startOn("我的");
        tap("我的客户");
        next(MyCustomerActivity.class);
        waitText(nickname);
        tap(nickname);
        MyCustomerDetailActivity detail = next(MyCustomerDetailActivity.class);
        waitFor("the header", () -> nickname.equals(text(R.id.tv_name)));
        return detail;
    }

    @Test
    public void myCustomersShowStageTotalsAndPageOn() {
        startOn("我的");
        tap("我的客户");
        Activity list = next(MyCustomerActivity.class);
        waitText("何小姐");
        // The three stage totals add up to 3 + 6 + 3 = 12, the number of customer rows the list
        // holds once its second page is in.
        assertEquals("3", text(R.id.tv_quasi));
        assertEquals("6", text(R.id.tv_follow));
        assertEquals("3", text(R.id.tv_trans));
        // the header and 12 customers: the list asked for the second page when its end came on screen
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 1 + 12);
        // waitText after the count check shows that the appended rows also render their names.
        waitText("钱总");
    }

    @Test
    public void customerShowsDynamicsDetailsAndHistory() {
        openCustomer("张先生");
        // The screens are checked in turn: the dynamics feed first, then the details form filled
        // from the customer's record, then the history of plans.
        waitText("张先生查看了您的名片");
        tap("详细资料");
        waitFor("the details", () -> "13911110001".equals(text(R.id.et_mobile)));
        tap("历史计划");
        // The price must match the screen's formatting exactly, with the currency sign, the space
        // and one decimal place.
        waitText("¥ 168.0");
    }

    @Test
    public void editedDetailsAreSaved() {
        openCustomer("马师傅");
        tap("详细资料");
        waitFor("the details", () -> "马涛".equals(text(R.id.et_username)));
        type(R.id.et_username, "马大涛");
        type(R.id.et_address, "深圳市宝安区");
        // Tapping the current gender opens a dialog, and rl_woman inside the latest dialog
        // switches it; the reopened screen later shows this choice as 女.
        tap("男");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_woman).performClick();
        tap("保存");
        waitFor("the saved toast", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Closing every screen makes the second openCustomer build the form anew, so the check
        // cannot read values still typed into the same form.
        finishAll();
        openCustomer("马师傅");
        tap("详细资料");
        waitFor("the saved name", () -> "马大涛".equals(text(R.id.et_username)));
        assertEquals("深圳市宝安区", text(R.id.et_address));
        assertEquals("女", text(R.id.tv_gender));
    }

    @Test
    public void stageLabelIsSet() {
        openCustomer("孙总");
        assertEquals("待说明", text(R.id.tv_label));
        // The label sheet is a dialog whose options are found among its touchable views by their
        // exact text, because no option is reached by an id.
        current().findViewById(R.id.ll_edit_label).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View v : sheet.getTouchables()) {
            if (v instanceof TextView && "待促成".equals(((TextView) v).getText().toString())) v.performClick();
        }
        // Runs the work queued on the main looper by the click before the screens are finished, so
        // the change is not dropped with them.
        idle();
        finishAll();
        openCustomer("孙总");
        assertEquals("待促成", text(R.id.tv_label));
    }

    @Test
    public void materialsFollowTheStageJustSet() {
        openCustomer("赵女士");
        current().findViewById(R.id.ll_edit_label).performClick();
        // The stage picked here decides what 发资料 opens: for 待计划 the forward list starts on its
        // product list, which is what tv_label shows.
        tapInDialog("待计划");
        tap("发资料");
        next(ForwardListActivity.class);
        assertEquals("产品列表", text(R.id.tv_label));
    }

    @Test
    public void customerPolicyHistory() {
        openCustomer("刘女士");
        tap("详细资料");
        waitText("历史保单");
        tap("查看");
        next(CustomerPolicyActivity.class);
        waitText("少儿重疾守护计划");
        // This customer's policy must be listed, and a policy seeded for someone else must not be.
        assertTrue(screen().contains("投保人:刘芳"));
        assertFalse(screen().contains("安心百万医疗险2024"));
    }

    @Test
    public void materialsSentToCustomerAreRecorded() {
        openCustomer("张先生");
        tap("发资料");
        Activity forward = next(ForwardListActivity.class);
        RecyclerView rv = forward.findViewById(R.id.rv_list_r);
        // The rows are read from the RecyclerView's laid-out children, so the wait is for the
        // first child view to exist, not just for the data.
        waitFor("the resources", () -> rv.getChildCount() > 0);
        TextView shares = rv.getChildAt(0).findViewById(R.id.tv_share);
        // The share count is kept as text so the final check can compare numbers: 4 before means 5
        // is expected after.
        String before = shares.getText().toString();
        rv.getChildAt(0).findViewById(R.id.tv_data).performClick();
        // Switching to 产品 and back to 资源 rebuilds the resource list, and that is how the new count
        // reaches the screen.
        tap("产品");
        tap("资源");
        // The first child is looked up again on every check because the rebuilt list may hold new
        // row views.
        waitFor("the forward count", () -> !before.equals(text(rv.getChildAt(0), R.id.tv_share)));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(text(rv.getChildAt(0), R.id.tv_share)));
    }

    @Test
    public void homeStageTilesOpenTheirCustomers() {
        // Each pair gives a home tile label and a customer seeded in that stage; the flow screen
        // must show both the customer and the stage label.
        String[][] stages = {{"获客", "何小姐"}, {"洽谈", "刘女士"}, {"促成", "周阿姨"}, {"服务", "吴同学"}};
        for (String[] stage : stages) {
            startOn("首页");
            tap(stage[0]);
            next(CustomerFlowActivity.class);
            waitText(stage[1]);
            assertTrue(screen().contains(stage[0]));
            // Clears all screens so the next round's startOn lands on the home tab again.
            finishAll();
        }
    }

    /** Taps a day of the shown month on the calendar, as a finger does. */
    private void tapDay(View calendar, int day) {
        // The cell index counts from the first cell of a grid whose weeks start on Sunday. If the
        // 1st falls on a Wednesday (DAY_OF_WEEK 4), day 10 is cell 3 + 9 = 12, which is column 5
        // of row 1.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // The touch lands at the centre of the cell, with the view split into 7 columns and 6
        // rows: in a 700 x 600 view, cell 12 is at x 550, y 150.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * calendar.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap, sent straight to the calendar
        // view.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String today() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. Month and day are not zero-padded, and a
        // dash follows the day, so the date range text is matched on its start date only.
        return now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH) + "-";
    }

    /** Today as the whole range, chosen on the page's calendar. */
    private void chooseToday(View page) {
        page.findViewById(R.id.iv_date).performClick();
        View calendar = page.findViewById(R.id.calendarView);
        // tapDay needs the view's measured size, which is 0 until the calendar is laid out;
        // without this wait every tap would land at 0,0.
        waitFor("the calendar", () -> calendar.getWidth() > 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The same day is tapped twice, as the start and the end of the range, so the range covers
        // today alone.
        tapDay(calendar, today);
        tapDay(calendar, today);
        page.findViewById(R.id.btn_submit).performClick();
    }

    private View page(Class<? extends Fragment> cls) {
        // The lambda's result is not kept, so after the wait the fragment's view is looked up once
        // more.
        waitFor("the page", () -> pageOf(cls) != null);
        return pageOf(cls);
    }

    private View pageOf(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            // Only a fragment whose user-visible hint is set counts, so of the fragments the pager
            // keeps, the one on the shown tab is returned; null when none matches.
            if (cls.isInstance(f) && f.getUserVisibleHint()) return f.getView();
        }
        return null;
    }

    @Test
    public void dynamicsByTimePersonAndBehaviourForARange() {
        startOn("首页");
        tap("客户动态");
        next(DynamicListActivity.class);
        waitText("何小姐查看了您的名片");
        tap("按人");
        chooseToday(page(DynamicPersonFragment.class));
        waitText("张先生跟您在名片上互动了2次");
        assertTrue(screen().contains("何小姐跟您在名片上互动了1次"));
        // screen() is a collection elsewhere in this class; here its string form is searched, so
        // the name inside any longer text counts too.
        assertFalse(screen().toString().contains("刘女士"));
        tap("按行为");
        View behaviour = page(DynamicBehaviorFragment.class);
        chooseToday(behaviour);
        // The range text must start with today's prefix before the counts are read, which shows
        // that the behaviour values were reloaded for the new range.
        waitFor("today's counts", () -> text(behaviour, R.id.tv_date_range).startsWith(today()));
        assertEquals("2", text(R.id.tv_card_value));
        assertEquals("1", text(R.id.tv_view_good_value));
        assertEquals("0", text(R.id.tv_call_value));
    }

    @Test
    public void myPoliciesByStatusAndOneDetail() {
        startOn("我的");
        tap("保险订单");
        next(MyPolicyActivity.class);
        waitText("金福年年养老年金");
        tap("已出单");
        // Waiting for the earlier policy to disappear shows the status filter replaced the list
        // before the issued policy number is looked for.
        waitFor("the issued policies", () -> !screen().contains("金福年年养老年金"));
        waitText("CP2024030100789");
        tap("CP2024030100789");
        next(MyPolicyDetailActivity.class);
        // The detail screen is identified by an order number, which differs from the policy number
        // tapped in the list.
        waitText("订单号:" + "DD2024030100789");
    }

    @Test
    public void myPlans() {
        startOn("我的");
        tap("我的计划书");
        next(MyPlanActivity.class);
        waitText("收件人:刘芳");
        assertTrue(screen().contains("保费金额:10,000.00"));
    }

    @Test
    public void myRecommendations() {
        startOn("我的");
        tap("我的推荐");
        next(MyRecommendActivity.class);
        waitText("李娜");
        assertEquals("3", text(R.id.tv_invite_value));
        assertEquals("1", text(R.id.tv_verify_value));
    }

    @Test
    public void imCustomerList() {
        startOn("我的");
        // This screen is reached by its ARouter path instead of a tap, after startOn has logged
        // in.
        ARouter.getInstance().build("/activity/MyCustomerIMA").navigation();
        next(MyCustomerIMActivity.class);
        waitText("周阿姨");
        // The list must hold two seeded customers and leave out a third.
        assertTrue(screen().contains("张先生"));
        assertFalse(screen().contains("孙总"));
    }
}
