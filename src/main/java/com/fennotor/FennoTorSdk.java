/*
 * Connects a Cocos2d-x game to the com.zeus.sdk ad, payment, analytics and remote-switch services
 * through static methods. setContext must run first: it stores the Activity and preferences,
 * schedules the periodic GameJobService job and installs the ad listener that feeds VideoCallBack.
 * The other methods show or close ads, start payments, read switches and log analytics. UI work is
 * posted to the Activity's UI thread, and results go back through native callbacks, most of them
 * queued onto the GL thread with Cocos2dxGLSurfaceView.queueEvent. Static fields carry state
 * between calls; for example, indexs links buyGoods to checkPay.
 */
package com.fennotor;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.fennotor.Service.GameJobService;
import com.fennotor.Service.NotificationHelper;
import com.fennotor.nativead.NativeAdHelper;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FennoTorSdk {
    public static FennoTorSdk fennoTorSdk;
    /**
     * Set only by setContext; every method that touches it throws NullPointerException if
     * setContext has not run.
     */
    private static Activity mActivity;

    public static boolean isOpenNativeAd;
    /**
     * Last product id parsed by buyGoods, reported back by checkPay; it stays 0 until buyGoods has
     * been called.
     */
    public static int indexs;
    private static JobScheduler jobScheduler;
    private static JobInfo.Builder builder;
    /**
     * Opened by setContext on the Cocos2d-x preferences file; GameOut checks it for null so it can
     * run before setContext.
     */
    private static SharedPreferences sp;

    public FennoTorSdk() {

    }

    /**
     * Builds a string such as "1.0.3(channelA)" from the package version name and the SDK channel
     * name. It passes the string straight to DataCallback on the caller's thread, without the GL
     * queue used elsewhere.
     */
    public static void getVer() {

        final String channelName = SdkTools.getChannelName();
        String versionName = getLocalVersionName(mActivity);
        String ver = versionName + "(" + channelName + ")";
        DataCallback(ver);
    }

    /**
     * Implemented in native code. getVer calls it directly, while useRedemptionCode queues it on
     * the GL thread for both success and failure.
     */
    public native static void DataCallback(String data);

    public native static void BuyCallBack(int code, int payType);

    public native static void HasCallBack(int code, int has);

    public native static void gotoMarketCallBack();

    public native static void VideoCallBack(int code, int has);

    /**
     * Returns an empty string when the package lookup throws NameNotFoundException, so callers get
     * a string even on failure.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    public static void GameOut() {
        if (sp != null) {
            sp.getInt("pushTime", -200);
        }
        // Exit handling is handed to the SDK rather than finishing the Activity here.
        AresPlatform.getInstance().exitSDK();
    }

    /**
     * Must be called once with the game Activity before any other method. Calling it again
     * replaces the stored Activity, preferences, job and ad listener.
     */
    public static void setContext(Activity context) {
        fennoTorSdk = new FennoTorSdk();

        mActivity = context;
        sp = mActivity.getSharedPreferences("Cocos2dxPrefsFile",
                Context.MODE_PRIVATE);
        NotificationHelper.init(context);
        jobScheduler = (JobScheduler) mActivity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job id 0 is fixed, so each setContext call schedules under the same id and replaces the
        // earlier job instead of adding one.
        builder = new JobInfo.Builder(0, new ComponentName(mActivity, GameJobService.class));
        // 15 * 60 * 1000 = 900000 ms, a 15-minute period, which is the shortest periodic interval
        // JobScheduler allows.
        jobScheduler.schedule(builder.setPeriodic(15 * 60 * 1000).build());
        // Translates SDK ad events into VideoCallBack codes: a finished video or a clicked
        // interstitial reports (1,1), and any close reports (0,0). Other events are only ignored.
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String content) {
                if (adType == AdType.VIDEO && adCallbackType == AdCallbackType.PLAY_FINISH) {
                    //视频广告播放完成
                    runVideoCallBack(1, 1);
                    AresAnalyticsAgent.onEvent("onAdCallbackIsOk");
                } else if (adType == AdType.INTERSTITIAL && adCallbackType == AdCallbackType.CLICK_AD) {
                    //插屏广告被点击一次
                    runVideoCallBack(1, 1);
                    AresAnalyticsAgent.onEvent("onAdCallbackIsClick");
                } else if (adCallbackType == AdCallbackType.CLOSE_AD) {
                    runVideoCallBack(0, 0);
                    AresAnalyticsAgent.onEvent("onAdCallbackIsNo");
                }
            }
        });

    }

    public static void SignIn(int pushTime) {
        NotificationHelper.scheduleSignInReminders(pushTime);
    }

    public static void Vitalitys(long pushTime) {
        NotificationHelper.scheduleStaminaReminder(pushTime);
    }

    public static void buyGoods(int price, String productId, String productName,
                                String productDesc) {
        // Runs before the switch check, so a non-numeric productId throws NumberFormatException,
        // and indexs is updated even when no payment is started.
        indexs = Integer.parseInt(productId);
        // 判断支付通道开关，如果开关关闭，则不发起支付
        if (!SdkTools.swichState("pay_estimate")) {
            return;
        }

        // The buy count, coin amount and extra message are fixed; only price and product details
        // come from the caller.
        PayParams params = new PayParams();
        params.setBuyNum(1);
        params.setCoinNum(100);
        params.setExtraMessage("透传信息");
        params.setPrice(price);
        params.setProductId(productId);
        params.setProductName(productName);
        params.setProductDesc(productDesc);
        Log.e("---params", "params:" + params.toString());
        // The payment result is not delivered here; the game gets it through checkPay.
        AresPlatform.getInstance().pay(mActivity, params);
    }

    public static void checkPay() {
        // Reports the SDK pay state together with the product id stored by the last buyGoods,
        // queued to the GL thread through runBuyCallback.
        AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int payState, String msg) {
                runBuyCallback(payState, indexs);
            }
        });
    }

    public static void gotoMarket() {
        // When the "showMarket" switch is off, nothing happens and gotoMarketCallBack is never
        // sent.
        if (SdkTools.swichState("showMarket")) {
            SdkTools.gotoMarket(new AresAwardCallback() {
                @Override
                public void onAward(String s) {
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        public void run() {
                            gotoMarketCallBack();
                        }
                    });
                }
            });
        }

    }

    //展示原生广告
    public static void showNative(final int adId, final String switchType) {
        Log.e("------showNative", "swichType:" + switchType);
        // "isexit" routes to exit handling: if the ad SDK consumes the back press, the method
        // stops; otherwise GameOut exits through the SDK. No native ad is shown in either case.
        if (switchType.equals("isexit")) {
            if (AresAdSdk.getInstance().onBackPressed()) {
                return;
            }

            GameOut();
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdHelper.showNativeAd(adId, switchType);
            }
        });
        // Logged on the calling thread right after posting, so it can be recorded before the
        // posted ad is actually shown.
        AresAnalyticsAgent.onEvent("showNative");
    }

    //关闭广告
    public static void closeAd(int adId) {
        Log.e("------closeAd", "adId:" + adId);

        // Maps 0 to NONE, 1 to SPLASH, 2 to BANNER, 3 to INTERSTITIAL, 4 to NATIVE and 5 to VIDEO.
        // Any other id closes nothing.
        switch (adId) {
            case 0:
                AresAdSdk.getInstance().closeAd(AdType.NONE);
                break;
            case 1:
                AresAdSdk.getInstance().closeAd(AdType.SPLASH);
                break;
            case 2:
                AresAdSdk.getInstance().closeAd(AdType.BANNER);
                break;
            case 3:
                AresAdSdk.getInstance().closeAd(AdType.INTERSTITIAL);
                break;
            case 4:
                AresAdSdk.getInstance().closeAd(AdType.NATIVE);
                // A native ad also has its view removed by NativeAdHelper, posted to the UI thread
                // because it changes views.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdHelper.removeAd();
                    }
                });
                break;
            case 5:
                AresAdSdk.getInstance().closeAd(AdType.VIDEO);
                break;
        }


    }

    //判定原生广告是否可用
    public static boolean hasNative(final String switchType) {
        return AresAdSdk.getInstance().hasNativeAd(mActivity, switchType);
    }

    public static void showExcitation(final String switchType) {
        Log.e("------showExcitation", "swichType:" + switchType);
        // The SDK reports which reward form is available. VIDEO and INTERSTITIAL are shown; any
        // other type does nothing and sends no callback.
        AdType hasAdType = AresAdSdk.getInstance().hasRewardAd(mActivity, switchType);
        switch (hasAdType) {
            case VIDEO: {
                showExcitationVideo(switchType);
                break;
            }
            case INTERSTITIAL: {
                showExcitationInterstitial(switchType);
                break;
            }
            default:
                break;
        }
    }

    public static void showExcitationVideo(final String switchType) {
        Log.e("------showExcitationVideo", "swichType:" + switchType);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AresAdSdk.getInstance().showRewardAd(mActivity, switchType);
            }
        });
        AresAnalyticsAgent.onEvent("showExcitationVideo");
    }

    public static void showExcitationInterstitial(final String switchType) {
        Log.e("------showExcitationInterstitial", "swichType:" + switchType);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Tells the user that a reward requires clicking the ad, which matches the
                // listener granting (1,1) only on an interstitial click.
                Toast.makeText(mActivity, "点击广告才有奖励哦！", Toast.LENGTH_LONG).show();
                AresAdSdk.getInstance().showInterstitialAd(mActivity, switchType, true);
            }
        });
        AresAnalyticsAgent.onEvent("showExcitationInterstitial");
    }

    public static void hasRewardAd(final String switchType) {
        Log.e("------hasAwardAd", "swichType:" + switchType);
        // The ad type's int value is read before the switch check, so it is always passed back as
        // the second argument.
        int hasAdType = AresAdSdk.getInstance().hasRewardAd(mActivity, switchType).getValue();

        // The code is 1 only when the "incentive_ad" switch is on and the type value is non-zero.
        // For example, switch on with type 2 gives HasCallBack(1,2), while switch off with type 2
        // gives HasCallBack(0,2).
        if (!SdkTools.swichState("incentive_ad")) {
            runHasCallBack(0, hasAdType);
        } else {
            if (hasAdType == 0) {
                runHasCallBack(0, hasAdType);
            } else {
                runHasCallBack(1, hasAdType);
            }
        }

    }

    /**
     * This and the next two helpers queue their native callback with queueEvent, so the native
     * side runs on the GL render thread rather than on the UI or SDK callback thread.
     */
    public static void runHasCallBack(final int code,
                                      final int has) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
                HasCallBack(code, has);
            }
        });

    }

    public static void runVideoCallBack(final int code,
                                        final int has) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
                VideoCallBack(code, has);
            }
        });

    }

    public static void runBuyCallback(final int code, final int payType) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
                BuyCallBack(code, payType);
            }
        });
    }

    public static boolean isIncludeAd() {
        return AresAdSdk.getInstance().isIncludeAd();
    }

    //展示横幅
    public static void showBanner(final String adEvent) {
        Log.e("------showBanner", "aresAdEvent:" + adEvent);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The banner is anchored to the bottom of the screen; adEvent is passed through as
                // the SDK placement key.
                AresAdSdk.getInstance().showBannerAd(mActivity, Gravity.BOTTOM, adEvent);
            }
        });
        AresAnalyticsAgent.onEvent("showBanner");
    }

    public static void hideBanner(int i) {
        // Delegates to closeAd with id 2, the banner slot.
        closeAd(2);
    }

    /**
     * Hard-coded false; nothing is read at run time.
     */
    public static boolean isTestEnv() {

        return false;
    }

    public static void showInterstitial(final String adEvent) {
        Log.e("------showInterstitial", "aresAdEvent:" + adEvent);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AresAdSdk.getInstance().showInterstitialAd(mActivity, adEvent);
            }
        });
        AresAnalyticsAgent.onEvent("showInterstitial");
    }


    public static boolean isAllCheckpointOpen() {
        return false;
    }

    public native static void isOpenCallBack(String switchName, int isOpen);

    /**
     * The switch is read inside the queued task, so its state is taken on the GL thread when the
     * task runs, and the result is reported as 1 or 0 to isOpenCallBack.
     */
    public static void isOpen(final String switchName) {
        Log.e("-----isOpen" + switchName, "0111");
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
                if (SdkTools.swichState(switchName)) {
                    Log.e("-----isOpen" + switchName, "0");
                    isOpenCallBack(switchName, 1);
                } else {
                    Log.e("-----isOpen" + switchName, "0");
                    isOpenCallBack(switchName, 0);
                }
            }
        });

    }

    /**
     * This and the next two methods forward level progress to the analytics agent unchanged.
     */
    public static void UMStartLevel(String levelId) {
        AresAnalyticsAgent.startLevel(levelId);
    }

    public static void UMFinishLevel(String levelId) {
        AresAnalyticsAgent.finishLevel(levelId);
    }

    public static void UMFailLevel(String levelId) {
        AresAnalyticsAgent.failLevel(levelId);
    }

    /**
     * Dispatches on name. "pay" records a payment and also fires an event named by type, and "use"
     * always records amount 1 at price 1.0. "LEVEL", "newgame" and unknown names record nothing.
     */
    public static void UMUserAgent(String name, String type, int status, double money, int num) {
        Log.e("----------UMUserAgent", "info:" + type + ";,type:" + name + ";,value1:" + status + ";,value2:" + money + ";,value3:" + num);
        if (name.equals("pay")) {
            AresAnalyticsAgent.pay(money, type, status, "");
            AresAnalyticsAgent.onEvent(type);
        } else if (name.equals("bonus")) {
            AresAnalyticsAgent.bonus(type, status, money, num);
        } else if (name.equals("use")) {
            AresAnalyticsAgent.use(type, 1, 1.0);
        } else if (name.equals("buy")) {
            AresAnalyticsAgent.buy(type, status, money);
        } else if (name.equals("LEVEL")) {
            return;
        } else if (name.equals("newgame")) {
            return;
        } else if (name.equals("onEvent")) {
            AresAnalyticsAgent.onEvent(type);
        }

    }

    /**
     * Success and failure both end in DataCallback, so the game receives either the returned
     * string or the failure message through the same channel. Only success also logs the analytics
     * event.
     */
    public static void useRedemptionCode(String code) {
        SdkTools.useRedemptionCode(code, new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes the SDK returns a String; any other type would throw
                // ClassCastException here.
                final String str = (String) object;
                handleResult(str);
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("productId", str);
                AresAnalyticsAgent.onEvent("useRedemptionCode", eventMap);
            }

            public void handleResult(final String str) {

                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    public void run() {
                        DataCallback(str);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String message) {

                handleResult(message);
            }
        });
    }

    /**
     * Runs on the UI thread: it copies contentStr to the clipboard as plain text, then launches
     * another app's launcher activity in a new task so the user can paste there.
     */
    public static void openWechat(final String contentStr) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", contentStr);
                clipboard.setPrimaryClip(clip);
                if (clipboard.hasPrimaryClip()) {
                    clipboard.getPrimaryClip().getItemAt(0).coerceToText(mActivity);
                }
                Intent intent = new Intent();
                // Targets a fixed package and activity by explicit component, so no chooser is
                // shown.
                ComponentName componentName = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                // If that app is not installed, the exception is only printed, and the text stays
                // on the clipboard.
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
