package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over a value range with two thumbs, the lower (A) and the upper (B) value, kept at least
 * the minimum distance apart. A value of -1 means that thumb is not set and is not drawn. Setting
 * a value, by a setter or by dragging its thumb, reports it to the listener.
 */
public class RangeSeekBar extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private int rangeMin = 0;
    private int rangeMax = 100;
    private int minDistance;
    private int minValue = -1;
    private int maxValue = -1;
    /**
     * The thumb being dragged: 0 none, 1 the lower, 2 the upper.
     */
    private int dragging;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        linePaint.setColor(0xffcccccc);
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(0xff00b9ff);
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(0xffff8a00);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The range the thumbs move over.
     */
    public void setValue(int min, int max) {
        rangeMin = min;
        rangeMax = max;
        invalidate();
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }

    /**
     * Sets the lower value (A), kept within the range and below the upper value by the minimum
     * distance; -1 unsets it.
     */
    public void setNormalizedMinValue(int value) {
        if (value != -1) {
            int upper = (maxValue == -1 ? rangeMax : maxValue) - minDistance;
            value = Math.max(rangeMin, Math.min(value, upper));
        }
        minValue = value;
        invalidate();
        if (listener != null) {
            listener.onMinValueChanged(minValue);
        }
    }

    /**
     * Sets the upper value (B), kept within the range and above the lower value by the minimum
     * distance; -1 unsets it.
     */
    public void setNormalizedMaxValue(int value) {
        if (value != -1) {
            int lower = (minValue == -1 ? rangeMin : minValue) + minDistance;
            value = Math.min(rangeMax, Math.max(value, lower));
        }
        maxValue = value;
        invalidate();
        if (listener != null) {
            listener.onMaxValueChanged(maxValue);
        }
    }

    private float valueToX(int value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = rangeMax > rangeMin ? (value - rangeMin) * 1f / (rangeMax - rangeMin) : 0;
        return getPaddingLeft() + thumbRadius + fraction * width;
    }

    private int xToValue(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = width > 0 ? (x - getPaddingLeft() - thumbRadius) / width : 0;
        fraction = Math.max(0, Math.min(1, fraction));
        return rangeMin + Math.round(fraction * (rangeMax - rangeMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(valueToX(rangeMin), y, valueToX(rangeMax), y, linePaint);
        if (minValue != -1 && maxValue != -1) {
            canvas.drawLine(valueToX(minValue), y, valueToX(maxValue), y, rangePaint);
        }
        if (minValue != -1) {
            canvas.drawCircle(valueToX(minValue), y, thumbRadius, thumbPaint);
        }
        if (maxValue != -1) {
            canvas.drawCircle(valueToX(maxValue), y, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = pickThumb(event.getX());
                if (dragging == 0) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrack();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    setNormalizedMinValue(xToValue(event.getX()));
                } else if (dragging == 2) {
                    setNormalizedMaxValue(xToValue(event.getX()));
                }
                return dragging != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    dragging = 0;
                    if (listener != null) {
                        listener.onStopTrack();
                    }
                    return true;
                }
                return false;
            default:
                return dragging != 0;
        }
    }

    /**
     * The set thumb nearest to x, if x is within twice the thumb radius of it.
     */
    private int pickThumb(float x) {
        float reach = thumbRadius * 2;
        float dMin = minValue == -1 ? Float.MAX_VALUE : Math.abs(x - valueToX(minValue));
        float dMax = maxValue == -1 ? Float.MAX_VALUE : Math.abs(x - valueToX(maxValue));
        if (dMin <= dMax && dMin <= reach) {
            return 1;
        }
        if (dMax < dMin && dMax <= reach) {
            return 2;
        }
        return 0;
    }

    public interface OnRangeSeekBarChangeListener {
        void onStartTrack();

        void onStopTrack();

        void onMinValueChanged(int minValue);

        void onMaxValueChanged(int maxValue);
    }
}
