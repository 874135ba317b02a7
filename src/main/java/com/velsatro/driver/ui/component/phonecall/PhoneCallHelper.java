/*
 * Static helpers that build a PhoneCallDialog, pass the merchant number (and optionally a request
 * id and type) to setData before show, and return the dialog, or null when the context is null.
 */
package com.velsatro.driver.ui.component.phonecall;

import android.content.Context;

public class PhoneCallHelper {

    public static int CALL_PHONE_CUSTOMER=1;
    public static int CALL_PHONE_SELLER=2;

    public static PhoneCallDialog showCallDialog(Context context, String customPhone) {
        if (context == null) return null;
        PhoneCallDialog dialog = new PhoneCallDialog(context);
        dialog.setData(customPhone);
        dialog.show();
        return dialog;
    }

    public static PhoneCallDialog showCallDialog(Context context, String customPhone,long requestId,int type) {
        if (context == null) return null;
        PhoneCallDialog dialog = new PhoneCallDialog(context);
        dialog.setData(customPhone,requestId,type);
        dialog.show();
        return dialog;
    }

}
