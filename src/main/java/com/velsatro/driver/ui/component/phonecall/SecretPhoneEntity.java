/*
 * Serializable holder for the binding response; PhoneCallDialog reads only xPhone, dialing it when
 * non-empty, while the flag and binding id are kept with plain getters and setters.
 */
package com.velsatro.driver.ui.component.phonecall;

import java.io.Serializable;

public class SecretPhoneEntity implements Serializable {

    private int xFlag;
    private String xPhone;
    private String bindingId;

    public int getXFlag() {
        return xFlag;
    }

    public void setXFlag(int xFlag) {
        this.xFlag = xFlag;
    }

    public String getXPhone() {
        return xPhone;
    }

    public void setXPhone(String xPhone) {
        this.xPhone = xPhone;
    }

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }
}
