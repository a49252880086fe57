/*
 * Login response model extending BaseModel, holding the returned user as a PersonModel.User in
 * data.
 */
package com.ralrelix.garrevio.login.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.person.model.PersonModel;

public class LoginModel extends BaseModel{
    public PersonModel.User data;

    public PersonModel.User getData() {
        return data;
    }

    public void setData(PersonModel.User data) {
        this.data = data;
    }


}
