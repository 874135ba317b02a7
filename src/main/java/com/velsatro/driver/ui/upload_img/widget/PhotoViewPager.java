/*
 * Pages through pictures in zoomable image views, one page per Picture. setData builds an adapter
 * that inflates every page view up front. Each time a page is instantiated, its picture is loaded
 * from its URL, with a progress bar shown until loading succeeds or fails. Taps on an image go to
 * the PhotoAlbumTapListener. A touch-intercept override swallows IllegalArgumentException from
 * ViewPager so that the gesture is left to the child view.
 */
package com.velsatro.driver.ui.upload_img.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.imageloader.loader.LoaderOptions;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.zoomingview.ImageViewAttacher;
import com.velsatro.driver.ui.upload_img.zoomingview.LazyZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPager extends ViewPager {

    /**
     * Read when a tap happens, not when the page is built, so it can be set before or after
     * setData.
     */
    private PhotoAlbumTapListener tabListener;

    public PhotoViewPager(@NonNull Context context) {
        super(context);
    }

    public PhotoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * A null or empty list leaves any earlier adapter in place; it does not clear the pager.
     */
    public void setData(List<Picture> list) {
        if (list != null && list.size() > 0) {
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(list);
            setAdapter(adapter);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On IllegalArgumentException this returns false, so the pager does not take the gesture
        // and the event stays with the zoom view.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps one prebuilt view per picture, so getCount equals the list size and each position
     * always maps to the same view.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private List<Picture> pictures;
        private List<View> viewList;

        public PhotoPagerAdapter(List<Picture> list) {
            this.pictures = list;
            viewList = new ArrayList<>();

            // Inflates every page at once with no parent, so memory grows with the number of
            // pictures and not only with the pages on screen.
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_common_item_photo_album, null, false);
                viewList.add(view);
            }
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the prebuilt view for this position, so each time a page comes back into
            // range its image is loaded again.
            View view = viewList.get(position);

            LazyZoomImageView imageView = view.findViewById(R.id.iv_ui_common_zoom);
            ProgressBar progressBar = view.findViewById(R.id.pb_ui_common_loading);

            // The BitmapListener only toggles the progress bar, shown on start and hidden on
            // success or failure, while into() puts the image in the view.
            ImageLoader.with(getContext())
                    .loadUrl(pictures.get(position).getPicUrl())
                    .placeHolder(R.drawable.ui_common_icon_default_image)
                    .asBitmap(new LoaderOptions.BitmapListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStart() {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    })
                    .into(imageView);

            // Reinstalled on each instantiation; it forwards only if a listener is set at tap
            // time.
            imageView.setOnViewTapListener(new ImageViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (tabListener != null) {
                        tabListener.onViewTap(view, x, y);
                    }
                }
            });


            // The view itself is returned as the page key, which is what isViewFromObject compares
            // against.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Looks the view up by position rather than using the object, which works because
            // positions map one-to-one to the prebuilt views.
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    public void setPhotoTapListener(PhotoAlbumTapListener listener) {
        this.tabListener = listener;
    }

    public interface PhotoAlbumTapListener {
        void onViewTap(View view, float x, float y);
    }

}
