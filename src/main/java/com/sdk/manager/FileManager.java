package com.sdk.manager;

import com.sdk.bean.Attachment;

import java.io.File;

/**
 * Two upload styles; both return at once and report the result as an UploadFileEvent.
 */
public interface FileManager extends BaseManager {

    /**
     * 上传文件，立即返回附件，上传完成后其fileUrl为远程地址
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
