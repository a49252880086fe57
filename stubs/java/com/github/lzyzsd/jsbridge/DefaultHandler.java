// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): answers calls to handler names nobody registered, with an empty reply.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
