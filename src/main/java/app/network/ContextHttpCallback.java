/*
 * Base callback for HttpHelper.postWithParams: subclasses override the no-op onStart and
 * onSuccess, onFailure by default only logs, and context supplies the main looper results are
 * posted to.
 */
package app.network;

import android.content.Context;

import app.util.LogUtil;

/**
 * Callback of an HttpHelper upload, answered on the main thread of the screen that posted it.
 */
public class ContextHttpCallback {
	final Context context;

	public ContextHttpCallback(Context context) {
		this.context = context;
	}

	public void onStart() {
	}

	/** t is the reply body as a String. */
	public void onSuccess(Object t) {
	}

	/** errorNo is the HTTP status, or 0 when no reply came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		LogUtil.logDebug("ContextHttpCallback", errorNo + " " + strMsg);
	}
}
