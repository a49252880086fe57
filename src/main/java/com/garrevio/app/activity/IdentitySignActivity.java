/*
 * Collects a handwritten signature, uploads it and asks the license manager to sign with it.
 * Touching the signature pad marks it as signed and the clear button resets that; the three images
 * open documents in a web page. OK writes the pad's bitmap to a timestamped PNG, uploads it and
 * registers it with the media scanner. An upload-complete event then passes the stored file URL to
 * sign, and a sign-success event routes to the submit screen, while failed steps end in a toast.
 */
package com.garrevio.app.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.kyanogen.signatureview.SignatureView;
import com.sdk.bean.Attachment;
import com.sdk.event.license.LicenseEvent;
import com.sdk.event.system.UploadFileEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/identitySignA")
public class IdentitySignActivity extends BaseActivity {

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
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.signature_view)
    SignatureView signatureView;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private Map<String, String> params = new HashMap<>();
    /**
     * True once the pad has been touched since start or the last clear; it does not check that a
     * stroke was drawn.
     */
    private boolean isSign = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_sign);
        ButterKnife.bind(this);
        setTitle(tvTitle, "签署合同");
        onBack(llLeft);
        initData();
    }

    public void initData() {
        signatureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch counts, including a tap that leaves no mark; returning false lets the
                // pad still draw the stroke.
                isSign = true;
                return false;
            }
        });
    }

    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.btn_clear, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
                WebUrlActivity.invoke(mContext, AppConstants.SIGN1, "诚信承诺书");
                break;
            case R.id.iv_pic2:
                WebUrlActivity.invoke(mContext, AppConstants.SIGN2, "健康告知书");
                break;
            case R.id.iv_pic3:
                WebUrlActivity.invoke(mContext, AppConstants.SIGN3, "委托销售合同");
                break;
            case R.id.btn_clear:
                signatureView.clearCanvas();
                isSign = false;
                break;
            case R.id.btn_ok:
                // OK is refused with a toast until the pad has been touched.
                if (isSign){
                    saveSign();
                } else {
                    showToast("请签名进行下一步");
                }
                break;
        }
    }

    private void saveSign(){
        // A millisecond timestamp gives each save its own file name in AppConstants.FILE_PICTURES.
        File file = new File(AppConstants.FILE_PICTURES, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        Bitmap bmp = signatureView.getSignatureBitmap();
        try {
            out = new FileOutputStream(file);
            if (bmp != null) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // A null bitmap is turned into an exception so it takes the catch path; the
                // finally block then shows the failure toast.
                throw new FileNotFoundException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If the stream could not be opened, nothing is uploaded and a failure toast is shown.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    if (bmp != null){
                        // The upload starts only after the stream is flushed and closed, so the
                        // file is complete; its outcome arrives as an UploadFileEvent.
                        getService().getFileManager().uploadFile(file, 1);
                        // Before KitKat a connection-based scanner is used; later versions use the
                        // static scanFile call, which connects and disconnects by itself.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            new MyMediaScanner(this, file);
                        } else {
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(file.getAbsolutePath());
                            MediaScannerConnection.scanFile(this, paths.toArray(new String[paths.size()]), null, null);
                        }
                    } else {
                        showToast("签名失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showToast("签名失败！");
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LicenseEvent event) {
        // Closes the dialog opened before sign was requested, whatever the license event is.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case SIGN_SUCCES:
                    ARouter.getInstance().build("/activity/identitySubmitA").navigation();
                    break;
                case SIGN_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    // Without an attachment nothing follows: no dialog, no sign call and no toast.
                    if (attachment != null) {
                        // This dialog stays until the next LicenseEvent dismisses it.
                        showProgressDialog(mContext, "", false, null);
                        getService().getLicenseManager().sign(attachment.getFileUrl());
                    }
                    break;
                case UPLOAD_FAILED:
                    showToast("签名文件提交失败");
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binds again to get an Unbinder, then clears the view fields and click listeners through
        // it, because the Unbinder from onCreate is not kept.
        ButterKnife.bind(this).unbind();
    }

    /**
     * Scans one file through a MediaScannerConnection: the constructor connects, the connected
     * callback requests the scan, and completion disconnects.
     */
    private class MyMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mSC;
        private File file;

        MyMediaScanner(Context context, File f) {
            file = f;
            mSC = new MediaScannerConnection(context, this);
            mSC.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A scan can be requested only once the connection is up, which is why it is issued
            // here and not in the constructor.
            mSC.scanFile(file.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mSC.disconnect();
        }
    }
}
