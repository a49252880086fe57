/*
 * Abstract base for the chat screen. onCreate sets the layout and opens ChatDbManager, then
 * findView binds the views and init wires them; init relies on fields that findView sets, so this
 * order must hold. Pull-down calls loadRecords, pull-up calls onMoreData, and the send button
 * calls sendMessage. The picture button opens the gallery, and the pick comes back through
 * onActivityResult as a file path for sendImage.
 */
package com.ralrelix.garrevio.chat.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.chat.db.ChatDbManager;
import com.ralrelix.garrevio.chat.db.ChatMessageBean;
import com.ralrelix.garrevio.chat.model.ChatModel;
import com.ralrelix.garrevio.chat.persenter.ChatPresenter;
import com.ralrelix.garrevio.chat.utils.FileSaveUtil;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Chat screen frame: the line list in a pull layout (pull down = older local lines, pull up = new
 * ones from the server), a text field, a send and a picture button.
 */
public abstract class ChatActivity extends MvpActivity<ChatPresenter, ChatModel> {
    /**
     * Request code that matches the gallery pick to its result in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 2;
    protected List<ChatMessageBean> tblist = new ArrayList<>();
    protected List<ChatMessageBean> pagelist = new ArrayList<>();
    protected List<ChatMessageBean> imageList = new ArrayList<>();
    protected HashMap<Integer, Integer> imagePosition = new HashMap<>();
    protected ChatDbManager mChatDbManager;
    protected int page = 0;
    protected int number = 10;
    protected int position = 0;
    protected boolean isDown = false;
    protected SmartRefreshLayout pullList;
    protected EditText mEditTextContent;
    protected View activityRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The database is opened before findView and init, so it exists before any listener wired
        // in init can fire.
        mChatDbManager = new ChatDbManager(this);
        findView();
        init();
    }

    protected void findView() {
        setSupportActionBar(findViewById(R.id.toolbar));
        activityRootView = findViewById(R.id.chat_root);
        pullList = findViewById(R.id.chat_pull);
        mEditTextContent = findViewById(R.id.chat_input);
    }

    protected void init() {
        pullList.setOnRefreshListener(layout -> loadRecords());
        pullList.setOnLoadMoreListener(layout -> onMoreData());
        findViewById(R.id.chat_send).setOnClickListener(v -> sendMessage());
        // ACTION_PICK on external image media lets the user choose one gallery image, and the
        // result arrives with REQUEST_PICK_IMAGE.
        findViewById(R.id.chat_picture).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data is ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = FileSaveUtil.getPath(this, data.getData());
            // getPath returns null when the provider gives no file path, and then nothing is sent.
            if (path != null) sendImage(path);
        }
    }

    /** Puts the previous page of stored lines before the shown ones. */
    protected abstract void loadRecords();

    /** Fetches new lines from the server. */
    protected abstract void onMoreData();

    protected abstract void sendMessage();

    protected abstract void sendImage(String filePath);

    protected String returnTime() {
        // Returns local time as yyyy-MM-dd HH:mm:ss on a 24-hour clock, so hours past noon read 13
        // to 23.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
