/*
 * An AndroidViewModel with no state or behavior beyond passing the Application to its superclass.
 */
package com.velsatro.driver.ui.appendgoods.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BranchDeliveryTaskListViewModel extends AndroidViewModel {


    public BranchDeliveryTaskListViewModel(@NonNull Application application) {
        super(application);
    }


}
