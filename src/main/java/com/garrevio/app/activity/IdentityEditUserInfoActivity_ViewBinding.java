/*
 * Connects the edit-info screen's views to the activity's fields by id, and sends debounced clicks
 * on the party, OK and education views to onViewClicked, which tells them apart by view id. Each
 * of these three clickable views is kept in its own field, so unbind can remove its listener after
 * nulling every bound field. A second unbind call throws.
 */
package com.garrevio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;
import com.ui.widget.text.ClearEditText;

public class IdentityEditUserInfoActivity_ViewBinding implements Unbinder {
    private IdentityEditUserInfoActivity target;

    /**
     * These three hold the party, OK and education views, in that order, so unbind can remove
     * their listeners.
     */
    private View view2131297436;
    private View view2131296393;
    private View view2131297367;

    @UiThread
    public IdentityEditUserInfoActivity_ViewBinding(IdentityEditUserInfoActivity target) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityEditUserInfoActivity_ViewBinding(final IdentityEditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the quoted field.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        target.tvIdentityNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_no, "field 'tvIdentityNo'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        // The untyped lookup is followed by a cast, so a single instance serves as both the field
        // and the listener host.
        view = Utils.findRequiredView(source, R.id.tv_party, "field 'tvParty' and method 'onViewClicked'");
        target.tvParty = Utils.castView(view, R.id.tv_party, "field 'tvParty'", TextView.class);
        view2131297436 = view;
        // Debounced so a fast double tap on the party view opens the bottom dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", ClearEditText.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.etUrgentUser = Utils.findRequiredViewAsType(source, R.id.et_urgent_user, "field 'etUrgentUser'", ClearEditText.class);
        target.etUrgentMobile = Utils.findRequiredViewAsType(source, R.id.et_urgent_mobile, "field 'etUrgentMobile'", ClearEditText.class);
        target.etMailNo = Utils.findRequiredViewAsType(source, R.id.et_mail_no, "field 'etMailNo'", ClearEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view2131296393 = view;
        // Clicks on OK go through the same onViewClicked, which starts validation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
        target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view2131297367 = view;
        // Education clicks also reach onViewClicked and are told apart there by R.id.tv_education.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etJobNum = Utils.findRequiredViewAsType(source, R.id.et_jobNum, "field 'etJobNum'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityEditUserInfoActivity target = this.target;
        // The target field doubles as a bound flag; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeftText = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.tvUsername = null;
        target.tvCertificate = null;
        target.tvIdentityNo = null;
        target.tvGender = null;
        target.rlGender = null;
        target.tvBirthday = null;
        target.tvParty = null;
        target.etSchool = null;
        target.tvMobile = null;
        target.etUrgentUser = null;
        target.etUrgentMobile = null;
        target.etMailNo = null;
        target.etAddress = null;
        target.btnOk = null;
        target.llOk = null;
        target.etTel = null;
        target.tvEducation = null;
        target.etJobNum = null;

        // Uses the saved view references, so listener removal still works after the activity's
        // fields have been nulled above.
        view2131297436.setOnClickListener(null);
        view2131297436 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131297367.setOnClickListener(null);
        view2131297367 = null;
    }
}
