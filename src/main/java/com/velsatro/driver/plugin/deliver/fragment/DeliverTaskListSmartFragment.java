/*
 * Fragment that inflates deliver_fragment_smart_task_list with a DeliverTaskListViewModel and
 * reports 0 as its binding variable id. The view, data and observer hooks required by BaseFragment
 * are all empty, so it shows only the static layout and starts no loading of its own.
 */
package com.velsatro.driver.plugin.deliver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverFragmentSmartTaskListBinding;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverTaskListViewModel;
import com.velsatro.driver.ui.base.BaseFragment;

public class DeliverTaskListSmartFragment extends BaseFragment<DeliverFragmentSmartTaskListBinding, DeliverTaskListViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.deliver_fragment_smart_task_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }
}
