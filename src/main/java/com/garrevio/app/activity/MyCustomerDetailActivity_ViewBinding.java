/*
 * Binds the detail activity's fields to views found by id and routes clicks on the edit-label row,
 * the data text and the guarantee-slip text to its onViewClicked. The clickable views are kept in
 * fields so that unbind can detach their listeners after it has nulled every bound field.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerDetailActivity target;

  /**
   * Holds the tv_guarantee_slip view so that unbind can remove its click listener.
   */
  private View view2131297377;

  /**
   * Holds the ll_edit_label view so that unbind can remove its click listener.
   */
  private View view2131296863;

  /**
   * Holds the tv_data view so that unbind can remove its click listener.
   */
  private View view2131297358;

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given type;
    // the quoted field name appears in that error message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.ivEditLabel = Utils.findRequiredViewAsType(source, R.id.iv_edit_label, "field 'ivEditLabel'", ImageView.class);
    // The lookup and the cast are separate steps so that the same view object is used for both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_edit_label, "field 'lLEditLabel' and method 'onViewClicked'");
    target.lLEditLabel = Utils.castView(view, R.id.ll_edit_label, "field 'lLEditLabel'", LinearLayout.class);
    view2131296863 = view;
    // ButterKnife's debouncing listener ignores a second click until the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_slip, "field 'tvGuaranteeSlip' and method 'onViewClicked'");
    target.tvGuaranteeSlip = Utils.castView(view, R.id.tv_guarantee_slip, "field 'tvGuaranteeSlip'", TextView.class);
    view2131297377 = view;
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
    MyCustomerDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLabel = null;
    target.ivEditLabel = null;
    target.lLEditLabel = null;
    target.tvData = null;
    target.indicator = null;
    target.viewPager = null;
    target.tvGuaranteeSlip = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
  }
}
