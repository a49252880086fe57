// Stand-in for JShare (cn.jiguang.share): no share client (WeChat) exists here, so every share ends in onError.
package cn.jiguang.share.android.api;

public class JShareInterface {
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                    new IllegalStateException(platformName + " is not installed"));
        }
    }
}
