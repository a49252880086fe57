// Stand-in for Tencent IM SDK (com.tencent.imsdk): the kind of conversation (C2C: one to one).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
