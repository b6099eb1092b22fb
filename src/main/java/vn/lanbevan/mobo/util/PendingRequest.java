/*
 * Carries one answer from the network callback to ResponseHandler: the caller's listener, the raw
 * body and the request URL.
 */
package vn.lanbevan.mobo.util;

import vn.lanbevan.sdk.lib.ResultListener;

class PendingRequest {
	
	ResultListener<String> listener;
	
	String body;
	
	String url;

}
