/*
 * Declares the module-list source as an Observable of GetModuleListResult for a given parameter.
 */
package com.velsatro.driver.ui.main.presenter;

import com.velsatro.driver.ui.main.entity.GetModuleListParam;
import com.velsatro.driver.ui.main.entity.GetModuleListResult;

import io.reactivex.Observable;

public interface MainPageModel {
    Observable<GetModuleListResult> getModuleList(GetModuleListParam param);
}
