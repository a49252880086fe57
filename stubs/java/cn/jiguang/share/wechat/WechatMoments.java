// Stand-in for JShare (cn.jiguang.share): the name of the WechatMoments platform.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
