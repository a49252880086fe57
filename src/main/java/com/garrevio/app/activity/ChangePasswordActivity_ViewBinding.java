/*
 * ButterKnife binding for ChangePasswordActivity: the constructor finds every annotated view by id
 * under a root view, casts it into the activity's field, and gives the OK button a debouncing
 * click listener that forwards to onViewClicked. unbind undoes this once, nulling the fields and
 * removing the listener; a second call throws.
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
import com.ui.widget.text.ClearEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Keeps the OK button so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View view7f090089;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so each bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field from this description string
    // when the id is missing or the view has another type.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", ClearEditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", ClearEditText.class);
    target.etNew1 = Utils.findRequiredViewAsType(source, R.id.et_new_1, "field 'etNew1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f090089 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, then passes the clicked view to onViewClicked.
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
    ChangePasswordActivity target = this.target;
    // Clearing target right after this check makes only the first call succeed; later calls reach
    // this line and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.etOld = null;
    target.etNew = null;
    target.etNew1 = null;
    target.btnOk = null;

    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
