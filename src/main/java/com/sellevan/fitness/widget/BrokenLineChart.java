/*
 * Draws a line chart of dataValues on a plain View: y-axis labels with unit, x-axis labels,
 * horizontal grid lines, the polyline and a dot at each value. onMeasure stores the view size,
 * derives the plot area in computeBounds and creates the paints, so drawing works only after a
 * measure pass. onDraw then draws axes, line and points in that order, so dots sit on top. Each of
 * the three steps recomputes the same positions with computePoints. Callers fill yAxisValues,
 * labels, unit, dataValues and maxValue directly through the public fields.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.sellevan.fitness.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class BrokenLineChart extends View {

    /**
     * Fixed pixel margins around the plot; computeBounds subtracts them from the measured size.
     */
    public float paddingLeft = 120;
    public float paddingTop = 60;
    public float paddingBottom = 90;
    public float paddingRight = 90;

    /**
     * Plot area size, set by computeBounds on every measure pass.
     */
    public float chartWidth, chartHeight;
    public Paint gridPaint;
    public Paint axisPaint;         //绘制坐标轴的画笔
    public Paint linePaint;         //绘制曲线的画笔
    public Paint pointPaint;        //绘制数据点的画笔
    public List<Integer> yAxisValues = new ArrayList<>(); //Y轴刻度值列表
    public List<String> labels = new ArrayList<>();
    public String unit;  //Y轴的单位

    public int viewHeight, viewWidth;
    public float pointRadius = 8;

    public List<Integer> dataValues = new ArrayList<>();
    /**
     * The data value that maps to the top of the plot, at y = paddingTop; computePoints scales all
     * values against it.
     */
    public int maxValue;

    public BrokenLineChart(Context context) {
        super(context);
    }

    public BrokenLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 用x和y轴画XY轴
     */
    public final void drawAxes(Canvas canvas) {
        // axisPaint is restyled several times in this method: thick line colour for the axes, grey
        // thin text for the labels, then the grid colour.
        axisPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_color_20));
        axisPaint.setStrokeWidth(AdaptScreenUtils.pt2Px(10));
        axisPaint.setStrokeCap(Paint.Cap.ROUND);

        //画Y轴
        canvas.drawLine(paddingLeft, paddingTop - 10, paddingLeft, viewHeight - paddingBottom + 30, axisPaint);

        //画X轴
        canvas.drawLine(paddingLeft - 30, viewHeight - paddingBottom, viewWidth - 60, viewHeight - paddingBottom, axisPaint);

        //Y轴上的刻度间隔
        float intervalY = chartHeight / (yAxisValues.size() - 1);
        axisPaint.setTextAlign(Paint.Align.RIGHT);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(AdaptScreenUtils.pt2Px(2));
        //Y轴的刻度值
        for (int i = 0; i < yAxisValues.size(); i++) {
            // Label i is drawn at paddingTop + i * intervalY, so index 0 is at the top and the
            // list should run from largest to smallest.
            canvas.drawText(String.valueOf(yAxisValues.get(i)) + unit,
                    paddingLeft - AdaptScreenUtils.pt2Px(10),
                    i * intervalY + paddingTop, axisPaint);
        }

        //X轴刻度
        Point[] points = computePoints(dataValues,
                chartHeight, chartWidth - AdaptScreenUtils.pt2Px(30), maxValue, paddingLeft + AdaptScreenUtils.pt2Px(60), paddingTop);

        //横坐标数据文字
        for (int i = 0; i < labels.size(); i++) {
            // With more than 10 labels, only every fourth label is drawn; with 12 labels, only
            // indices 3, 7 and 11 get text. Shorter lists draw every label.
            if (i > 0 && 10 < labels.size()) {
                if ((i + 1) % 4 == 0)
                    canvas.drawText(labels.get(i),
                            points[i].x + AdaptScreenUtils.pt2Px(26),
                            viewHeight - paddingBottom + AdaptScreenUtils.pt2Px(30),
                            axisPaint);
            } else {
                canvas.drawText(labels.get(i),
                        points[i].x + AdaptScreenUtils.pt2Px(26),
                        viewHeight - paddingBottom + AdaptScreenUtils.pt2Px(30),
                        axisPaint);
            }
        }
        axisPaint.setColor(ContextCompat.getColor(getContext(), R.color.color4));
        axisPaint.setStrokeWidth(AdaptScreenUtils.pt2Px(3));
        //纵坐标刻度区域内画横线
        for (int i = 0; i < yAxisValues.size() - 1; i++) {
            canvas.drawLine(paddingLeft + AdaptScreenUtils.pt2Px(5),
                    i * intervalY + paddingTop,
                    viewWidth - paddingRight,
                    i * intervalY + paddingTop,
                    axisPaint);
        }

    }


    /**
     * 画曲线
     */
    public final void drawLine(Canvas canvas) {
        Path path = new Path();
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        linePaint.setStrokeWidth(AdaptScreenUtils.pt2Px(4));
        // Same arguments as in drawAxes, so the line passes through the same x positions the
        // labels were placed at: 60 pt right of the left padding, across a width narrowed by 30
        // pt.
        Point[] points = computePoints(dataValues,
                chartHeight, chartWidth - AdaptScreenUtils.pt2Px(30), maxValue, paddingLeft + AdaptScreenUtils.pt2Px(60), paddingTop);
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            // The first point starts the path, and each later one extends it with a straight
            // segment.
            if (i == 0) path.moveTo(point.x, point.y);
            else path.lineTo(point.x, point.y);
        }
        canvas.drawPath(path, linePaint);
    }


    /**
     * 画连接点
     */
    public final void drawPoints(Canvas canvas) {
        // The radius is recomputed in screen-adapted pixels on every draw, replacing the field's
        // initial value.
        pointRadius = AdaptScreenUtils.pt2Px(8);
        Point[] points = computePoints(dataValues,
                chartHeight, chartWidth - AdaptScreenUtils.pt2Px(30), maxValue, paddingLeft + AdaptScreenUtils.pt2Px(60), paddingTop);
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_color_20));
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, pointRadius, pointPaint);
            canvas.drawCircle(point.x, point.y, pointRadius, pointPaint);
        }
    }

    /**
     * 点的坐标
     */
    public Point[] computePoints(List<Integer> dataValues,
                                  float chartHeight, float chartWidth, int maxDataValue,
                                  float marginLeft, float marginTop) {

        // The width is split into size - 1 gaps; with 0 or 1 values it divides by 2, so a single
        // point sits at marginLeft. Example: width 600 with 4 values gives a 200 px step and x
        // offsets 0, 200, 400, 600.
        float intervalX = chartWidth / (1 >= dataValues.size() ? 2 : dataValues.size() - 1);
        Point[] points = new Point[dataValues.size()];
        for (int i = 0; i < dataValues.size(); i++) {
            // MaxDataValue值所占总chartHeight的百分比
            double propotion = (double) maxDataValue / chartHeight;

            int y = (int) (chartHeight + marginTop - (float) ((float) dataValues.get(i) / propotion));

            points[i] = new Point((int) (marginLeft + i * intervalX), y);
        }
        return points;
    }

    /**
     * 曲线区域
     */
    public final void computeBounds() {
        // Beyond the paddings, the plot loses another 20 pt of width and 15 pt of height.
        this.chartWidth = viewWidth - paddingLeft - paddingRight - AdaptScreenUtils.pt2Px(20);
        this.chartHeight = viewHeight - paddingTop - paddingBottom - AdaptScreenUtils.pt2Px(15);

    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // Paints are created once and reused across measure passes, but the defaults are reapplied
        // every time. The text size of 20 is only set when axisPaint is first created.
        if (gridPaint == null) {
            gridPaint = new Paint();
        }
        applyPaintDefaults(gridPaint);
        if (axisPaint == null) {
            axisPaint = new Paint();
            axisPaint.setTextSize(20);
        }
        applyPaintDefaults(axisPaint);
        if (linePaint == null) {
            linePaint = new Paint();
        }
        applyPaintDefaults(linePaint);
        if (pointPaint == null) {
            pointPaint = new Paint();
        }
        applyPaintDefaults(pointPaint);
    }


    public final void applyPaintDefaults(Paint p) {
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.BLACK);
    }


    /**
     * Must not run before onMeasure, because the paints and chart size it uses are only set there.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 坐标值
        drawAxes(canvas);
        // 画曲线
        drawLine(canvas);
        // 画点
        drawPoints(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();

        computeBounds();

        initPaints();
    }
}
