/*
 * Base request body with cip and type fields; type starts at the constant clientType, 2, unless
 * changed through setType.
 */
package com.ralrelix.garrevio.mvp.model;

public class BaseRequest  {

    public String cip;

    public int type = clientType;
    public static final int clientType = 2;

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
