/*
 * Searches a list of packages by the end of their package code. The list is fetched through
 * PackageQueryPresenter and delivered back via updateUI. Typing three or more characters filters
 * the full list into a second list that the adapter shows. updateUI also syncs each package's
 * checked flag with records kept in PackStatusDao. A dismissible overlay over the search box is
 * shown on the first few launches, counted in SharedPreferences.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.legacy.adapter.PackageQueryAdapter;
import com.velsatro.driver.ui.legacy.entity.PackageInfo;
import com.velsatro.driver.ui.legacy.presenter.PackageQueryPresenter;
import com.velsatro.driver.ui.legacy.presenter.engine.IPackageQueryView;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.BGCX.MAIN)
public class PackageQueryActivity extends BaseActivity implements IPackageQueryView {
    private TextView tvTitle;
    private RelativeLayout rlLeft;
    private TextView tvRight;
    private ClearEditText etPackageCode;
    private RecyclerView rvPackageList;
    private PackageQueryAdapter allQueryAdapter;
    private TextView tvMessage;
    private RelativeLayout rlRight;
    private Button btRefresh;
    /**
     * Full data from the last non-empty update; query never changes it, it only filters from it.
     */
    private List<PackageInfo> allPackageList = new ArrayList<>();
    /**
     * Filtered results; the adapter is built on this same list, and query clears and refills it in
     * place.
     */
    private List<PackageInfo> queryPackageList = new ArrayList<>();
    private PackageQueryPresenter presenter;
    private ImageView imgDelete;
    private RelativeLayout grayBg;
    private TextView tvNoticeCount;

    /**
     * Preference file and key that count how many times the search notice overlay has been
     * dismissed.
     */
    private static final String SP_NAME = "meixiansong_sp_pack";
    private final static String COUNT = "click_count";


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_package_query);
        initView();
        init();
    }

    private void initView() {
        rlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        grayBg = (RelativeLayout) findViewById(R.id.gray_bg);
        imgDelete = (ImageView) findViewById(R.id.img_delete);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvNoticeCount = findViewById(R.id.tv_notice_count);
        rlRight = findViewById(R.id.rl_right);
        tvRight = findViewById(R.id.tv_right);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etPackageCode = (ClearEditText) findViewById(R.id.et_package_code);
        rvPackageList = (RecyclerView) findViewById(R.id.rv_package_list);
        btRefresh = (Button) findViewById(R.id.bt_refresh);
        rlLeft.setOnClickListener(view -> finish());
    }

    /**
     * Must run after initView, because every view field it uses is bound there.
     */
    void init() {
        tvTitle.setText("包裹查询");
        setRecyclerView();
        presenter = new PackageQueryPresenter(this, this);
        presenter.getData(true);
        addTextWatchListener();
        // Clearing the text first makes the text watcher hide the old results before fresh data is
        // requested.
        btRefresh.setOnClickListener(view -> {
            etPackageCode.setText("");
            presenter.getData(false);
        });
        imgDelete.setOnClickListener(view -> {
            grayBg.setVisibility(View.GONE);
            etPackageCode.setEnabled(true);
            SharedPreferences sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);
            int count = sp.getInt(COUNT, 0);
            // The count stops growing once it reaches 4, which is the first value that hides the
            // overlay at startup.
            if (count <= 3) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt(COUNT, count + 1);
                editor.apply();
            }
        });
        SharedPreferences sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);
        int count = sp.getInt(COUNT, 0);
        LogUtils.i("meixiansong_sp_pack", count + "次");
        // Trace: the count starts at 0 and shows "3 more times"; each dismissal adds one, so at 3
        // it shows 0; one more dismissal stores 4, and from then on the overlay is hidden here.
        // Otherwise grayBg and the input keep their layout state until dismissed.
        if (count > 3) {
            grayBg.setVisibility(View.GONE);
            etPackageCode.setEnabled(true);
        } else {
            tvNoticeCount.setText("还会提醒" + (3 - count) + "次");
            hideSoftKeyboard();
        }
    }

    private void setRecyclerView() {
        rvPackageList.setHasFixedSize(true);
        rvPackageList.setLayoutManager(new LinearLayoutManager(this));
        allQueryAdapter = new PackageQueryAdapter(this, queryPackageList);
        allQueryAdapter.setOnClickListener(new PackageQueryAdapter.OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Clearing the text makes the watcher hide the list, so the next line shows it
                // again; reversing the two lines would leave it hidden.
                etPackageCode.setText("");
                rvPackageList.setVisibility(View.VISIBLE);
            }
        });
        rvPackageList.setAdapter(allQueryAdapter);
    }

    /**
     * 添加搜索框文本变化监听
     */
    private void addTextWatchListener() {
        etPackageCode.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                rvPackageList.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
            }
        });
        etPackageCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fewer than three characters hides both results and message; each change to three
                // or more re-runs the search, so no button press is needed.
                if (TextUtils.isEmpty(charSequence) || charSequence.length() < 3) {
                    rvPackageList.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.GONE);
                } else {
                    query(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPackageCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only warns about short input; returning false lets the key event go on to the
                // edit text's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (etPackageCode.getText().toString().length() < 3) {
                        showToastSafe("请至少输入3位");
                    }
                }
                return false;
            }
        });
    }

    /**
     * 根据搜索内容搜索
     *
     * @param inputCode 搜索内容
     */
    private void query(String inputCode) {
        rvPackageList.setVisibility(View.VISIBLE);
        queryPackageList.clear();
        for (PackageInfo packageInfo : allPackageList) {
            String pCode = packageInfo.getPackCode();
            // Codes shorter than three characters can never match and are skipped, which also
            // keeps the substring below in range.
            if (pCode == null || pCode.length() < 3) {
                continue;
            }
            // Short input is looked for anywhere in the code's last three characters, e.g. "56"
            // matches "AB4567" via "567". Longer input must be a suffix, e.g. "4567" matches
            // "AB4567" but "456" does not.
            if (inputCode.length() < 3) {
                String end = pCode.substring(pCode.length() - 3, pCode.length());
                if (end.contains(inputCode)) {
                    queryPackageList.add(packageInfo);
                }
            } else {
                if (pCode.endsWith(inputCode)) {
                    queryPackageList.add(packageInfo);
                }
            }
        }
        // Results are passed in as the same list the adapter already holds.
        allQueryAdapter.setItems(queryPackageList);

        if (queryPackageList.size() > 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            showMessage("未找到包裹信息");
        }
    }

    /**
     * Receives presenter results; the object is cast unchecked to a list of PackageInfo.
     */
    @Override
    public void updateUI(Object o, int requestType) {
        super.updateUI(o, requestType);
        ArrayList<PackageInfo> data = (ArrayList<PackageInfo>) o;
        // A null or empty result keeps the previous allPackageList and only shows a toast.
        if (data != null && data.size() > 0) {
            allPackageList = data;
            for (PackageInfo packageInfo : data) {
                String packCode = packageInfo.getPackCode();
                int status = packageInfo.getPackStatus();
                // Status 1 marks the package checked and stores that status with the current time,
                // keyed by pack code. Records without a code are not stored.
                if (status == 1) {
                    packageInfo.setCheck(true);
                    PackStatusBean bean = new PackStatusBean();
                    bean.setId(packCode);
                    bean.setStatus(1);
                    bean.setTime(System.currentTimeMillis());
                    if (bean.getId() != null) {
                        PackStatusDao.addItem(bean);
                    }
                } else {
                    // For any other status the stored record decides the flag, so a package once
                    // seen with status 1 stays checked. Packages with no record keep their flag as
                    // received.
                    PackStatusBean bean = null;
                    if (packCode != null) {
                        bean = PackStatusDao.getItem(packCode);
                    }
                    if (bean != null) {
                        packageInfo.setCheck(bean.getStatus() == 1 ? true : false);
                    }
                }
            }
        } else {
            showToastSafe("暂无数据");
        }
        // Request type 0 shows this message even when the data was empty; any results already on
        // screen are not re-filtered.
        if (requestType == 0) {
            showMessage("包裹数据已更新，请重新查询");
        }
    }

    @Override
    public void showMessage(String msg) {
        // Null guard for calls made before initView has bound the views.
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(msg);
        }
    }
}
