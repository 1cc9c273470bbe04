package com.alrilia.ylx.bean;

/**
 * What a share carries; type says what is shared ("member": the app itself).
 */
public class ShareParamsBean {
    private String title;
    private String content;
    private String shareImagePath;
    private String shareUrl;

    public ShareParamsBean(String type) {
        // the system share sheet shares every type alike
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShareImagePath(String shareImagePath) {
        this.shareImagePath = shareImagePath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
