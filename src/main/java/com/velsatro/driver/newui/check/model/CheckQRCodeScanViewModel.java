/*
 * Holds no state or requests of its own; it only passes the Application to BaseViewModel.
 */
package com.velsatro.driver.newui.check.model;

import android.app.Application;

import com.velsatro.driver.ui.base.BaseViewModel;

public class CheckQRCodeScanViewModel extends BaseViewModel {

	public CheckQRCodeScanViewModel(Application application) {
		super(application);
	}

}
