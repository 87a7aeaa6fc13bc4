package jason.wei.apps.crackedscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SettingsWindow extends Activity {
	private Button touchMode, phoneMode;
	private SharedPreferences.Editor e;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		SharedPreferences sp = getSharedPreferences(Constants.DB, MODE_PRIVATE);
		e = sp.edit();
		
		touchMode = (Button) findViewById(R.id.touch_mode);
		touchMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				e.putBoolean(Constants.IS_CALL_MODE, false);
				e.commit();
				startActivity(new Intent(SettingsWindow.this, CrackedScreen.class));
				finish();
			}
		});
		
		phoneMode = (Button) findViewById(R.id.phone_mode);
		phoneMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				e.putBoolean(Constants.IS_CALL_MODE, true);
				e.commit();
				finish();
			}
		});
		
		// if application is opened for the first time, show instruction dialog
		SharedPreferences db = getSharedPreferences(Constants.DB, MODE_PRIVATE);
		boolean isFirst = db.getBoolean(Constants.IS_FIRST, true);
		
		if (isFirst) {
			Intent instruct = new Intent(this, InstructActivity.class);
			startActivity(instruct);
			
			SharedPreferences.Editor e = db.edit();
			e.putBoolean(Constants.IS_FIRST, false);
			e.commit();
		}
	}
}
