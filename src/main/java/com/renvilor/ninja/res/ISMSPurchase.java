/*
 * Callbacks reporting whether an SMS purchase message was sent successfully.
 */
package com.renvilor.ninja.res;

public interface ISMSPurchase {
	public void onSuccessPuschaseSMS();
	public void onFalsePuschaseSMS(int errId);
}
