/*
 * Shows a full-screen dialog with an auto-playing pager of promotional images handed in as a list,
 * plus a close button. newInstance stores the list in the arguments. onViewCreated reads it back,
 * closes at once when it is null or empty, and otherwise wires the pager, indicator and close
 * listener. Closing dismisses the dialog and then notifies the hosting activity through
 * FloatCloseCallback. The inner adapter builds one page per item and loads its picture with
 * Universal Image Loader, using the rounded options built in onCreate.
 */
package com.dordavia.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dordavia.R;
import com.dordavia.databinding.FloatItemBinding;
import com.dordavia.databinding.FloatLayoutBinding;
import com.dordavia.entity.FloatItem;
import com.dordavia.listener.FloatCloseCallback;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.DeviceInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloatDialogFragment extends DialogFragment
{
    private FloatLayoutBinding binding;
    /**
     * Built once in onCreate and shared by every page the adapter creates. The same drawable
     * stands in while loading and on failure, and bitmaps are cached in memory and on disk.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

    /**
     * Filled from the arguments in onViewCreated, so it is null before the view exists.
     */
    public List<FloatItem> floatItems;

    public static FloatDialogFragment newInstance(List<FloatItem> items)
    {
        FloatDialogFragment dialogFragment = new FloatDialogFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so the concrete list passed in must implement it. The
        // key "floatlist" must match the one read in onViewCreated.
        args.putSerializable("floatlist", (Serializable) items);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.window_float_dialogfragment);

        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.window_float)
                .showImageOnFail(R.drawable.window_float)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(6))
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.float_layout, container, false);

        makeImageTransparent();

        getDialog().setOnKeyListener(new FloatDialogKeyListener(this));

        return binding.getRoot();
    }

    /**
     * Sizes the image frame to three quarters of the screen width and derives its height from that
     * width by the ratio 688/480 in dp, with integer division. For example, a 1080 px wide screen
     * gives 810 px. If px2dp divides by a density of 3 that is 270 dp, 270 * 688 / 480 = 387 dp,
     * and converting back gives 1161 px.
     */
    private void makeImageTransparent()
    {
        FrameLayout frameLayout = binding.frameLayout;

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = (int) (metric.widthPixels * 0.75);
        int height = DensityUtils.px2dp(frameLayout.getContext(), width);

        height = height * 688 / 480;

        ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();

        lp.height = DensityUtils.dp2px(frameLayout.getContext(), height);
        lp.width = width;

        frameLayout.setLayoutParams(lp);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        // Read here rather than in onCreate, so the list is read again each time the view is
        // created.
        floatItems = (List<FloatItem>) getArguments().getSerializable("floatlist");

        // An empty or missing list closes the dialog immediately instead of showing an empty
        // pager.
        if (floatItems == null || floatItems.size() == 0)
        {
            closeDialog();
        }
        else
        {
            binding.viewPager.setInterval(3500);
            FloatPagerAdapter adapter = new FloatPagerAdapter(getActivity(), floatItems);
            binding.viewPager.setAdapter(adapter);
            binding.indicator.setViewPager(binding.viewPager);
            binding.viewPager.startAutoPlay();
            binding.viewPager.setStopScrollWhenTouch(true);
            // Refreshes the adapter's cached count from the list after the adapter is attached.
            adapter.notifyDataSetChanged();
            binding.closeButton.setOnClickListener(new FloatDialogCloseClickListener(this));
        }
    }

    public void closeDialog()
    {
        // The hosting activity is cast to FloatCloseCallback. When getActivity() is null nothing
        // happens, not even the dismiss.
        FloatCloseCallback callback = (FloatCloseCallback) getActivity();

        if (callback != null){
            dismiss();
            callback.onFloatClose();
        }
    }

    @Override
    public void onStart()
    {
        // The window attributes are widened to fill the screen before super.onStart() shows the
        // dialog.
        final ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes((WindowManager.LayoutParams)params);
        super.onStart();
    }

    /**
     * Sends a report with the given description, the activity id and the device id. The reply goes
     * to a plain ApiCallback with no handler of its own here.
     */
    public void reportActivityEvent(String description, int activityId)
    {
        Map<String, String> params = new HashMap<>();

        params.put("type", description);
        params.put("activity_id", String.valueOf(activityId));
        params.put("uuid", DeviceInfo.getDeviceId());

        ApiClient.getInstance().createService(FinanceApi.class)
                .testFloater(params)
                .enqueue(new ApiCallback<>());
    }

    class FloatPagerAdapter extends PagerAdapter
    {
        final FloatDialogFragment fragment = FloatDialogFragment.this;
        private List<FloatItem> items;
        /**
         * Cached item count returned by getCount. It changes only when notifyDataSetChanged is
         * called.
         */
        private int count = 0;

        Context context;
        private LayoutInflater inflater;

        public FloatPagerAdapter(Context context, List<FloatItem> items)
        {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.items = items;
            this.count = items != null ? items.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View view = null;

            // Only in-range positions get a bound page with an image and a click listener, and
            // only that page is added to the container. Any other position gets a bare inflated
            // item view.
            if (position >=0 && position < items.size())
            {
                final FloatItem floater = items.get(position);

                FloatItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.float_item, container, false);

                // Any Throwable from the image loader is swallowed, so the page still gets its
                // click listener and is added.
                try
                {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(floater.getPictureUrl(), itemBinding.floatImage, imageOptions);
                } catch (Throwable e)
                {
                }

                itemBinding.getRoot().setOnClickListener(new FloatItemClickListener(this, floater));
                container.addView(itemBinding.getRoot());
                view = itemBinding.getRoot();
            }
            else
            {
                view = DataBindingUtil.inflate(inflater, R.layout.float_item, container, false).getRoot();
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view)
        {
            container.removeView((View) view);
        }

        @Override
        public void notifyDataSetChanged()
        {
            // Recomputes the count before super notifies the pager, so getCount already reflects
            // the list's current size.
            this.count = items == null ? 0 : items.size();
            super.notifyDataSetChanged();

        }

        @Override
        public int getCount()
        {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // Pages are keyed by their root view, since instantiateItem returns the view itself.
            return view == object;
        }
    }
}
