/*
 * Binds InviteActivity's view fields to the views in its layout and connects four of them to
 * onViewClicked, then undoes this in unbind. The constructor looks up each id under the source
 * view; a missing view or one of the wrong class makes the lookup throw. The four clickable views
 * are also kept in their own fields so that unbind can remove their listeners. unbind clears the
 * target first, so a second call throws instead of running twice.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private InviteActivity target;

  /**
   * Holds the QR image view so unbind can remove its click listener.
   */
  private View view2131296783;

  /**
   * Holds the WeChat share view so unbind can remove its click listener.
   */
  private View view2131297153;

  /**
   * Holds the Moments share view so unbind can remove its click listener.
   */
  private View view2131297344;

  /**
   * Holds the rule toggle view so unbind can remove its click listener.
   */
  private View view2131296889;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted field name goes into that error message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Clickable views are found first and cast afterwards, because the same view object is also
    // needed for the listener and the field that keeps it.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view2131296783 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked and drops repeat
    // clicks that come too quickly after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_weixin, "field 'rvWeixin' and method 'onViewClicked'");
    target.rvWeixin = Utils.castView(view, R.id.rv_weixin, "field 'rvWeixin'", TextView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onViewClicked'");
    target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
    target.llRuleDetail = Utils.findRequiredViewAsType(source, R.id.ll_rule_detail, "field 'llRuleDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no references to its views after
    // unbinding.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.ivQrcode = null;
    target.rvWeixin = null;
    target.tvCircle = null;
    target.tvInviteCount = null;
    target.rvList = null;
    target.tvOr = null;
    target.llRule = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.llRuleDetail = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
