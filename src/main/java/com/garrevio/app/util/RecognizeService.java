package com.garrevio.app.util;

import android.content.Context;

/**
 * Bank card recognition. Baidu OCR is a plain stand-in here: recognition is not available, so the
 * listener gets a one-line notice (no "卡号：…\n类型：…\n发卡行：…" lines) and the card is typed by hand.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recBankCard(Context context, String filePath, ServiceListener listener) {
        String notice = "银行卡识别不可用，请手动输入卡号";
        ToastUtils.toastShow(context, notice);
        listener.onResult(notice);
    }
}
