package com.ralrelix.garrevio;

import android.app.Application;

import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.util.SharedPreferencesHelper;

/**
 * The other version's Application, as its classes expect it. This program's Application is
 * com.garrevio.app.App, so nothing of the other version runs with this class as its Application.
 */
public class MpApplication extends Application {
    /** Screen density multiplier (1, 2, 3): picks the logo, logo1 or logo2 icon of a menu. */
    public static int mMulti = 1;
    public static SharedPreferencesHelper mSharedPreferencesHelper;
    private PersonModel.User user;

    @Override
    public void onCreate() {
        super.onCreate();
        mMulti = Math.round(getResources().getDisplayMetrics().density);
        mSharedPreferencesHelper = new SharedPreferencesHelper(this);
    }

    /** The logged-in user, null when logged out. */
    public PersonModel.User getUser_2() {
        return user;
    }

    public void setUser(PersonModel.User user) {
        this.user = user;
    }
}
