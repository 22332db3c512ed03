package com.elnovik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the whole of a long text that a list row shows cut short ("SEE MORE").
 */
public class ExpendTextShow extends Dialog {

	public ExpendTextShow(Context context, String text) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(context);
		TextView fullText = new TextView(context);
		fullText.setText(text);
		fullText.setPadding(20, 20, 20, 20);
		scroll.addView(fullText);
		root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button close = new Button(context);
		close.setText(android.R.string.ok);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(close);
		setContentView(root);
	}
}
