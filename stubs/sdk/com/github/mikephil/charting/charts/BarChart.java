// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A bar chart drawn as plain bars: one bar an entry of the first series, its height in proportion
 * to the largest value, the highlighted one in the highlight colour, with its label under it. A tap
 * on a bar highlights it and tells the listener.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;
    private OnChartValueSelectedListener listener;
    private int highlighted = -1;
    private float minOffset;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * These setters and the four after them do nothing in this stub, while in MPAndroidChart they
     * change drawing or zoom.
     */
    public void setDrawBarShadow(boolean draw) {
    }

    public void setDrawValueAboveBar(boolean draw) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public void setMinOffset(float offset) {
        minOffset = offset;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = -1;
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    /** Drops the series without redrawing. */
    public void clearValuesNotRefresh() {
        data = null;
        highlighted = -1;
    }

    /** The bar (by its index) highlighted when the data is drawn first. */
    public void setDefaultHightLightIndex(int index) {
        highlighted = index;
    }

    /** Highlights the bar at index x of the series given, without telling the listener. */
    public void highlightValue(float x, float y, int dataSetIndex) {
        highlighted = (int) x;
        invalidate();
    }

    /** The index of the highlighted bar, -1 for none. */
    public int getHighlightedIndex() {
        return highlighted;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The entries of the first series, or none. */
    public List<BarEntry> getEntries() {
        return data == null || data.getDataSetCount() == 0 ? java.util.Collections.emptyList() : data.getDataSets().get(0).getEntries();
    }

    /** Selects the bar at index, as a tap on it does. */
    public void selectBar(int index) {
        List<BarEntry> entries = getEntries();
        if (index < 0 || index >= entries.size()) {
            return;
        }
        highlighted = index;
        invalidate();
        if (listener != null) {
            BarEntry entry = entries.get(index);
            listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), 0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getEntries().size();
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0 && getWidth() > 0) {
            selectBar((int) (event.getX() * count / getWidth()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> entries = getEntries();
        if (entries.isEmpty()) {
            return;
        }
        IBarDataSet set = data.getDataSets().get(0);
        float max = 0;
        for (BarEntry e : entries) {
            max = Math.max(max, e.getY());
        }
        float slot = (getWidth() - 2 * minOffset) / entries.size();
        float labelSpace = xAxis.isEnabled() ? xAxis.getValueFormatter() == null ? 0 : 40 : 0;
        float bottom = getHeight() - minOffset - labelSpace;
        float top = minOffset;
        float width = data.getRealBarWidth() > 0 ? Math.min(data.getRealBarWidth(), slot * 0.8f) : slot * 0.6f;
        float radius = set instanceof BarDataSet ? ((BarDataSet) set).getRoundRadius() : 0;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24f);
        for (int i = 0; i < entries.size(); i++) {
            float centre = minOffset + slot * (i + 0.5f);
            float height = max <= 0 ? 0 : (bottom - top) * entries.get(i).getY() / max;
            paint.setColor(i == highlighted ? set.getHighLightColor() : set.getColor());
            canvas.drawRoundRect(new RectF(centre - width / 2, bottom - height, centre + width / 2, bottom), radius, radius, paint);
            if (xAxis.getValueFormatter() != null) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entries.get(i).getX()), centre, getHeight() - minOffset, paint);
            }
        }
    }
}
