package com.ralrelix.garrevio.login.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

/** Reply of /Chat/getSearchVerification (send a code by SMS). */
public class CodeModel extends BaseModel {
}
