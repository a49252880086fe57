/*
 * Shows one chat conversation for the logged-in user. On resume the presenter first fetches a chat
 * ID, then loads messages for it. Server results arrive through the onResponse overloads, become
 * ChatMessageBean rows, are stored through mChatDbManager and are appended to tblist. When the
 * server returns nothing, loadRecords reads older pages back from the database. Outgoing text and
 * images go through the presenter on background threads; an image is uploaded first and its
 * returned URL is then sent as a message. List refreshes are routed through SendMessageHandler
 * message codes, and a push listener reloads the list while the activity is started.
 */
package com.ralrelix.garrevio.chat.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.chat.adapter.ChatRecyclerAdapter;
import com.ralrelix.garrevio.chat.animator.SlideInOutBottomItemAnimator;
import com.ralrelix.garrevio.chat.db.ChatMessageBean;
import com.ralrelix.garrevio.chat.model.ChatMessageModel;
import com.ralrelix.garrevio.chat.model.ChatModel;
import com.ralrelix.garrevio.chat.persenter.ChatPresenter;
import com.ralrelix.garrevio.chat.ui.base.ChatActivity;
import com.ralrelix.garrevio.chat.utils.KeyBoardUtils;
import com.ralrelix.garrevio.chat.widget.pulltorefresh.WrapContentLinearLayoutManager;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.push.MyReceiver;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天的activity
 */
public class ReChatActivity extends ChatActivity {
    private RecyclerView myList;
    private ChatRecyclerAdapter tbAdapter;

    /**
     * Created in init; onDestroy drops its pending messages so no refresh runs after the activity
     * is gone.
     */
    private SendMessageHandler sendMessageHandler;
    private WrapContentLinearLayoutManager wcLinearLayoutManger;

    /**
     * Holds the last kf_name seen on a message with sender_id 0, and is used as the window title.
     */
    String userName = null;
    public int userId;
    public int chatId;
    /**
     * Together with chatId == 0, this decides in onResume whether to request a chat ID or to load
     * messages.
     */
    public boolean isFrist = true;//首次进入时先获取聊天ID


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }


    /**
     * The message list is looked up after the base class has found its own views.
     */
    protected void findView() {
        super.findView();
        myList = findViewById(R.id.content_rc);
    }

    /**
     * Runs on every return to the screen: with no stored user it opens the login screen and closes
     * this one; otherwise it refreshes the adapter's head image and fetches either the chat ID or
     * the messages.
     */
    protected void onResume() {
        super.onResume();
        MpApplication application = (MpApplication) getApplication();
        if (application.getUser_2() == null) {
            startAnimActivty(LoginActivity.class);
            finish();
        } else {
            userId = application.getUser_2().id;
            // The adapter exists only after init has run.
            if (tbAdapter != null) {
                tbAdapter.setHeadImagUrl(application.getUser_2().getHeadimgurl());
            }
            // Only the first resume without a chat ID requests one, and onResponse(ChatModel) then
            // loads the messages. If that request does not succeed, chatId stays 0 and later
            // resumes load messages for chat 0.
            if (isFrist && chatId == 0) {
                Log.e("chat", "onResume--------");
                isFrist = false;
                mvpPresenter.loadChatID(application.getUser_2().id, this);
            } else {
                mvpPresenter.loadChatMessageList(chatId, this);
            }
        }
        // The key is listener.toString(), which is always "chatListener", so repeated resumes
        // replace the same entry instead of adding more.
        MyReceiver.listenerHashMap.put(listener.toString(), listener);

    }


    protected void onStop() {
        super.onStop();
        // Removes the entry under the same key, so pushes stop reloading the list while the
        // activity is stopped.
        MyReceiver.listenerHashMap.remove(listener.toString());
    }

    /**
     * Empties the list and detaches the adapter before the base class tears down, and discards
     * queued handler refreshes that would otherwise touch the released views.
     */
    protected void onDestroy() {
        tblist.clear();
        tbAdapter.notifyDataSetChanged();
        myList.setAdapter(null);
        sendMessageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds the adapter over the shared tblist and installs the list and layout listeners before
     * handing over to super.init().
     */
    protected void init() {
        tbAdapter = new ChatRecyclerAdapter(this, tblist);
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        sendMessageHandler = new SendMessageHandler(this);
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();
        // Only rows of type 3 (images sent from this side) are resent: the local file is uploaded
        // again and the failed row is removed.
        tbAdapter.setSendErrorListener(new ChatRecyclerAdapter.SendErrorListener() {
            @Override
            public void onClick(int position) {
                ChatMessageBean bean = tblist.get(position);
                if (bean.getType() == 3) {
                    sendImage(bean.getImageLocal());

                    // Removing a row shifts every later index, so imageList and imagePosition
                    // (list index to imageList index) are rebuilt from scratch. For example, row
                    // types [0,2,1,3] give imageList = rows 1 and 3 and imagePosition {1→0, 3→1}.
                    ReChatActivity.this.tblist.remove(position);
                    imageList.clear();
                    imagePosition.clear();
                    for (int i = 0; i < tblist.size(); i++) {
                        int type = tblist.get(i).getType();
                        if (type == 2 || type == 3) {
                            imageList.add(tblist.get(i));
                            imagePosition.put(i, imageList.size() - 1);
                        }
                    }
                    tbAdapter.setImageList(imageList);
                    tbAdapter.setImagePosition(imagePosition);
                    tbAdapter.notifyDataSetChanged();

                }
            }
        });


        myList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard hides as soon
                    // as the user starts dragging the list.
                    case 1:
                        KeyBoardUtils.hideKeyBoard(ReChatActivity.this, mEditTextContent);
                        break;
                    default:
                        break;
                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        activityRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // When the root view's bottom edge moves up (the window got shorter), the list is
                // scrolled to its last item; post runs the scroll after the requested relayout.
                if (oldBottom != -1) {
                    if (oldBottom > bottom) {
                        myList.requestLayout();
                        myList.post(new Runnable() {
                            @Override
                            public void run() {
                                myList.scrollToPosition(tbAdapter.getItemCount() - 1);
                            }
                        });

                    }
                }
            }
        });
        super.init();
    }


    /**
     * Pulling up for more fetches the current chat's messages from the server again; older history
     * comes from loadRecords instead.
     */
    protected void onMoreData() {
        mvpPresenter.loadChatMessageList(chatId, this);

    }

    /**
     * Ensures the type-4 row is appended only once, after the first page that holds records.
     */
    boolean isFristlaodRecords = true;

    /**
     * Reads one page of up to 10 stored messages for chatId and puts it above the rows already
     * shown.
     */
    @Override
    protected void loadRecords() {
        isDown = true;
        if (pagelist != null) {
            pagelist.clear();
        }
        int records = 0;
        records = 10;
        number = records;
        // page starts from getPages in onResponse(ChatModel) and counts down by one for each
        // non-empty load, so each pull reads the next older page.
        pagelist = mChatDbManager.loadPages(page, records, "" + chatId);
        // The size of the new page is kept so that handler case 273 scrolls to position - 1, the
        // last of the newly added older rows.
        position = pagelist.size();

        // The older page is followed by the current rows and then copied back into tblist, which
        // puts the history on top.
        if (pagelist.size() != 0) {
            pagelist.addAll(tblist);
            // The marker row has messagetype and type 4 and no content; the adapter decides how it
            // is drawn.
            if (isFristlaodRecords) {
                ChatMessageBean chatMessageBean = new ChatMessageBean();
                chatMessageBean.setMessagetype(4);
                chatMessageBean.setType(4);
                pagelist.add(chatMessageBean);
                isFristlaodRecords = false;
            }
            tblist.clear();


            tblist.addAll(pagelist);
            if (imageList != null) {
                imageList.clear();
            }
            if (imagePosition != null) {
                imagePosition.clear();
            }
            // These locals shadow the fields of the same name and only count rows while the image
            // index is rebuilt. For example, types [1,2,0,3] give imagePosition {1→0, 3→1}.
            int position = 0;
            int number = 0;
            for (ChatMessageBean bean : tblist) {
                if (bean.getType() == 2 || bean.getType() == 3) {
                    imageList.add(bean);
                    imagePosition.put(position, number);
                    number++;
                }
                position++;
            }
            tbAdapter.setImageList(imageList);
            tbAdapter.setImagePosition(imagePosition);
            // Code 273 finishes the refresh, redraws, scrolls to the end of the new page and
            // clears isDown on the main thread.
            sendMessageHandler.sendEmptyMessage(273);
            // Page 0 is the oldest page, so pull-to-refresh is switched off once it has loaded.
            if (page == 0) {
                pullList.finishRefresh();
                pullList.setEnableRefresh(false);
            } else {
                page--;
            }
        } else {
            // An empty page does not move page; pull-to-refresh is disabled only when page is
            // already 0.
            if (page == 0) {
                pullList.finishRefresh();
                pullList.setEnableRefresh(false);
            }
        }
    }

    /**
     * Code 1 with data means the chat exists: its messages are requested, and the title becomes
     * kf_name, or the numeric chat ID when that is empty.
     */
    public void onResponse(ChatModel response) {
        if (response != null && response.code == 1 && response.data != null) {
            mvpPresenter.loadChatMessageList(response.data.chatid, this);
            if (!TextUtils.isEmpty(response.data.kf_name)) {
                setTitle("" + (response.data.kf_name));
            } else {
                setTitle("" + response.data.chatid);
            }
            chatId = response.data.chatid;
            // The starting page comes from the stored record count for this chat and number, the
            // page size last set by loadRecords.
            page = (int) mChatDbManager.getPages(number, chatId + "");
        }

    }

    /**
     * Handles the image upload reply. On code 1 the msg field is the uploaded file's URL, which is
     * then sent as an image message; otherwise msg is shown as a toast.
     */
    public void onResponse(JsonObject response) {
        if (response != null && response.has("code") && response.get("code").getAsInt() == 1) {
            //发送图片
            if (response.has("msg")) {
                String fileUrl = response.get("msg").getAsString();
                sendImageUrl(fileUrl);
            }
        } else {
            if (response != null) {
                Toast.makeText(this, response.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Always ends the load-more spinner. A failed or empty reply falls back to the locally stored
     * pages.
     */
    public void onResponse(ChatMessageModel response) {
        pullList.finishLoadMore();
        if (response != null && response.code == 1 && response.data != null) {
            receriveMsgText(response.data);
        } else {
            loadRecords();
        }

    }

    @Override
    public void onError(String errorMsg) {

    }


    /**
     * After a successful send, the input is cleared and the list is fetched again, so the sent
     * message appears as a server row instead of being added locally.
     */
    public void onSendResponse(BaseModel response) {
        if (response != null && response.code == 1) {
            Log.e("Tag", response.msg);
            mEditTextContent.setText("");
            mvpPresenter.loadChatMessageList(chatId, this);
        } else {
            showToast("发送失败");
        }
    }

    String content = "";

    /**
     * Empty input is rejected before any network work. The presenter call runs on a new thread,
     * and the last argument 1 marks text (sendImageUrl passes 2).
     */
    protected void sendMessage() {
        if (!TextUtils.isEmpty(mEditTextContent.getText().toString())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MpApplication application = (MpApplication) ReChatActivity.this.getApplication();
                    String content = mEditTextContent.getText().toString();
                    ReChatActivity.this.content = content;
                    mvpPresenter.sendChatMessageList(userId, chatId, content, ReChatActivity.this, 1);
                }
            }).start();

        } else {
            showToast("发送消息不能为空");
        }
    }

    /**
     * Builds one bean from a single server message, stamped with the local time from returnTime.
     * messageType 2 becomes row type 2 and is indexed in imageList; anything else becomes type 0.
     */
    private void receriveMsgText(final ChatMessageModel.ChatMessage strings) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content = strings.content;
                ChatMessageBean chatMessageBean = new ChatMessageBean();
                try {
                    chatMessageBean.setId((long) strings.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                chatMessageBean.setUserName(strings.sender_id + "");
                String currtime = returnTime();
                chatMessageBean.setUserContent(content);
                chatMessageBean.setTime(currtime);
                chatMessageBean.setChatId(chatId + "");
                chatMessageBean.setSendState(1);
                if (strings.messageType == 2) {
                    chatMessageBean.setType(2);
                    // Unlike the list overload, the row is appended whatever insert reports.
                    tblist.add(chatMessageBean);
                    imageList.add(tblist.get(tblist.size() - 1));
                    imagePosition.put(tblist.size() - 1, imageList.size() - 1);
                    mChatDbManager.insert(chatMessageBean);
                } else {
                    chatMessageBean.setType(0);
                    tblist.add(chatMessageBean);
                    mChatDbManager.insert(chatMessageBean);
                }
                tbAdapter.setImageList(imageList);
                tbAdapter.setImagePosition(imagePosition);

                // Code 4369 redraws the whole list and scrolls to the bottom on the main thread.
                sendMessageHandler.sendEmptyMessage(4369);

            }
        }).start();
    }

    /**
     * Converts a batch of server messages on the main thread and appends them in order to tblist
     * and the database.
     */
    private void receriveMsgText(final List<ChatMessageModel.ChatMessage> strings) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatMessageBean chatMessageBean=null;
                for (ChatMessageModel.ChatMessage item : strings) {
                    String content = item.content;
                    chatMessageBean = new ChatMessageBean();
                    try {
                        chatMessageBean.setId((long) item.id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    chatMessageBean.setUserName(item.sender_id + "");
                    String currtime = returnTime();
                    chatMessageBean.setUserContent(content);
                    chatMessageBean.setUserId(item.sender_id + "");
                    chatMessageBean.setTime(currtime);
                    // This replaces the user name set above from sender_id with kf_name; sender_id
                    // is kept in userId.
                    chatMessageBean.setUserName(item.kf_name);
                    chatMessageBean.setChatId(chatId + "");
                    chatMessageBean.setSendState(1);
                    // sender_id 0 marks messages from the other side, giving row types 2 (image)
                    // and 0 (text); all others give types 3 and 1.
                    if (item.sender_id == 0) {
                        if (item.messageType == 2) {
                            chatMessageBean.setType(2);
                            // A row is shown only when insert returns true, so tblist grows only
                            // by rows the database accepted.
                            if (mChatDbManager.insert(chatMessageBean)) {
                                tblist.add(chatMessageBean);
                                imageList.add(tblist.get(tblist.size() - 1));
                                imagePosition.put(tblist.size() - 1, imageList.size() - 1);
                            }
                        } else {
                            chatMessageBean.setType(0);
                            if (mChatDbManager.insert(chatMessageBean)) {
                                tblist.add(chatMessageBean);
                            }
                        }
                        userName = item.kf_name;
                    } else {
                        if (item.messageType == 2) {
                            chatMessageBean.setType(3);
                            if (mChatDbManager.insert(chatMessageBean)) {
                                tblist.add(chatMessageBean);
                                imageList.add(tblist.get(tblist.size() - 1));
                                imagePosition.put(tblist.size() - 1, imageList.size() - 1);
                            }
                        } else {
                            chatMessageBean.setType(1);
                            if (mChatDbManager.insert(chatMessageBean)) {
                                tblist.add(chatMessageBean);
                            }
                        }

                    }

                }
                // chatMessageBean is non-null only when the batch had at least one message, and
                // the title then shows the latest kf_name seen.
                if (chatMessageBean != null && !TextUtils.isEmpty(userName)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTitle(userName + "");
                        }
                    });
                }


                tbAdapter.setImageList(imageList);
                tbAdapter.setImagePosition(imagePosition);

                // The list is filled on the main thread, and the adapter refresh goes through the
                // handler.
                sendMessageHandler.sendEmptyMessage(4369);
                // If no message was accepted and the list is still empty, the stored history is
                // shown instead.
                if (tblist.isEmpty()) {
                    loadRecords();
                }
            }
        });
    }

    /**
     * The file is decoded and compressed on the main thread. A file that cannot be decoded gives
     * null and nothing is uploaded; otherwise certPhoto uploads it, and its reply reaches
     * onResponse(JsonObject).
     */
    protected void sendImage(final String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String string = bitmapToString(filePath);
                if (string != null) {
                    mvpPresenter.certPhoto(userId, string);
                }
            }
        });

    }

    private void sendImageUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mvpPresenter.sendChatMessageList(userId, chatId, url, ReChatActivity.this, 2);
            }
        }).start();

    }

    /**
     * Re-encodes the image as JPEG at quality 40 and returns it as a data URI. Base64.DEFAULT
     * wraps the encoded text with line breaks.
     */
    public static String bitmapToString(String imagepatch) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagepatch);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bStream);
        return "data:image/jpeg;base64," + Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
    }

    //接收主动推送的消息，重新加载当前聊天的消息
    public MyReceiver.OnMessageReceiverListener listener = new MyReceiver.OnMessageReceiverListener() {

        // The push payload is not read; each push reloads the whole list for the current chatId
        // and reports the message as handled.
        @Override
        public boolean onMessage(String arg0) {
            mvpPresenter.loadChatMessageList(chatId, ReChatActivity.this);
            return true;
        }

        // This fixed string is the key that onResume and onStop use in MyReceiver.listenerHashMap.
        @Override
        public String toString() {
            return "chatListener";
        }

    };

    /**
     * Holds the activity only weakly, so a message that arrives after the activity has been
     * collected is ignored.
     */
    static class SendMessageHandler extends Handler {

        WeakReference<ReChatActivity> mActivity;

        SendMessageHandler(ReChatActivity activity) {
            mActivity = new WeakReference<ReChatActivity>(activity);
        }


        public void handleMessage(Message msg) {
            ReChatActivity theActivity = mActivity.get();
            if (theActivity != null) {
                switch (msg.what) {
                    // 4368 clears the input and announces a single insertion at the end before
                    // scrolling to the last item.
                    case 4368:
                        theActivity.mEditTextContent.setText("");
                        theActivity.tbAdapter.isPicRefresh = true;
                        if (theActivity.tblist.size() > 0) {
                            theActivity.tbAdapter.notifyItemInserted(theActivity.tblist.size() - 1);
                            theActivity.myList.smoothScrollToPosition(theActivity.tbAdapter.getItemCount() - 1);
                        }
                        break;
                    // 4369 redraws everything and scrolls to the bottom, but only when tblist has
                    // rows.
                    case 4369:
                        theActivity.tbAdapter.isPicRefresh = true;
                        if (theActivity.tblist.size() > 0) {
                            theActivity.tbAdapter.notifyDataSetChanged();
                            theActivity.myList.smoothScrollToPosition(theActivity.tbAdapter.getItemCount() - 1);
                        }
                        break;
                    // 273 follows a history page load: refreshing stops and the view scrolls to
                    // the last of the older rows.
                    case 273:
                        theActivity.pullList.finishRefresh();
                        theActivity.tbAdapter.notifyDataSetChanged();
                        theActivity.myList.smoothScrollToPosition(theActivity.position - 1);
                        theActivity.isDown = false;
                        break;
                    // 17 redraws with image refresh on and scrolls to position - 1, as after a
                    // history load.
                    case 17:
                        theActivity.tbAdapter.isPicRefresh = true;
                        theActivity.tbAdapter.notifyDataSetChanged();
                        if (theActivity.tbAdapter.getItemCount() - 1 >= 0) {
                            int bottom_ = theActivity.tbAdapter.getItemCount() - 1;
                        }
                        theActivity.myList.smoothScrollToPosition((theActivity.position - 1));
                        break;
                }
            }
        }
    }


}
