/*
 * Sends a text message through the default SmsManager and reports the send outcome to an
 * ISMSPurchase callback. send first registers a broadcast receiver for a sent-status intent tagged
 * with a fresh random token. It then asks the system to send, passing a PendingIntent that fires
 * that intent when the radio reports a result.
 */
package com.renvilor.ninja.res;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.util.Log;

import java.security.SecureRandom;

public class SmsPurchase { 
	ISMSPurchase iPurchase; 

	Context ctx;
	/**
	 * Reset by each send and set by the receiver, so only the first matching broadcast reaches the
	 * callback.
	 */
	boolean isChecked;
	public SmsPurchase(Context context, ISMSPurchase aNoticeAction){
		iPurchase = aNoticeAction;
		ctx = context;
	}
	String successTxt = "Thực hiện thành công!";
	String falseTxt = "Gửi tin thất bại";
	public void setSuccessNotice(String successTxt){

	}
	

	public void send(String phoneNumber, String message){ 
		String SENT = "SMS_SENT";    
		isChecked = false;  
		final String tokenKey = "sms_token";
		// The random token ties a broadcast to this call. The receiver ignores any intent whose
		// extra does not match, such as one from another send.
		final String token = Long.toHexString(new SecureRandom().nextLong());
		Intent sentIntent = new Intent(SENT);
		sentIntent.setPackage(ctx.getPackageName());
		sentIntent.putExtra(tokenKey, token);
		// FLAG_UPDATE_CURRENT with request code 0 replaces the extras of an existing matching
		// PendingIntent, so the newest token is the one delivered.
		PendingIntent sentPI = PendingIntent.getBroadcast(ctx, 0, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);    

		ctx.registerReceiver(new BroadcastReceiver(){        
			@Override        
			public void onReceive(Context context, Intent intent) 
			{
				if (intent == null || !token.equals(intent.getStringExtra(tokenKey))) {
					return;
				}
				if(!isChecked){
					isChecked = true;
					// Activity.RESULT_OK maps to success, and the listed SmsManager errors map to
					// failure with their code. Code 133404 also counts as failure. Any other code
					// is reported as success.
					int result = getResultCode();
					switch (result)        
					{            
						case Activity.RESULT_OK:
							Log.i("tin nhan", "da gui di");
							iPurchase.onSuccessPuschaseSMS();
							break;        
						case SmsManager.RESULT_ERROR_GENERIC_FAILURE:            
							Log.i("tin nhan", "RESULT_ERROR_GENERIC_FAILURE");
							iPurchase.onFalsePuschaseSMS(result);
							break;        
						case SmsManager.RESULT_ERROR_NO_SERVICE:
							Log.i("tin nhan", "RESULT_ERROR_NO_SERVICE");
							iPurchase.onFalsePuschaseSMS(result);
							break;        
						case SmsManager.RESULT_ERROR_NULL_PDU:
							Log.i("tin nhan", "RESULT_ERROR_NULL_PDU");
							iPurchase.onFalsePuschaseSMS(result);
							break;        
						case SmsManager.RESULT_ERROR_RADIO_OFF:
							Log.i("tin nhan", "RESULT_ERROR_RADIO_OFF");
							iPurchase.onFalsePuschaseSMS(result);
							break;       
						case 133404:
							Log.i("tin nhan", "LOI KHONG DU TIEN");
							iPurchase.onFalsePuschaseSMS(result);
							break;
						default:
							iPurchase.onSuccessPuschaseSMS();
							break;

					}
				}
		}
		}, new IntentFilter(SENT));        
		SmsManager sms = SmsManager.getDefault();      
		sms.sendTextMessage(phoneNumber, null, message, sentPI, null);   
	} 

}
