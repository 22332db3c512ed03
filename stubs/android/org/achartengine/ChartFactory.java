// Stand-in for the AChartEngine charting library (not served by any registry): makes the intent that opens
// a pie chart screen (GraphicalActivity) for a series and its renderer.
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public final class ChartFactory {

    static final String SERIES = "org.achartengine.SERIES";
    static final String RENDERER = "org.achartengine.RENDERER";
    static final String TITLE = "org.achartengine.TITLE";

    private ChartFactory() {
    }

    public static Intent getPieChartIntent(Context context, CategorySeries series, DefaultRenderer renderer, String activityTitle) {
        Intent intent = new Intent(context, GraphicalActivity.class);
        intent.putExtra(SERIES, series);
        intent.putExtra(RENDERER, renderer);
        intent.putExtra(TITLE, activityTitle);
        return intent;
    }
}
