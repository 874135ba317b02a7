/*
 * Android ViewModel tied to the Application; it keeps no state of its own and only passes the
 * application to its superclass.
 */
package com.velsatro.driver.ui.appendgoods.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class FillAppendGoodsOrderModel extends AndroidViewModel {

    public FillAppendGoodsOrderModel(@NonNull Application application) {
        super(application);
    }
}
