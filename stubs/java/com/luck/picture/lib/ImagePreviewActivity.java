// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: full-screen preview of media (extras "previewSelectList", a list of LocalMedia, and
// "position"). The pictures are swiped through in a pager (a tap closes it); the title shows "n/total",
// left_back closes, and right_action / iv_delete_action are left for subclasses to use. `images` is
// the list shown and `currentMedia` the one on screen.
package com.luck.picture.lib;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends PictureBaseActivity {
    protected List<LocalMedia> images = new ArrayList<>();
    protected LocalMedia currentMedia;
    protected int position;
    protected ViewPager viewPager;
    protected TextView titleView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_activity_external_preview);
        Serializable list = getIntent().getSerializableExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST);
        if (list instanceof List) images = new ArrayList<>((List<LocalMedia>) list);
        position = getIntent().getIntExtra(PictureConfig.EXTRA_POSITION, 0);
        if (position < 0 || position >= images.size()) position = 0;
        currentMedia = images.isEmpty() ? null : images.get(position);

        View back = findViewById(R.id.left_back);
        if (back != null) back.setOnClickListener(v -> finish());
        titleView = findViewById(R.id.picture_title);
        viewPager = findViewById(R.id.preview_pager);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                currentMedia = images.get(index);
                updateTitle();
            }
        });
        updateTitle();
    }

    private void updateTitle() {
        if (titleView != null) titleView.setText((position + 1) + "/" + images.size());
    }

    /** The file shown for a media: the compressed copy, else the cropped one, else the original. */
    static Uri displayUri(LocalMedia media) {
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        if (path == null) return Uri.EMPTY;
        if (path.contains("://") || path.startsWith("content:")) return Uri.parse(path);
        return Uri.fromFile(new File(path));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.picture_anim_exit);
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int index) {
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            image.setImageURI(displayUri(images.get(index)));
            image.setOnClickListener(v -> finish());
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
