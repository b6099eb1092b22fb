/*
 * Runnable that opens the payment screen with the current activity and game info, passing the SDK
 * instance as the result listener. It returns early while animations are disabled or a layer view
 * is showing. Otherwise it shows loading and sets disableAnimation, so repeated runs return early
 * until that flag is reset.
 */
package vn.lanbevan.mobo.sdk;

import android.util.Log;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.mobo.view.BaseLayerView;
import vn.lanbevan.paymentsdk.PaymentSdk;

class PaymentLauncher implements Runnable {
	final MoboSDK sdk;
	PaymentLauncher(MoboSDK moboSDK) {
		sdk = moboSDK;
	}
    @Override
    public void run() {
    	if (UiHelper.disableAnimation)
    		return;
    	
    	if (BaseLayerView.isShowing)
    		return;
    	
        MoboLogger.getInstance().logDebug("MoboSDK", "Call Payment");   
        EventManager.getInstance().showLoading();
        UiHelper.disableAnimation = true;
        
        Log.d("MoboSDK", "info game = " + MoboSDK.infoGame);
        PaymentSdk.getInstance().open(MoboSDK.activity, MoboSDK.infoGame, MoboSDK.getInstance());
    }
}
