package com.velsatro.driver.ui.view.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.lib.ui.common.R;

/**
 * 底部导航栏的每个Tab的View*/
public class BottomNavigationItemView extends LinearLayout {
    private LayoutInflater inflater;
    private View rootView;
    private Context context;
    private ImageView icon;
    private TextView text;
    private TextView unRead;

    public BottomNavigationItemView(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.ui_common_item_bottom_navigation, this);
        icon = rootView.findViewById(R.id.icon);
        text = rootView.findViewById(R.id.title);
        unRead = rootView.findViewById(R.id.unread);
    }

    /** 设置未选中状态的UI*/
    public void setViewNormal(BottomNavigationModel model){
        icon.setImageResource(model.getNormalIcon());
        text.setTextColor(context.getResources().getColor(model.getNormalTextColor()));
        text.setText(model.getTitleText());
    }

    /** 设置选中状态的UI*/
    public void setViewCheck(BottomNavigationModel model){
        icon.setImageResource(model.getSelectIcon());
        text.setTextColor(context.getResources().getColor(model.getSelectTextColor()));
        text.setText(model.getTitleText());
    }

    /** 设置未读数字，为空隐藏数字*/
    public void setUnReadNumber(String number){
        if(number == null){
            unRead.setVisibility(View.GONE);
        } else {
            unRead.setVisibility(View.VISIBLE);
            unRead.setText(number);
        }
    }

    /** 隐藏未读*/
    public void hideUnRead() {
        unRead.setVisibility(View.GONE);
    }
}
