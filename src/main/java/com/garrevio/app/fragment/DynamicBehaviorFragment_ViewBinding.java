/*
 * Wires DynamicBehaviorFragment's annotated fields and click handler to the views under a given
 * root, and releases them again. The constructor looks up each field's view by id, failing if a
 * required view is missing or has the wrong type. It also hooks the date icon and both buttons to
 * onViewClicked. The three clickable views are kept so unbind can detach their listeners after
 * nulling the fragment's fields, and unbind may run only once.
 */
package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.garrevio.app.R;

public class DynamicBehaviorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private DynamicBehaviorFragment target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View ivDateView;
  private View btnClearView;
  private View btnSubmitView;

  /**
   * Runs on the UI thread; source is the inflated root that is searched for each id.
   */
  @UiThread
  public DynamicBehaviorFragment_ViewBinding(final DynamicBehaviorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class, so the layout must contain every one of these ids.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvViewGoodValue = Utils.findRequiredViewAsType(source, R.id.tv_view_good_value, "field 'tvViewGoodValue'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvCopyWechatValue = Utils.findRequiredViewAsType(source, R.id.tv_copy_wechat_value, "field 'tvCopyWechatValue'", TextView.class);
    target.ivShareCard = Utils.findRequiredViewAsType(source, R.id.iv_share_card, "field 'ivShareCard'", ImageView.class);
    target.tvShareCardValue = Utils.findRequiredViewAsType(source, R.id.tv_share_card_value, "field 'tvShareCardValue'", TextView.class);
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCardValue = Utils.findRequiredViewAsType(source, R.id.tv_card_value, "field 'tvCardValue'", TextView.class);
    target.ivZixun = Utils.findRequiredViewAsType(source, R.id.iv_zixun, "field 'ivZixun'", ImageView.class);
    target.tvZixunValue = Utils.findRequiredViewAsType(source, R.id.tv_zixun_value, "field 'tvZixunValue'", TextView.class);
    target.ivPhoneSave = Utils.findRequiredViewAsType(source, R.id.iv_phone_save, "field 'ivPhoneSave'", ImageView.class);
    target.tvSaveValue = Utils.findRequiredViewAsType(source, R.id.tv_save_value, "field 'tvSaveValue'", TextView.class);
    target.ivKaopu = Utils.findRequiredViewAsType(source, R.id.iv_kaopu, "field 'ivKaopu'", ImageView.class);
    target.tvKaopuValue = Utils.findRequiredViewAsType(source, R.id.tv_kaopu_value, "field 'tvKaopuValue'", TextView.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    target.tvCallValue = Utils.findRequiredViewAsType(source, R.id.tv_call_value, "field 'tvCallValue'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'tvVoiceValue'", TextView.class);
    target.ivMail = Utils.findRequiredViewAsType(source, R.id.iv_mail, "field 'ivMail'", ImageView.class);
    target.tvMailValue = Utils.findRequiredViewAsType(source, R.id.tv_mail_value, "field 'tvMailValue'", TextView.class);
    // Clickable views are looked up once and then cast, so one reference serves the field, the
    // listener and the copy kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    // DebouncingOnClickListener forwards to doClick while filtering rapid repeat clicks; all three
    // clickable views share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.llCalendarView = Utils.findRequiredViewAsType(source, R.id.ll_calendarView, "field 'llCalendarView'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so a second call sees null and throws.
    DynamicBehaviorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that runs later, such as event
    // handlers, must check for null.
    target.swipeLayout = null;
    target.ivGood = null;
    target.tvViewGoodValue = null;
    target.ivCopy = null;
    target.tvCopyWechatValue = null;
    target.ivShareCard = null;
    target.tvShareCardValue = null;
    target.rlMyWallet = null;
    target.ivCard = null;
    target.tvCardValue = null;
    target.ivZixun = null;
    target.tvZixunValue = null;
    target.ivPhoneSave = null;
    target.tvSaveValue = null;
    target.ivKaopu = null;
    target.tvKaopuValue = null;
    target.ivCallPhone = null;
    target.tvCallValue = null;
    target.ivVoice = null;
    target.tvVoiceValue = null;
    target.ivMail = null;
    target.tvMailValue = null;
    target.ivDate = null;
    target.tvDateRange = null;
    target.calendarView = null;
    target.llCalendarView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnClear = null;
    target.btnSubmit = null;
    target.llBottom = null;
    target.scrollView = null;

    // Removing the listeners stops these views from holding references back to the fragment.
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
