// Stand-in for the AChartEngine charting library (not served by any registry): the chart view. It draws
// nothing; it holds the series and renderer it shows, and takes the renderer's background.
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {

    private final CategorySeries series;
    private final DefaultRenderer renderer;

    public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
        if (renderer.isApplyBackgroundColor()) {
            setBackgroundColor(renderer.getBackgroundColor());
        }
    }

    public CategorySeries getSeries() {
        return series;
    }

    public DefaultRenderer getRenderer() {
        return renderer;
    }
}
