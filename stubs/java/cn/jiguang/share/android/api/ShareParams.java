// Stand-in for JShare (cn.jiguang.share): what to share.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    public int shareType;
    public String title, text, url, imageUrl, imagePath;
    public Bitmap imageData;

    public void setShareType(int shareType) { this.shareType = shareType; }
    public void setTitle(String title) { this.title = title; }
    public void setText(String text) { this.text = text; }
    public void setUrl(String url) { this.url = url; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setImageData(Bitmap imageData) { this.imageData = imageData; }
}
