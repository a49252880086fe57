/*
 * Wires IntegralRankActivity to its layout by storing 27 views in the activity's fields. It also
 * attaches click listeners to the left and right title containers that forward to onViewClicked.
 * Any lookup throws when an id is missing or the view has the wrong class. unbind() clears those
 * fields, detaches both listeners, and may be called only once.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

public class IntegralRankActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which uses it to detect a repeated call.
   */
  private IntegralRankActivity target;

  /**
   * Kept only so unbind() can remove the click listeners set on these two views.
   */
  private View llLeftView;
  private View llRightView;

  @UiThread
  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    // The decor view holds the content set by setContentView, so this constructor must run after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankActivity_ViewBinding(final IntegralRankActivity target, View source) {
    this.target = target;

    View view;
    // These two ids carry both a field and a click handler, so the view is found once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGradeMedal = Utils.findRequiredViewAsType(source, R.id.iv_grade_medal, "field 'ivGradeMedal'", ImageView.class);
    target.tvIntegralValue = Utils.findRequiredViewAsType(source, R.id.tv_integral_value, "field 'tvIntegralValue'", TextView.class);
    target.llIntegralValue = Utils.findRequiredViewAsType(source, R.id.ll_integral_value, "field 'llIntegralValue'", LinearLayout.class);
    target.ivGradeLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_grade_level1, "field 'ivGradeLevel1'", ImageView.class);
    target.ivGradeLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_grade_level2, "field 'ivGradeLevel2'", ImageView.class);
    target.ivGradeLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_grade_level3, "field 'ivGradeLevel3'", ImageView.class);
    target.ivGradeLevel4 = Utils.findRequiredViewAsType(source, R.id.iv_grade_level4, "field 'ivGradeLevel4'", ImageView.class);
    target.ivGradeLevel5 = Utils.findRequiredViewAsType(source, R.id.iv_grade_level5, "field 'ivGradeLevel5'", ImageView.class);
    target.llGrade1 = Utils.findRequiredViewAsType(source, R.id.ll_grade_1, "field 'llGrade1'", LinearLayout.class);
    target.ivGradeCircle1 = Utils.findRequiredViewAsType(source, R.id.iv_grade_circle1, "field 'ivGradeCircle1'", ImageView.class);
    // The line views are declared as View in the activity, so they are fetched without a type
    // cast.
    target.ivGradeLine1 = Utils.findRequiredView(source, R.id.iv_grade_line1, "field 'ivGradeLine1'");
    target.ivGradeCircle2 = Utils.findRequiredViewAsType(source, R.id.iv_grade_circle2, "field 'ivGradeCircle2'", ImageView.class);
    target.ivGradeLine2 = Utils.findRequiredView(source, R.id.iv_grade_line2, "field 'ivGradeLine2'");
    // Lookup order does not matter, because each call searches source on its own.
    target.ivGradeCircle4 = Utils.findRequiredViewAsType(source, R.id.iv_grade_circle4, "field 'ivGradeCircle4'", ImageView.class);
    target.ivGradeLine3 = Utils.findRequiredView(source, R.id.iv_grade_line3, "field 'ivGradeLine3'");
    target.ivGradeCircle3 = Utils.findRequiredViewAsType(source, R.id.iv_grade_circle3, "field 'ivGradeCircle3'", ImageView.class);
    target.ivGradeLine4 = Utils.findRequiredView(source, R.id.iv_grade_line4, "field 'ivGradeLine4'");
    target.ivGradeCircle5 = Utils.findRequiredViewAsType(source, R.id.iv_grade_circle5, "field 'ivGradeCircle5'", ImageView.class);
    target.llGrade2 = Utils.findRequiredViewAsType(source, R.id.ll_grade_2, "field 'llGrade2'", LinearLayout.class);
    target.ivPrivilege1 = Utils.findRequiredViewAsType(source, R.id.iv_privilege1, "field 'ivPrivilege1'", ImageView.class);
    target.ivPrivilege2 = Utils.findRequiredViewAsType(source, R.id.iv_privilege2, "field 'ivPrivilege2'", ImageView.class);
    target.ivPrivilege3 = Utils.findRequiredViewAsType(source, R.id.iv_privilege3, "field 'ivPrivilege3'", ImageView.class);
    target.ivPrivilege4 = Utils.findRequiredViewAsType(source, R.id.iv_privilege4, "field 'ivPrivilege4'", ImageView.class);
    target.ivPrivilege5 = Utils.findRequiredViewAsType(source, R.id.iv_privilege5, "field 'ivPrivilege5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankActivity target = this.target;
    // this.target is null after a first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ivGradeMedal = null;
    target.tvIntegralValue = null;
    target.llIntegralValue = null;
    target.ivGradeLevel1 = null;
    target.ivGradeLevel2 = null;
    target.ivGradeLevel3 = null;
    target.ivGradeLevel4 = null;
    target.ivGradeLevel5 = null;
    target.llGrade1 = null;
    target.ivGradeCircle1 = null;
    target.ivGradeLine1 = null;
    target.ivGradeCircle2 = null;
    target.ivGradeLine2 = null;
    target.ivGradeCircle4 = null;
    target.ivGradeLine3 = null;
    target.ivGradeCircle3 = null;
    target.ivGradeLine4 = null;
    target.ivGradeCircle5 = null;
    target.llGrade2 = null;
    target.ivPrivilege1 = null;
    target.ivPrivilege2 = null;
    target.ivPrivilege3 = null;
    target.ivPrivilege4 = null;
    target.ivPrivilege5 = null;

    // Removing the listeners drops their hold on the captured target, so the two views no longer
    // keep the activity reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
