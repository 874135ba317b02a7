/*
 * Exercises the React Native container under Robolectric, from routing an mcrn URI to the native
 * modules answering calls made as JS would make them. openPage signs in, writes a one-line
 * business bundle into the hot-update folder, routes the URI, builds the started
 * BaseReactActivity, and waits until the bridge context is attached to that page and has loaded a
 * script. call sends a module method through the catalyst instance and blocks on its future;
 * callBack adds a trailing Callback and waits for its first argument. Results are read back from
 * recorded JS calls, started activities and services, shown dialogs and the backend's stored JSON.
 * Two event-bus subscribers fill volatile fields that waitFor polls, and they are registered only
 * around the calls that post those events.
 */
package com.velsatro.driver.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonElement;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.react.ui.WebViewActivity;
import com.velsatro.driver.react.ui.WebViewFrame;
import com.velsatro.driver.service.UpdateService;
import com.velsatro.driver.ui.logger.service.WriteInIntentService;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.huawei.hms.hmsscankit.RemoteView;
import com.velsatro.driver.newui.check.view.ReactScanView;
import com.velsatro.driver.plugin.deliver.event.ClosePageEvent;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.event.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velsatro.driver.newui.home.fragment.HomeFunctionsRNFragment;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An mcrn:// URI opens the RN container with its module and page; the native modules answer RN's calls. */
public class ReactNativeTest extends AppTestBase {

    /**
     * Null until the instance manager has built a context, which is why every caller waits for a
     * non-null value before using it.
     */
    static ReactContext rn() {
        return MainApp.getInstance().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    /** Puts the business bundle where the hot update leaves it. */
    static void businessBundle() throws java.io.IOException {
        // The folder sits under the app-specific external files directory, where the container
        // looks for hot-updated bundles.
        File hotfix = new File(MainApp.getInstance().getExternalFilesDir(null), "Hotfix");
        // The folder may not exist in a fresh test app, and writing the bundle file into a missing
        // parent would throw.
        hotfix.mkdirs();
        // Files.write creates or truncates the file, so repeated calls leave exactly this one
        // short script, enough for the bridge to report a loaded script.
        Files.write(new File(hotfix, "business.android.jsbundle").toPath(), "__d(function(){});".getBytes());
    }

    /** Signs in, puts the business bundle where the hot update leaves it, and opens an RN page by its router URI. */
    static BaseReactActivity openPage(String uri) throws Exception {
        signIn("13800000001");
        businessBundle();
        // The router only records a started activity on the shadow application; nothing is created
        // until the intent is built below.
        MCRouterUtils.navigation(uri);
        Intent intent = nextActivity();
        // Proves the mcrn scheme was resolved to the RN container, not to another screen.
        assertEquals(BaseReactActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the page attaches its root view and the bridge
        // can bind to it.
        BaseReactActivity page = Robolectric.buildActivity(BaseReactActivity.class, intent).setup().get();
        // All three checks matter: a context exists, it is bound to this page and not an earlier
        // one, and the bundle has been evaluated.
        waitFor(() -> rn() != null && rn().getCurrentActivity() == page && !rn().getCatalystInstance().getLoadedScripts().isEmpty());
        return page;
    }

    private static Intent nextActivity() {
        // The shadow's queue is consumed by this call, so each started intent is returned once and
        // null comes back when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** NativeModules.<module>.<method>(...args) from JS; answers what the promise resolves to. */
    static Object call(String module, String method, Object... args) {
        // Arguments go in as JS would pass them; the future completes when the module method
        // returns or resolves its promise.
        CompletableFuture<Object> done = rn().getCatalystInstance().callNativeMethod(module, method, args);
        waitFor(done::isDone);
        // join rethrows a failure of the native method, so a call that only needs to complete
        // still fails the test when the module throws.
        return done.join();
    }

    /** Calls a method whose last argument is a JS callback; answers the callback's first argument. */
    private static Object callBack(String module, String method, Object... args) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // copyOf pads with one null slot at the end; for example one argument becomes an array of
        // two, the second holding the callback.
        Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
        // Only the callback's first argument is kept, which is where these modules put their
        // answer.
        all[args.length] = (com.facebook.react.bridge.Callback) a -> answer.set(a[0]);
        call(module, method, all);
        // The wait ends only on a non-null first argument, so a callback answering null keeps it
        // waiting.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void mcrnUriOpensPageAndModuleAnswers() throws Exception {
        BaseReactActivity page = openPage("mcrn://driver/taskList?taskNo=T202406010001");
        // The RN root view is the first child of the content frame.
        ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String query = root.getAppProperties().getString("query");
        // The query property is a JSON string; it must carry the page name from the URI path and
        // the taskNo from its query.
        assertTrue(query, query.contains("\"page\":\"taskList\"") && query.contains("T202406010001"));

        // v4 encryption round trip and the device location
        String sealed = (String) callBack("MCRNInterface", "useNativeEncryptV4", "{\"a\":1}");
        // The sealed result is JSON whose body splits into exactly three comma-separated parts.
        assertEquals(3, new JSONObject(sealed).getString("body").split(",").length);
        // Decrypting what encryption returned must give back the input text unchanged.
        assertEquals("{\"a\":1}", callBack("MCRNInterface", "useNativeDecryptV4", sealed));
        // Coordinates are stored as strings, and the location answer echoes them as the same
        // strings.
        GlobalHelper.setLatitude("39.9087");
        GlobalHelper.setLongitude("116.4605");
        JSONObject location = new JSONObject((String) callBack("MCRNInterface", "getDeviceLocationInfo"));
        assertEquals("39.9087", location.getString("latitude"));
        assertEquals("116.4605", location.getString("longitude"));
        // what the native side leaves empty is still callable
        call("MCRNInterface", "reStartApp", "");
        call("MCRNInterface", "showLoginVC");
        call("MCRNInterface", "exitApp");
        call("MCRNInterface", "checkAppUpdate");
        // a router URI from RN opens the web container
        call("MCRNInterface", "openPageWithUrl", backend.url() + "h5/notice/index");
        // peek leaves the intent queued, so nextActivity below still reads it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The URL passed from RN arrives unchanged in the extra_url extra.
        assertEquals(backend.url() + "h5/notice/index", nextActivity().getStringExtra("extra_url"));
    }

    /** Clicks the bottom tab showing the text. */
    private static void clickTab(android.view.View v, String text) {
        // contentEquals compares a CharSequence, since a TextView's text may be a spanned type
        // rather than a String.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            android.view.View item = v;
            while (!item.hasOnClickListeners()) item = (android.view.View) item.getParent();
            item.performClick();
        } else if (v instanceof ViewGroup) {
            // Searches depth first through every child, so each view showing the text gets
            // clicked.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickTab(((ViewGroup) v).getChildAt(i), text);
        }
    }

    /** The main screen's function tab is the RN page ViewMainFunction of the business bundle; coming back to it tells RN. */
    @Test
    public void functionTabIsTheRnPage() throws Exception {
        signIn("13800000001");
        businessBundle();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab labels are laid out asynchronously, so clicking before they exist would find
        // nothing.
        waitFor(() -> texts(main).contains("功能"));
        clickTab(main.getWindow().getDecorView(), "功能");
        waitFor(() -> rn() != null);
        HomeFunctionsRNFragment tab = null;
        // Scans all attached fragments; the last HomeFunctionsRNFragment found is kept.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFunctionsRNFragment) tab = (HomeFunctionsRNFragment) f;
        }
        assertEquals("DRIVER", tab.mReactRootView.getJSModuleName());
        // The function tab passes its RN page name inside the JSON query property.
        assertTrue(tab.mReactRootView.getAppProperties().getString("query").contains("\"page\":\"ViewMainFunction\""));

        // Leaving the tab and coming back is what makes the fragment send its event to RN.
        clickTab(main.getWindow().getDecorView(), "任务");
        clickTab(main.getWindow().getDecorView(), "功能");
        // The newest recorded JS call must be the tab event, whose event name sits at index 2.
        Object[] event = rn().getJSCalls().get(rn().getJSCalls().size() - 1);
        assertEquals("HOME_TAB_EVENT", event[2]);
    }

    @Test
    public void modulePagesDialogsAndBack() throws Exception {
        BaseReactActivity page = openPage("mcrn://driver/taskList");
        // Arguments are the URL, a flag and a map whose title becomes the web page's title extra.
        call("MCRNInterface", "jumpToWebViewWithUrl", backend.url() + "h5/notice/index", true, Collections.singletonMap("title", "公告"));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("公告", web.getStringExtra("title"));

        call("MCRNInterface", "showLoading", "加载中");
        // The loading dialog is shown on the main looper, so it appears after the call has
        // returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(texts(loading.getWindow().getDecorView()).contains("加载中"));
        call("MCRNInterface", "hideLoading");
        // hideLoading must dismiss this same dialog instance, not merely show another.
        waitFor(() -> !loading.isShowing());

        // actionContent is a query string carrying the addition task ids and the execute point
        // that the confirm button submits.
        call("MCRNInterface", "callNativeAdditionAlert", "{\"actionType\":\"alertCommit\",\"addtionTitle\":\"加餐任务\",\"addtionMessage\":\"请确认已到店\",\"buttonName\":\"确认\",\"actionContent\":\"addtionTaskIds=AT240601009&executePoint=W240601000101\"}");
        // The alert must be a newer dialog than the loading one and be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("加餐任务", "请确认已到店", "确认")));
        // its button hands the task in; the answer has the waybills refreshed
        EventBusUtils.getEventBus().register(this);
        ShadowDialog.getLatestDialog().findViewById(com.velsatro.driver.R.id.ui_common_tv_dialog_confirm_confirm).performClick();
        waitFor(() -> refreshed);
        // The backend now holds the execute point taken from actionContent on the task with that
        // id.
        assertEquals("W240601000101", backend.find("additionTasks", "imageTask", "AT240601009").get("executePoint").getAsString());

        // RN takes the back gesture away: back stays on the page; given back, back leaves it
        call("MCRNInterface", "setCanBack", false);
        // With back disabled by RN, the back press must leave the page open.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        call("MCRNInterface", "setCanBack", true);
        // an advertise shown over the page is closed by RN, closing its page
        call("MCRNInterface", "showAdvertise");
        call("MCRNInterface", "dissmissAdvertise");
        // Dismissing the advertise finishes the page it was shown over.
        assertTrue(page.isFinishing());

        // the addition task's page is told to close
        call("MCRNInterface", "callNativeAddition", "310");
        // The ClosePageEvent carries the type string passed to callNativeAddition, here "310".
        waitFor(() -> closed != null);
        assertEquals("310", closed.getType());
        // Unregistering stops this test instance from receiving events posted by later tests.
        EventBusUtils.getEventBus().unregister(this);

        call("MCRNInterface", "post", "showLogin", Collections.emptyMap());
        // Drains started intents until one is LoginActivity, since other activities may have been
        // started before it.
        waitFor(() -> nextActivityIs(com.telbevik.loginlibrary.ui.activity.LoginActivity.class));
    }

    /**
     * Volatile because the event bus may write these on another thread while waitFor reads them.
     */
    private volatile ClosePageEvent closed;
    private volatile boolean refreshed;

    @Subscribe
    public void onRefresh(RefreshWaybillEvent event) {
        refreshed = true;
    }

    @Subscribe
    public void onClosePage(ClosePageEvent event) {
        closed = event;
    }

    @Test
    public void moduleDeviceCalls() throws Exception {
        BaseReactActivity page = openPage("mcrn://driver/taskList");
        // the device decodes the app's failure sound
        android.net.Uri failed = android.net.Uri.parse("android.resource://" + page.getPackageName() + "/" + com.velsatro.driver.R.raw.scan_failed);
        // Registers the raw failure sound with the media player shadow, an 800 ms duration and no
        // preparation delay, so playback can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page, failed), new ShadowMediaPlayer.MediaInfo(800, 0));
        call("MCRNInterface", "tellNativeVibrationWithType", "failure");
        // A failure signal vibrates for 200 ms.
        assertEquals(200, shadowOf((android.os.Vibrator) page.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds());

        String shot = (String) call("MCRNInterface", "jieping");
        // The screenshot is written to screenshot.png at the root of external storage and its path
        // returned.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "screenshot.png").getPath(), shot);
        assertTrue(new File(shot).length() > 0);
        call("MCRNInterface", "deleteJiePing");
        // deleteJiePing removes the very file jieping created.
        assertFalse(new File(shot).exists());

        // Before any permission is granted the status result is "2"; after granting below it
        // becomes "1".
        assertEquals("2", new JSONObject((String) callBack("MCRNInterface", "cameraPrivacyStatus")).getString("result"));
        call("MCRNInterface", "cameraPrivacyReuqest");
        // A camera request without the permission opens a dialog explaining how to enable it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开启相机权限"));
        call("MCRNInterface", "locationPrivacyReuqest");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开启定位权限"));
        // Permissions are granted only after both request dialogs were checked, so the dialogs
        // were shown in the ungranted state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("1", new JSONObject((String) callBack("MCRNInterface", "cameraPrivacyStatus")).getString("result"));
        assertEquals("1", new JSONObject((String) callBack("MCRNInterface", "locationPrivacyStatus")).getString("result"));

        // LocationBean times are in seconds, so milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        LocationBean recent = new LocationBean();
        recent.setLatitude(39.9);
        recent.setLongitude(116.4);
        // One point a minute old and one an hour old: only the recent one comes back, so the
        // module filters by an age limit that falls between them.
        recent.setTime(now - 60);
        LocationBean old = new LocationBean();
        old.setLatitude(31.2);
        old.setLongitude(121.5);
        old.setTime(now - 3600);
        LocationDao.insertItem(recent);
        LocationDao.insertItem(old);
        JSONArray points = new JSONArray((String) callBack("MCRNInterface", "getManualLocation"));
        assertEquals(1, points.length());
        assertTrue(points.getString(0), points.getString(0).contains("39.9"));

        // A list naming a package that is not installed answers false.
        assertEquals(false, callBack("MCRNInterface", "checkGpsApkWithList", Collections.singletonMap("list", java.util.Arrays.asList("com.fake.gps"))));

        // a photo RN took gets the driver's watermark
        File photo = new File(page.getCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 400 by 300 bitmap written as JPEG at quality 90 gives the watermarker a real image
            // to decode.
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the app's log writer has made its file folder on the card by now
        new File(com.velsatro.driver.common.utils.ImageWaterUtils.folderFilePath).getParentFile().mkdirs();
        String marked = (String) callBack("MCRNInterface", "addImageMarkerWithPath", android.net.Uri.fromFile(photo).toString());
        // The watermarked image is written as water-handler.png and must be non-empty.
        assertTrue(marked, marked.endsWith("water-handler.png") && new File(android.net.Uri.parse(marked).getPath()).length() > 0);
    }

    @Test
    public void moduleLogsCountsSpeaksAndUpdates() throws Exception {
        openPage("mcrn://driver/taskList");
        StringBuilder log = new StringBuilder("RN ");
        while (log.length() < 20_000) log.append("签到成功;");
        call("MCRNInterface", "writeToNativeLogWithString", log.toString());
        // The long log is handed to WriteInIntentService rather than written by the module itself.
        assertNotNull(nextService(WriteInIntentService.class));

        call("MCRNInterface", "tellNativeWhichOneRNPageWithInfo", Collections.singletonMap("routeName", "ViewWorkContent"));
        call("MCRNInterface", "openNativeMCAnalysisPage", "{\"page\":{\"pageId\":5001,\"pageUrl\":\"rn://work\",\"moduleId\":7},\"params\":{\"k\":\"v\"}}");
        call("MCRNInterface", "openNativeMCAnalysisClick", "{\"page\":{\"pageId\":5002,\"pageUrl\":\"rn://work\",\"moduleId\":8}}");
        // Page id 4681 comes from reporting the ViewWorkContent route; 5001 and 5002 are taken
        // from the pageId fields of the two JSON calls.
        waitFor(() -> analysisEvent(4681) && analysisEvent(5001) && analysisEvent(5002));

        call("MCRNInterface", "textToSpeak", "请前往三号门装车");
        // Speaking queues exactly one voice message and starts the float service that plays it.
        assertEquals(1, VoiceMessageManage.getInstance().getMessageSize());
        assertNotNull(nextService(VoiceFloatService.class));

        call("MCRNInterface", "openNativeUpdate");
        // The update call starts UpdateService rather than checking for updates inline.
        assertNotNull(nextService(UpdateService.class));
    }

    @Test
    public void scanViewSendsWhatTheCameraSees() throws Exception {
        BaseReactActivity page = openPage("mcrn://driver/checkGoods");
        ViewManager manager = null;
        for (ViewManager m : MainApp.getInstance().getReactNativeHost().getReactInstanceManager().getViewManagers()) {
            // Picks the view manager registered under the name RNScanView from all managers of the
            // instance.
            if ("RNScanView".equals(m.getName())) manager = m;
        }
        // The themed context wraps the bridge context with the page, as RN does when it creates
        // native views.
        ReactScanView view = (ReactScanView) manager.createView(new ThemedReactContext((ReactApplicationContext) rn(), page));
        // The view id becomes the target tag of the events it sends, checked as 7 below.
        view.setId(7);
        // Both properties are needed: openCamera adds the camera child and isScanning lets its
        // results be sent.
        manager.updateProperties(view, JavaOnlyMap.of("openCamera", true, "isScanning", true));
        RemoteView camera = null;
        // The camera is the RemoteView child added when openCamera was set.
        for (int i = 0; i < view.getChildCount(); i++) if (view.getChildAt(i) instanceof RemoteView) camera = (RemoteView) view.getChildAt(i);
        // The next recorded JS call after this count is the one the scan produces.
        int before = rn().getJSCalls().size();
        assertTrue(camera.scan("PK20240601"));
        // A view event is recorded as receiveEvent with the view tag, the event name and a map
        // whose value is the scanned code.
        Object[] event = rn().getJSCalls().get(before);
        assertEquals("receiveEvent", event[1]);
        assertEquals(7, event[2]);
        assertEquals("sendScanResult", event[3]);
        assertEquals("PK20240601", ((ReadableMap) event[4]).toHashMap().get("value"));
        // not scanning: a code seen is not sent; camera closed: nothing is seen
        manager.updateProperties(view, JavaOnlyMap.of("isScanning", false));
        // The camera still sees the code, but no event is sent, so the count grows by one only for
        // the first scan.
        assertTrue(camera.scan("PK20240602"));
        assertEquals(before + 1, rn().getJSCalls().size());
        manager.updateProperties(view, JavaOnlyMap.of("openCamera", false));
        // With the camera closed, scan reports that nothing was seen.
        assertFalse(camera.scan("PK20240603"));
    }

    /** The RN camera view on a plain page; CameraX started first, so the view queues its camera set-up at once (to run once it is on a window). */
    private static ViewGroup cameraView(Activity page) throws Exception {
        // get() blocks until CameraX is initialised, so the view finds the provider ready when it
        // is built.
        ProcessCameraProvider.getInstance(page).get();
        // Built by reflection because the class cannot be referenced from this package.
        java.lang.reflect.Constructor<?> make = Class.forName("com.velsatro.driver.newui.home.view.ReactCameraView").getConstructor(Context.class);
        make.setAccessible(true); // the view's class is package-private, as its manager's would see it
        return (ViewGroup) make.newInstance(page);
    }

    @Test
    public void cameraViewShowsItsPreviewAndRunsItsCameraWhileShown() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup view = cameraView(page); // its camera set-up is left unrun (no camera here)
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(view);
        // The preview view is inflated as soon as the view is built.
        assertNotNull(view.findViewById(R.id.pvCameraView));
        assertTrue(view.findViewById(R.id.tvTakePicture).isShown());
        // the lifecycle the camera is bound to: running while the view is shown, stopped when it leaves the screen
        Lifecycle camera = ((LifecycleOwner) view).getLifecycle();
        // Attached and shown, the view's own lifecycle is RESUMED, which is what keeps a bound
        // camera running.
        assertEquals(Lifecycle.State.RESUMED, camera.getCurrentState());
        ((ViewGroup) page.findViewById(android.R.id.content)).removeView(view);
        // Removing the view drops its lifecycle back to CREATED, stopping the camera without
        // destroying it.
        assertEquals(Lifecycle.State.CREATED, camera.getCurrentState());
    }

    /** The web page RN opens asks for a picture and the driver takes one: the camera app writes it where the Uri it is handed points. */
    @Test
    public void aPhotoTakenForTheWebPageReachesThePage() throws Exception {
        fileUrisMayNotLeaveTheApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "公告").putExtra("url", backend.url() + "h5/notice/index");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFrame frame = page.findViewById(R.id.web_view_frame);
        // The chrome client is a private field, read by reflection to call its file chooser
        // directly.
        java.lang.reflect.Field client = WebViewFrame.class.getDeclaredField("chromeClient");
        client.setAccessible(true);
        AtomicReference<android.net.Uri> chosen = new AtomicReference<>();
        ((WebViewFrame.BaseChromeClient) client.get(frame)).openFileChooser(chosen::set, "image/*");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 拍照

        Intent capture = shadowOf(page).getNextStartedActivity();
        // The take-photo choice starts an image capture intent that carries an output Uri.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file sits in the cache images folder under the last path segment of that Uri;
        // writing bytes there plays the camera app.
        File photo = new File(new File(page.getCacheDir(), "images"), out.getLastPathSegment());
        Files.write(photo.toPath(), "JPEG".getBytes());
        // Result data is null, so the page must answer from the file it pointed the camera at, not
        // from the result intent.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        // The web page receives a file Uri for the photo written into the cache.
        assertEquals(android.net.Uri.fromFile(photo), chosen.get());
    }

    @Test
    public void cameraViewNotYetOnAWindowWaitsForOneBeforeSettingUpItsCamera() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup view = cameraView(page);
        ShadowLooper.idleMainLooper(); // CameraX is ready while the view is on no window yet: its set-up waits, it has no display to read
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(view);
        // Once on a window, the waiting set-up runs and the lifecycle reaches RESUMED.
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) view).getLifecycle().getCurrentState());
    }

    @Test
    public void takePictureTappedBeforeTheCameraIsSetUpTakesNothing() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup view = cameraView(page);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(view);
        // The camera is never set up here, so there is nothing to take a picture with.
        view.findViewById(R.id.tvTakePicture).performClick();
        // No capture image is shown when the tap comes before set-up.
        assertNull(((ImageView) view.findViewById(R.id.ivCapture)).getDrawable());
    }

    private static boolean analysisEvent(int pageId) {
        // The events array does not exist until the first event is stored, and that counts as no
        // match.
        if (!backend.db.has("analysisEvents")) return false;
        for (JsonElement e : backend.db.getAsJsonArray("analysisEvents")) {
            // Matches on the pageId each stored event carries, whatever its other fields.
            if (e.getAsJsonObject().get("pageId").getAsInt() == pageId) return true;
        }
        return false;
    }

    private static boolean nextActivityIs(Class<?> activity) {
        // Each loop pass consumes one started intent, so intents before the match are discarded;
        // false means the queue is empty, and waitFor tries again.
        for (Intent next; (next = nextActivity()) != null; ) {
            if (activity.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }
}
