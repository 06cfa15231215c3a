/*
 * Builds page views: an image view loaded asynchronously from a URL, or a text page inflated from
 * cycleviewpager_textview with or without its title.
 */
package com.dordavia.prefs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.R;

public class ViewFactory {

    /**
     * 此方法用来显示图片
     */
    public static View createImageView(Context context, String imageUrl) {

        try {
            // Images are cached in memory and on disk, so a URL already loaded can be shown again
            // without a new download.
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).build();
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the view's bounds and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // displayImage loads in the background and returns at once, so the view is returned
            // before the image arrives.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, imageView,
                    options);
            return imageView;
        } catch (Exception e) {
        }
        // Any exception leads here, so callers get null instead of a view.
        return null;

    }

    /**
     * 此方法用来填充滚动的内容（with title）
     */
    public static View createTextPager(Context context, String text, String title) {
        // Inflated with a null parent, so the root layout params from the XML are dropped until
        // the view is added to a container.
        View textViewPager = LayoutInflater.from(context).inflate(R.layout.cycleviewpager_textview, null);
        TextView textView = (TextView) textViewPager.findViewById(R.id.text);
        TextView titleView = (TextView) textViewPager.findViewById(R.id.title);
        textView.setText(text);
        titleView.setText(title);
        return textViewPager;
    }

    /**
     * 此方法用来填充滚动的内容（without title）
     */
    public static View createTextPagerNoTitle(Context context, String text) {
        View textViewPager = LayoutInflater.from(context).inflate(R.layout.cycleviewpager_textview, null);
        TextView textView = (TextView) textViewPager.findViewById(R.id.text);
        TextView titleView = (TextView) textViewPager.findViewById(R.id.title);
        textView.setText(text);
        // GONE removes the title from layout, so the text takes its space.
        titleView.setVisibility(View.GONE);
        return textViewPager;
    }
}
