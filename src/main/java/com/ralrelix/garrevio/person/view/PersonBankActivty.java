/*
 * Shows the bank screen layout with a titled toolbar whose left icon closes the activity. It makes
 * no requests, and its response and error callbacks are empty.
 */
package com.ralrelix.garrevio.person.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.person.presenter.BankPresenter;

public class PersonBankActivty extends MvpActivity<BankPresenter,BaseModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // The left toolbar icon only finishes this activity, returning to whatever started it.
        findViewById(R.id.toolbar_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.bank_title));
    }

    @Override
    protected BankPresenter createPresenter() {
        return new BankPresenter(this);
    }

    @Override
    public void onResponse(BaseModel homeModel) {

    }

    @Override
    public void onError(String msg) {

    }
}
