/*
 * Request object that extends BaseRequest with one int user id field.
 */
package com.ralrelix.garrevio.person.vo;

import com.ralrelix.garrevio.mvp.model.BaseRequest;

public class PersonRequest extends BaseRequest {
    public int userid;
}
