package jason.wei.apps.crackedscreen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class ToastService extends Service {
	private Toast toast;
	private Handler h = new Handler();
	private boolean shouldStop = false;
	private NotificationManager mNotificationManager;
	private ImageView image;
	private int type = -1;
	private static final int NOTIFICATION_ID = 1;
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		shouldStop = intent.getBooleanExtra("stop", false);
		type = intent.getIntExtra("type", 2);
		
		toast = null;
		toast = new Toast(this);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.main,null);
		image = (ImageView) layout.findViewById(R.id.crack_img);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		
		switch (type) {
			case 0: image.setBackgroundResource(R.drawable.cracked_screen);break;
			case 1: image.setBackgroundResource(R.drawable.cracked_screen_1);break;
			case 2: image.setBackgroundResource(R.drawable.cracked_screen_2);break;
			case 3: image.setBackgroundResource(R.drawable.cracked_screen_3);break;
		}

		toast = new Toast(this);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		
		fireLongToast();
		
		if (!shouldStop) {
			mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.facebook_logo, "Update from Facebook", System.currentTimeMillis()); 

			Intent notificationIntent = new Intent(this, ToastService.class);  
			notificationIntent.putExtra("stop", true);
			PendingIntent contentIntent = PendingIntent.getService(this, 0, notificationIntent, 0);  
	 
			notification.flags |= Notification.FLAG_AUTO_CANCEL;  
			notification.setLatestEventInfo(getApplicationContext(), "Facebook", (int) (Math.random() * 10 + 1) + " of your friends have updated their profiles.", contentIntent); 

			mNotificationManager.notify(NOTIFICATION_ID, notification);
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void onConfigurationChanged(Configuration newConfig) { 
        super.onConfigurationChanged(newConfig); 
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Intent i = new Intent(ToastService.this, CrackedScreen.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("crack", false);
			startActivity(i);
        }
	}
	
	private void fireLongToast() {
		Thread t = new Thread() {
			public void run() {
				try {
					while(!shouldStop) {
						h.post(new Runnable() {
							@Override
							public void run() {
								toast.show();
							}
						});
						sleep(1750);
					}
					stopService(new Intent(ToastService.this, ToastService.class)); // stop service after while loop ends
				} catch (Exception e) {
					e.printStackTrace();
			        System.out.println("Error");
				}
			}
		};
		t.start();
	}

}
