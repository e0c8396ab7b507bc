/*
 * Splits its width between two inflated children and draws them either flat or partway through a
 * page turn, as set by setState. onFinishInflate captures the children, onMeasure gives each half
 * the width, and onLayout places them side by side. draw() reads the stored direction and
 * progress. At zero it draws everything with a spine shadow at the centre. Otherwise it clips the
 * normal drawing to the part not yet covered and adds gradient shadows at the fold; in the
 * background case it draws the children a second time, shifted, as the turning flap. setState
 * requests no redraw, so callers must invalidate after it.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import jalrorix.booksdk.R;

public class FlipCard extends ViewGroup {
    private static final String TAG = "FlipCard";
    private static final boolean DEBUG = false;//keep false

    private View left;
    private View right;

    /**
     * Picks the draw() branch: true only clips away the turned part and shadows its edge, false
     * also draws a folded flap with a curl shadow.
     */
    private boolean mIsForground; //判断正在后台执行动画还是前台执行动画
    /**
     * Signed turn progress: the sign picks the direction and the magnitude is the covered fraction
     * of the width, e.g. -0.25 on an 800 px card gives ww = 200. Zero means no turn.
     */
    private float mPercent;

    /**
     * Full widths of the fold shadows; the flap branches scale them by the remaining progress,
     * down to 0 at a complete turn.
     */
    private int shadowWidthLeft = 74;// 阴影宽度
    private int shadowWidthRight = 74;// 阴影宽度
    private Paint paint = new Paint();
    /**
     * Fold-edge shadows: shadowLeft runs toward its more opaque colour at the right end and sits
     * just left of the fold, and shadowRight mirrors it.
     */
    private GradientDrawable shadowLeft;
    private GradientDrawable shadowRight;
    /**
     * Curl shadows drawn over the flap, faded out during the last tenth of a background turn.
     */
    private GradientDrawable shadowCurlLeft;
    private GradientDrawable shadowCurlRight;
    /**
     * Spine shadows from resources, drawn on each side of the centre line at their intrinsic
     * widths.
     */
    private Drawable shadowCenterLeft;
    private Drawable shadowCenterRight;

    public FlipCard(Context context) {
        this(context,null);
    }

    public FlipCard(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public FlipCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(0xff000000);
        paint.setTextSize(16);
        int colors[] = {0x00cecece, 0x804d4d4d};
        shadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        shadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        shadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        int colors2[] = {0x00333333, 0x01333333, 0x03333333, 0x07ffffff, 0x63333333};
        shadowCurlLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,colors2);
        shadowCurlLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowCurlRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        shadowCurlRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowCenterLeft = context.getResources().getDrawable(R.drawable.book_page_shadow_left);
        shadowCenterRight = context.getResources().getDrawable(R.drawable.book_page_shadow_right);
        // draw() paints the shadows and the page turn, so it has to run without a background too.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs inflation with exactly two children; left and right are assigned only here, and
        // onMeasure and onLayout rely on them.
        int count = getChildCount();
        if(count!=2){
            throw new IllegalStateException("FlipCard need 2 child, current is "+count);
        }
        left = getChildAt(0);
        right = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both halves split at (r-l)/2, in the card's own coordinates, so with an odd width the
        // right child gets the extra pixel.
        left.layout(0,0,(r-l)/2,b-t);
        right.layout((r-l)/2,0,r-l,b-t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure sizes the card itself; each child is then forced to exactly half the
        // given width while the height spec passes through unchanged, e.g. 721 px gives both
        // children 360.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int width_half = MeasureSpec.makeMeasureSpec(width/2, MeasureSpec.EXACTLY);
        left.measure(width_half, heightMeasureSpec);
        right.measure(width_half, heightMeasureSpec);
    }

    /**
     * Only stores the turn state; nothing here invalidates, so a new frame appears only after the
     * caller requests one.
     */
    public void setState(boolean isForground, float percent){
        mIsForground = isForground;
        mPercent = percent;
    }

    @Override
    public void draw(Canvas canvas) {
        // Every shadow spans the full view height, top to bottom.
        final int height = getHeight();
        final int width = getWidth();
        final int halfWidth = width / 2;

        if (mPercent == 0) {
            super.draw(canvas);

            shadowCenterLeft.setBounds(halfWidth - shadowCenterLeft.getIntrinsicWidth(), 0, halfWidth, height);
            shadowCenterLeft.draw(canvas);
            shadowCenterRight.setBounds(halfWidth, 0, shadowCenterRight.getIntrinsicWidth() + halfWidth, height);
            shadowCenterRight.draw(canvas);
            return;
        }

        // ww is the covered width and sepX the fold position, e.g. width 1000 and mPercent 0.3
        // give ww 300 and sepX 700, while mPercent -0.3 gives sepX 300.
        float p = mPercent > 0 ? mPercent : -mPercent;
        int ww = (int) (width * p);
        int sepX = mPercent > 0 ? width - ww : ww;

        if (mIsForground) {
            if (mPercent > 0) {
                int saveCount = canvas.save();
                // Only 0..sepX stays visible. The clip is saved and restored so the edge shadow
                // after it can draw over the fold.
                canvas.clipRect(0, 0, width * (1 - mPercent), height);
                super.draw(canvas);
                drawCenterShadow(canvas, halfWidth, height);
                canvas.restoreToCount(saveCount);

                shadowLeft.setBounds(sepX - shadowWidthLeft, 0, sepX, height);
                shadowLeft.draw(canvas);
            } else {
                int saveCount = canvas.save();
                // Mirror of the case above: only the part from the covered width to the right edge
                // is drawn, with the shadow just right of the fold.
                canvas.clipRect(width * (-mPercent), 0, width, height);
                super.draw(canvas);
                drawCenterShadow(canvas, halfWidth, height);
                canvas.restoreToCount(saveCount);

                shadowRight.setBounds(sepX, 0, sepX + shadowWidthRight, height);
                shadowRight.draw(canvas);
            }
        } else {
            if (mPercent < 0) {
                int saveCount = canvas.save();
                canvas.clipRect(0, 0, ww, height);
                super.draw(canvas);
                drawCenterShadow(canvas, halfWidth, height);
                canvas.restoreToCount(saveCount);

                int flapSaveCount = canvas.save();
                // The clip is set before the translate, so it stays in view coordinates. The strip
                // ww/2..ww shows the content shifted left by width-ww, i.e. its rightmost ww/2
                // pixels: width 1000 and ww 300 put content 850..1000 at 150..300.
                canvas.clipRect(ww/2, 0, sepX, height);
                canvas.translate(sepX - width, 0);
                super.draw(canvas);
                canvas.restoreToCount(flapSaveCount);

                // mPercent is negative here, so 1+mPercent shrinks from 1 to 0 as the turn
                // completes.
                int shadowW = (int) (shadowWidthLeft * (1 + mPercent));
                shadowLeft.setBounds(ww/2-shadowW, 0, ww/2, height);
                shadowLeft.draw(canvas);

                int shadowW2 = Math.min(250, ww / 2);
                shadowCurlLeft.setBounds(ww/2, 0, ww/2+shadowW2, height);
                // Fades during the last tenth: -0.95 gives 0.05*2550 = 127 and -1 gives 0, while
                // values from -0.9 toward zero keep 255.
                shadowCurlLeft.setAlpha(mPercent<-0.9f ? (int)((mPercent+1)*2550) : 255);
                shadowCurlLeft.draw(canvas);
            } else {
                int saveCount = canvas.save();
                canvas.clipRect(sepX, 0, width, height);
                super.draw(canvas);
                drawCenterShadow(canvas, halfWidth, height);
                canvas.restoreToCount(saveCount);

                int flapSaveCount = canvas.save();
                // The translate by sepX draws the content's leftmost ww/2 pixels into
                // sepX..sepX+ww/2, e.g. width 1000 and ww 300 put content 0..150 at 700..850.
                canvas.clipRect(sepX, 0, sepX+ww/2, height);
                canvas.translate(sepX, 0);
                super.draw(canvas);
                canvas.restoreToCount(flapSaveCount);

                int shadowW = (int) (shadowWidthRight * (1 - mPercent));
                // Here sepX+ww/2 equals width-ww/2, so the shadow starts at the flap's outer edge
                // and extends shadowW beyond it.
                shadowRight.setBounds(width-ww/2, 0, sepX+ww/2+shadowW, height);
                shadowRight.draw(canvas);

                int shadowW2 = Math.min(250, ww / 2);
                // Lies over the flap and ends at its outer edge; its width is capped at 250 px or
                // half the covered width.
                shadowCurlRight.setBounds(width-ww/2-shadowW2, 0, width-ww/2, height);
                shadowCurlRight.setAlpha(mPercent>0.9f ? (int)((1-mPercent)*2550) : 255);
                shadowCurlRight.draw(canvas);
            }
        }
    }

    /**
     * Called inside each clipped pass, so the spine shadows are cut by the same clip as the
     * children.
     */
    private void drawCenterShadow(Canvas canvas, int halfWidth, int height){
        shadowCenterLeft.setBounds(halfWidth-shadowCenterLeft.getIntrinsicWidth(), 0, halfWidth, height);
        shadowCenterLeft.draw(canvas);
        shadowCenterRight.setBounds(halfWidth, 0, shadowCenterRight.getIntrinsicWidth()+halfWidth, height);
        shadowCenterRight.draw(canvas);
    }
}
