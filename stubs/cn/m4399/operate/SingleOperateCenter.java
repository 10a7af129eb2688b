// Stand-in for the 4399 operate center (sign-in and billing): init logs the config in force; it
// never reports a payment or a delivery.
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    private static final SingleOperateCenter instance = new SingleOperateCenter();

    public interface SingleRechargeListener {
        boolean notifyDeliverGoods(boolean payed, RechargeOrder order);

        void onRechargeFinished(boolean result, String msg);
    }

    public static SingleOperateCenter getInstance() {
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        OperateCenterConfig c = OperateCenterConfig.current;
        Log.i("OperateCenter", "init gameKey=" + c.gameKey + " orientation=" + c.orientation
                + " debug=" + c.debugEnabled + " supportExcess=" + c.supportExcess);
    }
}
