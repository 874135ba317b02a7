package com.velsatro.driver.ui.view.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velsatro.driver.lib.ui.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏*/
public class BottomNavigationView extends LinearLayout {
    private LayoutInflater inflater;
    /** 底部导航栏的高度，默认56dp */
    private int BottomNavigation_Height = 56;
    /** BottomNavigationView的主要容器 */
    private LinearLayout container;
    private Context context;
    /** BottomNavigationModel封装数据的子类对象的集合 */
    private List<BottomNavigationModel> itemList;
    /** 当前选中的Model的id标识 */
    private int checkItemId;
    /** 屏幕宽 */
    private int screenWidth;
    /** 每个Item的View */
    private List<BottomNavigationItemView> viewList;
    private NavigationItemSelectedListener navigationItemSelectedListener;

    public BottomNavigationView(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        screenWidth = getScreenWidth();
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_common_layout_bottom_navigation, this);
        container = view.findViewById(R.id.container);
        itemList = new ArrayList<>();
        viewList = new ArrayList<>();
    }

    public void setOnNavigationItemSelectedListener(NavigationItemSelectedListener listener) {
        this.navigationItemSelectedListener = listener;
    }

    public interface NavigationItemSelectedListener {
        void onNavigationItemSelected(BottomNavigationModel item);
    }

    /** 批量添加BottomNavigationModel数据，及子类对象的集合 */
    public void addItemList(List<BottomNavigationModel> itemList) {
        if (itemList == null || itemList.size() == 0) return;

        this.itemList = itemList;
        container.removeAllViews();
        setItemListView();
    }

    /**
     * 返回 model 列表
     */
    public List<BottomNavigationModel> getNavigationModel() {

        return itemList;
    }

    /** 添加单个BottomNavigationModel对象 */
    public void addItem(BottomNavigationModel item) {
        setItemView(item);
    }

    /** 设置BottomNavigationModel数据 */
    private void setItemView(BottomNavigationModel dataModel) {
        if (dataModel == null) return;
        itemList.add(dataModel);
        viewList.clear();
        container.removeAllViews();
        setItemListView();
    }

    private void setItemListView() {

        viewList = new ArrayList<>();
        for (BottomNavigationModel model : itemList) {
            final BottomNavigationItemView itemView = new BottomNavigationItemView(context);
            itemView.setViewNormal(model);
            viewList.add(itemView);
            if (model.isClick()) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkItemId == model.getId()) return;
                        checkItemId = model.getId();
                        setSelectedItemId(checkItemId);
                        if (navigationItemSelectedListener != null) {
                            navigationItemSelectedListener.onNavigationItemSelected(model);
                        }
                    }
                });
            }
            container.addView(itemView, screenWidth / itemList.size(), dip2px(context, BottomNavigation_Height));
        }
    }

    /**
     * 设置被点击的控件
     *
     * @param id 需要点击的id
     */
    public void setSelectedItemId(int id) {
        this.checkItemId = id;
        for (int index = 0; index < viewList.size(); index++) {
            BottomNavigationItemView view = viewList.get(index);
            BottomNavigationModel model = itemList.get(index);
            if (model.getId() == id) {
                view.setViewCheck(model);
            } else {
                view.setViewNormal(model);
            }
        }
    }

    /**
     * 获取 需要修改的控件
     */
    public BottomNavigationItemView getItemView(int id) {
        BottomNavigationItemView itemView = null;
        for (int index = 0; index < itemList.size(); index++) {
            BottomNavigationModel model = itemList.get(index);
            if (model.getId() == id) {
                itemView = viewList.get(index);
                break;
            }
        }
        return itemView;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
