/*
 * Builds the payment session payload by filling the shared RequestParams singleton with the user's
 * phone, the payment secret key, the product ID and extra info, the time offset, the package name
 * and the SDK version. It then serializes that object to JSON with Gson and hands the string to
 * the payment SDK as its session. Because RequestParams is shared, each value set here overwrites
 * whatever an earlier caller left in it.
 */
package vn.lanbevan.mobo.sdk;

import android.util.Log;

import vn.lanbevan.mobo.model.ModelMoboUserInfo;
import vn.lanbevan.mobo.model.RequestParams;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.paymentsdk.PaymentSdk;
import vn.lanbevan.sdk.lib.Message;

class PaymentResultTask implements Runnable {
	final MoboSDK sdk;
	final String productId;
	final String extraInfo;
	
	PaymentResultTask(MoboSDK moboSDK, String productIdResult, String extraInfoResult) {
		sdk = moboSDK;
		productId = productIdResult;
		extraInfo = extraInfoResult;
	}
    @Override
    public void run() {
        String phone = ModelMoboUserInfo.getInstance().getUserPhoneNo();
        RequestParams.getInstance().setPhone(phone);
        String sec = MoboSDK.activity.getResources().getString(MoboResourceIds.payment_secret_key);
        RequestParams.getInstance().setSecretKey(sec);
        // Cleared so that a Facebook ID left by an earlier request is not sent with this payload.
        RequestParams.getInstance().setFacebookId(null);
        // The product ID is carried in the access-token field and the extra info in the mobo-ID
        // field.
        RequestParams.getInstance().setAccessToken(productId);
        RequestParams.getInstance().setMoboId(extraInfo);
        RequestParams.getInstance().setRequestTime(ApiClient.getTimeOffset());
        RequestParams.getInstance().setPackageName(MoboSDK.activity.getPackageName());
        RequestParams.getInstance().setSdkVersion(MoboSDK.activity.getString(MoboResourceIds.mobosdk_ver));
        String res = Message.GSON.toJson(RequestParams.getInstance());
        // The payload carries the secret key, so its content is not logged
        Log.d("MoboSDK", "Payment result prepared");
        PaymentSdk.getInstance().setSession(res);
    }
}
