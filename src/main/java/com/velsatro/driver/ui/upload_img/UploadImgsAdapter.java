/*
 * Backs a RecyclerView grid of chosen pictures plus an add tile. Each Picture's getType picks its
 * row: 0 is an image with a remove button and 1 is the add tile that shows the limit. Both kinds
 * are square, a quarter of the screen width after an 80-unit dp2px margin. Taps report the adapter
 * position to OnItemImgClickListener, and every change to the shared list calls
 * notifyDataSetChanged.
 */
package com.velsatro.driver.ui.upload_img;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.imageloader.ImageLoader;

import java.util.List;

public class UploadImgsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When mType equals this value, images load as resized thumbnails from their net URL and the
     * remove button is hidden. It is a display mode and is separate from the row view types 0 and
     * 1.
     */
    public static final int TYPE_UPLOAD_SHOW = 1;

    /**
     * This is the caller's own list, not a copy; removeItem, addItem and destory change it, so the
     * caller sees every change.
     */
    private List<Picture> mDataList;
    private Context mContext;
    /**
     * Defaults to 0, so until setType(TYPE_UPLOAD_SHOW) is called, rows load getPicUrl and show
     * the remove button.
     */
    private int mType;
    /**
     * Defaults to 0 and appears only in the add tile's text.
     */
    private int mLimitNum;
    /**
     * Created on the first onCreateViewHolder call and reused after that.
     */
    private LayoutInflater inflater;

    private OnItemImgClickListener mListener;

    public static class UploadImgViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public ImageView ivRemove;

        public UploadImgViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivUploadImg);
            ivRemove = itemView.findViewById(R.id.ivUploadImgDelete);
        }
    }

    public static class UploadImgAddViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout flLayout;
        public TextView tvLimitNum;

        public UploadImgAddViewHolder(View itemView) {
            super(itemView);
            flLayout = itemView.findViewById(R.id.llUploadAddImg);
            tvLimitNum = itemView.findViewById(R.id.tvUploadLimit);
        }
    }

    public UploadImgsAdapter(Context context, List<Picture> list){
        mDataList = list;
        mContext = context;
    }

    public void setItemClickListener(OnItemImgClickListener clickListener){
        mListener = clickListener;
    }

    public void setType(int type){
        mType = type;
    }

    public void setLimitNum(int limitNum){
        mLimitNum = limitNum;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the Picture, so a list that should show the add tile
        // must hold a Picture of type 1, for example at its end.
        return mDataList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(inflater == null){
            inflater = LayoutInflater.from(mContext);
        }
        View view = null;
        // Only view types 0 and 1 inflate a layout; any other value reaches the null return.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.ui_common_item_upload_img, parent, false);
                return new UploadImgViewHolder(view);
            case 1:
                view = inflater.inflate(R.layout.ui_common_item_upload_add_img, parent, false);
                return new UploadImgAddViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding picks the method by holder class, so it always matches the layout inflated for
        // that holder.
        if(holder instanceof UploadImgViewHolder){
            showImgView(holder, position);
        }else if(holder instanceof UploadImgAddViewHolder){
            showImgAddView(holder, position);
        }
    }

    private void showImgView(RecyclerView.ViewHolder holder, final int position){
        UploadImgViewHolder imgHolder = (UploadImgViewHolder) holder;
        Picture picture = mDataList.get(position);
        int space = SizeUtils.dp2px(80);
        // If dp2px(80) yields 240 and the screen is 1080 pixels wide, each tile is (1080 - 240) /
        // 4 = 210 pixels square.
        int size = (ScreenUtil.getScreenWidthPixels(mContext) - space) / 4;
        int ivSize = ScreenUtil.dip2px(mContext, 60);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        imgHolder.ivImage.setLayoutParams(params);
        imgHolder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(TYPE_UPLOAD_SHOW == mType){
            // ivSize becomes both h_ and w_ in the resize query, for example h_180,w_180 when
            // dip2px gives 180. The query is appended with ?, so the net URL must not already
            // carry a query string.
            String thumbUrl = picture.getNetUrl()
                    + "?x-oss-process=image/resize,m_lfit,h_" + ivSize + ",w_" + ivSize;
            ImageLoader.with(mContext).loadUrl(thumbUrl).placeHolder(R.drawable.ui_common_icon_default_image).into(imgHolder.ivImage);
            imgHolder.ivRemove.setVisibility(View.GONE);
        }else{
            ImageLoader.with(mContext).loadUrl(picture.getPicUrl()).placeHolder(R.drawable.ui_common_icon_default_image).into(imgHolder.ivImage);
            imgHolder.ivRemove.setVisibility(View.VISIBLE);
        }
        // The position is captured when the row binds. Because every change calls
        // notifyDataSetChanged, all rows bind again and these captured positions stay current.
        imgHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mListener){
                    mListener.onItemImgClick(position);
                }
            }
        });
        imgHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mListener){
                    mListener.onItemRemoveClick(position);
                }
            }
        });
    }

    private void showImgAddView(RecyclerView.ViewHolder holder, final int position){
        UploadImgAddViewHolder addHolder = (UploadImgAddViewHolder) holder;
        int space = SizeUtils.dp2px(80);
        int size = (ScreenUtil.getScreenWidthPixels(mContext) - space) / 4;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        addHolder.flLayout.setLayoutParams(params);
        // Taps on the add tile use onItemImgClick too, so the listener must check the item type at
        // that position to tell an add tap from an image tap.
        addHolder.flLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mListener){
                    mListener.onItemImgClick(position);
                }
            }
        });
        // For example, a limit of 9 shows (最多9张).
        addHolder.tvLimitNum.setText("(最多" + mLimitNum + "张)");
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass notifyDataSetChanged.
     */
    public List<Picture> getData(){
        return mDataList;
    }

    public void removeItem(int position){
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to picture according to List.remove(Object); if it is
     * absent, the list is unchanged but the rows still redraw.
     */
    public void removeItem(Picture picture){
        mDataList.remove(picture);
        notifyDataSetChanged();
    }

    /**
     * The position must be between 0 and the current size inclusive, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void addItem(int position, Picture picture){
        mDataList.add(position, picture);
        notifyDataSetChanged();
    }

    /**
     * Clears the caller's list and drops the reference, so the adapter must not be used after
     * this; getItemCount dereferences mDataList.
     */
    public void destory() {
        mDataList.clear();
        mDataList = null;
    }

    public interface OnItemImgClickListener{
        void onItemImgClick(int position);
        void onItemRemoveClick(int position);
    }
}
