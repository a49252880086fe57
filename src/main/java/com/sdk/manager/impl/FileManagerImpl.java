/*
 * Uploads an attachment's file to the gateway and reports the outcome as an UploadFileEvent on the
 * default EventBus rather than as a return value. Through the AsyncTaskProxyFactory wrapper,
 * uploadFile(File, int) returns the Attachment at once, and the void uploadFile(Attachment) runs
 * later on the proxy's queue, filling in that same object's URL.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.Attachment;
import com.sdk.bean.base.Response;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.FileManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads a file as multipart to "gateway/upload/file?bizType=<type>"; the gateway answers the
 * usual envelope with the file's remote URL as data. The result is posted as an UploadFileEvent.
 */
public class FileManagerImpl implements FileManager {
    private static final Logger logger = LoggerFactory.getLogger(FileManager.class);
    private static FileManager instance;

    HttpClient httpClient = HttpClient.getInstance();

    private FileManagerImpl() {
    }

    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManagerImpl();
            // Every later getInstance() returns this proxy, and uploadFile(File, int) depends on
            // that.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    /**
     * Returns the attachment at once; the upload goes on through the proxy's background queue,
     * so this may be called on the main thread.
     */
    @Override
    public Attachment uploadFile(File file, int bizType) {
        Attachment attachment = new Attachment(file, bizType);
        // Calling through the proxy, not this, queues the request; a direct call would run it on
        // the caller's thread.
        getInstance().uploadFile(attachment);
        return attachment;
    }

    @Override
    public void uploadFile(final Attachment attachment) {
        logger.debug("FileManager::uploadFile(), file={}", attachment.getFile());
        httpClient.upLoadFile("gateway/upload/file?bizType=" + attachment.getBizType(), attachment.getFile(), new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                // Null when the body is not valid JSON, which selects the fallback message below.
                Response result = JsonUtil.jsonToObject(response, Response.class);
                try {
                    if (result != null && result.isSuccess()) {
                        // optString yields "" when data is absent, so such a success still
                        // completes, with an empty URL.
                        attachment.setFileUrl(new JSONObject(response).optString("data"));
                        EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_COMPETED, null, attachment));
                        return;
                    }
                } catch (Exception e) {
                    // Reached when org.json cannot parse a body that Gson accepted; the upload
                    // then falls through to the failure event.
                    logger.error("Cannot read upload result.", e);
                }
                EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_FAILED,
                        result != null ? result.getError() : "请求失败,请稍后重试", attachment));
            }

            @Override
            public void onFailure(Throwable e) {
                // A transport error carries no envelope, so only the fixed message is sent.
                EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_FAILED, "请求失败,请稍后重试", attachment));
            }
        });
    }
}
