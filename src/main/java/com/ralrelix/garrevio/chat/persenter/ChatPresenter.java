/*
 * Builds a request for the chat screen, turns it into a JSON string, signs that string, and sends
 * both through apiStores with addSubscription, handing the result back to a ReChatActivity.
 * loadChatID gets the chatid that loadChatMessageList and sendChatMessageList take as input, so it
 * has to succeed before either can be called with a real id. Every call passes 2 as its second
 * argument. Only loadChatID and certPhoto show and hide the loading indicator; the list and send
 * calls leave it alone.
 */
package com.ralrelix.garrevio.chat.persenter;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.chat.model.ChatMessageModel;
import com.ralrelix.garrevio.chat.model.ChatModel;
import com.ralrelix.garrevio.chat.ui.ReChatActivity;
import com.ralrelix.garrevio.chat.vo.ChatMsgRequest;
import com.ralrelix.garrevio.chat.vo.GetChatRequest;
import com.ralrelix.garrevio.chat.vo.SendChatRequest;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPresenter extends BasePresenter<ReChatActivity> {
    public ChatPresenter(ReChatActivity mvpView) {
        super(mvpView);
    }

    /**
     * Sends the user id with a fixed "android" platform value. The indicator shown here is hidden
     * only in onFinish, not in onSuccess or onFailure.
     */
    public void loadChatID(int userid, ReChatActivity baseView) {
        GetChatRequest GetChatRequest= new GetChatRequest();
         GetChatRequest.userid = userid;
        GetChatRequest.platfrom = "android";
        String jsonString = toJSON(GetChatRequest);

        baseView.showLoading();
        // The signature is computed from the same jsonString that is sent, so the two must stay
        // identical; changing the string after getSign would make them disagree.
        addSubscription(apiStores.getChatIdRetrofitRxJava(getSign(jsonString), 2, jsonString), new ApiCallback<ChatModel>() {
            @Override
            public void onSuccess(ChatModel model) {
                baseView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                baseView.onError(msg);

            }

            @Override
            public void onFinish() {
                baseView.hideLoading();
            }
        });
    }

    /**
     * 查询聊天消息记录
     *
     * @param chatid
     * @param baseView
     */
    public void loadChatMessageList(int chatid, ReChatActivity baseView) {
        // Only the chat id is sent. onFinish is empty, so no loading indicator is shown or hidden
        // for this request.
        ChatMsgRequest chatMsgRequest = new ChatMsgRequest();
        chatMsgRequest.chatid = chatid;

        String jsonString = toJSON(chatMsgRequest);

        Log.e("tag","loadChatMessageList---");

        addSubscription(apiStores.getChatMsgRetrofitRxJava(getSign(jsonString), 2, jsonString), new ApiCallback<ChatMessageModel>() {
            @Override
            public void onSuccess(ChatMessageModel model) {
                baseView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                baseView.onError(msg);

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 发送聊天消息记录
     *
     * @param chatid
     * @param baseView
     */
    public void sendChatMessageList(int userid,int chatid,String content, ReChatActivity baseView,int messageType) {
        // content, userid and messageType are passed through unchanged. A successful reply is a
        // plain BaseModel and goes to onSendResponse, which is separate from the onResponse path
        // used when loading.
        SendChatRequest chatMsgRequest = new SendChatRequest();
        chatMsgRequest.chatid = chatid;
        chatMsgRequest.platform = "android";
        chatMsgRequest.content = content;
        chatMsgRequest.userid = userid;
        chatMsgRequest.messageType = messageType;

        String jsonString = toJSON(chatMsgRequest);

        Log.e("tag","loadChatMessageList---"+jsonString);

        addSubscription(apiStores.sendAnswerRetrofitRxJava(getSign(jsonString), 2, jsonString), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                baseView.onError(msg);

            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void certPhoto(int userid,String img) {
        // The JSON is built by hand with org.json rather than from a request class. If put throws,
        // the stack trace is printed and the request is still sent with the fields added up to
        // that point.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userid);
            jsonObject.put("img", img);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonString = jsonObject.toString();
        Log.e("tag",jsonString);

        mvpView.showLoading();
        // Unlike the other calls, this one reports through mvpView, the view passed to the
        // constructor. It also replaces any failure message from the server with a fixed text.
        addSubscription(apiStores.upLoadImg(getSign(jsonString), 2, jsonString), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                mvpView.onResponse(data);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onError("图片发送失败");
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });

    }
}
