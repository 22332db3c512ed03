// Stand-in for the AChartEngine charting library (not served by any registry): how a whole chart is shown:
// title, sizes, background, zoom/pan and one SimpleSeriesRenderer per series.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultRenderer implements Serializable {

    private final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();
    private String chartTitle = "";
    private float chartTitleTextSize;
    private boolean applyBackgroundColor;
    private int backgroundColor;
    private boolean zoomButtonsVisible;
    private boolean panEnabled = true;
    private float labelsTextSize;
    private float legendTextSize;
    private boolean displayValues;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public List<SimpleSeriesRenderer> getSeriesRenderers() {
        return Collections.unmodifiableList(seriesRenderers);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setZoomButtonsVisible(boolean visible) {
        zoomButtonsVisible = visible;
    }

    public boolean isZoomButtonsVisible() {
        return zoomButtonsVisible;
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    public boolean isPanEnabled() {
        return panEnabled;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    public void setDisplayValues(boolean display) {
        displayValues = display;
    }

    public boolean isDisplayValues() {
        return displayValues;
    }
}
