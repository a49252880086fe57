package com.sdk.manager;

import com.sdk.bean.Attachment;

import java.io.File;

/**
 * Two upload styles: the blocking one returns the Attachment, the non-blocking one takes one in.
 */
public interface FileManager extends BaseManager {

    /**
     * 用阻塞方式，上传文件
     * @param file
     * @param bizType
     * @return
     */
    Attachment uploadFile(File file, int bizType);

    /**
     * 非阻塞方式，上传文件
     * @param attachment
     */
    void uploadFile(Attachment attachment);

}
