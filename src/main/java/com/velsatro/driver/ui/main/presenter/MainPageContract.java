/*
 * Pairs a view that receives a List<ModuleVo> with a presenter that loads the module list for a
 * GetModuleListParam.
 */
package com.velsatro.driver.ui.main.presenter;

import com.velsatro.driver.base.BaseContract;
import com.velsatro.driver.ui.main.entity.GetModuleListParam;
import com.velsatro.driver.ui.main.entity.ModuleVo;

import java.util.List;

public interface MainPageContract {

    interface View extends BaseContract.View<List<ModuleVo>> {
    }

    interface Presenter {
        void getModuleList(GetModuleListParam param);
    }
}
