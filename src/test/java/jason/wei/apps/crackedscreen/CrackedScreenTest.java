package jason.wei.apps.crackedscreen;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrackedScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences db = app.getSharedPreferences(Constants.DB, Application.MODE_PRIVATE);

	@Test
	public void launchOpensInstructionsOnlyTheFirstTime() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SettingsWindow.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(SettingsWindow.class, launch).setup();
		assertEquals(InstructActivity.class.getName(), startedActivity());
		assertFalse(db.getBoolean(Constants.IS_FIRST, true));

		Robolectric.buildActivity(SettingsWindow.class, launch).setup();
		assertNull(startedActivity());
	}

	@Test
	public void instructionsStepThroughToFinish() {
		Activity instruct = Robolectric.buildActivity(InstructActivity.class).setup().get();
		TextView body = instruct.findViewById(R.id.instruct_body);
		ImageView img = instruct.findViewById(R.id.instruct_img);
		TextView next = instruct.findViewById(R.id.next);
		assertEquals("How to Remove Crack", ((TextView) instruct.findViewById(R.id.instruct_header)).getText().toString());
		assertEquals(app.getString(R.string.instruct_1), body.getText().toString());
		assertEquals(R.drawable.instruct_1_img, shadowOf(img.getBackground()).getCreatedFromResId());

		next.performClick();
		assertEquals(app.getString(R.string.instruct_2), body.getText().toString());
		assertEquals(R.drawable.instruct_2_img, shadowOf(img.getDrawable()).getCreatedFromResId());

		next.performClick();
		assertEquals(app.getString(R.string.instruct_3), body.getText().toString());
		assertEquals(1, body.getUrls().length);
		assertEquals(R.drawable.instruct_3_img, shadowOf(img.getDrawable()).getCreatedFromResId());
		assertEquals("Finish", next.getText().toString());
		assertFalse(instruct.isFinishing());

		next.performClick();
		assertTrue(instruct.isFinishing());
	}

	@Test
	public void touchModeOpensTheCrackedScreen() {
		Activity settings = laterLaunch(R.id.touch_mode);
		assertFalse(db.getBoolean(Constants.IS_CALL_MODE, true));
		assertEquals(CrackedScreen.class.getName(), startedActivity());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void phoneModeOnlyStoresTheMode() {
		Activity settings = laterLaunch(R.id.phone_mode);
		assertTrue(db.getBoolean(Constants.IS_CALL_MODE, false));
		assertNull(startedActivity());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void eachQuarterStartsItsCrack() {
		float[][] quarters = {{0.75f, 0.25f}, {0.75f, 0.75f}, {0.25f, 0.75f}, {0.25f, 0.25f}};
		for (int type = 0; type < 4; type++) {
			Activity screen = Robolectric.buildActivity(CrackedScreen.class).setup().get();
			touch(screen, quarters[type][0], quarters[type][1]);
			Intent started = shadowOf(app).getNextStartedService();
			assertEquals(ToastService.class.getName(), name(started));
			assertEquals(type, started.getIntExtra("type", -1));
			assertTrue(screen.isFinishing());
		}

		Activity screen = Robolectric.buildActivity(CrackedScreen.class).setup().get();
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void crackToastsRepeatUntilTheNotificationIsTouched() throws Exception {
		ServiceController<ToastService> service = Robolectric.buildService(ToastService.class, new Intent().putExtra("type", 1)).create().startCommand(0, 1);
		assertTrue(waitFor(1, false));
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		View crack = toast.getView().findViewById(R.id.crack_img);
		assertEquals(R.drawable.cracked_screen_1, shadowOf(crack.getBackground()).getCreatedFromResId());

		NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Update from Facebook", n.tickerText.toString());
		assertEquals("Facebook", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().matches("\\d+ of your friends have updated their profiles\\."));
		assertTrue(waitFor(2, false));

		nm.cancelAll();
		n.contentIntent.send();
		Intent stop = shadowOf(app).getNextStartedService();
		assertTrue(stop.getBooleanExtra("stop", false));
		service.withIntent(stop).startCommand(0, 2);
		assertEquals(0, shadowOf(nm).size());
		// the new start's loop and the old one both end, each stopping the service
		assertTrue(waitFor(2, true));
	}

	@Test
	public void landscapeOpensAScreenThatCracksNothing() {
		ServiceController<ToastService> service = Robolectric.buildService(ToastService.class).create().startCommand(0, 1);
		Configuration land = new Configuration(app.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		service.get().onConfigurationChanged(land);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(CrackedScreen.class.getName(), name(opened));
		assertFalse(opened.getBooleanExtra("crack", true));

		ActivityController<CrackedScreen> screen = Robolectric.buildActivity(CrackedScreen.class, opened).setup();
		touch(screen.get(), 0.75f, 0.25f);
		assertNull(shadowOf(app).getNextStartedService());
		assertFalse(screen.get().isFinishing());
		screen.configurationChange(land);
		assertTrue(screen.get().isFinishing());
		// ends the service's toast loop, so that it shows no toasts in later tests
		service.withIntent(new Intent().putExtra("stop", true)).startCommand(0, 2);
	}

	@Test
	public void takenCallCracksOnceInPhoneMode() {
		assertNull(call(EXTRA_STATE_OFFHOOK));
		db.edit().putBoolean(Constants.IS_CALL_MODE, true).commit();
		assertNull(call(EXTRA_STATE_RINGING));
		assertEquals(ToastService.class.getName(), call(EXTRA_STATE_OFFHOOK));
		assertNull(call(EXTRA_STATE_OFFHOOK));
	}

	private static String name(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private String startedActivity() {
		return name(shadowOf(app).getNextStartedActivity());
	}

	private Activity laterLaunch(int button) {
		db.edit().putBoolean(Constants.IS_FIRST, false).commit();
		Activity settings = Robolectric.buildActivity(SettingsWindow.class).setup().get();
		settings.findViewById(button).performClick();
		return settings;
	}

	private void touch(Activity activity, float fx, float fy) {
		View screen = activity.findViewById(R.id.screen);
		assertTrue(screen.getWidth() > 0 && screen.getHeight() > 0);
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fx * screen.getWidth(), fy * screen.getHeight(), 0));
	}

	private String call(String state) {
		app.sendBroadcast(new Intent(ACTION_PHONE_STATE_CHANGED).putExtra(EXTRA_STATE, state));
		ShadowLooper.idleMainLooper();
		return name(shadowOf(app).getNextStartedService());
	}

	// waits, at most a little over two toast periods, for that many shown toasts or stops of the service
	private boolean waitFor(int count, boolean stops) throws InterruptedException {
		long end = System.currentTimeMillis() + 4000;
		int seen = 0;
		while (seen < count && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
			if (!stops) seen = ShadowToast.shownToastCount();
			else if (shadowOf(app).getNextStoppedService() != null) seen++;
		}
		return seen >= count;
	}
}
