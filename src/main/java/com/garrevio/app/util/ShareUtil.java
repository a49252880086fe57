/*
 * Builds share payloads, either a web link card or an image, and sends them to a platform through
 * a ShareAction. share and shareImage first show a DialogShareView; the clicked row id picks
 * WEIXIN_CIRCLE or WEIXIN, and the dialog is dismissed afterwards. shareToPlatform sends at once
 * to the platform the caller passes, with no dialog. Every send stores its ShareAction in one
 * static field, so the static close() can reach the latest one. Results go to CustomShareListener,
 * which holds the activity weakly and shows a success dialog whose text depends on the type it was
 * created with.
 */
package com.garrevio.app.util;

import android.text.TextUtils;

import anet.channel.util.StringUtils;

import cn.pedant.SweetAlert.DescAlertDialog;

import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.widget.DialogShareView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.ref.WeakReference;

public class ShareUtil {
    /**
     * Context for the dialog, the UMImage thumbnails and each ShareAction; every share method
     * reads it.
     */
    private BaseActivity activity;
    /**
     * Replaced on each share call, so only the newest listener is kept here.
     */
    private CustomShareListener mShareListener;
    private DialogShareView dialog;
    /**
     * Static, so it is shared by every ShareUtil instance and holds only the most recently created
     * action; close() acts on that one alone.
     */
    private static ShareAction shareAction;

    public ShareUtil(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Sets up the listener and dialog, then waits: nothing is sent until a platform row is
     * clicked.
     */
    public void share(final String detailUrl, final String title, final String desc, final String imageurl) {
        mShareListener = new CustomShareListener(activity, CustomShareListener.SHARE);
        dialog = new DialogShareView(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("分享到");
        dialog.setOnPlatformClickListener(new DialogShareView.OnSharePlatformClick() {
            public void onPlatformClick(int view) {
                // Both branches build the same link card and differ only in the target platform.
                if (view == R.id.ly_share_weichat_circle) {
                    UMWeb web = new UMWeb(detailUrl);
                    web.setTitle(title);//标题
                    // An empty or null desc falls back to the title. A whitespace-only desc such
                    // as "  " is not empty here, so it is kept as the description.
                    if (TextUtils.isEmpty(desc)) {
                        web.setDescription(title);//描述
                    } else {
                        web.setDescription(desc);//描述
                    }
                    // A blank imageurl gives the bundled share_icon. Blank includes null, "" and
                    // whitespace like "  ", unlike the isEmpty test on desc above.
                    if (StringUtils.isNotBlank(imageurl)) {
                        web.setThumb(new UMImage(activity, imageurl));  //图片地址
                    } else {
                        web.setThumb(new UMImage(activity, R.drawable.share_icon));  //资源文件
                    }
                    // Stored in the static field before sending so that close() can later reach
                    // this action.
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(mShareListener)
                            .share();
                } else if (view == R.id.ly_share_weichat) {
                    UMWeb web = new UMWeb(detailUrl);
                    web.setTitle(title);//标题
                    if (TextUtils.isEmpty(desc)) {
                        web.setDescription(title);//描述
                    } else {
                        web.setDescription(desc);//描述
                    }
                    if (StringUtils.isNotBlank(imageurl)) {
                        web.setThumb(new UMImage(activity, imageurl));  //图片地址
                    } else {
                        web.setThumb(new UMImage(activity, R.drawable.share_icon));  //资源文件
                    }
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(mShareListener)
                            .share();
                }
                // Runs after any click, including ids that match neither branch, so the dialog
                // always closes.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Takes a URL String, a local File or a byte[]; any other type leaves image null.
     */
    public void shareImage(Object path) {
        UMImage image = null;
        if (path instanceof String) {//图片地址
            image = new UMImage(activity, (String) path);
        } else if (path instanceof File) {//本地文件
            image = new UMImage(activity, (File) path);
        } else if (path instanceof byte[]) {//字节数组
            image = new UMImage(activity, (byte[]) path);
        }
        if (null != image) {//缩略图
            // The full image also serves as its own thumbnail.
            image.setThumb(image);
        }
        // A final copy, because the anonymous click listener can only capture final locals.
        final UMImage finalImage = image;
        mShareListener = new CustomShareListener(activity, CustomShareListener.SHARE);
        dialog = new DialogShareView(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("分享到");
        dialog.setOnPlatformClickListener(new DialogShareView.OnSharePlatformClick() {
            public void onPlatformClick(int view) {
                if (view == R.id.ly_share_weichat_circle) {
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(finalImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(mShareListener)
                            .share();
                } else if (view == R.id.ly_share_weichat) {
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(finalImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(mShareListener)
                            .share();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 关闭分享
     */
    public static void close() {
        // Stays null until some share has created an action.
        if (shareAction != null) {
            shareAction.close();
        }
    }


    /**
     * @param detailUrl
     * @param title
     * @param desc
     * @param snsPlatform
     * @Dec: 分享到指定平台
     */
    public void shareToPlatform(String detailUrl, String title, String desc, SHARE_MEDIA snsPlatform) {
        // Passing "" makes the five-argument overload use the bundled share_icon.
        shareToPlatform(detailUrl, title, desc, snsPlatform, "");
    }


    /**
     * @param detailUrl
     * @param title
     * @param desc
     * @param snsPlatform
     * @param imageurl
     * @Dec: 分享到指定平台
     */
    public void shareToPlatform(String detailUrl, String title, String desc, SHARE_MEDIA snsPlatform, String imageurl) {
        // Uses the recommendation type, so a successful send shows the recommendation message.
        // Unlike share(), desc is set as given, with no fallback to the title.
        mShareListener = new CustomShareListener(activity, CustomShareListener.SHARE_RECOMMEND);
        UMWeb web = new UMWeb(detailUrl);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        if (StringUtils.isNotBlank(imageurl)) {
            web.setThumb(new UMImage(activity, imageurl));  //图片地址
        } else {
            web.setThumb(new UMImage(activity, R.drawable.share_icon));  //资源文件
        }

        shareAction = new ShareAction(activity);
        shareAction.withMedia(web)
                .setPlatform(snsPlatform)
                .setCallback(mShareListener)
                .share();
    }



    /**
     * 分享监听器
     */
    private static class CustomShareListener implements UMShareListener {
        /**
         * Type flags that select which success message onResult shows.
         */
        private static final int SHARE_RECOMMEND = 1;// 推荐
        private static final int SHARE = 0;// 分享
        private WeakReference<BaseActivity> mActivity;
        private int shareType = SHARE;

        private CustomShareListener(BaseActivity activity, int sharetype) {
            // A weak reference, so a late callback does not keep the activity in memory; if it has
            // been collected, the result is ignored.
            mActivity = new WeakReference<>(activity);
            this.shareType = sharetype;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by its enum name string, while MORE and SMS are compared
            // directly; these three show no dialog.
            if (platform.name().equals("WEIXIN_FAVORITE") || (platform == SHARE_MEDIA.MORE) || (platform == SHARE_MEDIA.SMS)) {
                // 收藏、短信和更多平台不弹提示
            } else {
                BaseActivity activity = mActivity.get();
                if (activity == null) {
                    return;
                }
                // Any shareType other than these two values shows nothing.
                if (shareType == SHARE) {
                    activity.alertDescDialog(activity, null, "分享成功!客户已经在路上喽,更多分享更多客户哦", "知道了", null, new DescAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(DescAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                } else if (shareType == SHARE_RECOMMEND) {
                    activity.alertDescDialog(activity, null, "推荐任务完成!大批志同道合的伙伴即将来袭,请做好准备!", "知道了", null, new DescAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(DescAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if ((platform == SHARE_MEDIA.MORE) || (platform == SHARE_MEDIA.SMS)) {
            } else {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
