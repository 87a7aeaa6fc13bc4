package jason.wei.apps.crackedscreen;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class InstructActivity extends Activity {
	private TextView instructBody;
	private ImageView instructImg;
	private Button next;
	private int step = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instruct_dialog);
		
		TextView instructHeader = (TextView) findViewById(R.id.instruct_header);
		instructHeader.setText("How to Remove Crack");
		
		instructBody = (TextView) findViewById(R.id.instruct_body);
		instructBody.setText(R.string.instruct_1);
		
		instructImg = (ImageView) findViewById(R.id.instruct_img);
		instructImg.setBackgroundResource(R.drawable.instruct_1_img);
		
		next = (Button) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				step += 1;
				if (step == 2) {
					instructBody.setText(R.string.instruct_2);
					instructImg.setImageResource(R.drawable.instruct_2_img);
				} else if (step == 3) {
					instructBody.setText(R.string.instruct_3);
					Linkify.addLinks(instructBody, Linkify.WEB_URLS);
					instructImg.setImageResource(R.drawable.instruct_3_img);
					next.setText("Finish");
				} else {
					finish();
				}
			}
		});
	}
	
	

}
