// Stand-in for Google Mobile Ads' RewardedAd. No ad is fetched or displayed: load() always
// succeeds (onAdLoaded posted to the main looper), and show() reports, on the main looper, the
// ad as shown, then one earned reward through the app's listener, then the ad as dismissed.
// The stand-in grants nothing itself: the app's listener and its server do.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = new RewardedAd();
        onMainThread(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** An ad shows once; showing it again reports a failure to show, as a used ad does. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        onMainThread(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(
                            1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (listener != null) {
                listener.onUserEarnedReward(new Reward(1, "reward"));
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static final class Reward implements RewardItem {
        private final int amount;
        private final String type;

        Reward(int amount, String type) {
            this.amount = amount;
            this.type = type;
        }

        @Override
        public int getAmount() {
            return amount;
        }

        @Override
        public String getType() {
            return type;
        }
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
