/*
 * Wraps an ad SDK's rewarded video, interstitial and banner ads for one activity and reports ad
 * events to TalkingDataGA. InitADSDK must run first. It stores the activity's content view, which
 * banners are added to, and creates the video ad. The video listener tells the SuperADManager
 * singleton when a video is ready to show and when it has been watched to the end. Each
 * showInterstitial or showBanner call builds a fresh ad object, records a display event and then
 * shows or loads it.
 */
package com.welretia.superad_4399;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welretia.superad.SuperADManager;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.tendcloud.tenddata.TalkingDataGA;

public class AdActivity {

	private static final String TAG = "ADManager";
	/**
	 * This is the activity's android.R.id.content view, set in initView. onBannerLoaded adds to it
	 * without a null check, so initView must run before any banner loads.
	 */
	private ViewGroup mAdContainer;
	private Activity activity;
	private LinearLayout layout;
	private View view;
	FrameLayout.LayoutParams params;
	private AdUnionInterstitial adUnionInterstitial;
	private AdUnionBanner adUnionBanner;

	private AdUnionVideo videoAd;


	public void InitADSDK(Activity activity,String Video_APPID)
	{
		// The container and activity are stored before the video ad is created, so they are ready
		// before any ad callback runs.
		initView(activity);
		loadVideo(activity,Video_APPID);
	}

	private void initView(Activity activity)
	{
		Log.d(TAG,"This is initView");
		mAdContainer = activity.findViewById(android.R.id.content);
		this.activity = activity;
	}

	/**
	 * getIdentifier returns 0 when the app's package has no resource with this type and name.
	 */
	public int getResId(Context context, String type, String name) {
		// type：dimen、string、drawable、id、layout、color等，name是资源名
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}

	private void loadVideo(Activity activity,String Video_APPID)
	{
		Log.d(TAG, "This is loadVideo loadVideo="+Video_APPID);
		// Only onVideoAdComplete calls callBackUnity, so closing a video only logs. Only
		// onVideoAdLoaded calls videoCanShow.
		videoAd = new AdUnionVideo(activity, Video_APPID, new OnAuVideoAdListener() {
			@Override
			public void onVideoAdLoaded() {
				Log.e(TAG, "VideoAd loaded");
				SuperADManager.getInstance().videoCanShow();
			}

			@Override
			public void onVideoAdShow() {
				Log.e(TAG, "VideoAd show");
				TalkingDataGA.onEvent("4399-\u6fc0\u52b1\u89c6\u9891-\u5e7f\u544a\u5c55\u793a");
			}

			@Override
			public void onVideoAdFailed(String msg) {
				Log.e(TAG, msg);
			}

			@Override
			public void onVideoAdClicked() {
				Log.e(TAG, "VideoAd clicked");
				TalkingDataGA.onEvent("4399-\u6fc0\u52b1\u89c6\u9891-\u5e7f\u544a\u70b9\u51fb");
			}

			@Override
			public void onVideoAdClosed() {
				Log.e(TAG, "VideoAd closed");
			}

			@Override
			public void onVideoAdComplete() {
				Log.e(TAG, "VideoAd complete");
				SuperADManager.getInstance().callBackUnity();
			}
		});


		Log.d(TAG, "InitVideo loadAd");
	}

	public void showVideo(Activity activity)
	{
		// When no video ad exists, one is created with the fixed ID, and nothing is shown on this
		// call.
		if(videoAd!=null)
		{
			videoAd.show();
		}
		else
		{
			loadVideo(activity,"8769");
		}
	}



	public void showInterstitial(Activity activity,String Inter_APPID) {
		Log.d(TAG, "This is showInterstitial Inter_APPID="+Inter_APPID);

		// Each call replaces the previous interstitial with a new one built from the given ID.
		adUnionInterstitial = new AdUnionInterstitial(activity, Inter_APPID, new OnAuInterstitialAdListener() {

			@Override
			public void onInterstitialLoaded() {
				Log.e(TAG, "Intertitial loaded and show");
			}

			@Override
			public void onInterstitialLoadFailed(String msg) {
				Log.e(TAG, msg);
			}
			@Override
			public void onInterstitialClicked() {
				Log.e(TAG, "Intertitial clicked");
				TalkingDataGA.onEvent("4399-\u63d2\u5c4f-\u63d2\u5c4f\u70b9\u51fb");
			}
			@Override
			public void onInterstitialClosed() {
				Log.e(TAG, "Intertitial closed");
			}

		});
		if(adUnionInterstitial!=null)
		{
			// The display event is recorded before show() is called, not in a load or show
			// callback.
			TalkingDataGA.onEvent("4399-\u63d2\u5c4f-\u5e7f\u544a\u5c55\u793a");
			adUnionInterstitial.show();
		}

	}


	public void showBanner(Activity activity, String banner_APPID) {
		
		// Each call creates a new banner with its own listener, so several banners can sit in the
		// container at once.
		adUnionBanner = new AdUnionBanner(activity, banner_APPID, new OnAuBannerAdListener() {
			private View bannerView;
			@Override
			public void onBannerLoaded(View banner) {
				// 当广告加载成功 添加广告View 到View树中显示 
				if (banner.getParent() != null) {
					((ViewGroup) banner.getParent()).removeView(banner);
				}
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				// Inside the FrameLayout the banner is centred horizontally and sits at the top by
				// default.
				params.gravity = Gravity.CENTER_HORIZONTAL;
				// Each listener keeps its own banner, so onBannerClosed removes the one closed.
				bannerView = banner;
				mAdContainer.addView(bannerView, params);
			}

			@Override
			public void onBannerFailed(String msg) {
				Log.e(TAG, "banner load failed," + msg);
			}

			@Override
			public void onBannerClicked() {
				TalkingDataGA.onEvent("4399-banner-\u5e7f\u544a\u70b9\u51fb");
				Log.i(TAG, "banner click");
			}

			@Override
			public void onBannerClosed() {
				if (mAdContainer != null) {
					mAdContainer.removeView(bannerView);
				}
				Log.i(TAG, "banner closed");
			}
		});
		
		if(adUnionBanner!=null)
		{
			// The display event is recorded when loading is requested, before onBannerLoaded runs.
			TalkingDataGA.onEvent("4399-banner-\u5e7f\u544a\u5c55\u793a");
			adUnionBanner.loadAd();
		}

	}

}
