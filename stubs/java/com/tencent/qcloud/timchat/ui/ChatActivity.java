// Stand-in for the Tencent IM demo module (com.tencent.qcloud): the chat screen, showing whom the chat is with; the IM stand-in carries no messages.
package com.tencent.qcloud.timchat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;

public class ChatActivity extends Activity {

    public static void navToChat(Context context, String identify, TIMConversationType type, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(getIntent().getStringExtra("name"));
        setContentView(title);
    }
}
