/*
 * Consent dialog fragment. onCreateView inflates the layout and routes clicks from the two policy
 * links and the two buttons to onClick. onClick either opens a policy page, records consent, or
 * closes the host activity.
 */
package com.garrevio.app.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.PreferencesUtil;

/**
 * First-start consent to the user agreement and privacy policy. "同意" stores pref_privacy_policy =
 * true (HomeFragment then offers it no more); "不同意" leaves the app.
 */
public class PrivacyPolicyDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // buttons.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy_agreement).setOnClickListener(this);
        view.findViewById(R.id.btn_privacy_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_privacy_disagree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_user_agreement) {
            // Both links open a web page over the app and leave the dialog showing.
            WebUrlActivity.invoke(getActivity(), AppConstants.USER_AGREEMENT, "用户协议");
        } else if (id == R.id.tv_privacy_agreement) {
            WebUrlActivity.invoke(getActivity(), AppConstants.PRIVACY_AGREEMENT, "隐私政策");
        } else if (id == R.id.btn_privacy_agree) {
            // The flag is written before dismissal, and this is the only path here that stores it.
            PreferencesUtil.put(getActivity(), "pref_privacy_policy", true);
            dismiss();
        } else if (id == R.id.btn_privacy_disagree) {
            // Refusal writes no preference and ends the hosting activity once the dialog is
            // closed.
            dismiss();
            getActivity().finish();
        }
    }
}
