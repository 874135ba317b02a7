/*
 * Builds a fixed list of default modules from four parallel arrays, pairing the name, icon, code
 * and target at each index. A static initializer fills defaultModules once, when the class is
 * loaded.
 */
package com.velsatro.driver.plugin.mine.engine;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;

import java.util.ArrayList;
import java.util.List;

public class MineModulEngine {
    public final static String H5 = "http";
    /**
     * NATIVE is placed in moduleUrl for entries that have no web address.
     */
    public final static String NATIVE = "native";
    public static final String[] moduleNames = {
            "人车信息","我的物资","司机钱包"
    };

    public static final int[] moduleIcons = {
            R.drawable.mine_user_person_car_info,R.drawable.mine_my_supplies,R.drawable.mine_small_wallet
    };
    public static final String[] moduleCodes = {
            MineModuleContants.RCXX, MineModuleContants.WDWZ, MineModuleContants.SJQB
    };

    /**
     * Each entry is either NATIVE or a web address, and lines up by index with the names, icons
     * and codes.
     */
    public static final String[] moduleUrl = {
            NATIVE, "https://driver-h5.example/h5#/material/materialList", NATIVE
    };

    public static final List<ModuleBean> defaultModules = new ArrayList<>();

    static {
        // The list is empty when the class loads, so this check passes the first time.
        if (defaultModules.size() == 0) {
            // The loop runs moduleIcons.length times (3), so the other arrays need at least three
            // entries or indexing throws.
            for (int i = 0; i < moduleIcons.length; i++) {
                ModuleBean moduleBean = new ModuleBean();
                moduleBean.setModuleName(moduleNames[i]);
                moduleBean.setModuleCode(moduleCodes[i]);
                moduleBean.setNativeIconId(moduleIcons[i]);
                moduleBean.setModuleUrl(moduleUrl[i]);
                defaultModules.add(moduleBean);
            }
        }
    }

}
