/*
 * Mutable record that pairs a key with a source url and a local path. The three-argument
 * constructor fills all three; the empty one leaves them null for setters or reflective filling.
 */
package com.obrozo.cc.model;

/**
 * 下载到本地的录音: key 为录音的标识 (主键)
 */
public class FileDownloadVO {

    private String key;
    private String url;
    private String localPath;

    public FileDownloadVO(String key, String url, String localPath) {
        this.key = key;
        this.url = url;
        this.localPath = localPath;
    }

    public FileDownloadVO() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
