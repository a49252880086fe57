/*
 * Presenter bound to PersonCertActivity that adds nothing beyond the BasePresenter it hands the
 * view to.
 */
package com.ralrelix.garrevio.person.presenter;

import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.person.view.PersonCertActivity;

public class CertPresenter extends BasePresenter<PersonCertActivity> {

    public CertPresenter(PersonCertActivity mvpView) {
        super(mvpView);
    }

}
