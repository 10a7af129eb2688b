/*
 * Bridges a Unity game to analytics and 4399 ad SDKs. applicationOnCreate initializes TalkingData
 * with an anonymous account keyed by device ID, DataEye, Umeng and AdUnion. initSdk stores the
 * Unity object name and creates the static AdActivity, which the video, interstitial and banner
 * calls use on the UI thread. The callback methods send fixed messages to that object, and
 * onResume and onPause forward to the three analytics SDKs.
 */
package com.welretia.superad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welretia.superad_4399.AdActivity;
import com.dataeye.DCAgent;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class SuperADManager {
    private static final String TAG = "ADManager";
    /**
     * Empty until initSdk; every UnitySendMessage call targets this name.
     */
    static String objname = "";
    /**
     * Set only in initSdk; calling video, interstitialAds or BannerAds before initSdk leaves AD
     * null when the UI runnable runs.
     */
    static AdActivity AD;
    static Random rand;


    //先生成一个私有的静态的内部类
    private static class ADManagerHolder{
        private static final SuperADManager sInstance =new SuperADManager();
    }

    public static SuperADManager getInstance() {
        return ADManagerHolder.sInstance;
    }




    public void applicationOnCreate(Context context) {
        TalkingDataGA.init(context,  "",  "m4399 Game");
        // The account ID is TalkingData's own device ID, marked anonymous.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        DCAgent.initConfig(context,  "", "m4399 Game");
        UMConfigure.init(context, "", "m4399 Game", UMConfigure.DEVICE_TYPE_PHONE, "");
        AdUnionSDK.init(context, "YOUR_AD_UNION_APP_ID", new OnAuInitListener() {
				@Override
				public void onSucceed() {
					Log.d(TAG,"4399广告SDK初始化成功");
				}
				@Override
				public void onFailed(String msg) {
					Log.d(TAG,"");
					
				}
			});

    }

    public void initSdk(String GameObjectName, Activity activity) {
        objname = GameObjectName;
        // The channel center is initialized before the ad SDK.
        ChannelManager.getInstance().Init(activity);
        AD = new AdActivity();
        AD.InitADSDK(activity, "YOUR_AD_APP_ID");
    }
    
    public void video(Activity activity) {
    	 activity.runOnUiThread(new Runnable() {

             @Override
             public void run() {

            	 AD.showVideo(activity);
      	    } 
    	 });
    }
    public void interstitialAds(Activity activity,int posid) {
   	 activity.runOnUiThread(new Runnable() {
   		 
            @Override
            public void run() {
     	    	 // posid 0 always shows the interstitial. posid 1 shows it only when nextFloat is
     	    	 // at most 0.3, so 0.25 shows and 0.42 does not. Any other posid does nothing.
     	    	 switch(posid) {
     	    	 	case 0:
     	    	 		AD.showInterstitial(activity, "YOUR_INTERSTITIAL_POS_ID");
     	    	 		break;
     	    	 	case 1:
                    	 // A new Random is created on each call and kept in the static rand.
                    	 rand=new Random();
                    	 float num=rand.nextFloat();
     	    	 		if(num <= 0.3) {
     	    	 			AD.showInterstitial(activity, "YOUR_INTERSTITIAL_POS_ID");
     	    	 		}
     	    	 		
     	    	 		break;
     	    	 }

     	    } 
   	 });
   }
    
    public void BannerAds(Activity activity) {
      	 activity.runOnUiThread(new Runnable() {

               @Override
               public void run() {
        	    	AD.showBanner(activity, "YOUR_BANNER_POS_ID");
         	    } 
       	 });
      }
    
    public void callBackUnity() {
	   	Log.e(TAG, "观看完成_回调对象名为:"+objname);
	   	// Sends VideoAdsCallBack with an empty argument to the stored object name.
	   	UnityPlayer.UnitySendMessage(objname ,"VideoAdsCallBack", "");
	   }
    public void videoCanShow() {
	   	Log.e(TAG, "视频缓存完成_回调对象名为:"+objname);
	   	UnityPlayer.UnitySendMessage(objname ,"VideoAdsLoadSuccess", "");
	   }
    public void exitWindows() {
	   	Log.e(TAG, "渠道无退出窗口 游戏使用自己的退出窗口");
	   	UnityPlayer.UnitySendMessage(objname ,"ExitWindows", "");
	   }
    
  /**
   * Forwards the resume to DataEye, TalkingData and Umeng in that order; onPause mirrors it.
   */
  public void onResume(Activity activity)
  {
  	Log.e(TAG, "onResume");
  	DCAgent.onResume(activity);
  	TalkingDataGA.onResume(activity);
  	MobclickAgent.onResume(activity);
  }
  
  public void onPause(Activity activity)
  {
  	Log.e(TAG, "onPause");
  	DCAgent.onPause(activity);
  	TalkingDataGA.onPause(activity);
  	MobclickAgent.onPause(activity);
  }
}
