/*
 * Lets the user capture a certificate photo and previews it in an ImageView. Tapping the image
 * checks the camera permission and, when it is held, opens the certificate camera through
 * CertActivity. The captured file's path comes back in onActivityResult and is decoded into a
 * bitmap on the same view. The presenter and the response callbacks do nothing.
 */
package com.ralrelix.garrevio.person.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.cert.CertActivity;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.person.presenter.CertPresenter;

import win.smartown.android.library.certificateCamera.CameraActivity;

public class PersonCertActivity extends MvpActivity<CertPresenter,BaseModel> {

    private ImageView certIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert);
        findViewById(R.id.toolbar_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.cert_title));
        certIV = (ImageView) findViewById(R.id.cert_iv);
        certIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(1);
            }
        });
    }

    /**
     * Without the camera permission, this only asks for it under request code 18 and returns, so
     * the camera opens on a later tap once the permission is held. cameraType is passed through
     * unchanged; onCreate always passes 1.
     */
    private void takePhoto(int cameraType) {
        int authorityWriteCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (authorityWriteCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
            return;
        }
        CertActivity.openCertificateCamera(PersonCertActivity.this, cameraType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair request code 19 and result code 20 is handled, and every other result is
        // ignored. A null or empty path leaves the previous image in place.
        if (requestCode == 19 && resultCode == 20) {
            String path = CameraActivity.getResult(data);
            if (!TextUtils.isEmpty(path)) {
                // decodeFile loads the whole file at full size, and it returns null when it cannot
                // decode the file, which clears the preview.
                certIV.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }

    @Override
    protected CertPresenter createPresenter() {
        return new CertPresenter(this);
    }

    @Override
    public void onResponse(BaseModel homeModel) {

    }

    @Override
    public void onError(String msg) {

    }
}
