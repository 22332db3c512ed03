// Stand-in for the AChartEngine charting library (not served by any registry): the screen that shows a chart
// passed in its intent by ChartFactory (needs a manifest entry).
package org.achartengine;

import android.app.Activity;
import android.os.Bundle;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalActivity extends Activity {

    private GraphicalView chartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategorySeries series = (CategorySeries) getIntent().getSerializableExtra(ChartFactory.SERIES);
        DefaultRenderer renderer = (DefaultRenderer) getIntent().getSerializableExtra(ChartFactory.RENDERER);
        if (series == null || renderer == null) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra(ChartFactory.TITLE);
        if (title != null) {
            setTitle(title);
        }
        chartView = new GraphicalView(this, series, renderer);
        setContentView(chartView);
    }

    public GraphicalView getChartView() {
        return chartView;
    }
}
