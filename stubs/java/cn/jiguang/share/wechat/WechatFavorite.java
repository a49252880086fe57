// Stand-in for JShare (cn.jiguang.share): the name of the WechatFavorite platform.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
