/*
 * Lazily created singleton around the 4399 operate center. Init builds a portrait configuration
 * with debug off and then initializes the center with a recharge listener. ExitGame forwards to
 * SuperADManager.exitWindows, which messages Unity.
 */
package com.welretia.superad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

public class ChannelManager {
    //先生成一个私有的静态的内部类
    private static class ChannelManagerHolder{
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * lazily without locking.
         */
        private static final ChannelManager sInstance =new ChannelManager();
    }
    

    public static ChannelManager getInstance(){
        return ChannelManagerHolder.sInstance;
    }
   
    /**
     * Static and null until Init runs.
     */
    static SingleOperateCenter mOpeCenter;
    public void Init(Activity activity) {
    		mOpeCenter = SingleOperateCenter.getInstance(); 
    		// The configuration is built before init is called on the center.
    		new OperateCenterConfig.Builder(activity)      
            	.setDebugEnabled(false)     
            	.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)     
            	.setSupportExcess(true)      
            	.setGameKey("YOUR_GAME_KEY") 
            	.build(); 
    		Log.d("ADManager", "");
 		mOpeCenter.init(activity, new SingleOperateCenter.SingleRechargeListener() {     
            	@Override      
            	public boolean notifyDeliverGoods(boolean payed, RechargeOrder rechargeOrder) {     
                	// Returns false for every delivery notice; onRechargeFinished does nothing.
                	return false;    
            	}    
            	@Override       
            	public void onRechargeFinished(boolean result, String msg) {     
            	}   

             });
    	
    }
    public void ExitGame(Activity activity) {
	    Log.d("ADManager", "This is ExitGame");
    	SuperADManager.getInstance().exitWindows();
   
}
}
