/*
 * Shows the service number and opens the dialer when it is tapped. The views are found with
 * findViewById and cast, without ButterKnife.
 */
package com.garrevio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;

/**
 * 联系我们: the service number; a tap opens the dialer with it.
 */
@Route(path = "/activity/contactUsA")
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle((TextView) findViewById(R.id.tv_title), "联系我们");
        onBack(findViewById(R.id.ll_left));
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        // The same constant feeds the visible text and the tel: URI, so the two always match.
        tvPhone.setText("客服电话：" + AppConstants.SERVICE_TEL);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, and the user places the call, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.SERVICE_TEL)));
            }
        });
    }
}
