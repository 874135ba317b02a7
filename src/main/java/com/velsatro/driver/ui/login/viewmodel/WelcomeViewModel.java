/*
 * Welcome-screen view model that adds nothing to BaseViewModel except its constructor.
 */
package com.velsatro.driver.ui.login.viewmodel;

import android.app.Application;

import com.velsatro.driver.ui.base.BaseViewModel;

public class WelcomeViewModel extends BaseViewModel {
    public WelcomeViewModel(Application application) {
        super(application);
    }
}
