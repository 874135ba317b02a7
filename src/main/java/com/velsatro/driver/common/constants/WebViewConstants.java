/*
 * Holds the names, message ids and request codes used by a web-view screen: string keys for its
 * settings, Handler message ints, screenshot result flags and image request codes.
 */
package com.velsatro.driver.common.constants;

public class WebViewConstants {
    public static final String KEY_SHOW_SHARE = "keyShowShare";
    public static final String KEY_SHOW_TITLE = "keyShowTitle";
    public static final String KEY_GET_URL = "keyGetUrl";
    public static final String KEY_POST_URL = "keyPostUrl";
    public static final String KEY_URL_PARAMS = "keyUrlParams";
    public static final String KEY_TITLE_TEXT = "keyTitleText";
    public static final String KEY_RIGHT_TEXT = "keyRightTitle";
    public static final String KEY_CLOSE_ACTIVITY = "keyCloseActivity";
    /**
     * Message ids 10001 to 10006 are unique across this class, so one handler switch can tell them
     * all apart.
     */
    public static final int HANDLER_MESSAGE_WEBVIEW_GOBACK = 10001;
    public static final int HANDLER_MESSAGE_WEBVIEW_LOADURL = 10002;
    public static final int HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW = 10003;
    /**
     * Screenshot results are text "1" for success and "0" for failure.
     */
    public static final String SCREEN_SHOTS_SUCCESS = "1";
    public static final String SCREEN_SHOTS_FAIL = "0";
    public static final int SCREEN_SHOT = 10004;
    public static final int ENTER_PAGE = 10005;
    public static final int WEB_CONTAINER_FULL_SCREEN = 10006;
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_UA = "extra_ua";
    //标题
    public static final String EXTRA_WEBVIEW_TITLE_CONTENT = "extra_webview_title_content";
    //标题是否显示
    public static final String EXTRA_WEBVIEW_TITLE_ISSHOW = "extra_webview_title_isshow";
    /**
     * Same text as Constants.EXTRA_TITLE.
     */
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * Code 1 here equals Constants.BLUETOOTH_REQUEST_CODE.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 0;
    public static final int REQUEST_CODE_IMAGE_CAPTURE = 1;

}
