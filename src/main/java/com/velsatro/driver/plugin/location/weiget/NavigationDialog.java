/*
 * Lets the user pick an installed map app to navigate from the current location to a destination.
 * The constructor asks MapUtil for the installed map apps and keeps at most five. It then builds
 * the content once. With no apps, it uses a tip layout whose continue button calls
 * MapUtil.startBaiduMap. Otherwise it builds a grid of icon labels, three per row, each tagged
 * with its package name. Clicking an app passes the locations to the matching MapUtil launcher and
 * dismisses the dialog. The public setContentView overrides do nothing, so only the view built
 * here is shown, and show() widens the window once it is visible.
 */
package com.velsatro.driver.plugin.location.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.plugin.location.R;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.location.entity.MapAppInfo;
import com.velsatro.driver.plugin.location.utils.MapUtil;

import java.util.LinkedList;
import java.util.List;

public class NavigationDialog extends Dialog {
    private TextView title, positiveButton, negativeButton;
    /**
     * These title texts and button labels are chosen in setMsgDialog, depending on whether any map
     * app was found.
     */
    private String msg = "选择您需要打开的应用";
    private String msg_default = "您的手机中没有安装地图导航工具，我们将打开浏览器进行web导航，我们仍建议您下载百度或高德地图进行导航";
    private String positiveStr = "继续导航";
    private String negativeStr = "取消";
    private Context context;
    private EditText editText;
    private LinearLayout lay_apps;
    private List<MapAppInfo> apps;
    private MCLocation loc_now, loc_end;

    public NavigationDialog(Context context, MCLocation loc_now, MCLocation loc_end) {
        super(context, R.style.location_navigation_dialog);
        this.context = context;
        this.loc_now = loc_now;
        this.loc_end = loc_end;
        initApps();
        setMsgDialog();
    }

    /**
     * Trimming the list to five keeps the grid to at most two rows.
     */
    private void initApps() {
        apps = MapUtil.getMapApps(context);
        if (apps != null && apps.size() > 5) {
            apps = apps.subList(0, 5);
        }
    }

    /**
     * Left empty so callers cannot replace the layout; setMsgDialog goes through
     * super.setContentView instead.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(View view) {
    }


    /**
     * Default action for the cancel button in both layouts: it only closes the dialog.
     */
    private View.OnClickListener deflistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void setMsgDialog() {
        View rootView;
        // A null or empty app list selects the tip layout with the web navigation button.
        if (apps == null || apps.size() == 0) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.location_dialog_navigation_tip, null);
            title = (TextView) rootView.findViewById(R.id.title);
            positiveButton = (TextView) rootView.findViewById(R.id.positiveButton);
            negativeButton = (TextView) rootView.findViewById(R.id.negativeButton);

            if (title != null) {
                title.setText(msg_default);
            }
            if (positiveButton != null) {
                positiveButton.setText(positiveStr);
            }
            if (negativeButton != null) {
                negativeButton.setText(negativeStr);
            }
            if (positiveButton != null) {
                positiveButton.setOnClickListener(weblistener);
            }
            if (negativeButton != null) {
                negativeButton.setOnClickListener(deflistener);
            }
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.location_dialog_navigation, null);
            title = (TextView) rootView.findViewById(R.id.title);
            negativeButton = (TextView) rootView.findViewById(R.id.negativeButton);
            if (title != null) {
                title.setText(msg);
            }
            if (negativeButton != null) {
                negativeButton.setText(negativeStr);
            }
            if (negativeButton != null) {
                negativeButton.setOnClickListener(deflistener);
            }

            LinearLayout.LayoutParams lp;
            LinkedList<TextView> tvs = new LinkedList<>();

            lay_apps = (LinearLayout) rootView.findViewById(R.id.lay_apps);
            lay_apps.setOrientation(LinearLayout.VERTICAL);
            LinearLayout ly;
            for (int i = 0; i < apps.size(); i++) {
                MapAppInfo map = apps.get(i);
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins here are raw pixels, giving 15 px on each side of every app label.
                lp.setMargins(15, 0, 15, 0);
                lp.gravity = Gravity.CENTER;

                TextView tv = new TextView(context);
                Drawable drawable = map.getAppIcon();
                // Compound drawables only draw once bounds are set; this places a 160 px square
                // icon above the label text.
                drawable.setBounds(0, 0, 160, 160);
                tv.setCompoundDrawables(null, drawable, null, null);

                tv.setText(map.getAppName());
                tv.setLayoutParams(lp);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setMaxEms(6);
                // applistener switches on this package name tag to decide which app to launch.
                tv.setTag(map.getPackageName());
                tv.setOnClickListener(applistener);
                tvs.add(tv);

                // 每行最多放三个应用
                if (tvs.size() == 3 || i == apps.size() - 1) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 30, 0, 0);
                    lp.gravity = Gravity.CENTER;
                    ly = new LinearLayout(context);
                    ly.setOrientation(LinearLayout.HORIZONTAL);
                    ly.setGravity(Gravity.CENTER_HORIZONTAL);
                    ly.setLayoutParams(lp);
                    for (TextView textView : tvs) {
                        ly.addView(textView);
                    }
                    lay_apps.addView(ly);
                    tvs.clear();
                }
            }
        }
        // The base class method is called directly because this class's own overrides ignore their
        // arguments.
        super.setContentView(rootView);
    }

    private View.OnClickListener applistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String packageName = (String) v.getTag();
            Log.e("Test", "百度坐标系——坐标：now " + loc_now.toString() + "/r/n end " + loc_end.toString());
            // Gaode receives only the destination, converted with MapUtil.bd2google, while Baidu
            // receives both points unconverted. Any other package name just closes the dialog.
            switch (packageName) {
                case "com.autonavi.minimap":
                    MapUtil.startGaodeMap(context, MapUtil.bd2google(loc_end));
                    break;
                case "com.baidu.BaiduMap":
                    MapUtil.startBaiduMap(context, loc_now, loc_end);
                    break;
            }
            dismiss();
        }
    };

    private View.OnClickListener weblistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MapUtil.startBaiduMap(context, loc_now, loc_end);
            dismiss();
        }
    };

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show(). The width is set to 85% of the
        // screen width, for example 918 px on a 1080 px wide display.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        lp.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(lp);
    }

    public View getEditText() {
        return editText;
    }


    /**
     * Replaces deflistener on the cancel button. negativeButton is found during construction, so
     * this only works when the inflated layout contains that view.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
