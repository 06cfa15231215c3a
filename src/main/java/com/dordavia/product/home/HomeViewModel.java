/*
 * Holds the home screen data: products, banners, investment info, guides and floaters. The
 * constructor restores cached products, investInfo and guides from AppPreferences and posts their
 * events at once. Each load method then starts a request; its callback in this package replaces a
 * field and posts the matching inner event on RxBus. The product, guide and investInfo callbacks
 * write back to the same cache keys, so the next instance starts from the last good data.
 */
package com.dordavia.product.home;

import android.content.Context;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.Banner;
import com.dordavia.entity.BannerList;
import com.dordavia.entity.FloatItem;
import com.dordavia.entity.FloatResult;
import com.dordavia.entity.Guide;
import com.dordavia.entity.InvestInfo;
import com.dordavia.entity.ProductResult;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.net.ResultToObservableFunc;
import com.dordavia.net.subscriber.RequestSubscriber;
import com.dordavia.net.transformer.SchedulerTransformers;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends EventPoster {
    public FloatResult floatResult;
    public List<FloatItem> floatItems = new ArrayList<>();
    /**
     * chpt values from the last successful product and guide responses, sent back on the next
     * loadProductList and loadGuides; both start empty.
     */
    String productChpt = "";
    String guideChpt = "";
    public List<Banner> banners = new ArrayList<>();
    public List<ProductResult> products = new ArrayList<>();
    /**
     * The constructor replaces this default with the cached value, so the field holds whatever
     * getObject returns for investInfo.
     */
    public InvestInfo investInfo = new InvestInfo();
    public List<Guide> guides = new ArrayList<>();
    private Context context;

    public HomeViewModel(Context context) {
        this.context = context;
        // One try covers all three cache reads: an exception at any step skips the later ones and
        // is swallowed.
        try {
            List<ProductResult> list = (List<ProductResult>) AppPreferences.getInstance()
                    .getObject("productList");
            if (list != null && list.size() > 0) {
                this.products.clear();
                this.products.addAll(list);
                // CachedProductsEvent marks data restored from the cache, apart from
                // ProductsUpdatedEvent, which the product callback posts.
                RxBus.getInstance().post(new CachedProductsEvent());
            }

            investInfo = (InvestInfo) AppPreferences.getInstance().getObject("investInfo");
            if (null != investInfo) {
                RxBus.getInstance().post(new InvestInfoEvent());
            }

            List<Guide> guideList = (List<Guide>) AppPreferences.getInstance().getObject("guideList");
            if (null != guideList && guideList.size() > 0) {
                guides.clear();
                guides.addAll(guideList);
                RxBus.getInstance().post(new GuidesUpdatedEvent());
            }
        } catch (Exception e) {
        }
    }

    public void loadProductList() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getProductInfo("4.0.0", productChpt).enqueue(new ProductListCallback(this));
    }

    public void loadBanners() {
        // Unlike the other loads this uses an Rx chain: flatMap through ResultToObservableFunc,
        // threads set by SchedulerTransformers.io, and RequestSubscriber routing to BannerCallback
        // or BannerErrorCallback.
        ApiClient.getInstance().createService(FinanceApi.class)
                .getBannerList("4.0.0")
                .flatMap(new ResultToObservableFunc<BannerList>())
                .compose(SchedulerTransformers.<BannerList>io())
                .subscribe(new RequestSubscriber(context,
                        new BannerCallback(this),
                        new BannerErrorCallback(this), false));
    }

    public void loadInvestInfo() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getInvestCount("4.0.0").enqueue(new InvestInfoCallback(this));
    }

    public void loadGuides() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getIndexBottom(guideChpt).enqueue(new GuideCallback(this));
    }

    public void loadFloats() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", DeviceInfo.getDeviceId());
        // chpt is sent empty here, unlike the product and guide requests, which send the stored
        // value.
        map.put("chpt", "");
        ApiClient.getInstance().createService(FinanceApi.class)
                .getFloater(map).enqueue(new FloatCallback(this));
    }

    public void recordVisit() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", DeviceInfo.getDeviceId());
        map.put("chpt", "");
        // Same floater parameters plus type count; the reply goes only to a plain ApiCallback.
        map.put("type", "count");
        ApiClient.getInstance().createService(FinanceApi.class)
                .getFloaterJson(map).enqueue(new ApiCallback<>());
    }

    /**
     * Sends type and activity_id with the device id; as with recordVisit, the reply goes to a
     * plain ApiCallback.
     */
    public void reportActivity(String type, int id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("activity_id", String.valueOf(id));
        map.put("uuid", DeviceInfo.getDeviceId());
        ApiClient.getInstance().createService(FinanceApi.class)
                .testFloater(map).enqueue(new ApiCallback<>());
    }

    /**
     * The event classes carry no data and are inner classes, so callbacks create them as
     * viewModel.new; each type only signals which part of the screen changed.
     */
    public class ProductsUpdatedEvent {

    }

    public class CachedProductsEvent {
    }

    public class InvestInfoEvent {

    }

    public class GuidesUpdatedEvent {

    }

    public class BannersUpdatedEvent {

    }

    public class FloatsUpdatedEvent {

    }

    public class ErrorEvent {

    }
}
