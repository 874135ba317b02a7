/*
 * Full-screen photo viewer that pages through a list of pictures and shows a "current/total"
 * title. goFrom packs the list and starting position into the intent. initView reads them back and
 * hooks up the page listener. initData depends on those fields and fills the pager, jumps to the
 * start page and sets the first title. A tap on a photo or the back key closes the screen.
 */
package com.velsatro.driver.ui.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.lib.ui.common.databinding.UiCommonActivityPhotoAlbumBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.PhotoViewPager;

import java.io.Serializable;
import java.util.List;

public class PhotoAlbumActivity extends BaseActivity<UiCommonActivityPhotoAlbumBinding, BaseViewModel> {
    public static final String EXTRA_IMG_PICTURES = "extra_img_pictures";
    public static final String EXTRA_IMG_POSITION = "extra_img_position";

    private List<Picture> mPictures;
    private int currentPage;

    public static void goFrom(Context context, List<Picture> pictures, int position) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        intent.putExtra(EXTRA_IMG_POSITION, position);
        // The cast needs a list type that is Serializable, such as ArrayList; other List
        // implementations fail here with ClassCastException.
        intent.putExtra(EXTRA_IMG_PICTURES, (Serializable) pictures);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_common_activity_photo_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        currentPage = getIntent().getIntExtra(EXTRA_IMG_POSITION, 0);
        // Unchecked cast of the deserialized extra; it is null when the extra is absent.
        mPictures = (List<Picture>) getIntent().getSerializableExtra(EXTRA_IMG_PICTURES);
        binding.vpAlbum.setOnPageChangeListener(listener);
    }

    @Override
    protected void initData() {
        binding.vpAlbum.setData(mPictures);
        binding.vpAlbum.setPhotoTapListener(new PhotoViewPager.PhotoAlbumTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });

        // Setting the title directly covers the start page, for which the pager may report no page
        // change.
        setTitleIndex(currentPage);
        binding.vpAlbum.setCurrentItem(currentPage);
    }

    @Override
    protected void initViewObservable() {

    }

    private void setTitleIndex(int index) {
        if (mPictures != null && mPictures.size() > 0) {
            // Positions are zero-based, so index 2 of 10 pictures shows "3/10"; a null or empty
            // list leaves the title unchanged.
            String title = String.valueOf(index + 1) + "/" + mPictures.size();
            binding.rlPhotoTitleLayout.initTitle(title);
        }
    }

    /**
     * Field initializers run before any lifecycle method, so this is already set when initView
     * registers it.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setTitleIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and returns true so the event goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
