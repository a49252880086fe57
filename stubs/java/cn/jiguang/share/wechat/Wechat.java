// Stand-in for JShare (cn.jiguang.share): the name of the Wechat platform.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
