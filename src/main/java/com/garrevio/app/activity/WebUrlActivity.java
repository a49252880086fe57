/*
 * Hosts a web page in a WebView with JavaScript and DOM storage on, and carries out requests the
 * page makes through base-class hooks. initPicDialog and initVideoDialog open a content picker.
 * onActivityResult turns the pick into a file path, sends long videos through cutting first, and
 * uploads the rest through the file manager. The UploadFileEvent that follows calls doCallback,
 * which runs the page's JavaScript function with the uploaded file's URL; uploadCallback holds
 * that function name between upload start and event. The collect button follows the server state:
 * collectQuery, collectAdd and collectCancel answer as CollectEvent posts, and those posts update
 * collected and the icon.
 */
package com.garrevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalor.mp3recorder.Mp3RecorderActivity;
import com.garrevio.app.MainActivity;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseWebActivity;
import com.garrevio.app.bean.VideoInfo;
import com.garrevio.app.util.ShareUtil;
import com.sdk.event.resource.CollectEvent;
import com.sdk.event.system.UploadFileEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * H5 page container. Pages talk to it through the JS object "android" (skbJSBridge); a page with a
 * type and id gets the collect button, every page gets the share button.
 */
public class WebUrlActivity extends BaseWebActivity {

    /**
     * Name the page's scripts use to reach the bridge object.
     */
    public static final String JS_NAME = "android";

    private WebView webView;
    private View titleBar;
    private TextView tvTitle;
    private ImageView ivCollect;
    /**
     * Resource type and id from the intent extras; both are sent with every collect request.
     */
    private int type;
    private long id;
    /**
     * Collect state as last reported by a CollectEvent; it is false until the query answers.
     */
    private boolean collected;
    /**
     * Name of the JavaScript function to call when the pending upload ends, or null when no upload
     * from this screen is pending.
     */
    private String uploadCallback;

    public static void invoke(Context context, String url, String title) {
        // Passes id 0, so the page opens without a collect button.
        invoke(context, url, title, 0, 0, "", true);
    }

    public static void invoke(Context context, String url, String title, int type, long id, String imageUrl) {
        invoke(context, url, title, type, id, imageUrl, true);
    }

    /**
     * @param collect false hides the collect button (banners)
     */
    public static void invoke(Context context, String url, String title, int type, long id, String imageUrl, boolean collect) {
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("collect", collect);
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url);
        Intent intent = getIntent();
        share_url = intent.getStringExtra("url");
        // A null or empty title becomes "", which lets onPageFinished fill it from the page's own
        // title.
        share_title = TextUtils.isEmpty(intent.getStringExtra("title")) ? "" : intent.getStringExtra("title");
        share_desc = intent.getStringExtra("desc");
        share_shareImg = intent.getStringExtra("imageUrl");
        type = intent.getIntExtra("type", 0);
        id = intent.getLongExtra("id", 0);

        titleBar = findViewById(R.id.titlebar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        setTitle(tvTitle, share_title);
        onBack(findViewById(R.id.ll_left));
        ivCollect = (ImageView) findViewById(R.id.iv_right);
        TextView tvShare = (TextView) findViewById(R.id.tv_right_text);
        tvShare.setText(R.string.web_share);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtil(WebUrlActivity.this).share(share_url, share_title, share_desc, share_shareImg);
            }
        });
        // The collect button appears only when the id is positive, the "collect" extra is not
        // false and user is non-null.
        if (id > 0 && intent.getBooleanExtra("collect", true) && user != null) {
            ivCollect.setVisibility(View.VISIBLE);
            ivCollect.setImageResource(R.drawable.web_icon_collect_default);
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collected) {
                        getService().getResourceManager().collectCancel(type, id);
                    } else {
                        getService().getResourceManager().collectAdd(type, id);
                    }
                }
            });
            // Sets the starting icon: the answer arrives as COLLECT_QUERY_SUCCESS or
            // COLLECT_QUERY_FAILED, and until then the button shows not collected.
            getService().getResourceManager().collectQuery(type, id);
        } else {
            ivCollect.setVisibility(View.GONE);
        }

        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Registered before loadUrl, so the bridge object already exists for the first page's
        // scripts.
        webView.addJavascriptInterface(new JsInterface(this), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a screen opened without a title takes the page's title, which is then also
                // used when sharing.
                if (TextUtils.isEmpty(share_title) && !TextUtils.isEmpty(view.getTitle())) {
                    share_title = view.getTitle();
                    tvTitle.setText(share_title);
                }
            }
        });
        // With no URL the WebView stays blank.
        if (!TextUtils.isEmpty(share_url)) {
            webView.loadUrl(share_url);
        }
    }

    /**
     * A page opened from a notification ("push") has no screen of the app below it: leaving it
     * opens the main screen.
     */
    @Override
    public void finish() {
        if (getIntent().hasExtra("push")) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

    public void modificationThemeColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    @Override
    public void initPicDialog(int count) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_VIDEO_PIC);
    }

    @Override
    public void doCallback(String callbackfn, String... args) {
        // Builds a javascript: URL that calls the function with each non-null argument
        // single-quoted. For example, "cb" with "a'b", null and "c" gives
        // javascript:cb('a\'b','c'): the null is skipped, and sep starts empty so there is no
        // leading comma.
        StringBuilder js = new StringBuilder("javascript:").append(callbackfn).append("(");
        if (args != null) {
            String sep = "";
            for (String arg : args) {
                if (arg != null) {
                    js.append(sep).append('\'').append(arg.replace("'", "\\'")).append('\'');
                    sep = ",";
                }
            }
        }
        // Loading a javascript: URL runs the call in the currently loaded page.
        webView.loadUrl(js.append(")").toString());
    }

    @Override
    public void initVideoDialog() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns here, and no upload or callback follows.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VOICE) {
            // Hands the recorder's file path and its length to the page as two string arguments,
            // with no upload.
            doCallback(UPLOADVOICE_KEY, data.getStringExtra(Mp3RecorderActivity.FILE_KEY),
                    String.valueOf(data.getLongExtra(Mp3RecorderActivity.FILE_LENGTH, 0)));
        } else if (requestCode == REQUEST_CODE_VIDEO_PIC && data.getData() != null) {
            // Images upload with biz type 1; videos use 3.
            upload(pathOf(data.getData()), UPLOADIMAGE_KEY, 1);
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            // a picked video, or the clip VideoCutMinuteActivity cut from it
            VideoInfo cut = (VideoInfo) data.getSerializableExtra("videoInfo");
            // The clip returned from VideoCutMinuteActivity takes priority, then the path of a
            // freshly picked URI, otherwise null.
            String path = cut != null ? cut.videoUrl : data.getData() != null ? pathOf(data.getData()) : null;
            // A picked file whose length cannot be read counts as 0 and so skips cutting and goes
            // straight to upload.
            long duration = cut != null ? cut.duration : durationOf(path);
            // A video longer than MAX_TIME goes to VideoCutMinuteActivity under the same request
            // code, so the cut clip comes back here and is checked again before upload.
            if (path != null && duration > VideoCutMinuteActivity.MAX_TIME) {
                long now = System.currentTimeMillis();
                Intent intent = new Intent(this, VideoCutMinuteActivity.class);
                // The current time in milliseconds is used both as a string and as a number
                // alongside the path and duration.
                intent.putExtra("videoInfo", new VideoInfo(String.valueOf(now), path, now, duration));
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
            } else {
                // A null path reaches upload, which does nothing.
                upload(path, UPLOADVIDEO_KEY, 3);
            }
        }
    }

    /**
     * With a null path, nothing is shown or sent, and uploadCallback keeps its previous value.
     */
    private void upload(String path, String callback, int bizType) {
        if (path != null) {
            // Stored before the request so the UploadFileEvent handler knows which JavaScript
            // function to call.
            uploadCallback = callback;
            showProgressDialog(mContext, "", true, null);
            getService().getFileManager().uploadFile(new File(path), bizType);
        }
    }

    /**
     * Returns the duration in milliseconds from the file's metadata. Any failure, such as a null
     * path or a missing duration value that makes parseLong throw, gives 0.
     */
    private long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Release runs on every path, and any exception it throws is ignored so that it
                // cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A file URI gives its path directly; any other URI is queried for the DATA column of its
     * first row. The result is null when there is no cursor or no row.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed even when reading the row throws.
            cursor.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Skips upload events while no upload from this screen is pending.
        if (!isActive || uploadCallback == null) {
            return;
        }
        disProgressDialog();
        // Success needs both the completed type and an attachment; anything else only shows the
        // event's message.
        if (event.getEvent() == UploadFileEvent.EventType.UPLOAD_COMPETED && event.getAttachment() != null) {
            doCallback(uploadCallback, event.getAttachment().getFileUrl());
        } else {
            showToast(event.getMsg());
        }
        // Cleared after one event, so later upload events are ignored until the next upload
        // starts.
        uploadCallback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CollectEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            // A found query and a successful add both mean collected, but only the add shows a
            // toast.
            case COLLECT_QUERY_SUCCESS:
            case COLLECT_ADD_SUCCESS:
                setCollected(true);
                if (event.getEvent() == CollectEvent.EventType.COLLECT_ADD_SUCCESS) {
                    showToast(getString(R.string.web_collect_success));
                }
                break;
            // A failed query counts as not collected, so the next click sends collectAdd.
            case COLLECT_QUERY_FAILED:
                setCollected(false);
                break;
            case COLLECT_CANCEL_SUCCESS:
                setCollected(false);
                showToast(getString(R.string.web_collect_cancel));
                break;
            // A failed add or cancel leaves the flag and icon unchanged.
            case COLLECT_ADD_FAILED:
            case COLLECT_CANCEL_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the flag and the icon in step; the button's click handler reads the flag to choose
     * between add and cancel.
     */
    private void setCollected(boolean collected) {
        this.collected = collected;
        ivCollect.setImageResource(collected ? R.drawable.web_icon_collect_select : R.drawable.web_icon_collect_default);
    }
}
