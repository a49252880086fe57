/*
 * Carries wallet info, reward and Alipay binding outcomes tagged with an EventType, keeping the
 * payload only when it is a Wallet.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Wallet;
import com.sdk.event.BaseEvent;

public class WalletEvent extends BaseEvent {

    private EventType event;
    private Wallet wallet;

    /**
     * Message-only form: both the tag and the wallet stay null, so getEvent returns null.
     */
    public WalletEvent(String msg) {
        super(msg);
    }

    public WalletEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof Wallet) {
            wallet = (Wallet) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public enum EventType {
        GET_INFO_SUCCESS,
        GET_INFO_FAILED,

        GET_REWARD_SUCCESS,
        GET_REWARD_FAILED,

        BIND_ALIPAY_SUCCESS,
        BIND_ALIPAY_FAILED
    }
}
