// Stand-in for the Tencent IM demo module (com.tencent.qcloud): keeps the IM identities and signatures used to log in.
package com.tencent.qcloud.tlslibrary.service;

import java.util.HashMap;
import java.util.Map;

public class TLSService {

    private static final TLSService INSTANCE = new TLSService();
    private final Map<String, String> userSigs = new HashMap<>();
    private String lastUserIdentifier;

    public static TLSService getInstance() {
        return INSTANCE;
    }

    public void remember(String identifier, String userSig) {
        lastUserIdentifier = identifier;
        userSigs.put(identifier, userSig);
    }

    public void forget(String identifier) {
        userSigs.remove(identifier);
    }

    public String getLastUserIdentifier() {
        return lastUserIdentifier;
    }

    public String getUserSig(String identifier) {
        return userSigs.get(identifier);
    }
}
