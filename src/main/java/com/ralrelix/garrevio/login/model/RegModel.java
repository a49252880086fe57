package com.ralrelix.garrevio.login.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

/** Reply of /User/register. */
public class RegModel extends BaseModel {
}
