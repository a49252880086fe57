package com.ralrelix.garrevio.mvp.model;

import java.io.Serializable;

/**
 * Common reply of the server: code 1 is success, msg the server's message.
 */
public class BaseModel implements Serializable {
    public int code;
    public String msg;
}
