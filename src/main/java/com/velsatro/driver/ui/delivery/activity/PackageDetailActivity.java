/*
 * Displays the packaging material for a delivery: one inner package and a list of outer packages,
 * each with its net quantity of shipped minus returned. Both lists come in as serializable intent
 * extras, read in onCreate before initView builds the screen. A section is hidden when its list is
 * missing or empty.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 包装物详情
 */
public class PackageDetailActivity extends BaseActivity {

    public static final String INNER_PACKAGE="innerPackage";
    public static final String OUTER_PACKAGE="outerPackage";
    private List<OIPackingInfo> innerPackageList;
    private List<OIPackingInfo> outetPackageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        Intent intent = getIntent();
        // The casts expect ArrayList extras. A missing key gives null, which initView treats the
        // same as an empty list.
        innerPackageList = (ArrayList<OIPackingInfo>) intent.getSerializableExtra(INNER_PACKAGE);
        outetPackageList = (ArrayList<OIPackingInfo>) intent.getSerializableExtra(OUTER_PACKAGE);
        initView();
    }


    private void initView(){
        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvTitle.setText("包装物详情");
        if(innerPackageList != null && innerPackageList.size() > 0){
            // Only the first inner package is shown, even when the list holds more.
            OIPackingInfo innerPackageInfo = innerPackageList.get(0);
            TextView tvName = (TextView) findViewById(R.id.tv_inner_package_name);
            TextView tvNum = (TextView) findViewById(R.id.tv_inner_actual_num);
            tvName.setText(innerPackageInfo.getPackingName());
            // Net quantity: for example, 10 shipped and 3 returned shows 7.
            tvNum.setText(String.valueOf(innerPackageInfo.getShipmentNum() - innerPackageInfo.getReturnNum()));
        }else {
            findViewById(R.id.ll_inner_package).setVisibility(View.GONE);
        }
        if(outetPackageList != null && outetPackageList.size() > 0){
            ListView listView = (ListView) findViewById(R.id.lv_outer_package_list);
            PackageAdapter adapter = new PackageAdapter();
            adapter.initAdapter(this,R.layout.item_package_detail,outetPackageList);
            listView.setAdapter(adapter);
        }else {
            findViewById(R.id.ll_outer_package).setVisibility(View.GONE);
        }
    }


    class PackageAdapter extends CommonAdapter<OIPackingInfo> {

        /**
         * Each row shows the net quantity the same way as the inner section, plus the returned
         * count only when something came back.
         */
        @Override
        public void fillData(ViewHolder helper, int position) {
            OIPackingInfo packingInfo = dataList.get(position);
            TextView tvName = (TextView) helper.getView(R.id.tv_package_name);
            TextView tvNum = (TextView) helper.getView(R.id.tv_actual_num);
            tvName.setText(packingInfo.getPackingName());
            tvNum.setText(String.valueOf(packingInfo.getShipmentNum() - packingInfo.getReturnNum()));
            if(packingInfo.getReturnNum() > 0){
                helper.getView(R.id.ll_returned_num).setVisibility(View.VISIBLE);
                TextView tvReturnedNum = (TextView) helper.getView(R.id.tv_returned_num);
                tvReturnedNum.setText(String.valueOf(packingInfo.getReturnNum()));
            }else {
                helper.getView(R.id.ll_returned_num).setVisibility(View.GONE);
            }
        }
    }



}
