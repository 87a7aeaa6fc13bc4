package jason.wei.apps.crackedscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class IncomingCallReceiver extends BroadcastReceiver {

	private static boolean isFirst = true;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences db = context.getSharedPreferences(Constants.DB, Context.MODE_PRIVATE);
		boolean isCallMode = db.getBoolean(Constants.IS_CALL_MODE, false);
		String phoneState = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
	    if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) && isCallMode && isFirst) {
	    	Intent toastService = new Intent(context, ToastService.class);
			context.startService(toastService);
			isFirst = false;
	    }
	}


}
