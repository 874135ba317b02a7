/*
 * Lets the driver view and edit a delivery note for one waybill. fromWaybillDetail starts the
 * screen with the waybill number. initData loads the existing note through the view model when
 * that number is non-empty, and noteLiveDate puts it into the editor. Typing updates a character
 * counter on the commit button. A tap checks the 200-character limit, sends the note through the
 * view model, and a true value on noteCommitLiveDate toasts and closes.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ActivityDeliverNoteBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.viewmodel.DeliverNoteViewModel;

public class DeliverNoteActivity extends BaseActivity<ActivityDeliverNoteBinding, DeliverNoteViewModel> implements View.OnClickListener {

    private String waybillNo;

    public static final String EXTRA_DELIVER_WAYBILL_NO = "extra_deliver_waybill_no";

    /**
     * Static launcher; the number is stored under EXTRA_DELIVER_WAYBILL_NO and read back in
     * initData.
     */
    public static void fromWaybillDetail(Context context,String orderNo) {
        Intent intent = new Intent(context,DeliverNoteActivity.class);
        intent.putExtra(EXTRA_DELIVER_WAYBILL_NO,orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_note;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvDeliverNoteLayout.initTitle("备注");
        binding.tvDeliverNoteCommit.setOnClickListener(this);

        binding.etDeliverNote.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the button shows the count, so 15 characters give "提交 (15/200)".
                // The counter does not stop typing past 200; the limit is enforced only at commit.
                int length= s.length();
                binding.tvDeliverNoteCommit.setText("提交 (" + length + "/200)");
            }
        });
    }

    @Override
    protected void initData() {
        waybillNo = getIntent().getStringExtra(EXTRA_DELIVER_WAYBILL_NO);

        // A missing or empty number skips loading, so the editor starts empty.
        if (!TextUtils.isEmpty(waybillNo)) {
            viewModel.getDeliverNote(waybillNo);
        }
    }

    @Override
    protected void initViewObservable() {
        viewModel.noteLiveDate.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String note) {
                // The loaded note replaces any text already in the editor.
                binding.etDeliverNote.setText(note);
            }
        });

        viewModel.noteCommitLiveDate.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean commit) {
                // A false result leaves the screen open for another try.
                if (commit) {
                    showToast("提交成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The note is sent only after the length check passes.
        if (checkEditLength()) {
            viewModel.commitDeliverNote(waybillNo,binding.etDeliverNote.getText().toString());
        }
    }

    //限制商户备注在200个字以内
    private boolean checkEditLength() {
        String editStr = binding.etDeliverNote.getText().toString();

        // The length counts Java chars: 200 passes, and 201 is refused with a toast.
        if (editStr.length() > 200) {
            showToast("商户备注，不能超过200个字");
            return false;
        }
        return true;
    }
}
