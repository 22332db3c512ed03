/*
 * Shows seven analysis rows, each mapped to a fixed subject index from 0 to 6, and opens an
 * AChartEngine pie chart for the chosen subject. The data comes from the static AllList and
 * TopicAllList that PublicInformation fills before starting this screen. openChart pairs each
 * topic name with its percentage, gives each slice a colour and starts the chart activity.
 * onCreate optionally loads a header image from external storage and wires the row listeners. Back
 * navigation returns to the PublicInformation screen.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.participate.Participate;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class StepIssue extends Activity {
	RelativeLayout innerNewStep, innerWellMaitained, innerDutifel,
			innerCurruption, innerDisturbance, innerBadly_maitained,
			innerDuty_negligence;
	TextView newstep, wellmatained, dutifull, corruption, distrubance,
			badlymainted, dutyneglience, stepissueHeader;
	/**
	 * Used only to reach PublicInformation's static lists; no lifecycle method of this instance is
	 * used.
	 */
	PublicInformation part = new PublicInformation();
	ImageView img;
	public static void drawChart() {
		ArrayList values = new ArrayList();
		ArrayList<String> ll = (ArrayList) Participate.AllList.get(0);
		for (int i = 0; i < ll.size(); i++) {
		}
	}

	/**
	 * Row-to-index mapping: new step 0, well maintained 1, dutiful 2, corruption 3, disturbance 4,
	 * badly maintained 5, duty negligence 6. Each index must match the subject order in the server
	 * response.
	 */
	View.OnClickListener NewStepListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Any exception, such as lists not yet loaded or fewer subjects than this index, ends
			// in the same toast instead of a chart.
			try {
				openChart((ArrayList) part.AllList.get(0),
						(ArrayList) part.TopicAllList.get(0));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	View.OnClickListener WellMaitainedListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				openChart((ArrayList) part.AllList.get(1),
						(ArrayList) part.TopicAllList.get(1));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	View.OnClickListener DutifulListinerListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				openChart((ArrayList) part.AllList.get(2),
						(ArrayList) part.TopicAllList.get(2));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	View.OnClickListener CorruptionListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				openChart((ArrayList) part.AllList.get(3),
						(ArrayList) part.TopicAllList.get(3));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	View.OnClickListener DisturbanceListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				openChart((ArrayList) part.AllList.get(4),
						(ArrayList) part.TopicAllList.get(4));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	View.OnClickListener BadlyListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				openChart((ArrayList) part.AllList.get(5),
						(ArrayList) part.TopicAllList.get(5));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	View.OnClickListener DutyNegligence = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				openChart((ArrayList) part.AllList.get(6),
						(ArrayList) part.TopicAllList.get(6));
			} catch (Exception e) {
				Toast.makeText(StepIssue.this,
						"This Feature is Supported in Higher Version",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * list holds Double percentages and Toppiclist holds the matching topic names at the same
	 * index; Toppiclist needs at least as many entries as list.
	 */
	final void openChart(ArrayList list, ArrayList Toppiclist) {
		// One colour per slice, picked by slice index, so a subject can have at most thirteen
		// topics; colours repeat after the sixth.
		int[] color = { Color.BLUE, Color.MAGENTA, Color.GREEN, Color.CYAN,
				Color.RED, Color.YELLOW, Color.BLUE, Color.MAGENTA,
				Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GREEN };
		CategorySeries categorySeries = new CategorySeries(
				" Android version distribution as on October 1, 2012");
		for (int i = 0; i < list.size(); i++) {
			// Values were stored as boxed Double by getDouble, hence the cast to Double before
			// unboxing.
			categorySeries.add((String) Toppiclist.get(i), (double) (Double) list
					.get(i));
		}

		DefaultRenderer defaultRenderer = new DefaultRenderer();
		// The chart matches series renderers to slices by position, so one renderer is added for
		// each value, in the same order.
		for (int iii = 0; iii < list.size(); iii++) {
			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(color[iii]);
			seriesRenderer.setDisplayChartValues(true);
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}

		defaultRenderer.setChartTitle(getResources().getString(
				R.string.datachart));
		defaultRenderer.setChartTitleTextSize(22);
		defaultRenderer.setApplyBackgroundColor(true);
		defaultRenderer.setBackgroundColor(Color.BLACK);
		defaultRenderer.setZoomButtonsVisible(true);
		defaultRenderer.setLabelsTextSize(18);
		defaultRenderer.setLegendTextSize(20);
		defaultRenderer.setDisplayValues(true);

		// The chart is shown by its own library activity, started through an intent.
		Intent intent = ChartFactory.getPieChartIntent(getBaseContext(),
				categorySeries, defaultRenderer,
				getResources().getString(R.string.dataanalyzer));
		startActivity(intent);
	}

	/**
	 * Refreshes the row labels and header from resources after a locale change; the text views
	 * must already be bound by onCreate.
	 */
	private void updateTexts() {
		newstep.setText(R.string.newstep);
		wellmatained.setText(R.string.wellmaintained);
		dutifull.setText(R.string.dutifull);
		corruption.setText(R.string.corruption);
		distrubance.setText(R.string.distrubance);
		badlymainted.setText(R.string.badlymainted);
		dutyneglience.setText(R.string.dutyneglience);
		stepissueHeader.setText(R.string.dataanalyzer);
	}

	Locale myLocale;

	public void changeLang(String lang) {
		// "English" means keep the current locale, so nothing is reloaded.
		if (lang.equalsIgnoreCase("English"))
			return;
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(
				config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}

	@Override
	public void onBackPressed() {

		// super finishes this activity; CLEAR_TOP then brings an existing PublicInformation to the
		// front and removes any activities above it.
		super.onBackPressed();

		Intent intent = new Intent(StepIssue.this, PublicInformation.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.step_issue);
		// Header image path under the app-id folder on external storage. When the file is absent,
		// the layout's own image stays.
		String imgpath = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/Images/stetpsfinal.jpg";

		File Imgpath = new File(imgpath);
		stepissueHeader = (TextView) findViewById(R.id.header_stepissue);
		img = (ImageView) findViewById(R.id.imageView1);
		newstep = (TextView) findViewById(R.id.name);
		wellmatained = (TextView) findViewById(R.id.name1);
		dutifull = (TextView) findViewById(R.id.name2);
		corruption = (TextView) findViewById(R.id.namePost);
		distrubance = (TextView) findViewById(R.id.namePreviousPost);
		badlymainted = (TextView) findViewById(R.id.invite7);
		dutyneglience = (TextView) findViewById(R.id.invitePreviousLocalProblm);
		innerNewStep = (RelativeLayout) findViewById(R.id.innerNewStep);
		innerWellMaitained = (RelativeLayout) findViewById(R.id.innerWellMaitained);
		innerDutifel = (RelativeLayout) findViewById(R.id.innerDutifel);
		innerCurruption = (RelativeLayout) findViewById(R.id.innerCurruption);
		innerDisturbance = (RelativeLayout) findViewById(R.id.innerDisturbance);
		innerBadly_maitained = (RelativeLayout) findViewById(R.id.innerBadly_maitained);
		innerDuty_negligence = (RelativeLayout) findViewById(R.id.innerDuty_negligence);
		if (Imgpath.exists()) {

			BitmapDrawable bmp = new BitmapDrawable(getResources(), imgpath);
			img.setBackgroundDrawable(bmp);

		}

		// Each row is bound to the listener for its fixed subject index.
		innerNewStep.setOnClickListener(NewStepListiner);
		innerWellMaitained.setOnClickListener(WellMaitainedListiner);
		innerDutifel.setOnClickListener(DutifulListinerListiner);
		innerCurruption.setOnClickListener(CorruptionListiner);
		innerDisturbance.setOnClickListener(DisturbanceListiner);
		innerBadly_maitained.setOnClickListener(BadlyListiner);
		innerDuty_negligence.setOnClickListener(DutyNegligence);
	}

}
