/*
 * Fills the activity's view fields with views found by id in a source view and routes clicks on
 * the clear and OK buttons to onViewClicked. The constructor that takes only the activity uses its
 * window's decor view as the source. unbind nulls every field and detaches both click listeners,
 * and any later unbind throws.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.garrevio.app.R;
import com.ui.widget.text.ClearEditText;

public class ResourceSearchActivity_ViewBinding implements Unbinder {
  private ResourceSearchActivity target;

  /**
   * Clear button kept so unbind can detach its listener.
   */
  private View view2131296381;

  /**
   * OK button kept for the same reason.
   */
  private View view2131296393;

  @UiThread
  public ResourceSearchActivity_ViewBinding(ResourceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceSearchActivity_ViewBinding(final ResourceSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field for that error message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", ClearEditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.tvSortTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sort_title1, "field 'tvSortTitle1'", TextView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", com.garrevio.app.widget.FixFlowLayout.class);
    target.tvSortTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_sort_title2, "field 'tvSortTitle2'", TextView.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", com.garrevio.app.widget.FixFlowLayout.class);
    target.tvSortTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_sort_title3, "field 'tvSortTitle3'", TextView.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'llContent3'", com.garrevio.app.widget.FixFlowLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Looked up once as a plain View, so the same reference serves the cast field, the listener
    // and the kept reference.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view2131296381 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceSearchActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding cannot be reused.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.ivSearch = null;
    target.etMessage = null;
    target.topBar = null;
    target.tvSortTitle1 = null;
    target.llContent1 = null;
    target.tvSortTitle2 = null;
    target.llContent2 = null;
    target.tvSortTitle3 = null;
    target.llContent3 = null;
    target.svContent = null;
    target.viewLine = null;
    target.btnClear = null;
    target.btnOk = null;
    target.llBottom = null;

    // Removing the listeners drops their anonymous classes, which still hold the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
