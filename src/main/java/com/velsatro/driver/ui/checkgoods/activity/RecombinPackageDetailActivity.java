/*
 * Shows the sub-goods of a package in a vertical list, taken from the parcelable ArrayList extra
 * "subGoodsList". initData must run before initView, because initView attaches the adapter only
 * when that list was found. The toolbar's navigation button closes the screen.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.adapter.RecombinPackDetailListAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;

import java.util.ArrayList;

public class RecombinPackageDetailActivity extends BaseActivity {


    private Toolbar mTbToolBar;
    private RecyclerView mRecyclerView;
    private RecombinPackDetailListAdapter mAdapter;
    /**
     * Stays null when the intent has no "subGoodsList" extra.
     */
    private ArrayList<CheckRoadAreaListResult.SubGoodsBean> mSubGoodsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recombin_package_detail_layout);
        // Reading the extra comes first because initView checks mSubGoodsList to decide whether to
        // build the adapter.
        initData();
        initView();
    }

    private void initData() {
        ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList = getIntent().<CheckRoadAreaListResult.SubGoodsBean>getParcelableArrayListExtra("subGoodsList");
        if (subGoodsList != null)
            mSubGoodsList = getIntent().getParcelableArrayListExtra("subGoodsList");
    }

    private void initView() {
        mTbToolBar = (Toolbar) findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTbToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecombinPackageDetailActivity.this.finish();
            }
        });
        // Without the extra, no layout manager or adapter is set, so the screen shows an empty
        // list area.
        if (mSubGoodsList != null) {
            mAdapter = new RecombinPackDetailListAdapter(mSubGoodsList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is also called after the default back handling.
        RecombinPackageDetailActivity.this.finish();
    }
}
