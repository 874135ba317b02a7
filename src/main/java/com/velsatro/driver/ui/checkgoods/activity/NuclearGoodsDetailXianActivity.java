/*
 * Shows the check-goods detail for a line-type work order as four tabbed fragments, opening on the
 * second tab, and lets the driver open a scanner screen to check goods by code. onCreate runs
 * initData before initView, because the view setup reads result, mTitles and mFragmentLists, and
 * then may show a one-time packaging guide dialog. The public refreshCheckGoodsCount rewrites a
 * tab title with a count. Leaving while confirm_flag is "un_confirm" first shows a dialog. Both
 * exit paths return position, confirmProgress and confirmFlag to the caller.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.ui.checkgoods.adapter.NuclearGoodsTabAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.fragment.BuXianNuclearFragment;
import com.velsatro.driver.ui.checkgoods.fragment.DifferenceNuclearFragment;
import com.velsatro.driver.ui.checkgoods.fragment.KeXianNuclearFragment;
import com.velsatro.driver.ui.checkgoods.fragment.YiXianNuclearFragment;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.scan.QRCodeScanByCZxingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：核货详情(线)
 */
@MCAnalysisPage(id=McAnalysisIds.PAGE_ID_CHECK_DIRECT_LIST_DETAIL, url="tms_check_list_1.0")
public class NuclearGoodsDetailXianActivity extends BaseActivity implements View.OnClickListener{

    /**
     * A result with this request code and RESULT_OK reloads the difference tab in
     * onActivityResult.
     */
    public static int REQUEST_CODE = 101;

    private RelativeLayout rl_left;
    private RelativeLayout rl_right;
    private TextView tv_title;
    private TextView tv_right;
    private TabLayout tablayout;
    private ViewPager viewpager;
    private NuclearGoodsTabAdapter mAdapter;
    /**
     * Titles by tab position; refreshCheckGoodsCount overwrites entries in place, and the same
     * array is passed to the adapter built in initView.
     */
    private String[] mTitles = {"分拣中", "未核货", "核货差异", "已核货"};

    /**
     * Order must match mTitles; index 2 must hold the DifferenceNuclearFragment, because
     * onActivityResult casts that entry.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>(4);
    public HashMap<String, String> mGoodsCache; // 记录已点击的商品状态
    private String isScanCode;
    private CheckingCenterItemVo mCheckLineResult;
    private SortAndNucProgressResult.SortAndNucProgress result;

    public String shipLocCode;//楼栋编号

    public List<NuclearXianResult> mList;//分拣列表
    /**确认核货的进度：0-1000*/
    private int confirmProgress=0;
    /**核货状态：un_confirm 未确认，confirm 已确认*/
    public String confirm_flag= "un_confirm";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuclear_detail_zhan);
        initData();
        initView();
        setClickListener();

        // 展示包装引导弹框
        showWrappageDialog();
    }

    private void initData() {
        mGoodsCache = new HashMap<>();
        mList = new ArrayList<>();
        //分拣进度
        result=getIntent().getParcelableExtra("sortAndProgressResult");
        //是否可扫商品码
        isScanCode=getIntent().getStringExtra("isScanCode");

        mCheckLineResult=getIntent().getParcelableExtra("checkLineResult");
        // One Bundle with the three intent values is shared by all four fragments.
        Bundle bundle = new Bundle();
        bundle.putString("isScanCode",isScanCode);
        bundle.putParcelable("sortAndProgressResult", result);
        bundle.putParcelable("checkLineResult",mCheckLineResult);
        //第一页标签页
        BuXianNuclearFragment buXianNuclearFragment = new BuXianNuclearFragment();
        //第二页标签页
        KeXianNuclearFragment keXianNuclearFragment = new KeXianNuclearFragment();
        //第三页标签页
        DifferenceNuclearFragment differenceNuclearFragment = new DifferenceNuclearFragment();
        //第四页标签页
        YiXianNuclearFragment yiXianNuclearFragment = new YiXianNuclearFragment();

        buXianNuclearFragment.setArguments(bundle);
        keXianNuclearFragment.setArguments(bundle);
        differenceNuclearFragment.setArguments(bundle);
        yiXianNuclearFragment.setArguments(bundle);

        mFragmentLists.add(buXianNuclearFragment);
        mFragmentLists.add(keXianNuclearFragment);
        mFragmentLists.add(differenceNuclearFragment);
        mFragmentLists.add(yiXianNuclearFragment);
    }

    private void initView() {
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_title = (TextView) findViewById(R.id.tvTitle);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);

        tv_title.setText(String.format("%s-%s", result.getShippingAreaCode(), result.getShippingAreaName())); //前置仓名称
        tv_right = (TextView) findViewById(R.id.tv_right);
        rl_right.setVisibility(View.VISIBLE);
        tv_right.setText("扫码核货");
        tv_right.setTextColor(Color.WHITE);

        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        //指定Tab之间的平分
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tablayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#47A4F3"));
        mAdapter = new NuclearGoodsTabAdapter(getSupportFragmentManager(), mTitles, mFragmentLists);
        viewpager.setAdapter(mAdapter);
        //默认显示第二页
        viewpager.setCurrentItem(1);
        tablayout.setupWithViewPager(viewpager);
    }

    private void setClickListener() {
        rl_left.setOnClickListener(this);
        rl_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left://返回
                //核货结果 刷新-上一页面
                onBackPressed();
                break;
            case R.id.rl_right://扫码核货
                LoggerUtils.writeLogI("EVENT_CHECK", "点了扫码核货");
                Intent intent = new Intent();
                intent.setClass(mContext, QRCodeScanByCZxingActivity.class);
                // Passes the check-line result to the scanner screen under the same key this
                // activity received it with.
                intent.putExtra("checkLineResult",mCheckLineResult);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //展示包装引导弹框
    private void showWrappageDialog() {
        // Shown until the listener passed to the dialog runs, which stores the hide flag in
        // CheckHelper so later launches skip it.
        if(!CheckHelper.getHideWrappageDialog()) {
            DialogUtils.showWrappageDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //不再弹框
                    CheckHelper.setHideWrappageDialog(true);
                }
            });
        }
    }

    /**
     * 记录核货进度
     * 是否确认核货
     * */
    @Override
    public void onBackPressed() {
        // An unconfirmed check does not leave directly; instead the continue-checking dialog
        // decides whether to exit.
        if("un_confirm".equals(confirm_flag)){
            showContinueCheckConfirmDialog();
        }else {
            if("confirm".equals(confirm_flag)){
                //已点击完成 -核货成功了
                confirmProgress=1000;
            }
            // The progress is sent as a decimal string: 1000 after a confirm, otherwise the stored
            // value, which starts at 0.
            Intent intent=new Intent();
            intent.putExtra("position",getIntent().getIntExtra("position",0));
            intent.putExtra("confirmProgress",confirmProgress+"");
            intent.putExtra("confirmFlag",confirm_flag);
            setResult(RESULT_OK,intent);
            super.onBackPressed();
        }
    }

    //显示继续核货的完成弹框
    private void showContinueCheckConfirmDialog(){
        // The "return" action sets the same result extras and calls finish directly, so
        // onBackPressed and this dialog are not reached again. The "continue" action receives
        // null.
        DialogUtils.showNormalCustomerDialog(this,
                "还有未核货完成的商品，请继续核货！",
                "",
                "返回", new Runnable() {
                    @Override
                    public void run() {

                        Intent intent=new Intent();
                        intent.putExtra("position",getIntent().getIntExtra("position",0));
                        intent.putExtra("confirmProgress",confirmProgress+"");
                        intent.putExtra("confirmFlag",confirm_flag);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                },
                "继续核货", null);
    }

    /**
     * 刷新 核货 分拣列表的数量
     *
     * index为3表示已核货
     */
    public void refreshCheckGoodsCount(int index, int count){
        LoggerUtils.writeLogI("EVENT_CHECK", "刷新核货3.0 tab数量 index=" + index + " count=" + count);
        // index must lie in 0–3, since mTitles[index] is read before the switch. The switch
        // restores the bare title so counts don't pile up: index 3 with count 5 gives "已核货(5)",
        // and a later count of 7 gives "已核货(7)", not "已核货(5)(7)".
        String title = mTitles[index];
        switch (index){
            case 0: // 分拣中
                title = "分拣中";
                break;
            case 1: // 未核货
                title = "未核货";
                break;
            case 2:// 核货差异
                title = "核货差异";
                break;
            case 3: // 已核货
                title = "已核货";
                break;
        }
        mTitles[index] = title + "(" + count + ")";
        // The TabLayout linked by setupWithViewPager rebuilds its tabs from the adapter when the
        // data set changes.
        mAdapter.notifyDataSetChanged();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and REQUEST_CODE must match; the cast relies on index 2 holding the
        // DifferenceNuclearFragment.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            ((DifferenceNuclearFragment)mFragmentLists.get(2)).loadData();
        }
    }
}
