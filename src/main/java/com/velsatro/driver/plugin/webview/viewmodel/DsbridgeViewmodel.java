/*
 * A view model that adds no state or behaviour to BaseViewModel.
 */
package com.velsatro.driver.plugin.webview.viewmodel;

import android.app.Application;

import com.velsatro.driver.ui.base.BaseViewModel;

public class DsbridgeViewmodel extends BaseViewModel {
    public DsbridgeViewmodel(Application application) {
        super(application);
    }
}
