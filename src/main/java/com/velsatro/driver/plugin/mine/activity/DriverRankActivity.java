/*
 * Shows driver rankings in one RecyclerView, which switches between an overview list adapter and a
 * detail table adapter depending on the query type confirmed in the right-hand drawer. Three radio
 * groups in the drawer hold the filter state in queryRange, queryType and queryTime, and
 * getBaseRankParam packs those fields into the request map. Confirm sends either a list request or
 * a detail request through the view model and then resets the groups. Two LiveData observers
 * receive the results: overview results fill mDatas and hide the search box, while detail results
 * rebuild mRankDetailList and show the search box. Text typed in the search box filters that
 * table.
 */
package com.velsatro.driver.plugin.mine.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.adapter.DriverRankDetailAdapter;
import com.velsatro.driver.plugin.mine.adapter.DriverRankOverviewListAdapter;
import com.velsatro.driver.plugin.mine.databinding.MineActivityDriverRankingBinding;
import com.velsatro.driver.plugin.mine.entity.DriverRankDetailEntity;
import com.velsatro.driver.plugin.mine.entity.DriverRankItemEntity;
import com.velsatro.driver.plugin.mine.entity.DriverRankOverviewEntity;
import com.velsatro.driver.plugin.mine.viewmodel.DriverRankViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.widget.SafeLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 司机排名
 */
@Route(path = RouterActivityPath.Mine.PAGER_MINE_SJPM)
public class DriverRankActivity extends BaseActivity<MineActivityDriverRankingBinding, DriverRankViewModel> {
    /**
     * Values for queryType, sent as strings; on confirm only QUERY_TYPE_OVERVIEW takes the list
     * path, and every other value requests the detail table.
     */
    public static final int QUERY_TYPE_OVERVIEW = 1;
    public static final int QUERY_TYPE_CAR_RATIO = 2;
    public static final int QUERY_TYPE_LATER_RATIO = 3;
    public static final int QUERY_TYPE_COMPLAINT_RATIO = 4;

    /**
     * Values for queryRange, sent as strings; the drawer's range radio group sets one of them.
     */
    public static final int QUERY_RANGE_STATION = 1;
    public static final int QUERY_RANGE_CITY = 2;
    public static final int QUERY_RANGE_COUNTRY = 3;

    /**
     * Backing list of the overview adapter; each result clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    private List<DriverRankItemEntity> mDatas = new ArrayList<>();
    private DriverRankOverviewListAdapter mAdapter;

    private DriverRankDetailAdapter mDetailAdapter;

    /**
     * Rows of mRankDetailList that match the search keyword; it holds the same row list objects,
     * not copies.
     */
    private List<List<String>> mSearchDetailList = new ArrayList<>();
    /**
     * Full detail table, where each inner list is one row of cell strings: an optional title row,
     * then the top rows, one empty separator row, then the lower rows.
     */
    private List<List<String>> mRankDetailList = new ArrayList<>();

    /**
     * Filter defaults. queryTime stays null until the date group reports a checked button or a
     * date is picked, so the request from initData may carry a null time.
     */
    private int queryRange = QUERY_RANGE_STATION;
    private int queryType = QUERY_TYPE_OVERVIEW;
    private String queryTime;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_driver_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        binding.recyclerView.setAdapter(mAdapter);

        // 右侧导航栏
        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // 返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full table. When the detail adapter does not exist yet,
                // control falls to the else branch, which rebuilds mSearchDetailList but leaves
                // the view unchanged.
                if ((s == null || s.toString() == null || "".equals(s.toString())) && mDetailAdapter != null) {
                    mDetailAdapter.setDatas(mRankDetailList);
                    binding.recyclerView.setAdapter(mDetailAdapter);
                } else {
                    String keyword = s.toString();
                    mSearchDetailList.clear();
                    // 保留任一列包含关键字的行
                    for (List<String> item : mRankDetailList) {
                        for (String itemData : item) {
                            if (itemData.contains(keyword)) {
                                mSearchDetailList.add(item);
                                break;
                            }
                        }
                    }
                    if (mDetailAdapter != null) {
                        mDetailAdapter.setDatas(mSearchDetailList);
                        binding.recyclerView.setAdapter(mDetailAdapter);
                    }
                }
            }
        });

        // 初始化右侧导航事件
        initDrawerLayoutEvent();

    }

    @Override
    protected void initData() {
        // The first load always requests the overview list with the default filter fields.
        viewModel.getDriverRankList(getBaseRankParam());
    }

    @Override
    protected void initViewObservable() {
        // Hides the search box because it filters only the detail table. The adapter and layout
        // manager are created on the first result only; setAdapter runs every time so the view
        // switches back from the detail adapter.
        viewModel.driverRankListLiveData.observe(this, item -> {
            mDatas.clear();
            mDatas.addAll(item.getOverViewList());
            binding.etSearch.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new DriverRankOverviewListAdapter(mContext, mDatas);
                RecyclerView.LayoutManager layoutManager = new SafeLinearLayoutManager(DriverRankActivity.this, RecyclerView.VERTICAL, false);
                binding.recyclerView.setLayoutManager(layoutManager);
            }
            binding.recyclerView.setAdapter(mAdapter);
        });

        viewModel.driverRankDetailLiveData.observe(this, item->{
            onDriverRankDetailDataCalled(item);
        });
    }

    private void initDrawerLayoutEvent() {
        // Each radio group only updates its field; nothing is requested until Confirm is clicked.
        binding.rgRagne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_rang_station) {    // 本站
                    queryRange = QUERY_RANGE_STATION;
                } else if (checkedId == R.id.rb_rang_city) { // 同城
                    queryRange = QUERY_RANGE_CITY;
                } else if (checkedId == R.id.rb_rang_country) {  // 全国
                    queryRange = QUERY_RANGE_COUNTRY;
                }
            }
        });

        binding.rgNorm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_norm_overview) {   // 综合指标
                    queryType = QUERY_TYPE_OVERVIEW;
                } else if (checkedId == R.id.rb_norm_car_ratio) {
                    queryType = QUERY_TYPE_CAR_RATIO;
                } else if (checkedId == R.id.rb_norm_later_ratio) { // 报晚率
                    queryType = QUERY_TYPE_LATER_RATIO;
                } else if (checkedId == R.id.rb_norm_complaint_ratio) { // 投诉率
                    queryType = QUERY_TYPE_COMPLAINT_RATIO;
                }
            }
        });

        binding.rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Subtracts one day from now, so the date rolls back correctly across month and
                // year boundaries, then formats it as yyyy-MM-dd. Checking rb_date_other does
                // nothing here; that date comes from the picker opened by its click listener.
                if (checkedId == R.id.rb_date_yesterday) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, -1);
                    Date date = calendar.getTime();
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    queryTime = dateFormat.format(date);
                } else if (checkedId == R.id.rb_date_other) {

                }
            }
        });

        // Opens the picker on every click, even when the button is already checked.
        binding.rbDateOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectDate();
            }
        });

        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReset();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request map is built from the current fields before onReset runs, and
                // onReset's listeners then restore the defaults for the next use. Swapping this
                // order would send the default filters instead of the chosen ones. The drawer
                // closes without animation.
                if (queryType == QUERY_TYPE_OVERVIEW) {
                    viewModel.getDriverRankList(getBaseRankParam());
                    onReset();
                    // 关掉抽屉
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                } else {
                    viewModel.getDriverRankDetail(getBaseRankParam());
                    onReset();
                    // 关掉抽屉
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                }

            }
        });
    }

    /**
     * queryType and queryRange are sent as strings. The roleCodeList key is always present,
     * holding either the role list or an empty string when the list is empty.
     */
    private Map<String, Object> getBaseRankParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryTime", queryTime);
        map.put("queryType", String.valueOf(queryType));
        map.put("queryRange", String.valueOf(queryRange));
        // 角色
        List<String> roleIdList = UserHelper.getRoleId();
        if (!roleIdList.isEmpty()) {
            map.put("roleCodeList", roleIdList);
        } else {
            map.put("roleCodeList", "");
        }
        return map;
    }

    private void onSelectDate() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new
                DatePickerDialog(mContext, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added, and Locale.US keeps
                        // the digits ASCII; for example, year 7, month 0, day 9 gives
                        // "0007-01-09".
                        queryTime = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Checking the default buttons fires the listeners, which set the fields back to station,
     * overview and yesterday. RadioGroup does not re-notify for a button that is already checked,
     * so such a field keeps its value.
     */
    private void onReset() {
        binding.rgRagne.check(R.id.rb_rang_station);
        binding.rgNorm.check(R.id.rb_norm_overview);
        binding.rgDate.check(R.id.rb_date_yesterday);
    }

    private void onDriverRankDetailDataCalled(DriverRankDetailEntity driverRankDetailEntity) {

        // A null result leaves the current table and view untouched.
        if (driverRankDetailEntity == null) {
            return;
        }
        binding.etSearch.setVisibility(View.VISIBLE);
        // The list is rebuilt in place, so an adapter created on this list sees the new rows.
        mRankDetailList.clear();
        List<String> titleList = new ArrayList<>();     // title
        if (driverRankDetailEntity.getTitleList() != null) {
            for (DriverRankDetailEntity.TitleBean titleBeans : driverRankDetailEntity.getTitleList()) {
                titleList.add(titleBeans.getName());
            }
        }
        if (!(titleList.isEmpty())) {
            mRankDetailList.add(titleList);
        }
        if (driverRankDetailEntity.getTopRankList() != null) {
            mRankDetailList.addAll(driverRankDetailEntity.getTopRankList());
        }

        // The separator row is added on every result, even when both rank lists are null or empty.
        mRankDetailList.add(new ArrayList<>());      // 空项

        if (driverRankDetailEntity.getUnderRankList() != null) {
            mRankDetailList.addAll(driverRankDetailEntity.getUnderRankList());
        }

        // The first detail result creates the adapter on mRankDetailList itself and sets the
        // layout manager; later results only refresh the title beans and reattach the adapter.
        if (mDetailAdapter == null) {
            mDetailAdapter = new DriverRankDetailAdapter(DriverRankActivity.this, mRankDetailList);
            mDetailAdapter.setTitleBeanList(driverRankDetailEntity.getTitleList());
            RecyclerView.LayoutManager layoutManager = new SafeLinearLayoutManager(DriverRankActivity.this, RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mDetailAdapter);
        } else {
            mDetailAdapter.setTitleBeanList(driverRankDetailEntity.getTitleList());
            binding.recyclerView.setAdapter(mDetailAdapter);
        }
    }

}
