/*
 * Immutable holder for one integer action code, set in the constructor.
 */
package com.velsatro.driver.ui.base;

/**
 * 封装动作类型
 */

public class BaseAction {
    private int action;

    public BaseAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
