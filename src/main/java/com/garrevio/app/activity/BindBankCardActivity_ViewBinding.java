/*
 * Connects BindBankCardActivity's @BindView fields and @OnClick method to the views of its layout,
 * and later clears them. The constructor looks up each view by id under a source view, which
 * defaults to the window's decor view, and assigns it to the matching target field. It also gives
 * the card image, bank address and verification views debounced click listeners that forward to
 * onViewClicked. unbind reverses this: it nulls every field and removes the three listeners, and a
 * second call throws because target is already null.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;
import com.ui.widget.text.ClearEditText;
import com.ywp.addresspickerlib.AddressPickerView;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared.
   */
  private BindBankCardActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View ivBankcardView;
  private View tvBankAddressView;
  private View tvVerificationView;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that failure.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Looked up once with findRequiredView and then cast, because the same view both fills a field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_bankcard, "field 'ivBankcard' and method 'onViewClicked'");
    target.ivBankcard = Utils.castView(view, R.id.iv_bankcard, "field 'ivBankcard'", ImageView.class);
    ivBankcardView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", ClearEditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", ClearEditText.class);
    target.rlBankname = Utils.findRequiredViewAsType(source, R.id.rl_bankname, "field 'rlBankname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress' and method 'onViewClicked'");
    target.tvBankAddress = Utils.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    tvBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBankaddress = Utils.findRequiredViewAsType(source, R.id.rl_bankaddress, "field 'rlBankaddress'", RelativeLayout.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGetVerification = Utils.findRequiredViewAsType(source, R.id.ll_get_verification, "field 'llGetVerification'", LinearLayout.class);
    target.rlSms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvIdentityNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_no, "field 'tvIdentityNo'", TextView.class);
    target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw instead of clearing twice.
    BindBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.ivBankcard = null;
    target.etCard = null;
    target.etBankName = null;
    target.rlBankname = null;
    target.tvBankAddress = null;
    target.rlBankaddress = null;
    target.etSms = null;
    target.tvVerification = null;
    target.llGetVerification = null;
    target.rlSms = null;
    target.tvUsername = null;
    target.tvIdentityNo = null;
    target.apvAddress = null;
    target.rlRoot = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    ivBankcardView.setOnClickListener(null);
    ivBankcardView = null;
    tvBankAddressView.setOnClickListener(null);
    tvBankAddressView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
  }
}
