package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the mobile number of a post's sender with a button that calls it ("NA" when the sender
 * gave none).
 */
public class PhonemyDialog extends Dialog {

	public PhonemyDialog(Activity activity) {
		super(activity);
	}

	public void init(final Activity activity, String url, String senderId, final String mobNo) {
		setTitle(senderId);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView number = new TextView(activity);
		number.setText(mobNo);
		root.addView(number);
		Button call = new Button(activity);
		call.setText("Call");
		call.setEnabled(!mobNo.equalsIgnoreCase("NA"));
		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobNo)));
			}
		});
		root.addView(call);
		setContentView(root);
	}
}
