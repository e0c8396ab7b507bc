/*
 * Custom view that collects line segments, each with its own Paint, and draws every stored segment
 * each time it draws. No method removes a segment, so lines build up for as long as the view
 * exists.
 */
package com.renvezo.namitveasy.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The background of the matching question: keeps every line given to drawLine and draws them all.
 */
public class QuestionView extends View {

    /**
     * Parallel lists: entry i of each is one segment (start x, start y, end x, end y) and its
     * paint, and drawLine adds to both so their indexes stay in step.
     */
    private final List<float[]> lines = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();

    public QuestionView(Context context) {
        super(context);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawLine(float startX, float startY, float endX, float endY, Paint paint) {
        lines.add(new float[]{startX, startY, endX, endY});
        paints.add(paint);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < lines.size(); i++) {
            float[] line = lines.get(i);
            canvas.drawLine(line[0], line[1], line[2], line[3], paints.get(i));
        }
    }
}
