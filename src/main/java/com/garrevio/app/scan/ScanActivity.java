/*
 * Screen that reads QR codes through a ZBarView and opens any scanned text starting with "http" in
 * WebUrlActivity. The camera follows the activity lifecycle: it is started with spotting in
 * onStart, stopped in onStop and released in onDestroy. Meanwhile the view calls back into the
 * Delegate methods here with results, brightness changes and camera errors.
 */
package com.garrevio.app.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.base.BaseActivity;

@Route(path = "/scan/ScanA")
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = ScanActivity.class.getSimpleName();

    private ZBarView mZBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        mZBarView = (ZBarView) findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);

        ImageView leftBtn = (ImageView) findViewById(R.id.toolbar_iv_left);
        TextView title = (TextView)findViewById(R.id.toolbar_title);
        title.setText(R.string.scan_qr_code);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The scan rect is hidden here and shown again by startSpotAndShowRect in onStart, each
        // time the screen becomes visible.
        mZBarView.hiddenScanRect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stopping the camera before super.onStop releases it while the screen is hidden; onStart
        // reopens it on return.
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        // Spotting stops while the result is handled. A web link launches WebUrlActivity and
        // leaves spotting stopped until onStart restarts it on return; any other text resumes
        // spotting at the end.
        mZBarView.stopSpot();

        if (!TextUtils.isEmpty(result)) {
            if (result.startsWith("http")) {
                Intent intent = new Intent(this, WebUrlActivity.class);
                intent.putExtra("url", result);
                startActivity(intent);
                return;
            }
        }
        mZBarView.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = getString(R.string.scan_turn_flash);
        // The flash tip is appended only once while dark. Once it is bright again, the tip and
        // anything after it are cut off, so "Align the code" plus the tip goes back to "Align the
        // code".
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }
}
