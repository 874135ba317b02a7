/*
 * Action sent from a view model to its screen: an integer code from the constants below plus an
 * optional message, which screens read only for SHOW_LOADING_DIALOG and SHOW_TOAST.
 */
package com.velsatro.driver.ui.base;

public class BaseModelAction extends BaseAction {
    public static final int SHOW_LOADING_DIALOG = 1;
    public static final int DISMISS_LOADING_DIALOG = 2;
    public static final int SHOW_TOAST = 3;
    public static final int FINISH = 4;
    /**
     * 带返回值的finish
     */
    public static final int FINISH_WITH_RESULT_OK = 5;
    public static final int BACK_PRESSED = 6;
    // 请求完成
    public static final int REQUEST_COMPLETED = 7;

    // 请求失败
    public static final int REQUEST_ERROR = 8;

    /**
     * BaseAction keeps the code; message stays null until setMessage is called.
     */
    public BaseModelAction(int action) {
        super(action);
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
