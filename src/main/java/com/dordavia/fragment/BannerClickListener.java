/*
 * Opens the web view for a tapped banner in ProductFragment, after reporting the tap through the
 * fragment's view model.
 */
package com.dordavia.fragment;

import android.content.Intent;

import com.dordavia.custom.CycleViewPager;
import com.dordavia.entity.Banner;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.webview.CommonWebViewActivity;

class BannerClickListener implements CycleViewPager.PageClickListener {
    final ProductFragment fragment;

    BannerClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClicked(int index) {
        // Page indexes are treated as 1-based. With 3 banners, index 3 reads banners[2], while 0
        // or 4 are ignored.
        if (index <= fragment.viewModel.banners.size()&&index>=1) {
            Banner banner = fragment.viewModel.banners.get(index - 1);
            // The report is made before the URL check, so banners without a detail URL are still
            // counted.
            fragment.viewModel.reportActivity("banner", banner.getActivityId());
            if (!StringUtils.isEmpty(banner.getDetailUrl())) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(),
                        CommonWebViewActivity.class);
                // The web view screen receives the link, the title, the name and fixed source
                // markers for home and banner.
                intent.putExtra("linkurl", banner.getDetailUrl());
                intent.putExtra("title", banner.getTitle());
                intent.putExtra("from", "home");
                intent.putExtra("statisticFrom", "banner");
                intent.putExtra("name", banner.getName());
                fragment.startActivity(intent);
            }
        }
    }
}
