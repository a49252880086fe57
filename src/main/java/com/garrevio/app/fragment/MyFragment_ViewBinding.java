/*
 * Assigns MyFragment's view fields from its layout and sends every tap on the clickable rows and
 * icons to the single method onViewClicked. Each clickable view is also kept in its own field of
 * this class, so unbind can remove the listener it set. Every listener is a
 * DebouncingOnClickListener, which ignores a tap that follows the previous one too closely. unbind
 * nulls the fragment's fields, detaches the listeners and throws if called again.
 */
package com.garrevio.app.fragment;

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

import com.liangddyy.ripple.RippleView;
import com.garrevio.app.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, and after that any further call throws.
   */
  private MyFragment target;

  /**
   * These fields hold each view that received a click listener, including two with no fragment
   * field, so unbind can still reach them after the fragment's own references are nulled.
   */
  private View view2131296935;

  private View view2131296782;

  private View view2131296871;

  private View view2131297116;

  private View view2131297111;

  private View view2131297110;

  private View view2131297114;

  private View view2131297132;

  private View view2131297100;

  private View view2131297088;

  private View view2131297119;

  private View view2131297090;

  private View view2131296790;

  private View view2131297103;

  private View view2131297357;

  private View view2131297113;

  private View view2131296619;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View first, then cast for the field and
    // stored for unbind.
    View view;
    // The description string names both the field and the method, and it appears in the exception
    // thrown if R.id.my_avatar is missing.
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a changed layout type fails at
    // bind time rather than on first use.
    target.myAvatar = Utils.castView(view, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    view2131296935 = view;
    // Every tap goes to the same onViewClicked with the tapped view, so that method has to tell
    // the sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ivRrCode is bound to R.id.iv_qr_code. Binding goes by id, so the names need not
    // match, but both sides must keep this pairing.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivRrCode' and method 'onViewClicked'");
    target.ivRrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivRrCode'", ImageView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display something are bound with a single typed lookup and get no listener.
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    // The invite entry is a LinearLayout, unlike the RelativeLayout rows that follow; the cast
    // type must follow whatever the layout declares.
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet icon and text are bound as plain fields. Only the row around them takes the
    // click.
    target.ivMyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet, "field 'ivMyWallet'", ImageView.class);
    target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    // The listener sits on the whole row, so a tap on its icon or text reaches onViewClicked
    // unless that child handles the touch itself.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onViewClicked'");
    target.rlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer row is bound only as a clickable row, with no separate icon or text field in
    // this block.
    view = Utils.findRequiredView(source, R.id.rl_my_customer, "field 'rlMyCustomer' and method 'onViewClicked'");
    target.rlMyCustomer = Utils.castView(view, R.id.rl_my_customer, "field 'rlMyCustomer'", RelativeLayout.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the wallet row: the icon and text are plain fields and the RelativeLayout
    // row takes the tap.
    target.ivMyActivity = Utils.findRequiredViewAsType(source, R.id.iv_my_activity, "field 'ivMyActivity'", ImageView.class);
    target.tvMyActivity = Utils.findRequiredViewAsType(source, R.id.tv_my_activity, "field 'tvMyActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_activity, "field 'rlMyActivity' and method 'onViewClicked'");
    target.rlMyActivity = Utils.castView(view, R.id.rl_my_activity, "field 'rlMyActivity'", RelativeLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMyIntroduce, tvMyIntroduce and rlMyIntroduce are bound to the my_recommend ids; only the
    // row is clickable.
    target.ivMyIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_my_recommend, "field 'ivMyIntroduce'", ImageView.class);
    target.tvMyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_my_recommend, "field 'tvMyIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_recommend, "field 'rlMyIntroduce' and method 'onViewClicked'");
    target.rlMyIntroduce = Utils.castView(view, R.id.rl_my_recommend, "field 'rlMyIntroduce'", RelativeLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMyName = Utils.findRequiredViewAsType(source, R.id.rl_my_name, "field 'rlMyName'", LinearLayout.class);
    // The view under R.id.layout_verify must be a RippleView, or this typed lookup throws.
    target.layoutVerify = Utils.findRequiredViewAsType(source, R.id.layout_verify, "field 'layoutVerify'", RippleView.class);
    // The verify row is clickable, while rlMyName, layoutVerify and viewVerify around it are only
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_verify, "field 'rlVerify' and method 'onViewClicked'");
    target.rlVerify = Utils.castView(view, R.id.rl_verify, "field 'rlVerify'", RelativeLayout.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewVerify only has to be a View, so any view class under that id passes the check.
    target.viewVerify = Utils.findRequiredViewAsType(source, R.id.view_verify, "field 'viewVerify'", View.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.ivInsuranceOrder = Utils.findRequiredViewAsType(source, R.id.iv_insurance_order, "field 'ivInsuranceOrder'", ImageView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    // The order row takes the tap; its icon and text just above are plain fields.
    view = Utils.findRequiredView(source, R.id.rl_insurance_order, "field 'rlInsuranceOrder' and method 'onViewClicked'");
    target.rlInsuranceOrder = Utils.castView(view, R.id.rl_insurance_order, "field 'rlInsuranceOrder'", RelativeLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // The collect row, like the aptitude and contact rows after it, pairs one icon field with a
    // clickable row.
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlatformAptitude = Utils.findRequiredViewAsType(source, R.id.iv_platform_aptitude, "field 'ivPlatformAptitude'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_platform_aptitude, "field 'rlPlatformAptitude' and method 'onViewClicked'");
    target.rlPlatformAptitude = Utils.castView(view, R.id.rl_platform_aptitude, "field 'rlPlatformAptitude'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivContactUs = Utils.findRequiredViewAsType(source, R.id.iv_contact_us, "field 'ivContactUs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "field 'rlContactUs' and method 'onViewClicked'");
    target.rlContactUs = Utils.castView(view, R.id.rl_contact_us, "field 'rlContactUs'", RelativeLayout.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and counter image views are updated by the fragment itself, and none of them
    // takes a click.
    target.unreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadMsgNumber'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.ivCustomerCounter = Utils.findRequiredViewAsType(source, R.id.iv_customer_counter, "field 'ivCustomerCounter'", ImageView.class);
    target.ivRecommendCounter = Utils.findRequiredViewAsType(source, R.id.iv_recommend_counter, "field 'ivRecommendCounter'", ImageView.class);
    target.ivWalletCounter = Utils.findRequiredViewAsType(source, R.id.iv_wallet_counter, "field 'ivWalletCounter'", ImageView.class);
    target.ivOrderCounter = Utils.findRequiredViewAsType(source, R.id.iv_order_counter, "field 'ivOrderCounter'", ImageView.class);
    target.ivMyActivityCounter = Utils.findRequiredViewAsType(source, R.id.iv_my_activity_counter, "field 'ivMyActivityCounter'", ImageView.class);
    // The settings icon is clickable on its own, with no row around it.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyClient = Utils.findRequiredViewAsType(source, R.id.iv_my_client, "field 'ivMyClient'", ImageView.class);
    target.tvMyClient = Utils.findRequiredViewAsType(source, R.id.tv_my_client, "field 'tvMyClient'", TextView.class);
    // rlKefu takes the tap, while ivKefu, tvKefu and unreadMsgNumber, bound earlier, only display.
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // A TextView takes the click in the same way; the listener type does not depend on the view
    // class.
    view = Utils.findRequiredView(source, R.id.tv_daily_pic, "field 'tvDailyPic' and method 'onViewClicked'");
    target.tvDailyPic = Utils.castView(view, R.id.tv_daily_pic, "field 'tvDailyPic'", TextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_my_plan and fl_customer have a click handler but no fragment field, so the lookup names
    // only the method and the view is kept only in this class.
    view = Utils.findRequiredView(source, R.id.rl_my_plan, "method 'onViewClicked'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_customer, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call throw before any field is touched.
    this.target = null;

    // Releases every view reference the fragment received, so it holds nothing from a destroyed
    // layout.
    target.myAvatar = null;
    target.ivRrCode = null;
    target.myUserName = null;
    target.ivVerify = null;
    target.llInvite = null;
    target.ivMyWallet = null;
    target.tvMyWallet = null;
    target.rlMyWallet = null;
    target.rlMyCustomer = null;
    target.ivMyActivity = null;
    target.tvMyActivity = null;
    target.rlMyActivity = null;
    target.ivMyIntroduce = null;
    target.tvMyIntroduce = null;
    target.rlMyIntroduce = null;
    target.rlMyName = null;
    target.layoutVerify = null;
    target.rlVerify = null;
    target.viewVerify = null;
    target.ivKefu = null;
    target.ivInsuranceOrder = null;
    target.tvMyOrder = null;
    target.rlInsuranceOrder = null;
    target.ivCollect = null;
    target.rlCollect = null;
    target.ivPlatformAptitude = null;
    target.rlPlatformAptitude = null;
    target.ivContactUs = null;
    target.rlContactUs = null;
    target.unreadMsgNumber = null;
    target.tvKefu = null;
    target.ivCustomerCounter = null;
    target.ivRecommendCounter = null;
    target.ivWalletCounter = null;
    target.ivOrderCounter = null;
    target.ivMyActivityCounter = null;
    target.ivSetting = null;
    target.ivMyClient = null;
    target.tvMyClient = null;
    target.rlKefu = null;
    target.ivArrow = null;
    target.tvMobile = null;
    target.tvDailyPic = null;

    // Each listener is detached before the stored view is dropped. The listeners capture the
    // fragment, so a view that outlived the binding would otherwise still call into it.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    // The two views without fragment fields can be reached only through these stored fields, which
    // is why they were kept.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
