/*
 * Shows the screen reached after identity details are submitted. onCreate inflates the layout,
 * binds the views, sets the title and back action, and calls initData. Both the confirm button and
 * the home text start MainActivity with index 0.
 */
package com.garrevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrevio.app.MainActivity;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

@Route(path = "/activity/identitySubmitA")
public class IdentitySubmitActivity extends BaseActivity {

  @BindView(R.id.tv_left_text)
  TextView tvLeftText;

  @BindView(R.id.ll_left)
  LinearLayout llLeft;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.iv_right)
  ImageView ivRight;

  @BindView(R.id.tv_right_text)
  TextView tvRightText;

  @BindView(R.id.ll_right)
  LinearLayout llRight;

  @BindView(R.id.rl_title_bar)
  RelativeLayout rlTitleBar;

  @BindView(R.id.titlebar)
  LinearLayout titlebar;

  @BindView(R.id.iv_pic1)
  ImageView ivPic1;

  @BindView(R.id.btn_ok)
  Button btnOk;

  @BindView(R.id.tv_home)
  TextView tvHome;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identity_submit);
    // Binding must follow setContentView, since the views are looked up in the window's content.
    ButterKnife.bind(this);
    setTitle(tvTitle, "实名认证");
    onBack(llLeft);
    initData();
  }

  public void initData() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ButterKnife.bind(this).unbind();
  }

  // Both buttons lead back to the home page
  @OnClick({R.id.btn_ok, R.id.tv_home})
  public void onViewClicked(View view) {
    // The "index" extra of 0 is handed to MainActivity for it to read. This activity does not call
    // finish() here.
    Intent intent = new Intent(IdentitySubmitActivity.this, MainActivity.class);
    intent.putExtra("index", 0);
    startActivity(intent);
  }

}
