/*
 * Coordinates ad loading, caching and display for four formats: interstitial, video, banner and
 * native. Adapters are created on demand and stored per format, keyed by a hash of the ad name and
 * ad id. Items whose caching failed are kept in per-format lists, and those lists steer the next
 * round of caching. Each cache round is posted to the main-thread handler, and rounds are dropped
 * until initDataConfig has run. Show calls pick a ready adapter, record it as showing and post the
 * display work. Closing an ad clears the format's lists and starts a new cache round. A separate
 * "fbidding" source is loaded per format, and its bid is compared against cached and loading
 * sources to send a win or a loss.
 */
package com.zenretec.lib.nads;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zenretec.lib.ads.AdBoost;
import com.zenretec.lib.ads.AdListener2;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.ads.common.AdType;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.ads.support.SdkAvailability;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.base.AppState;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.AdAdapterFactory;
import com.zenretec.lib.nads.adapter.BiddingAdapter;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.nads.adapter.adcolony.AdColonyHelper;
import com.zenretec.lib.nads.adapter.applovin.AppLovinHelper;
import com.zenretec.lib.nads.adapter.appnext.AppnextHelper;
import com.zenretec.lib.nads.adapter.fineadboost.FineAdBoostBanner;
import com.zenretec.lib.nads.adapter.fineadboost.FineAdBoostInterstitial;
import com.zenretec.lib.nads.adapter.fineadboost.FineAdBoostNative;
import com.zenretec.lib.nads.inmobi.InMobiHelper;
import com.zenretec.lib.nads.inneractive.InneractiveInitializer;
import com.zenretec.lib.nads.ironsrc.IronSourceManager;
import com.zenretec.lib.nads.adapter.mobvista.MobvistaHelper;
import com.zenretec.lib.nads.tapjoy.TapjoySdk;
import com.zenretec.lib.nads.adapter.vungle.VungleHelper;
import com.zenretec.lib.nads.core.AdController;
import com.zenretec.lib.nads.core.AdDataConfig;
import com.zenretec.lib.nads.core.AdSelector;
import com.zenretec.lib.nads.core.ShowPolicy;
import com.zenretec.lib.nads.display.BannerManager;
import com.zenretec.lib.nads.display.NativeManager;
import com.zenretec.lib.nads.listener.AdCallback;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.nads.model.BidResponse;
import com.zenretec.lib.nads.util.AdPrinter;
import com.zenretec.lib.nads.util.SparseUtils;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single shared instance, reached through getInstance. Most entry points post their work to
 * ActivityHolder.handler, so the UI work and the cache rounds run on that handler's thread.
 */
public class AdManager {
    /*
       广告管理类
        (1)管理广告的缓存.
            (a) 广告缓存失败时，放入 cachedAds 列表中.
            (b) 广告在关闭后，清除对应的缓存.
         (2)拉取新广告
            (a)调取广告源的加载.
         (3)广告监听不同广告源加载结果
      */
    AdListener2 adListener;
    /**
     * Holds interstitial adapters. Most keys are adCacheKey values, but initFineAdBoost stores its
     * adapter under the plain hash of "fineadboost".
     */
    public SparseArray<AdAdapter> interstitialAdapters = new SparseArray<>(7);
    /**
     * Holds banner adapters. Keys follow the same scheme as interstitialAdapters, including the
     * fineadboost entry keyed by name hash.
     */
    public SparseArray<AdAdapter> bannerAdapters = new SparseArray<>(7);
    /**
     * Holds native adapters. Keys follow the same scheme, with the fineadboost entry keyed by name
     * hash.
     */
    public SparseArray<AdAdapter> nativeAdapters = new SparseArray<>(7);
    /**
     * Holds video adapters. initFineAdBoost puts no fineadboost entry here, so every key is an
     * adCacheKey.
     */
    public SparseArray<AdAdapter> videoAdapters = new SparseArray<>(7);

    //key为广告格式
    public SparseArray<SparseArray<AdAdapter>> adaptersByType = new SparseArray<>(4);

    // 判断广告是否被缓存的结构.
    public SparseArray<CopyOnWriteArrayList<AdBase>> cachedAds = new SparseArray<>(4);

    // 显示出来的广告，用于关闭广告时取消对应广告.
    public SparseArray<AdAdapter> showingAdapters = new SparseArray<>(4);
    /**
     * Set only by initFineAdBoost when that SDK is available. Otherwise it stays null, and
     * showInterstitialGift checks for null before using it.
     */
    public AdBoost adBoost = null;

    private boolean debugFlag = false;
    /**
     * Per format, says whether a received bid may still be compared. processBidding sets an entry
     * back to false once it sends a win or a loss, and it reads the entry as a primitive boolean,
     * so a format name must be one of the four keys seeded below.
     */
    public static HashMap<String, Boolean> canBidStates = new HashMap<>();

    static {
        canBidStates.put("interstitial", false);
        canBidStates.put("video", false);
        canBidStates.put("native", false);
        canBidStates.put("banner", false);
    }

    /**
     * Uses the holder-class idiom. The JVM builds the instance the first time getInstance touches
     * this class, and class initialisation is thread-safe, so no lock is needed.
     */
    private static class InstanceHolder {
        private final static AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return AdManager.InstanceHolder.instance;
    }

    /**
     * The four per-format arrays are registered here, before any other method can run. findAdapter
     * and createAdapter can therefore look up these formats from the first call.
     */
    private AdManager() {
        adaptersByType.put(AdType.TYPE_INTERSTITIAL_HASH, interstitialAdapters);
        adaptersByType.put(AdType.TYPE_VIDEO_HASH, videoAdapters);
        adaptersByType.put(AdType.TYPE_BANNER_HASH, bannerAdapters);
        adaptersByType.put(AdType.TYPE_NATIVE_HASH, nativeAdapters);
    }

    /**
     * 根据广告源内容,确定唯一 key: 广告名称_广告位ID.
     */
    public int adCacheKey(AdBase adInfo) {
        int key = 0;
        if (adInfo != null) {
            // Two ads share a key exactly when name and adId both match. For example, name
            // "vungle" with adId "p1" keys on the hash of "vungle_p1". A null adInfo gives key 0.
            key = (adInfo.name + "_" + adInfo.adId).hashCode();
        }
        return key;
    }

    /**
     * Returns the list entry that is either the same object or has equal type, name and adId. This
     * lets a fresh AdBase match a listed one that is a different object. It returns null for a
     * null list, a null ad or no match.
     */
    private AdBase findAd(CopyOnWriteArrayList<AdBase> cachedAds, AdBase adInfo) {
        if (cachedAds == null || adInfo == null) {
            return null;
        }
        AdBase adBase = null;
        int size = cachedAds.size();
        for (int i = 0; i < size; ++i) {
            AdBase cacheAd = cachedAds.get(i);
            // The identity test comes first, so a null list entry is only matched when adInfo
            // itself is that same object. adInfo's type, name and adId must be non-null for the
            // equals calls.
            if (cacheAd == adInfo || (
                    cacheAd != null && adInfo.type.equals(cacheAd.type)
                            && adInfo.name.equals(cacheAd.name)
                            && adInfo.adId.equals(cacheAd.adId))) {
                adBase = cacheAd;
                break;
            }
        }
        return adBase;
    }

    /**
     * Walks every format's adapters and forwards one lifecycle step to each. Code 0 pauses, 1
     * resumes and 2 destroys, and any other code does nothing.
     */
    private void dispatchLifecycle(int lifeCycle) {
        if (adaptersByType != null) {
            int size = adaptersByType.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    SparseArray<AdAdapter> adAdapters = adaptersByType.valueAt(i);
                    if (adAdapters != null) {
                        int adapterCount = adAdapters.size();
                        if (adapterCount > 0) {
                            for (int j = 0; j < adapterCount; j++) {
                                AdAdapter adAdapter = adAdapters.valueAt(j);
                                if (adAdapter != null) {
                                    switch (lifeCycle) {
                                        case 0:
                                            adAdapter.pause();
                                            break;
                                        case 1:
                                            adAdapter.resume();
                                            break;
                                        case 2:
                                            adAdapter.destroy();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * fineadboost adapters are registered before the config refresh starts, so any caching that
     * follows the refresh finds them in the per-format arrays.
     */
    public void initialize() {
        initFineAdBoost();
        AdDataConfig.getInstance().refresh();
    }

    /**
     * Receives the per-format timeout messages posted by scheduleTimeout and removed by
     * cancelMessage. Both use codes 1 to 4 for interstitial, video, banner and native.
     */
    private Handler timeoutHandler = new CacheTimeoutHandler(this);

    /**
     * Receives the delayed bid re-request messages from scheduleDelayedShow, using the same 1 to 4
     * codes. It is a separate handler, so removing a code here leaves timeoutHandler untouched.
     */
    private Handler delayedShowHandler = new BidRetryHandler(this);


    /**
     * 检查bidding与已缓存、正在加载的广告平台比价.
     */
    public void processBidding(String item_type) {
        if (!canBidStates.get(item_type)) {
            AdLog.trace("AdManager", "判断canBid状态...", "checkFBidding", item_type, null, "当前状态为canBid = false, 逻辑停止返回 ->return");
            return;
        }
        // The cast assumes the adapter created for the "fbidding" config item implements
        // BiddingAdapter. A format with no such item gives null and ends the method.
        BiddingAdapter fbidding = (BiddingAdapter) getFBiddingAdapter(item_type);
        if (fbidding != null) {
            BidResponse fbAdBidResponse = fbidding.getBidResponse();
            // A missing response, or a bid still being requested, stops here: only a bid that
            // has come is compared.
            if (fbAdBidResponse == null || fbidding.isRequesting()) {
                AdLog.trace("AdManager", "不能进行比价", "fbAdBidResponse", item_type, null, "检测拉到的bidding的回执 == null  -> 返回return");
                return;
            } else if (fbAdBidResponse != null && fbAdBidResponse.loadedAd != null) {
                //该回执已经loadAdFromBid拉取过广告了，返回.
                ((AdAdapter) fbidding).bidPending = false;
                AdLog.log(item_type + "该回执已经loadAdFromBid拉取过广告了！ -> return! 逻辑返回...");
                return;
            }
            // 1. 提前加载已缓存的广告和正在加载的广告平台，便于获取数据时进行优先级和价格判断.
            ArrayList<AdItem> adItemList = AdDataConfig.getInstance().adItemsByType.get(item_type.hashCode());
            // classifyAds fills these three lists from the configured items. Only cached and
            // loading sources take part in the comparison, and already-shown ones are left out.
            ArrayList<AdBase> notCacheAdItem = new ArrayList<>(4);  //loading的广告平台.
            ArrayList<AdBase> cacheAdItem = new ArrayList<>(4); //已缓存未展示的.
            ArrayList<AdBase> showAdItem = new ArrayList<>(4); //已展示的.

            ArrayList<AdBase> cacheAdsOrWillLoading = new ArrayList<>(4);


            //根据当前拉取的数据状态，对广告源做分类，放入不同集合.
            AdSelector.getInstance().classifyAds(item_type, adItemList, notCacheAdItem, cacheAdItem, showAdItem);
            // Cached items are added before loading ones, but the sort below reorders the whole
            // list by priority and price. Only membership in cacheAdItem or notCacheAdItem matters
            // during the walk.
            cacheAdsOrWillLoading.addAll(cacheAdItem);
            cacheAdsOrWillLoading.addAll(notCacheAdItem);
            //做非空判断.
            if (cacheAdsOrWillLoading != null && cacheAdsOrWillLoading.size() != 0) {
                AdLog.trace("AdManager", "缓存成功与正在loading的广告平台(包含bidding）...", "cacheAds和正在loading未果的集合", item_type, null, "排序中..... ");
                //根据优先级 & 价格对缓存广告列表排序.
                Collections.sort(cacheAdsOrWillLoading, AdSelector.getInstance().priorityComparator);


                for (AdBase ad : cacheAdsOrWillLoading) {
                    AdItem adItem = (AdItem) ad;
                    AdLog.trace("AdManager", "根据优先级以及价格对缓存的广告排完顺序后结果是...", "cacheAds和正在loading的平台", item_type, null, "cacheAd || loding..... " + ad.name + "  优先级为：" + adItem.current_priority);
                }

                AdLog.trace("AdManager", "开始外竞价...直接判断优先级与价格最高的平台是否是bidding，如果是bidding就比价成功", "fbAdBidResponse", item_type, null, "Ad  VS  bidding...");
                // Counts the cached and loading sources that rank above "fbidding" in sorted
                // order. At the fbidding entry the counts decide the outcome, and fbidding itself
                // is never counted because its name check comes first.
                int cachedAdCount = 0;
                int willLoadingCount = 0;
                for (AdBase ad : cacheAdsOrWillLoading) {
                    if ("fbidding".equals(ad.name)) {

                        //当有更高优先级的平台已缓存成功，则比价失败.
                        if ((cachedAdCount > 0)) {
                            // A cached source outranks the bid, so the loss is reported. With
                            // order [C cached, fbidding], cachedAdCount is 1 when fbidding is
                            // reached.
                            fbidding.sendLoss(fbAdBidResponse);
                            canBidStates.put(item_type, false);
                            AdLog.trace("AdManager", "bidding外竞价失败", "fbidding", item_type, null, "Ad score > fbidding price fbidding send loss ");
                            AdLog.trace("AdManager", "bidding外竞价失败...", "fbidding", item_type, null, "canBid = false;");
                            return;
                        } else if (cachedAdCount == 0 && willLoadingCount == 0) {  //优先级最高，缓存未果.
                            // Nothing ranks above the bid, so it wins. For example, [fbidding, B
                            // cached] reaches fbidding with both counts at 0.
                            AdLog.trace("AdManager", "bidding与缓存成功以及loading广告平台竞价成功", "fbidding", item_type, null, "bidding竞价成功... 价格为:" + ((AdItem) ad).score);
                            //bidding与缓存成功以及loading广告平台竞价成功.
                            fbidding.sendWin(fbAdBidResponse);
                            canBidStates.put(item_type, false);
                            AdLog.trace("AdManager", "bidding外竞价成功...", "fbidding", item_type, null, "canBid = false;");

                            // After a win the walk goes on only to count the remaining entries.
                            // canBidStates is already false, so later calls return at the first
                            // check.
                            continue;
                        } else {
                            // Only loading sources rank above the bid. For example, in [A loading,
                            // fbidding] willLoadingCount is 1. No win or loss is sent, and
                            // canBidStates stays true, so a later call can decide once A settles.
                            AdLog.trace("AdManager", "bidding....", "比价未果...", item_type, null, "其它比价未果... ");
                        }
                    } else if (cacheAdItem.contains(ad)) {
                        cachedAdCount++;
                    } else if (notCacheAdItem.contains(ad)) {
                        willLoadingCount++;
                    }
                }
            } else {
                //没有可比价的广告平台.
                AdLog.trace("AdManager", "检测cacheAds == null || cacheAds.size() == 0", "比价未果...", item_type, null, "其它比价未果...  -> 返回return");
            }
        }
    }

    /**
     * 根据广告源名称初始化对应的广告SDK.
     */
    private void initAdapterSdk(AdBase adInfo) {
        // At most one branch of this chain runs per item, matched by source name. Each branch also
        // requires SdkAvailability to report that SDK as present, so absent SDKs are never
        // touched.
        if (SdkAvailability.isAvailable("adcolony") && "adcolony".equals(adInfo.name)) {
            AdColonyHelper.initSdk();
        } else if (SdkAvailability.isAvailable("applovin") && ("applovin".equals(adInfo.name) || "alnative".equals(adInfo.name))) {
            AppLovinHelper.initSdk();
        } else if (SdkAvailability.isAvailable("appnext") && ("appnext".equals(adInfo.name) || "annative".equals(adInfo.name))) {
            AppnextHelper.initSdk();
        } else if (SdkAvailability.isAvailable("mobvista") && "mobvista".equals(adInfo.name)) {
            MobvistaHelper.initSdk();
        } else if (SdkAvailability.isAvailable("tapjoy") && "tapjoy".equals(adInfo.name)) {
            TapjoySdk.connect();
        } else if (SdkAvailability.isAvailable("inneractive") && "inneractive".equals(adInfo.name)) {
            InneractiveInitializer.initialize();
        } else {
            // The vungle check shares the final else with the inmobi/ironsrc pair but is a
            // separate if. An item named "vungle" still falls through to the inmobi and ironsrc
            // tests, which do not match it.
            if (SdkAvailability.isAvailable("vungle") && "vungle".equals(adInfo.name)) {
                VungleHelper.initSdk();
            }
            if (SdkAvailability.isAvailable("inmobi") && "inmobi".equals(adInfo.name)) {
                InMobiHelper.recordPlacement((AdItem) adInfo);
                InMobiHelper.initSdk();
            } else if (SdkAvailability.isAvailable("ironsrc") && "ironsrc".equals(adInfo.name)) {
                // IronSource is only initialised once. Its manager's flag guards against repeat
                // calls when several ironsrc items need caching.
                if (!IronSourceManager.isInitialized) {
                    IronSourceManager.initSdk();
                }
            }
        }
    }

    /**
     * 广告缓存成功时的处理，从缓存队列中移除该广告并重新请求缓存.
     */
    void onCacheSuccess(AdBase adInfo) {
        // The ad is dropped from the format's failed list because it is now cached. A new round is
        // then requested so the next source in the waterfall can be filled.
        try {
            int adType = adInfo.type.hashCode();
            if (SparseUtils.containsKey(cachedAds, adType)) {
                CopyOnWriteArrayList<AdBase> cacheAdValues = cachedAds.get(adType);
                AdBase cachedAd = findAd(cacheAdValues, adInfo);
                if (cachedAd != null) {
                    cacheAdValues.remove(cachedAd);
                }
            }
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_successCache_[cache]_name: " + adInfo.name + "_type: " + adInfo.type);
            }

            // Each success triggers another round. That round only proceeds once dataConfigInited
            // is true, and it runs later on the main handler.
            requestCache(adInfo.type, "success");

        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * 从缓存队列中移除该广告.
     */
    private void removeCachedAd(AdBase adInfo) {
        // Same removal as onCacheSuccess but with no follow-up round. loadCachedAds calls it just
        // before starting a new load of the item.
        try {
            int adType = adInfo.type.hashCode();
            if (SparseUtils.containsKey(cachedAds, adType)) {
                CopyOnWriteArrayList<AdBase> cacheAdValues = cachedAds.get(adType);
                AdBase cachedAd = findAd(cacheAdValues, adInfo);
                if (cachedAd != null) {
                    cacheAdValues.remove(cachedAd);
                }
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * Runs when loadCachedAds finds an adapter already ready. It removes the item from the failed
     * list, and loadCachedAds then requests a single round after its loop, rather than one per
     * item.
     */
    private void onAutoSuccess(AdBase adInfo) {
        if (AdLog.isDebug()) {
            AdPrinter.print("NGAds_AdManager_[autoSuccess] ", adInfo);
        }
        try {
            int adType = adInfo.type.hashCode();
            if (SparseUtils.containsKey(cachedAds, adType)) {
                CopyOnWriteArrayList<AdBase> cacheAdValues = cachedAds.get(adType);
                AdBase cachedAdAuto = findAd(cacheAdValues, adInfo);
                if (cachedAdAuto != null) {
                    cacheAdValues.remove(cachedAdAuto);
                }
            }
        } catch (Exception e) {
            AdLog.error(e);
        }

    }

    /**
     * 广告缓存失败时的处理.
     */
    void onCacheFail(AdBase adInfo) {
        // The ad is added to its format's failed list, creating the list on the first failure. It
        // is only added if not already present, so repeated failures do not grow the list. A new
        // round follows.
        try {
            int adType = adInfo.type.hashCode();
            CopyOnWriteArrayList<AdBase> cacheAdValues;
            if (SparseUtils.containsKey(cachedAds, adType)) {
                cacheAdValues = cachedAds.get(adType);
            } else {
                cacheAdValues = new CopyOnWriteArrayList<>();
                cachedAds.put(adType, cacheAdValues);
            }
            // Duplicates are judged by AdSelector.containsAd. This list is what loadCachedAds
            // passes to getAdsToCache.
            boolean alreadyListed = AdSelector.getInstance().containsAd(cacheAdValues, adInfo);
            if (!alreadyListed) {
                cacheAdValues.add(adInfo);
            }
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_failCache_[cache]_name: " + adInfo.name + "_type: " + adInfo.type);
            }
            requestCache(adInfo.type, "fail");
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * 注册 fineadboost 的 banner、插屏和原生 adapter.
     */
    private void initFineAdBoost() {
        // fineadboost adapters are keyed by the name hash alone, not by adCacheKey. loadCachedAds
        // and showInterstitialGift look them up by that same key.
        if (SdkAvailability.isAvailable("fineadboost")) {
            adBoost = AdBoost.getInstance();
            bannerAdapters.put("fineadboost".hashCode(), FineAdBoostBanner.getInstance());
            // The banner and native adapters are always registered when the SDK is present. The
            // interstitial one can be turned off through AdConfig.boostInterstitialDisabled.
            if (!AdConfig.boostInterstitialDisabled) {
                interstitialAdapters.put("fineadboost".hashCode(), FineAdBoostInterstitial.getInstance());
            }
            nativeAdapters.put("fineadboost".hashCode(), FineAdBoostNative.getInstance());
        }
    }

    public void init() {
    }

    /**
     * The activity's application context is stored globally, and the banner and native managers
     * are bound to the activity. This must run before any show call that relies on
     * ActivityHolder.activity.
     */
    public void initWithActivity(Activity activity) {
        ActivityHolder.activity = activity;
        PluginContext.context = activity.getApplicationContext();
        AdSize.init(activity);
        BannerManager.getInstance().init(activity);
        NativeManager.getInstance().init(activity);
    }

    /**
     * Handles a closed ad. It drops the format's showing entry, lets applyShowMutex act on the
     * banner and native state, and empties the failed list. Emptying that list before requestCache
     * means the new round starts without earlier failures.
     */
    void onAdClosed(AdBase adInfo) {
        try {
            int adType = adInfo.type.hashCode();
            if (SparseUtils.containsKey(showingAdapters, adType)) {
                showingAdapters.remove(adType);
            }
            // 处理互斥展示.
            applyShowMutex(adInfo);
            if (SparseUtils.containsKey(cachedAds, adType)) {
                cachedAds.get(adType).clear();
            }
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_adClosed_[cache]_name: " + adInfo.name + "_type: " + adInfo.type);
            }
            requestCache(adInfo.type, "adclosed");

        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * 关闭显示中的广告.
     */
    final void closeShowingAdapter(String adType) {
        // Destroys the adapter recorded as showing for this format and forgets it. A null format
        // or nothing showing leaves all state unchanged.
        if (adType != null) {
            int type = adType.hashCode();
            if (showingAdapters != null) {
                AdAdapter showingAd = showingAdapters.get(type);
                if (showingAd != null) {
                    showingAd.destroy();
                    showingAdapters.remove(type);
                }
            }
        }
    }

    /**
     * 获取ad广告的AD实例
     */
    public AdAdapter createAdapter(AdItem adInfo) {
        // Reuses an adapter stored under the same format and name_adId key. A new one is only
        // built through AdAdapterFactory when none exists.
        AdAdapter adAdapter = findAdapter(adInfo);
        if (adAdapter == null) {
            adAdapter = AdAdapterFactory.create(adInfo);
            if (adAdapter != null) {
                int type = adInfo.type.hashCode();
                SparseArray<AdAdapter> adAdapterList = adaptersByType.get(type);
                if (adAdapterList == null) {
                    adAdapterList = new SparseArray<>(7);
                }
                // The new adapter is stored under adCacheKey, so a later findAdapter for the same
                // name and adId returns this same instance.
                int key = adCacheKey(adInfo);
                adAdapterList.put(key, adAdapter);
            }
        }
        return adAdapter;
    }

    /**
     * 缓存广告
     */
    public void requestCache(String adType, String tag) {
        // Rounds requested before initDataConfig sets the flag are discarded, not queued.
        // initDataConfig therefore requests every format itself once the flag is set.
        if (!dataConfigInited) {
            if (AdLog.isDebug()) {
                //当数据init没有加载完成，则不允许对广告进行初始缓存.
                AdLog.log("NGAds_AdManager_[cache]_fail_hasInitDataConfig: " + dataConfigInited + ", wait for inited dataConfig!_type: " + adType + "_tag:" + tag);
            }
            return;
        }

        // Posting to the handler defers the round and serialises it with the other posted tasks.
        // Several requests in a row become several separate tasks.
        ActivityHolder.handler.post(new RequestCacheTask(this, adType, tag));
    }

    /**
     * 根据广告类型和页面获取可展示的广告adapter.
     */
    public AdAdapter getReadyAdapter(final String adType, String tag) {
        // The failed list for this format is emptied before each lookup. This happens whether or
        // not a ready adapter is then found.
        clearCache(adType);
        AdAdapter adAdapter = AdController.getInstance().getReadyAdapter(adType, tag);
        boolean isAdapterReady = adAdapter != null;
        if (AdLog.isDebug()) {
            AdLog.log("NGAds_AdManager_getReadyAdAdapter_" + adType + "_isReady: " + isAdapterReady);
        }
        return adAdapter;
    }

    /**
     * Returns null on missing input, a format with no stored adapters, or a source that
     * AdAdapterFactory does not support. For a supported source it returns whatever is stored
     * under adCacheKey, which may also be null.
     */
    public AdAdapter findAdapter(AdBase adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.type) || SparseUtils.isEmpty(adaptersByType)) {
            return null;
        }
        if (!AdAdapterFactory.isSupported(adInfo)) {
            return null;
        }
        int type = adInfo.type.hashCode();
        SparseArray<AdAdapter> adAdapterList = adaptersByType.get(type);
        if (SparseUtils.isEmpty(adAdapterList)) {
            return null;
        }
        int key = adCacheKey(adInfo);
        return adAdapterList.get(key);
    }

    /**
     * Pauses every stored adapter, then the IronSource SDK when it is present. Ad data is
     * refreshed as well when the config asks for a refresh on pause.
     */
    public void onActivityPause(Activity activity) {
        dispatchLifecycle(0);

        if (SdkAvailability.isAvailable("ironsrc")) {
            IronSourceManager.pauseSdk(activity);
        }
        if (AdDataConfig.getInstance().refreshOnPause) {
            AdDataConfig.getInstance().refresh();
        }
    }

    public void onActivityResume(Activity activity) {
        dispatchLifecycle(1);

        if (SdkAvailability.isAvailable("ironsrc")) {
            IronSourceManager.resumeSdk(activity);
        }
    }

    /**
     * Every stored adapter is destroyed, and the banner and native managers release this activity.
     * The adapter arrays themselves are kept.
     */
    public void onActivityDestroy(Activity activity) {
        dispatchLifecycle(2);
        BannerManager.getInstance().release(activity);
        NativeManager.getInstance().release(activity);

    }


    /**
     * 显示插屏
     */
    public void showInterstitial(final String location) {
        // Gap and frequency checks run before any lookup. A refused show returns without
        // requesting a cache round.
        if (!getInstance().isInterstitialAllowed(location, true)) {
            return;
        }
        final AdAdapter adapter = getReadyAdapter("interstitial", location);

        if (adapter != null) {
            // The adapter is recorded as showing before the task is posted. A close or
            // closeShowingAdapter that arrives in between still finds it.
            showingAdapters.put("interstitial".hashCode(), adapter);
            ActivityHolder.handler.post(new ShowInterstitialTask(this, adapter, location));
            // Only a show that is made counts for the gap and the cap; home and switchin are exempt.
            if (!"home".equals(location) && !"switchin".equals(location)) {
                AdController.getInstance().recordShow("interstitial");
            }
        } else {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_show interstitial fail!");
            }
            // With nothing ready, a new round is requested and clearAdType reloads the bid source
            // for interstitials, after cancelling its pending delayed request and timeout.
            requestCache("interstitial", "show interstitial");
            clearAdType("interstitial");
        }
    }

    /**
     * 展示指定的插屏adapter.
     */
    public void showInterstitialAdapter(AdAdapter adapter, String page) {
        // Shows a caller-supplied adapter directly, with no gap or frequency check. It records the
        // page on the ad data, then hides banner or native views per the mutex rules before
        // calling show.
        if (adapter != null) {
            try {
                showingAdapters.put("interstitial".hashCode(), adapter);
                adapter.getAdData().page = page;
                // The mutex hide runs before show, so a banner or native view marked as exclusive
                // is already hidden when the interstitial appears.
                releaseShowMutex(adapter.getAdData());
                ((BaseInterstitialAd) adapter).show(page);
            } catch (Exception e) {
                AdLog.error(e);
            }
        } else {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_show interstitial fail!");
            }
            requestCache("interstitial", "before");
        }
    }

    /**
     * 在随机延时后重新请求bidding回执.
     */
    public void scheduleDelayedShow(String item_type) {
        // Format names map to message codes 1 to 4. Any other name falls to 0, which is still
        // posted.
        int type = 0;
        switch (item_type) {
            case "interstitial":
                type = 1;
                break;
            case "video":
                type = 2;
                break;
            case "banner":
                type = 3;
                break;
            case "native":
                type = 4;
                break;
        }

        // Both bounds are read as seconds. The result is multiplied by 1000 because
        // sendEmptyMessageDelayed takes milliseconds.
        int range = AdDataConfig.biddingRequestMaxTime - AdDataConfig.biddingRequestMinTime;
        int delay;
        // A zero minimum uses the maximum as a fixed delay. For example, min 0 and max 20 give a
        // 20-second delay.
        if (AdDataConfig.biddingRequestMinTime == 0) {
            delay = AdDataConfig.biddingRequestMaxTime;
        } else {
            // Random.nextInt(range) gives 0 to range-1. With min 5 and max 15 the delay is 5 to 14
            // seconds. When min is non-zero, max must exceed min, because nextInt throws for a
            // bound of zero or less.
            delay = new Random().nextInt(range) + AdDataConfig.biddingRequestMinTime;
        }
        AdLog.print("AdManager",
                item_type + "  开启随机时间去重新拉回执...random时间，注意！！！！在->: " + delay + " 秒后才开始 ",
                "bidding_request_max_time时间: " + AdDataConfig.biddingRequestMaxTime,
                "bidding_request_min_time时间: " + AdDataConfig.biddingRequestMinTime);

        delayedShowHandler.sendEmptyMessageDelayed(type, delay * 1000);
    }


    /**
     * 取消对应广告类型的延时bidding请求.
     */
    public void cancelDelayedShow(String item_type) {
        int type = 0;
        switch (item_type) {
            case "interstitial":
                type = 1;
                break;
            case "video":
                type = 2;
                break;
            case "banner":
                type = 3;
                break;
            case "native":
                type = 4;
                break;
        }

        // Removes only this format's pending message code from delayedShowHandler. Messages on
        // timeoutHandler are removed by cancelMessage.
        delayedShowHandler.removeMessages(type);

    }

    /**
     * 启动对应广告类型的超时Handler.
     */
    public void scheduleTimeout(String adType) {
        int type = 0;
        switch (adType) {
            case "interstitial":
                type = 1;
                break;
            case "video":
                type = 2;
                break;
            case "banner":
                type = 3;
                break;
            case "native":
                type = 4;
                break;
        }
        // Every format gets the same fixed 30-second timeout. cancelMessage removes it by the same
        // code.
        timeoutHandler.sendEmptyMessageDelayed(type, 30000L);
    }


    // 显示广告时, 加互斥相关功能
    public boolean nativeMutexActive = false;

    /**
     * Called when an ad closes. It decides which mutex tasks to post for the banner and native
     * views that were held back, based on the page's mutex rules and what is still recorded as
     * showing.
     */
    public void applyShowMutex(AdBase adInfo) {
        if (adInfo != null) {
            // Interstitial close: the native task is only posted when native is exclusive with
            // interstitials on this page and a native ad is recorded as showing. That case also
            // sets nativeMutexActive.
            if ("interstitial".equals(adInfo.type)) {
                if (AdController.getInstance().isMutex("native:interstitial", "native", adInfo.page) &&
                        SparseUtils.containsKey(showingAdapters, AdType.TYPE_NATIVE_HASH)) {
                    ActivityHolder.handler.post(new NativeInterstitialMutexTask(this));
                    nativeMutexActive = true;
                    if (AdLog.isDebug()) {
                        AdLog.log("NGAds_AdManager_mutexShow_native:interstitial");
                    }
                }
                if (AdController.getInstance().isMutex("banner:interstitial", "banner", adInfo.page)) {
                    if (SparseUtils.containsKey(showingAdapters, AdType.TYPE_BANNER_HASH)) {
                        // If a native ad is also in play, the banner task is only posted when
                        // banner and native are not exclusive on this page. Otherwise the banner
                        // stays as it is.
                        if (nativeMutexActive) {
                            if (!AdController.getInstance().isMutex("banner:native", "banner", adInfo.page)) {
                                ActivityHolder.handler.post(new BannerInterstitialMutexTask(this));
                                if (AdLog.isDebug()) {
                                    AdLog.log("NGAds_AdManager_mutexShow_banner:interstitial");
                                }
                            }
                        } else {
                            // No native is involved here, so only the banner task is posted.
                            ActivityHolder.handler.post(new BannerOnlyMutexTask(this));
                            if (AdLog.isDebug()) {
                                AdLog.log("NGAds_AdManager_mutexShow_banner:interstitial_oooo");
                            }
                        }
                    }
                }
            } else if ("native".equals(adInfo.type)) {
                // Native close: the banner task is posted only when banner and native are
                // exclusive on this page and a banner is recorded as showing.
                if (AdController.getInstance().isMutex("banner:native", "banner", adInfo.page)) {
                    if (SparseUtils.containsKey(showingAdapters, AdType.TYPE_BANNER_HASH)) {
                        ActivityHolder.handler.post(new BannerNativeMutexTask(this));
                        if (AdLog.isDebug()) {
                            AdLog.log("NGAds_AdManager_mutexShow_banner:native");
                        }
                    }
                }
            }
        }
    }


    /**
     * 隐藏与当前广告互斥的banner/原生广告.
     */
    public void releaseShowMutex(AdBase adInfo) {
        // Called before an ad is shown. It hides the banner or native view that the page's mutex
        // rules exclude alongside the new ad.
        if (adInfo != null) {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_mutexHide_" + "name: " + adInfo.name + "_type: " + adInfo.type + "_page: " + adInfo.page);
            }
            if ("interstitial".equals(adInfo.type)) {
                if (AdController.getInstance().isMutex("banner:interstitial", "banner", adInfo.page)) {
                    BannerManager.getInstance().hide();
                    if (AdLog.isDebug()) {
                        AdLog.log("NGAds_AdManager_mutexHide_banner:interstitial");
                    }
                }
                if (AdController.getInstance().isMutex("native:interstitial", "native", adInfo.page)) {
                    NativeManager.getInstance().hide();
                    // The native view is hidden by the interstitial here, so the flag is cleared
                    // until a close re-applies the mutex.
                    nativeMutexActive = false;
                    if (AdLog.isDebug()) {
                        AdLog.log("NGAds_AdManager_mutexHide_native:interstitial");
                    }
                }
            } else if ("native".equals(adInfo.type)) {
                // A shown native ad raises the flag whether or not a banner is hidden. showBanner
                // then asks ShowPolicy before showing a banner.
                nativeMutexActive = true;
                if (AdController.getInstance().isMutex("banner:native", "banner", adInfo.page)) {
                    BannerManager.getInstance().hide();
                    if (AdLog.isDebug()) {
                        AdLog.log("NGAds_AdManager_mutexHide_banner:native");
                    }
                }
            }
        }
    }

    /**
     * 加载FB的广告.
     *
     * @param item_type
     */
    public void loadFBidding(String item_type) {
        // get cache load position key item.
        ArrayList<AdItem> adList = AdDataConfig.getInstance().adItemsByType.get(item_type.hashCode());
        // Finds the first configured item named "fbidding" for this format. prepareLoad is run for
        // its type before the adapter is built and loaded with the shared adCallback.
        AdItem adItem = null;
        if (adList != null) {
            for (AdItem item : adList) {
                if ("fbidding".equals(item.name)) {
                    adItem = item;
                    AdDataConfig.getInstance().prepareLoad(item.type);
                    break;
                }
            }
        } else {
            return;
        }
        AdAdapter cacheAdapter = null;
        if (adItem != null) {
            cacheAdapter = createAdapter(adItem);
            cacheAdapter.setAdCallback(adCallback);
            cacheAdapter.load(adItem); // 拉取bidding广告.
        }
    }


    /******************* cache逻辑实现  BEGIN *******************************/

    //1 预加载处理逻辑.
    public AdCallback adCallback = new CacheCallback(this);
    /**
     * Stays false until initDataConfig has seen ad data. While false, requestCache drops every
     * request.
     */
    private boolean dataConfigInited = false;

    /**
     * 缓存数据.
     */
    public void loadCachedAds(String adType) {
        // One cache round for a format. It refreshes the fineadboost adapter, takes the waterfall
        // items AdSelector picks given the failed list, and then either uses each item's ready ad
        // or starts a load.
        if (TextUtils.isEmpty(adType)) {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_[cache]_adType is empty!!!");
            }
            return;
        }

        // 0. fineadboost ad check.
        int adTypeHash = adType.hashCode();
        // fineadboost is looked up by its name hash, matching how initFineAdBoost stored it.
        // Formats without that entry skip this step.
        int fineAdBoostKey = "fineadboost".hashCode();
        SparseArray<AdAdapter> adaptersOfType = adaptersByType.get(adTypeHash);
        if (SparseUtils.containsKey(adaptersOfType, fineAdBoostKey)) {
            AdAdapter fineAdBoostAdapter = adaptersOfType.get(fineAdBoostKey);
            if (fineAdBoostAdapter != null) {
                fineAdBoostAdapter.setAdCallback(adCallback);
                // An empty ad id is passed to the readiness check. When not ready, the adapter is
                // loaded with its own stored ad data rather than a config item.
                if (!fineAdBoostAdapter.isReady("")) {
                    fineAdBoostAdapter.load(fineAdBoostAdapter.getAdData());
                }
            }
        }

        // 1. 获取数据连waterfall.
        AdDataConfig.getInstance().prepareLoad(adType);
        // The failed list for this format may be null before any failure. getAdsToCache receives
        // it as is.
        List<AdItem> adsDatas = AdSelector.getInstance().getAdsToCache(adType, cachedAds.get(adTypeHash));
        if (adsDatas == null || adsDatas.isEmpty()) {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_[cache]_need cache ads are null! " + adType);
            }
            return;
        }
        int size = adsDatas.size();
        if (AdLog.isDebug()) {
            AdLog.log("NGAds_AdManager_[cache]_" + adType + "_adsDatas.size:" + size);
        }

        // LinkedHashMap keeps the order AdSelector returned and drops repeated items. Items whose
        // adapter could not be created are left out.
        LinkedHashMap<AdItem, AdAdapter> adAdapterMap = new LinkedHashMap<>(size);
        // 2. 判断是否已存在对应的AdApater，存在则直接返回对应AdApater，不存在则重新创建AdApater，并按顺序放入集合.
        for (int i = 0; i < size; ++i) {
            AdItem adItem = adsDatas.get(i);
            AdAdapter adapter = createAdapter(adItem);
            if (adapter != null && !adAdapterMap.containsKey(adItem)) {
                if (AdLog.isDebug()) {
                    AdPrinter.print("NGAds_AdManager_[getAd]: ", adItem);
                }
                adAdapterMap.put(adItem, adapter);
            }
        }

        // 3. 循环已排序的AdAdapter,根据是否已有缓存，进行广告的获取，并放入缓存机制.
        boolean autoSuccess = false;
        for (Map.Entry<AdItem, AdAdapter> entry : adAdapterMap.entrySet()) {
            AdItem adItem = entry.getKey();
            if (AdLog.isDebug()) {
                AdPrinter.print("NGAds_AdManager_[cacheAd]: ", adItem);
            }
            AdAdapter adapter = entry.getValue();
            if (adapter == null) {
                continue;
            }
            adapter.setAdCallback(adCallback);
            // A ready adapter is filled from the cache instead of being loaded again. For example,
            // an interstitial already loaded in an earlier round is stamped with the current time
            // and counted as an auto success.
            if (adapter.getAdData() != null && adapter.isReady(adItem.adId)) {
                adapter.applyCache(adItem);
                //载入缓存广告成功.
                adItem.adLoadedTime = System.currentTimeMillis();
                onAutoSuccess(adItem);
                autoSuccess = true;
            } else { //adapter removeCache & load ad.
                // The item is removed from the failed list before loading, so a new failure
                // re-adds it through onCacheFail.
                removeCachedAd(adItem);
                adapter.load(adItem);
            }
        }

        // One follow-up round is requested when any item was already ready, so the waterfall can
        // go on to the next sources.
        if (autoSuccess) {
            requestCache(adType, "AutoSuccess");
        }
    }

    /**
     * 清除已缓存的广告，一般在获取最新一次广告时调用.
     */

    public void clearCache(String adType) {
        // Empties this format's failed list but keeps the list object. A format with no list is
        // left as is.
        CopyOnWriteArrayList<AdBase> cachedAdsTemp = cachedAds.get(adType.hashCode());
        if (cachedAdsTemp != null) {
            cachedAdsTemp.clear();
        }
    }

    /******************* cache逻辑 END *******************************/


    public boolean isInterstitialAllowed(final String page, boolean needGapCtrl) {
        // Both checks default to pass, so pages "home" and "switchin" are always allowed. Other
        // pages need the gap check, unless needGapCtrl is false, and the frequency check.
        boolean gapReady = true;
        boolean frequencyAllow = true;

        //home/switchin页面不做频控.
        if (!"home".equals(page) && !"switchin".equals(page)) {
            if (needGapCtrl) {
                gapReady = AdController.getInstance().checkGap("interstitial", page);
            } else {
                gapReady = true;
            }

            frequencyAllow = AdController.getInstance().checkFrequency("interstitial", page, true);
        }

        if (AdLog.isDebug()) {
            AdLog.log("NGAds_AdManager_showInterstitial_needGapCtl: " + needGapCtrl + "_GapCtrl: " + gapReady + ",checkFrequency: " + frequencyAllow);
        }

        // For example, page "level" with the gap satisfied but the frequency cap reached returns
        // false.
        return gapReady && frequencyAllow;
    }

    /**
     * 显示插屏.
     * 用于获取缓存插屏后，直接展示插屏.
     */
    public void showInterstitialGift(final String location) {
        // Shows an interstitial with no gap or frequency check. Failures are caught, and they are
        // only logged in debug builds.
        try {
            AdAdapter adapter = getReadyAdapter("interstitial", location);
            if (adapter != null) {
                // fineadboost插屏
                if (adapter instanceof FineAdBoostInterstitial) {
                    // A fineadboost interstitial is routed to adBoost while AppState is not ready.
                    // Nothing is recorded as showing and no task is posted in that case.
                    if (!AppState.isReady()) {
                        if (adBoost != null) {
                            adBoost.show("interstitial");
                        }
                        return;
                    }
                }
                AdBase ad = adapter.getAdData();
                boolean isCacheAdShow = false;
                // interstitialAdapters is keyed by name hash only for entries put there by name,
                // such as the fineadboost interstitial. createAdapter keys its entries by name and
                // ad id, so other sources usually don't match and are not recorded as showing.
                if (ad != null && !TextUtils.isEmpty(ad.name) && SparseUtils.containsKey(interstitialAdapters, ad.name.hashCode())) {
                    isCacheAdShow = true;
                }
                if (isCacheAdShow) {
                    showingAdapters.put("interstitial".hashCode(), adapter);
                }

                ActivityHolder.handler.post(new ShowInterstitialGiftTask(this, adapter, location, isCacheAdShow, ad));

            } else {
                if (AdLog.isDebug()) {
                    AdLog.log("NGAds_AdManager_show interstitial Gift fail!");
                }
                requestCache("interstitial", "gift");
            }
        } catch (Exception e) {
            if (AdLog.isDebug()) {
                AdLog.error("showInterstitialGift error!", e);
            }
        }
    }

    /**
     * Destroys and forgets the interstitial recorded as showing. A no-op when none is recorded.
     */
    public void releaseInterstitial() {
        // 关闭当前正在显示的插屏
        closeShowingAdapter("interstitial");
    }

    /**
     * 显示banner广告，默认在底部位置.
     */
    public void showBannerDefault(final Activity activity) {
        // Gravity.BOTTOM is passed as the position to showBanner.
        showBanner(activity, Gravity.BOTTOM);
    }

    /**
     * 显示banner广告.
     *
     */
    public void showBanner(Activity activity, int position) {
        //判断banner与原生广告的互斥.
        if (AdManager.getInstance().nativeMutexActive &&
                !ShowPolicy.getInstance().canShow("banner", "")) {
            if (AdLog.isDebug()) {
                AdLog.trace("NGAds_AdManager", "showBanner", null, "banner", null, "show banner failed because banner_native_mutex = 1 and nativeShow = true");
            }
            return;
        }

        // The position value is handed to the posted task as given. The activity is held by that
        // task until it runs.
        ActivityHolder.handler.post(new ShowBannerTask(this, activity, position));
    }


    /**
     * 显示原生广告(带View)
     * 接口
     */
    public void showNative(Activity activity, int width, int height, int left, int top, final String position) {
        // Size and offset values are passed as given to the posted task.
        ActivityHolder.handler.post(new ShowNativeTask(this, activity, width, height, left, top, position));
    }

    /**
     * 加入viewgroup显示原生广告
     */
    public void showNativeInto(final ViewGroup view, final int id, final String position) {
        ActivityHolder.handler.post(new ShowNativeInViewTask(this, view, id, position));
    }


    /**
     * The hide task is queued first. The showing native adapter is destroyed right away, before
     * that task runs.
     */
    public void releaseNative() {
        ActivityHolder.handler.post(new HideNativeTask(this));
        closeShowingAdapter("native");
    }

    /**
     * 显示视频
     */

    public void showVideo(final String location, boolean preloadImg) {
        // A ready video is recorded as showing before the task is posted. preloadImg is passed
        // through to that task.
        AdAdapter adapter = getReadyAdapter("video", location);
        if (adapter != null) {
            showingAdapters.put("video".hashCode(), adapter);
            ActivityHolder.handler.post(new ShowVideoTask(this, adapter, preloadImg, location));
        } else {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_showVideo fail!");
            }
            // With no ready video, a new round is requested and the bid source for video is
            // reloaded.
            requestCache("video", "video");
            clearAdType("video");
        }
    }


    public void preloadAll() {
        //预加载广告.
        ActivityHolder.handler.post(new PreloadTask(this));
    }


    /**
     * Resets every stored adapter, forgets showing and failed ads for all formats, and then
     * requests a round for each of the four formats.
     */
    public void resetAll() {
        for (int i = 0, size = adaptersByType.size(); i < size; i++) {
            SparseArray<AdAdapter> adapters = adaptersByType.valueAt(i);
            for (int j = 0, count = adapters.size(); j < count; j++) {
                AdAdapter adapter = adapters.valueAt(j);
                // Assumes no null values sit in the per-format arrays. The constructor and
                // createAdapter only store non-null adapters.
                adapter.reset();
            }
        }
        showingAdapters.clear();
        cachedAds.clear();
        if (AdLog.isDebug()) {
            AdLog.log("NGAds_AdManager_resetAd_[cache] banner|interstitial|native|video");
        }
        // These requests are dropped if initDataConfig has not yet set dataConfigInited.
        requestCache("interstitial", "reset");
        requestCache("native", "reset");
        requestCache("banner", "reset");
        requestCache("video", "reset");
    }


    public void setAdListener(final AdListener2 listener) {
        this.adListener = listener;
    }

    /**
     * Uses getReadyAdapter, so a check also empties the format's failed list. A miss also requests
     * a round and reloads the format's bid source.
     */
    private boolean hasReadyAd(final String adType, final String location) {
        AdAdapter ad = getReadyAdapter(adType, location);
        boolean has = ad != null;
        if (!has) {
            if (AdLog.isDebug()) {
                AdLog.log("NGAds_AdManager_has not " + adType + "_[try cache]");
            }
            requestCache(adType, "hasreadyad");
            clearAdType(adType);
        }
        return has;
    }

    public boolean hasReadyInterstitial(final String location) {
        return hasReadyAd("interstitial", location);
    }

    public boolean hasReadyVideo(final String location) {
        return hasReadyAd("video", location);
    }

    /**
     * Banners are checked with an empty location.
     */
    public boolean hasReadyBanner() {
        return hasReadyAd("banner", "");
    }

    public boolean hasReadyNative(final String location) {
        return hasReadyAd("native", location);
    }

    /**
     * 取消指定adType的延时请求与超时Handler，并重新加载bidding广告.
     */
    public void clearAdType(final String adType) {
        // Cancels the format's delayed bid request and its timeout, then loads the "fbidding"
        // source again.
        cancelDelayedShow(adType);
        cancelMessage(adType);
        loadFBidding(adType);
    }

    /**
     * 移除对应广告类型超时Handler.
     */
    public void cancelMessage(String adType) {
        int type = 0;
        switch (adType) {
            case "interstitial":
                type = 1;
                break;
            case "video":
                type = 2;
                break;
            case "banner":
                type = 3;
                break;
            case "native":
                type = 4;
                break;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(type);
        }
    }

    /**
     * Builds or reuses the adapter for the first "fbidding" item of this format. It returns null
     * when the format has no items or no such item.
     */
    public AdAdapter getFBiddingAdapter(String item_type) {
        ArrayList<AdItem> adList = AdDataConfig.getInstance().adItemsByType.get(item_type.hashCode());
        AdItem adItem = null;
        if (adList != null) {
            for (AdItem item : adList) {
                if ("fbidding".equals(item.name)) {
                    adItem = item;
                    return createAdapter(adItem);
                }
            }
        } else {
            return null;
        }
        return null;
    }

    //初始化数据配置：初始化广告SDK并开始缓存各格式广告.
    public void initDataConfig() {
        // Does nothing until AdDataConfig reports ad data. Exceptions are caught and logged, so a
        // partial run can leave dataConfigInited false.
        try {
            if (AdDataConfig.getInstance().hasAdData()) {
                // The items are copied into a new list, so changes to the config's list during the
                // loop do not affect it.
                CopyOnWriteArrayList<AdItem> adItems = new CopyOnWriteArrayList<>(AdDataConfig.getInstance().getAdItems());
                int size = adItems.size();
                for (int i = 0; i < size; i++) {
                    AdItem adInfo = adItems.get(i);
                    // An SDK is only initialised for items that AdController says need caching.
                    boolean needCache = AdController.getInstance().needCache(adInfo.type, adInfo.name);
                    if (needCache) {
                        //提前初始化需要缓存的广告SDK.
                        initAdapterSdk(adInfo);
                    }

                }
                //清除 缓存广告列表.
                cachedAds.clear();
                if (AdLog.isDebug()) {
                    AdLog.log("NGAds_AdManager_initDataConfig, will do cache Ad: banner|interstitial|native|video");
                }

                // Set before the requests below, since requestCache drops every call while this
                // flag is false.
                dataConfigInited = true;

                //请求各格式的广告缓存并加载bidding广告.
                requestCache("banner", "initDataConfig");
                // Each format gets a cache round and a bid load. The bid load runs at once, while
                // the cache round waits on the handler.
                loadFBidding("banner");

                requestCache("interstitial", "initDataConfig");
                loadFBidding("interstitial");

                requestCache("video", "initDataConfig");
                loadFBidding("video");

                requestCache("native", "initDataConfig");
                loadFBidding("native");
            }
        } catch (Exception initEx) {
            AdLog.error(initEx);
        }
    }


}
