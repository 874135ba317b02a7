/*
 * Hosts a direct-delivery goods-check screen: a toolbar, a four-page ViewPager and a tab strip.
 * initData reads two parcelable extras, shares them with the four fragments, and then wires the
 * tabs. Fragments report counts back through refreshCheckGoodsCount. Leaving the screen depends on
 * confirm_flag: while it is "un_confirm" a dialog blocks the exit; otherwise a result intent
 * carrying the caller's position, a progress string and the flag is returned.
 */
package com.velsatro.driver.ui.check.direct.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.databinding.ActivityDirectCheckgoodsLineBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.check.direct.fragent.DirectAlreadyCheckFragment;
import com.velsatro.driver.ui.check.direct.fragent.DirectCheckSortFragment;
import com.velsatro.driver.ui.check.direct.fragent.DirectDifferenceFragment;
import com.velsatro.driver.ui.check.direct.fragent.DirectNotCheckFragment;
import com.velsatro.driver.ui.checkgoods.adapter.NuclearGoodsTabAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.fragment.DifferenceNuclearFragment;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.scan.QRCodeScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tags this screen with an analytics page id and a url string.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_LIST_DETAIL,url = "tms_check_list_1.0")
public class DirectCheckGoodsLineActivity extends BaseActivity<ActivityDirectCheckgoodsLineBinding, BaseViewModel> implements View.OnClickListener {
    public static final String TAG = "直送核货";

    // 商品缓存
    public HashMap<String, String> mGoodsCache;
    public List<NuclearXianResult> mList;

    /**
     * This class never writes this field; it is public so other code that holds this activity can
     * post to it or observe it.
     */
    public MutableLiveData<String> shipLocCodeLiveData = new MutableLiveData<>();
    /**
     * Each index matches the fragment at the same index in mFragmentLists. refreshCheckGoodsCount
     * rewrites these entries in place.
     */
    private String[] mTitles = {"分拣中", "未核货", "核货差异", "已核货"};
    private List<Fragment> mFragmentLists = new ArrayList<>(4);
    private NuclearGoodsTabAdapter mAdapter;


    private SortAndNucProgressResult.SortAndNucProgress result;
    private int confirmProgress = 0;
    /**
     * Public so fragments can change it. onBackPressed treats "un_confirm" and "confirm"
     * differently, and any other value returns a progress of 0.
     */
    public String confirm_flag = "un_confirm";
    private CheckingCenterItemVo mCheckLineResult;

    //4个子Fragment
    private DirectCheckSortFragment sortFragment;
    private DirectNotCheckFragment notCheckFragment;
    private DirectDifferenceFragment fragDiff;
    private DirectAlreadyCheckFragment alreadyCheckFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar();


    }

    private void initToolbar() {
        binding.toolbar.ivLeft.setOnClickListener(this);

        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText("扫码核货");
        binding.toolbar.tvRight.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData() {
        mGoodsCache = new HashMap<>();
        mList = new ArrayList<>();
        // Both extras are required: result is dereferenced on the next line to build the title.
        result = getIntent().getParcelableExtra("sortAndProgressResult");
        mCheckLineResult = getIntent().getParcelableExtra("checkLineResult");
        binding.toolbar.tvTitle.setText(String.format("%s-%s",result.getShippingAreaCode(),result.getShippingAreaName()));
        // The fragments must exist before initTabLayout, because the adapter is built from
        // mFragmentLists.
        initFragmentLists();
        initTabLayout();
        showWrappageDialog();
    }

    private void initFragmentLists() {
        // One Bundle instance is set as the arguments of all four fragments.
        Bundle bundle = new Bundle();
        bundle.putParcelable("sortAndProgressResult", result);
        bundle.putParcelable("checkLineResult", mCheckLineResult);
        // 分拣中
        sortFragment = new DirectCheckSortFragment();
        // 未核货
        notCheckFragment = new DirectNotCheckFragment();
        // 核货差异
        fragDiff = new DirectDifferenceFragment();
        // 已核货（扫码核货）
        alreadyCheckFragment = new DirectAlreadyCheckFragment();

        sortFragment.setArguments(bundle);
        notCheckFragment.setArguments(bundle);
        fragDiff.setArguments(bundle);
        alreadyCheckFragment.setArguments(bundle);
        // The order of these adds fixes the page indices (0 sorting, 1 unchecked, 2 difference, 3
        // checked) that onPageSelected, refreshCheckGoodsCount and onActivityResult rely on.
        mFragmentLists.add(sortFragment);
        mFragmentLists.add(notCheckFragment);
        mFragmentLists.add(fragDiff);
        mFragmentLists.add(alreadyCheckFragment);
    }

    private void initTabLayout() {
        // 设置tablayout的样式：固定模式，铺满宽度
        binding.tablayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tablayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#47A4F3"));
        mAdapter = new NuclearGoodsTabAdapter(getSupportFragmentManager(), mTitles, mFragmentLists);
        binding.viewpager.setAdapter(mAdapter);
        // 设置默认显示的tab
        binding.viewpager.setCurrentItem(1);
        // 设置预加载view的数量
        binding.viewpager.setOffscreenPageLimit(4);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG, "position--->" + position);
                // 当用户滑动到此页面时重新刷新数据
                if (position == 1) {
                    notCheckFragment.refreshGoodsData();
                } else if (position == 2) {

                } else if (position == 3) {
                    alreadyCheckFragment.loadData();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.tvRight://点击扫码核货
                LoggerUtils.writeLogI("EVENT_CHECK", "点了扫码核货");
                Intent intent = new Intent();
                intent.setClass(mContext, QRCodeScanActivity.class);
                // The scanner receives only the check-line record, not the sort progress result.
                intent.putExtra("checkLineResult", mCheckLineResult);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showWrappageDialog() {
        // The dialog appears on every launch until its button handler sets the hide flag to true.
        if (!CheckHelper.getHideWrappageDialog()) {
            DialogUtils.showWrappageDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckHelper.setHideWrappageDialog(true);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back while unconfirmed shows the dialog and returns without finishing. For
        // example, with "confirm" the result carries confirmProgress "1000"; with any other flag
        // it carries "0".
        if ("un_confirm".equals(confirm_flag)) {
            showContinueCheckConfirmDialog();
            return;
        } else if ("confirm".equals(confirm_flag)) {
            confirmProgress = 1000;
        }

        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        // Sent as a String, not an int, so the receiver must read it with getStringExtra.
        intent.putExtra("confirmProgress", confirmProgress + "");
        intent.putExtra("confirmFlag", confirm_flag);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void showContinueCheckConfirmDialog() {
        // The "return" action sends the same result fields as onBackPressed, but confirmProgress
        // is not forced to 1000 here. The "continue" action passes no runnable.
        DialogUtils.showNormalCustomerDialog(this, "还有未核货完成的商品，请继续核货！",
                "返回", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        intent.putExtra("confirmProgress", String.valueOf(confirmProgress));
                        intent.putExtra("confirmFlag", confirm_flag);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, "继续核货", null);
    }

    /**
     * 刷新tab上的数量
     *
     * @param position
     * @param count
     */
    public void refreshCheckGoodsCount(int position, int count) {
        LoggerUtils.writeLogI("EVENT_CHECK", "刷新核货3.0 tab数量 index="+position+" count="+count);
        // A position outside 0..3 throws ArrayIndexOutOfBoundsException here, before the switch.
        String temp = mTitles[position];
        // The switch resets the base label so counts do not pile up: position 1 with count 5 gives
        // "未核货(5)", and a later count of 3 gives "未核货(3)", not "未核货(5)(3)".
        switch (position) {
            case 0:
                temp = "分拣中";
                break;
            case 1:
                temp = "未核货";
                break;
            case 2:
                temp = "核货差异";
                break;
            case 3:
                temp = "已核货";
                break;
        }
        mTitles[position] = temp + "(" + count + ")";
        // The adapter was given this same mTitles array, so the notify call lets the tab strip
        // pick up the changed title.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Index 2 is the difference fragment, because of the order in initFragmentLists. Its
            // refresh is called with a null argument.
            DirectDifferenceFragment frag1 = (DirectDifferenceFragment) mFragmentLists.get(2);
            frag1.onRefresh(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_checkgoods_line;
    }

    /**
     * Compared against requestCode in onActivityResult to decide whether the difference page
     * refreshes.
     */
    public static int REQUEST_CODE = 101;
}
