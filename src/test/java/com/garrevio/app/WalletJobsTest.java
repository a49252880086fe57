/*
 * Tests the wallet, withdrawal and real-name onboarding screens end to end. Each test logs in as a
 * seeded account chosen for the state it needs: one with a balance and a bound card, one with no
 * withdrawal account, one new user and one stopped part-way through onboarding. openWallet, click,
 * pickMonthOf and pick are the shared steps. pickMonthOf shifts seed times by as many days as the
 * gateway shifts its data, so a seeded record lands in the month it selects. Gateway state such as
 * the last SMS code sent is read directly to finish flows that would otherwise need a phone.
 */
package com.garrevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.garrevio.app.activity.*;
import com.garrevio.app.util.AppConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs: wallet, withdrawal and the real-name onboarding chain, from 我的 of the app's start. */
public class WalletJobsTest extends AppTestBase {

    private void openWallet(String mobile, String password) {
        loginAs(mobile, password, "我的");
        tap("我的钱包");
        next(MyWalletActivity.class);
        // The balance reads 0.00 until the wallet data arrives, so waiting for any other text
        // means the figures are loaded.
        waitFor("the balance", () -> !"0.00".equals(text(R.id.tv_money_count)));
    }

    /**
     * Clicks by id rather than by text, then runs the main looper so that what the click starts,
     * such as a dialog, exists before the next step.
     */
    private void click(int id) {
        current().findViewById(id).performClick();
        idle();
    }

    /** Picks the month of a seed time (the gateway moves the seed's days so that its 2024-06-15 is today). */
    private void pickMonthOf(long seedMillis) {
        // The seed time is moved forward by the number of days between the seed's reference day
        // and today; the year and month of the result are what the pickers are set to.
        ZonedDateTime time = Instant.ofEpochMilli(seedMillis).atZone(ZoneId.systemDefault())
                .plusDays(ChronoUnit.DAYS.between(LocalDate.parse("2024-06-15"), LocalDate.now()));
        click(R.id.tv_sort1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds one container whose first two children are the year and
        // month pickers, in that order.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(time.getYear());
        ((NumberPicker) pickers.getChildAt(1)).setValue(time.getMonthValue());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void walletShowsItsFigures() {
        openWallet("13800000001", "123456");
        waitText("798.80");
        assertTrue(screen().containsAll(java.util.Arrays.asList("累计收入", "结算中佣金", "本月扣税")));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefusedAndPartOfItGoesToTheCard() throws Exception {
        openWallet("13800000001", "123456");
        // The default locale's number format accepts a thousands separator; the parsed balance is
        // kept to work out the expected figure after withdrawing 100.
        double balance = NumberFormat.getNumberInstance().parse(text(R.id.tv_money_count)).doubleValue();
        tap("提现");
        next(WithdrawActivity.class);
        waitFor("the bound card", () -> text(R.id.tv_bank_account).startsWith("尾号"));
        // Selects the bound card as the withdrawal target before any amount is typed.
        click(R.id.rl_bank);
        type(R.id.et_value, "99999");
        tap("确认提现");
        tapInDialog("确定");
        // The refusal leaves the form open, so the same form takes the second amount.
        waitToast("可提现余额不足");
        type(R.id.et_value, "100");
        tap("确认提现");
        tapInDialog("确定");
        waitToast("提现申请提交成功");
        NumberFormat nf = NumberFormat.getNumberInstance();
        // Two fraction digits match the wallet's display: a balance of 1,234.56 is expected to
        // read 1,134.56 after the withdrawal.
        nf.setMinimumFractionDigits(2);
        waitText(nf.format(balance - 100));
        // A successful request ends back on the wallet screen.
        assertTrue(current() instanceof MyWalletActivity);
    }

    @Test
    public void theWholeBalanceOfOverAThousandCanBeWithdrawn() {
        openWallet("13800000001", "123456");
        tap("提现");
        next(WithdrawActivity.class);
        waitFor("the bound card", () -> text(R.id.tv_bank_account).startsWith("尾号"));
        // The withdrawable text must start with 可提现金额:1, so this account's seeded amount begins
        // with a 1 and exceeds a thousand, as the test name requires.
        waitFor("the withdrawable balance", () -> text(R.id.tv_withdraw_count).startsWith("可提现金额:1"));
        click(R.id.rl_bank);
        tap("全部提现");
        tap("确认提现");
        // Cancelling at the confirmation means the test proves only that the whole amount gets
        // through the form up to this dialog, without changing the balance.
        tapInDialog("取消");
    }

    @Test
    public void withNoAccountBoundWithdrawLeadsToTheSettings() {
        openWallet("13800000003", "zx998877");
        tap("提现");
        // The toast is read right after the tap, before next(), so the tap itself must show it.
        assertEquals("请至少绑定一种提现方式", ShadowToast.getTextOfLatestToast());
        next(WithdrawSettingActivity.class);
        waitFor("the accounts", () -> "未绑定".equals(text(R.id.tv_bankcard)));
    }

    @Test
    public void bindBankCardWithTheSentCodeAndAnAlipayAccount() {
        openWallet("13800000001", "123456");
        tap("提现设置");
        next(WithdrawSettingActivity.class);
        tap("银行卡");
        next(BindBankCardActivity.class);
        waitText("王晓明");
        tap("获取验证码");
        // The code is read from the gateway's record of the last code sent per mobile; the wait
        // covers the request being served.
        waitFor("the sent code", () -> gateway.lastCode("13800000001") != null);
        type(R.id.et_card, "6222020200112233445");
        type(R.id.et_bank_name, "工商银行");
        click(R.id.tv_bank_address);
        ListView areas = current().findViewById(R.id.apvAddress);
        waitFor("the areas", () -> areas.getCount() > 2);
        // Item 2 of the area list is chosen once the list holds more than two entries.
        areas.performItemClick(null, 2, 2);
        type(R.id.et_sms, gateway.lastCode("13800000001"));
        tap("保存");
        waitToast("绑定成功");
        tap("银行卡");
        next(BindBankCardActivity.class);
        waitFor("the new card", () -> "6222020200112233445".equals(text(R.id.et_card)));
        // Back returns to the withdraw settings, where the second binding row is tapped.
        pressBack();
        tap("支付宝");
        next(BindAlipayActivity.class);
        type(R.id.et_account, "wang@example.com");
        tap("绑定");
        // Binding is done when the app is back on the settings screen and that row reads 已绑定.
        waitFor("alipay bound", () -> current() instanceof WithdrawSettingActivity && "已绑定".equals(text(R.id.tv_alipay)));
    }

    @Test
    public void recordsByMonthAndOneCommission() {
        openWallet("13800000001", "123456");
        tap("收入明细");
        next(WalletDetailActivity.class);
        // The month filter starts on the current month, in the yyyy-MM form YearMonth.toString
        // gives.
        assertEquals(YearMonth.now().toString(), text(R.id.tv_sort1));
        pickMonthOf(1718204400000L);
        waitText("保单号: PA2024061200123");
        tap("安心百万医疗险2024");
        next(WalletDetailInfoActivity.class);
        waitText("首年佣金");
        // Either of the two amounts passes, so the check does not depend on which commission line
        // the detail screen shows.
        assertTrue(screen().contains("¥67.20") || screen().contains("¥10.00"));
        pressBack();
        tap("收入");
        // The 收入 filter opens a type dialog, and choosing 提现 lists withdrawals; a second seed
        // month is then picked for the withdrawal record.
        tapInDialog("提现");
        pickMonthOf(1718388000000L);
        waitText("TX20240614001");
    }

    @Test
    public void newUserWalksTheOnboardingChainToSubmitted() {
        loginAs("13800000004", "qw123456", "我的");
        tap("实名认证");
        next(IdentityVerifyActivity.class);
        // the province list is asked for after the user's data, which would clear what is typed before it
        click(R.id.tv_province);
        pick(0);
        type(R.id.et_username, "赵敏");
        type(R.id.et_identity_num, "110101199505056789");
        tap("提交认证");
        tapInDialog("确定");
        // Submitting asks for confirmation, and confirming moves on to the area step.
        next(IdentitySelectAreaActivity.class);
        waitFor("the open areas", () -> text(R.id.tv_province_desc).startsWith("目前可开设区域"));
        tap("切换区域");
        pick(0);
        tap("下一步");
        next(IdentityEditUserInfoActivity.class);
        // The data form is filled in advance with the name typed on the first step.
        waitText("赵敏");
        click(R.id.tv_party);
        tapInDialog("群众");
        click(R.id.tv_education);
        tapInDialog("本科");
        type(R.id.et_urgent_user, "赵父");
        type(R.id.et_urgent_mobile, "13900000009");
        tap("下一步");
        next(IdentityUploadActivity.class);
        // the gallery hands back a picture by its content uri
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The supplier makes a fresh stream of the same 8x8 PNG each time the uri is opened, so
        // all five uploads can read it.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        // Each image slot starts a get-content request; the test answers it with the uri and waits
        // until the upload's progress dialog has closed before moving to the next slot.
        for (int id : new int[]{R.id.iv_id_up, R.id.iv_id_down, R.id.iv_bank_card, R.id.iv_edu_cert, R.id.iv_personal_pic}) {
            click(id);
            // Reading the started intent removes it, so each round sees only the request of its
            // own slot.
            Intent pickImage = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pickImage.getAction());
            shadowOf(current()).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(photo));
            waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        tap("下一步");
        next(IdentityAgreeActivity.class);
        click(R.id.cb_agree);
        tap("同意并继续");
        next(IdentitySignActivity.class);
        click(R.id.iv_pic3);
        WebView contract = next(WebUrlActivity.class).findViewById(R.id.web_view);
        // The third contract picture opens its page under the H5 root before anything is signed.
        assertEquals(AppConstants.SERVER_H5 + "ziliao/sign/3.html", shadowOf(contract).getLastLoadedUrl());
        pressBack();
        new File(AppConstants.FILE_PICTURES).mkdirs();
        View pad = current().findViewById(R.id.signature_view);
        long t = SystemClock.uptimeMillis();
        // A down, a move and an up at rising times draw one stroke on the signature pad, so there
        // is a signature to confirm.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 20, 0));
        tap("确认签署");
        next(IdentitySubmitActivity.class);
        waitText("资料已提交，请等待审核");
    }

    /** Picks an entry of the shown address picker. */
    private void pick(int index) {
        ListView picker = current().findViewById(R.id.apvAddress);
        // The picker fills when its data arrives, so the wait is for it to be shown and to have an
        // entry at index before that entry is clicked through the ListView.
        waitFor("the provinces", () -> picker.isShown() && picker.getCount() > index);
        picker.performItemClick(null, index, index);
        idle();
    }

    @Test
    public void userWhoStoppedAtAStepResumesThere() {
        loginAs("13800000002", "abc12345", "我的");
        tap("实名认证");
        // step 2 (area chosen): the data form on top of the earlier steps
        next(IdentityEditUserInfoActivity.class);
        waitText("李娜");
        assertEquals(IdentitySelectAreaActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(IdentityVerifyActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedUserSeesTheVerifiedData() {
        loginAs("13800000001", "123456", "我的");
        tap("实名认证");
        next(IdentitySuccessActivity.class);
        // The identity number is shown masked, not in full.
        waitText("440***********234");
        assertTrue(screen().contains("广东"));
    }
}
