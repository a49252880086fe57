// Stand-in for the 7moor customer service SDK (com.m7.imkfsdk): the service's web screen: a title bar and an empty web view, as the stand-in service has no page to show.
package com.m7.imkfsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrevio.app.R;

import butterknife.ButterKnife;

public class MoorWebCenter extends Activity {

    TextView tvLeftText;
    LinearLayout llLeft;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRightText;
    LinearLayout llRight;
    RelativeLayout rlTitleBar;
    LinearLayout titlebar;
    WebView webView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moor_web_center);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
