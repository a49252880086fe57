/*
 * Collects identity images slot by slot. A tap opens the system image picker; the result is copied
 * into the cache directory, shown in its slot and uploaded. Each upload answer arrives as an
 * UploadFileEvent and is matched back to its slot through the uploading map; a success puts the
 * url into params. The confirm button sends params once all five slots hold urls, and the
 * LicenseEvent that answers either moves on to the agreement screen or shows the error.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.Attachment;
import com.sdk.event.license.LicenseEvent;
import com.sdk.event.system.UploadFileEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.GlideUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传资料 (step 3 of the onboarding chain): the five images AuthDetail names are picked one by one
 * and each is uploaded; their urls go to updateUpload, then the chain goes on to the agreement.
 */
@Route(path = "/activity/identityUploadA")
public class IdentityUploadActivity extends BaseActivity {
    /**
     * AuthDetail's image fields, in the order of IMAGE_IDS; the index is also the picker's request
     * code.
     */
    private static final String[] KEYS = {"idCardUpImgUrl", "idCardDownImgUrl", "bankCardImgUrl", "eduCertImgUrl", "personalPicImgUrl"};
    /**
     * Slot view ids in the same order as KEYS. onViewClicked and onActivityResult index both
     * arrays with the same i.
     */
    private static final int[] IMAGE_IDS = {R.id.iv_id_up, R.id.iv_id_down, R.id.iv_bank_card, R.id.iv_edu_cert, R.id.iv_personal_pic};

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Uploaded image urls by AuthDetail field name.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Field name of each upload in flight, by local file path.
     */
    private Map<String, String> uploading = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_upload);
        ButterKnife.bind(this);
        setTitle(tvTitle, "上传资料");
        onBack(llLeft);
    }

    @OnClick({R.id.iv_id_up, R.id.iv_id_down, R.id.iv_bank_card, R.id.iv_edu_cert, R.id.iv_personal_pic, R.id.btn_ok})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            // params counts only finished uploads; for example, four done and one still in flight
            // gives 4 < 5, so the toast is shown.
            if (params.size() < KEYS.length) {
                showToast("请上传全部照片");
                return;
            }
            showProgressDialog(mContext, "", true, null);
            getService().getLicenseManager().updateUpload(params);
            return;
        }
        // The loop index becomes the request code: iv_bank_card is index 2, so its result is
        // stored under KEYS[2], bankCardImgUrl.
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            if (IMAGE_IDS[i] == view.getId()) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes outside 0..4 belong to other callers, and a cancelled or empty pick leaves
        // the slot as it was.
        if (requestCode < 0 || requestCode >= KEYS.length || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        // There is one cache file per slot, named after its key, so picking again for a slot
        // overwrites its earlier copy.
        File file = new File(getCacheDir(), KEYS[requestCode] + ".jpg");
        // The picked content is copied into a real file because uploadFile takes a File. A null
        // stream from the resolver fails at in.read and ends in the NullPointerException branch.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            showToast("图片读取失败");
            return;
        }
        GlideUtil.loadImge(mContext, (ImageView) findViewById(IMAGE_IDS[requestCode]), file.getAbsolutePath());
        // The old url is dropped first, so a replaced image has to finish uploading again before
        // confirm passes.
        params.remove(KEYS[requestCode]);
        // Keyed by absolute path, the same string the upload event's attachment file gives back,
        // which is how the answer finds its slot.
        uploading.put(file.getAbsolutePath(), KEYS[requestCode]);
        showProgressDialog(mContext, "", true, null);
        getService().getFileManager().uploadFile(file, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        Attachment attachment = event.getAttachment();
        // An upload this screen did not start, or one already answered, finds no key and returns
        // before the dialog is touched.
        String key = attachment == null ? null : uploading.remove(attachment.getFile().getAbsolutePath());
        if (key == null) {
            return;
        }
        disProgressDialog();
        // The key has already been removed from uploading, so after a failure the slot stays empty
        // until an image is picked again.
        switch (event.getEvent()) {
            case UPLOAD_COMPETED:
                params.put(key, attachment.getFileUrl());
                break;
            case UPLOAD_FAILED:
                showToast("图片上传失败");
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LicenseEvent event) {
        // The dialog is dismissed before the isActive check, so it closes even when the answer
        // arrives while the screen is inactive.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case UPDATE_UPLOAD_SUCCES:
                ARouter.getInstance().build("/activity/identityAgreeA").navigation();
                break;
            case UPDATE_UPLOAD_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
