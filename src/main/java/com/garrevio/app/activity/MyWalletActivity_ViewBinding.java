/*
 * Connects the wallet screen's layout views to fields of MyWalletActivity and sends taps on nine
 * of them to the activity's single onViewClicked method, then takes all of that apart again in
 * unbind. The constructor looks up every id under one root view and writes each view into the
 * matching target field. For clickable ids it also keeps the view in a private field and attaches
 * a debouncing listener. unbind walks those private fields to remove the listeners, after it has
 * nulled the target's view fields. Construction must come first, and unbind works once; a second
 * call throws.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  private MyWalletActivity target;

  /**
   * Each of the nine click fields keeps the exact view that received a listener, so unbind can
   * still detach it after the matching target field has been nulled.
   */
  private View llRightClickView;
  private View btnOkClickView;
  private View rlJiesuanClickView;
  private View rlShouruClickView;
  private View rlLeijiClickView;
  private View llRuleClickView;
  private View rlKoushuiClickView;
  private View rlBillDetailClickView;
  private View rlTixianDetailClickView;

  /**
   * Searches the activity window's decor view, so the activity's content view has to be set before
   * this runs or the required lookups find nothing.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root; every id below is searched for inside source, and the anonymous
   * listeners keep a reference to target through the final parameter.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found once, cast into the typed field, stored for
    // unbind, then given its listener.
    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the handler, so a lookup failure for this id points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click views share this one handler and pass themselves in; the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields such as these four use findRequiredViewAsType, which finds and casts in one
    // call and attaches no listener.
    target.ivJiesuan = Utils.findRequiredViewAsType(source, R.id.iv_jiesuan, "field 'ivJiesuan'", ImageView.class);
    target.tvJiesuanLabel = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_label, "field 'tvJiesuanLabel'", TextView.class);
    target.tvJiesuan1 = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_1, "field 'tvJiesuan1'", TextView.class);
    target.tvJiesuanValue = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_value, "field 'tvJiesuanValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiesuan, "field 'rlJiesuan' and method 'onViewClicked'");
    target.rlJiesuan = Utils.castView(view, R.id.rl_jiesuan, "field 'rlJiesuan'", RelativeLayout.class);
    rlJiesuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShouru = Utils.findRequiredViewAsType(source, R.id.iv_shouru, "field 'ivShouru'", ImageView.class);
    target.tvShouruLabel = Utils.findRequiredViewAsType(source, R.id.tv_shouru_label, "field 'tvShouruLabel'", TextView.class);
    target.tvShouru1 = Utils.findRequiredViewAsType(source, R.id.tv_shouru_1, "field 'tvShouru1'", TextView.class);
    target.tvShouruValue = Utils.findRequiredViewAsType(source, R.id.tv_shouru_value, "field 'tvShouruValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shouru, "field 'rlShouru' and method 'onViewClicked'");
    target.rlShouru = Utils.castView(view, R.id.rl_shouru, "field 'rlShouru'", RelativeLayout.class);
    rlShouruClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeiji = Utils.findRequiredViewAsType(source, R.id.iv_leiji, "field 'ivLeiji'", ImageView.class);
    target.tvLeijiLabel = Utils.findRequiredViewAsType(source, R.id.tv_leiji_label, "field 'tvLeijiLabel'", TextView.class);
    target.tvLeiji1 = Utils.findRequiredViewAsType(source, R.id.tv_leiji_1, "field 'tvLeiji1'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvLeiji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_leiji, "field 'rlLeiji' and method 'onViewClicked'");
    target.rlLeiji = Utils.castView(view, R.id.rl_leiji, "field 'rlLeiji'", RelativeLayout.class);
    rlLeijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKoushui = Utils.findRequiredViewAsType(source, R.id.iv_koushui, "field 'ivKoushui'", ImageView.class);
    target.tvKoushuiLabel = Utils.findRequiredViewAsType(source, R.id.tv_koushui_label, "field 'tvKoushuiLabel'", TextView.class);
    // llRule sits between the koushui views in lookup order; the order only decides which missing
    // id is reported first, not the result.
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKoushui1 = Utils.findRequiredViewAsType(source, R.id.tv_koushui_1, "field 'tvKoushui1'", TextView.class);
    target.tvKoushuiValue = Utils.findRequiredViewAsType(source, R.id.tv_koushui_value, "field 'tvKoushuiValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_koushui, "field 'rlKoushui' and method 'onViewClicked'");
    target.rlKoushui = Utils.castView(view, R.id.rl_koushui, "field 'rlKoushui'", RelativeLayout.class);
    rlKoushuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bill and tixian rows are bound only as click targets; none of their child views are
    // looked up.
    view = Utils.findRequiredView(source, R.id.rl_bill_detail, "field 'rlBillDetail' and method 'onViewClicked'");
    target.rlBillDetail = Utils.castView(view, R.id.rl_bill_detail, "field 'rlBillDetail'", RelativeLayout.class);
    rlBillDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian_detail, "field 'rlTixianDetail' and method 'onViewClicked'");
    target.rlTixianDetail = Utils.castView(view, R.id.rl_tixian_detail, "field 'rlTixianDetail'", RelativeLayout.class);
    rlTixianDetailClickView = view;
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
    // The target is copied to a local and the field cleared before any work, so a repeated unbind
    // fails at the check instead of running twice.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 view fields of the activity are nulled, so activity code that runs after unbind must
    // not touch them.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvMoneyCount = null;
    target.btnOk = null;
    target.ivJiesuan = null;
    target.tvJiesuanLabel = null;
    target.tvJiesuan1 = null;
    target.tvJiesuanValue = null;
    target.rlJiesuan = null;
    target.ivShouru = null;
    target.tvShouruLabel = null;
    target.tvShouru1 = null;
    target.tvShouruValue = null;
    target.rlShouru = null;
    target.ivLeiji = null;
    target.tvLeijiLabel = null;
    target.tvLeiji1 = null;
    target.tvLeiji = null;
    target.rlLeiji = null;
    target.ivKoushui = null;
    target.tvKoushuiLabel = null;
    target.llRule = null;
    target.tvKoushui1 = null;
    target.tvKoushuiValue = null;
    target.rlKoushui = null;
    target.rlBillDetail = null;
    target.rlTixianDetail = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity; the private reference is then dropped too.
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    rlJiesuanClickView.setOnClickListener(null);
    rlJiesuanClickView = null;
    rlShouruClickView.setOnClickListener(null);
    rlShouruClickView = null;
    rlLeijiClickView.setOnClickListener(null);
    rlLeijiClickView = null;
    llRuleClickView.setOnClickListener(null);
    llRuleClickView = null;
    rlKoushuiClickView.setOnClickListener(null);
    rlKoushuiClickView = null;
    rlBillDetailClickView.setOnClickListener(null);
    rlBillDetailClickView = null;
    rlTixianDetailClickView.setOnClickListener(null);
    rlTixianDetailClickView = null;
  }
}
