package com.elnovik.coporate.CalendarEvent;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Sends one SMS text to every number of the extra "numBer" (comma-separated).
 */
public class SmsActivity extends Activity {
	String[] numbers;
	EditText messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String numBer = getIntent().getStringExtra("numBer");
		numbers = numBer == null ? new String[0] : numBer.split(",");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		TextView to = new TextView(this);
		to.setText("To: " + (numBer == null ? "" : numBer));
		messageText = new EditText(this);
		messageText.setHint("Message");
		messageText.setMinLines(3);
		Button send = new Button(this);
		send.setText("Send");
		layout.addView(to);
		layout.addView(messageText);
		layout.addView(send);
		setContentView(layout);

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSms();
			}
		});
	}

	final void sendSms() {
		String message = messageText.getText().toString().trim();
		if (message.equals("") || numbers.length == 0) {
			Toast.makeText(this, "Please enter a message", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			SmsManager smsManager = SmsManager.getDefault();
			ArrayList<String> parts = smsManager.divideMessage(message);
			for (String number : numbers) {
				if (!number.trim().equals("")) {
					smsManager.sendMultipartTextMessage(number.trim(), null, parts, null, null);
				}
			}
			Toast.makeText(this, "Message sent", Toast.LENGTH_SHORT).show();
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Message not sent", Toast.LENGTH_SHORT).show();
		}
	}
}
