/*
 * Presenter bound to PersonBankActivty that adds nothing beyond the BasePresenter it hands the
 * view to.
 */
package com.ralrelix.garrevio.person.presenter;

import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.person.view.PersonBankActivty;

public class BankPresenter extends BasePresenter<PersonBankActivty> {

    public BankPresenter(PersonBankActivty mvpView) {
        super(mvpView);
    }

}
