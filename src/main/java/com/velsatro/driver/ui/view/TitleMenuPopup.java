package com.velsatro.driver.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.lib.ui.common.R;

import java.util.ArrayList;

/**
 * 顶部文字的弹出框
 */
public class TitleMenuPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    protected final int LIST_PADDING = 10;

    private Rect mRect = new Rect();

    private final int[] mLocation = new int[2];

    private int popupGravity = Gravity.NO_GRAVITY;

    private ListView mListView;

    private OnItemOnClickListener mItemOnClickListener;

    private ArrayList<MenuActionItem> mMenuActionItems = new ArrayList<>();

    private boolean mIsDirty;

    public static final int TITLE_LEFT = 0;
    public static final int TITLE_RIGHT = 1;
    private int mDirection = TITLE_RIGHT;

    private Context mContext;

    private int mScreenWidth;

    private int mScreenHeight;

    /** 默认显示居右 */
    public TitleMenuPopup(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 自定义PopupWindow的大小（w,h） */
    public TitleMenuPopup(Context context, int w, int h) {
        this.mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        mScreenWidth = DisplayUtil.getScreenWidth(mContext);
        mScreenHeight = DisplayUtil.getScreenHeight(mContext);
        setWidth(w);
        setHeight(h);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(this);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.ui_common_title_menu_popup, null));
        getContentView().measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        initUI();
    }

    private void initUI() {
        mListView = (ListView) getContentView().findViewById(R.id.title_menu_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mMenuActionItems.get(position), position);
                }
            }
        });
    }

    /**
     * 设置Action view*/
    public void addAction(MenuActionItem menuActionItem) {
        if (menuActionItem != null) {
            mMenuActionItems.add(menuActionItem);
            mIsDirty = true;
        }
    }

    public void cleanAction() {
        if (!mMenuActionItems.isEmpty()) {
            mMenuActionItems.clear();
            mIsDirty = true;
        }
    }

    public MenuActionItem getAction(int pos) {
        if (pos >= 0 && pos < mMenuActionItems.size()) {
            return mMenuActionItems.get(pos);
        }
        return null;
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    private void populateActions() {
        mIsDirty = false;
        mListView.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView;
                if (convertView == null) {
                    textView = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    textView.setTextSize(15f);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(0, 30, 0, 30);
                    textView.setSingleLine(true);
                } else {
                    textView = (TextView) convertView;
                }
                MenuActionItem menuActionItem = mMenuActionItems.get(position);
                textView.setText(menuActionItem.mTitle);
                textView.setCompoundDrawablePadding(10);
                textView.setCompoundDrawablesWithIntrinsicBounds(menuActionItem.mDrawable, null, null, null);
                return textView;
            }

            @Override
            public Object getItem(int position) {
                return mMenuActionItems.get(position);
            }

            @Override
            public int getCount() {
                return mMenuActionItems.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        });
    }

    @Override
    public void onDismiss() {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }

    /**
     * 显示菜单*/
    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());

        if (mIsDirty) {
            populateActions();
        }

        if (mDirection == TITLE_LEFT) {
            // 菜单左边缘对齐到锚点左侧
            showAsDropDown(anchor, 0, 0, Gravity.START);
            return;
        }
        // 菜单右边缘对齐到锚点左侧36dp处
        showAsDropDown(anchor, SizeUtils.dp2px(36f) - getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public interface OnItemOnClickListener {
        void onItemClick(MenuActionItem menuActionItem, int pos);
    }
}
