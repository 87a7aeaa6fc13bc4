package jason.wei.apps.crackedscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class CrackedScreen extends Activity {
	private boolean shouldCrack;
	private int type = -1;
	
	   /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        shouldCrack = getIntent().getBooleanExtra("crack", true);
        LinearLayout screen = (LinearLayout) findViewById(R.id.screen);
        
    	screen.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				int h = v.getHeight();
				int w = v.getWidth();

				if (x <= w/2 && y < h/2) type = 3;
				else if (x > w/2 && y < h/2) type = 0;
				else if (x > w/2 && y >= h/2) type = 1;
				else if (x <= w/2 && y >= h/2) type = 2;
				
				if (shouldCrack) {
					Intent i = new Intent(CrackedScreen.this, ToastService.class);
					i.putExtra("type", type);
					startService(i);
					finish();
				}
				return false;
			}
		});
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println(keyCode);
        return true;
    }
    
    public void onConfigurationChanged(Configuration newConfig) { 
        super.onConfigurationChanged(newConfig); 
        System.out.println("Cracked Screen: ORIENTATION CHANGE");
        if (!shouldCrack) finish();
    }  
}
