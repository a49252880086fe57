/*
 * Camera screen for photographing a certificate, which uploads the cropped photo and hands the
 * server's answer back to the screen that opened it. When submit is pressed, showSubmit reads the
 * current user from the application, turns the crop file into a JPEG base64 data URI, and passes
 * it to CertPresenter. The presenter calls showLoading, then onResponse or onError, then
 * hideLoading. A response with code 1 returns the crop path and the presenter's JSON of the
 * response with result code 20, then finishes. Callers start it through openCertificateCamera,
 * which puts the type extra that onCreate reads.
 */
package com.ralrelix.garrevio.cert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.cert.persenter.CertPresenter;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.widget.CustomDialog;

import java.io.ByteArrayOutputStream;

import win.smartown.android.library.certificateCamera.CameraActivity;

public class CertActivity extends CameraActivity implements BaseView<JsonObject> {
    /**
     * Each showProgressDialog call builds a new dialog and overwrites this field, so
     * dismissProgressDialog can only close the most recent one.
     */
    public CustomDialog progressDialog;
    private CertPresenter mCertPresenter;
    private int type;

    public CustomDialog showProgressDialog() {
        progressDialog = new CustomDialog(this);
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }

    public CustomDialog showProgressDialog(CharSequence message) {
        progressDialog = new CustomDialog(this);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Closing a still-showing dialog before the activity is torn down keeps its window from
        // being leaked.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onResponse(JsonObject response) {
        // Only a code of 1 counts as success; any other non-null response shows its msg as a
        // toast, and a null response does nothing.
        if (response != null && response.has("code") && response.get("code").getAsInt() == 1) {
            // The launching intent is reused as the result, so the original type extra goes back
            // to the caller along with the new extras.
            Intent intent = getIntent();
            intent.putExtra("result", getCropFile().getPath());
            intent.putExtra("selectargs", mCertPresenter.toJSON(response));
            // Result code 20 means success; back press returns RESULT_CANCELED and a missing user
            // returns 10020.
            setResult(20, intent);
            Log.e("Tag", "::::setResult" + mCertPresenter.toJSON(response));
            finish();
        } else {
            if (response != null) {
                Toast.makeText(this, response.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Tag", "::::onPause");
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getBContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCertPresenter = new CertPresenter(this);
        // A missing extra gives 0, and the presenter then leaves seltype out of the request.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected boolean showSubmit() {
        // A null user is handled like a logged-out state: no upload happens and the screen closes
        // with 10020.
        if (((MpApplication) getApplication()).getUser_2() != null) {
            int uid = ((MpApplication) getApplication()).getUser_2().getId();

            // A null result means the crop file could not be decoded as an image.
            String img = bitmapToString(getCropFile().getPath());
            if (img == null) {
                onError("图片处理失败");
            } else {
                mCertPresenter.certPhoto(uid, img, type);
            }
        } else {
            setResult(10020, getIntent());
            finish();
            Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
        }
        // The method returns false on every path, whether the upload started, failed early or the
        // screen closed.
        return false;
    }

    /**
     * 读取图片文件，压缩为JPEG后转成base64编码的data URI字符串
     */
    // 图片的路径为要解析的图片路径
    public static String bitmapToString(String filePath) {
        // A file that does not decode to an image gives null.
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 字节流管道
        // Quality runs from 0 to 100, so 40 trades image detail for a smaller upload.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);// 把bitmap以JPEG格式、40%的质量写入到字节流管道
        byte[] byte_img = baos.toByteArray();// 最终得到的byte[]
        //返回base64编码的String字符串
        return "data:image/jpeg;base64," + Base64.encodeToString(byte_img, 0);// 返回String字符串

    }

    /**
     * 打开相机
     *
     * @param activity
     * @param type 认证类型
     */
    public static void openCertificateCamera(Activity activity, int type) {
        // Request code 19 is the one the opening activity receives in its result callback.
        Intent intent = new Intent(activity, CertActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 19);
    }
}
