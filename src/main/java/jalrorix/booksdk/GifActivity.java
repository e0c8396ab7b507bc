/*
 * Shows a cached GIF full-screen, growing it out of the rectangle it was launched from and
 * shrinking it back there on exit. onCreate loads the file cached for the intent's URL, sizes the
 * ImageView, and hands off to onUiReady. onUiReady waits for the first pre-draw to learn where the
 * view actually landed. prepareScene turns the gap between the source bounds and that on-screen
 * rectangle into scale and offset values, which both animations reuse. Back presses and background
 * taps play the reverse animation, and the activity finishes only when it ends.
 */
package jalrorix.booksdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.jalrorix.util.SystemUiHelper;
import com.jalrorix.util.Utils;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class GifActivity extends AppCompatActivity {

    public static final String ARG_GIF_URL = "gif_url";
    /**
     * Multiplier applied to the GIF's intrinsic size before the density scaling; it defaults to 1.
     */
    public static final String ARG_SIZE = "gif_ratio";

    private static final long DURATION = 200;
    private static final Interpolator interpolator = new DecelerateInterpolator();
    private ImageView imageView;
    private View bgLayout;
    private Drawable gifDrawable;
    private SystemUiHelper systemUiHelper;
    /**
     * Set once by prepareScene: the offset from the view's laid-out position to the launch
     * rectangle. The enter animation starts from it and the exit animation returns to it.
     */
    private int deltaX, deltaY;
    /**
     * scaleX and scaleY come from prepareScene; ratio is read from the intent.
     */
    private float scaleX, scaleY, ratio;
    private int screenW, screenH;
    private float density;
    private Rect fromRect;

    private String gifUrl;

    private AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
        }
    };

    /**
     * Measuring has to wait until layout has placed the view, so this work runs in the first
     * pre-draw. The listener removes itself, so the scene is set up only once. The start
     * transforms are applied before that frame is drawn, so the GIF never flashes at its final
     * position.
     */
    private void onUiReady() {
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                prepareScene();
                runEnterAnimation();
                return true;
            }
        });

        if (gifDrawable instanceof GifDrawable) {
            ((GifDrawable)gifDrawable).start();
        }
        imageView.setImageDrawable(gifDrawable);
    }

    /**
     * Expects the launching intent to carry source bounds. Example: a 100x100 source at (20,40)
     * and a 400x400 view at (0,200) give scale 0.25 and delta (20,-160).
     */
    private void prepareScene() {
        Rect toRect = new Rect();
        imageView.getGlobalVisibleRect(toRect);
        scaleX = fromRect.width()*1f / toRect.width();
        scaleY = fromRect.height()*1f / toRect.height();
        deltaX = fromRect.left - toRect.left;
        deltaY = fromRect.top - toRect.top;
    }

    private void runEnterAnimation() {
        // A top-left pivot makes the scaled view's corner land exactly on the translated point.
        // Without it, the scale would also shift the view and deltaX/deltaY would no longer line
        // up with fromRect.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
        imageView.setTranslationX(deltaX);
        imageView.setTranslationY(deltaY);
        imageView.setAlpha(0.8f);
        bgLayout.setAlpha(0.1f);

        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0));
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(bgLayout,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(interpolator);
        animatorSet.playTogether(anim1, anim2);
        animatorSet.start();
    }

    /**
     * Plays the enter animation in reverse, back to the values prepareScene stored. The activity
     * finishes when the background fade ends, and the window transition is switched off so the
     * shrink is the only visible exit.
     */
    private void runExitAnimation() {
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.8f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, deltaX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, deltaY));
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(bgLayout,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f));
        anim2.removeAllListeners();
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(0, 0);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(interpolator);
        animatorSet.playTogether(anim1, anim2);
        animatorSet.start();
    }

    /**
     * Keeps the GIF at its scaled size if it fits, otherwise fits it to the screen with its aspect
     * ratio. Example: 200x100 intrinsic, ratio 1 and density 3 give 600x300, which fits 1080x1920
     * as is. 500x100 gives 1500x300; its ratio 5 beats the screen's 0.5625, so the width becomes
     * 1080 and the height 216.
     */
    private void setImageViewSize() {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        int gif_w = (int) (gifDrawable.getIntrinsicWidth() * ratio * density);
        int gif_h = (int) (gifDrawable.getIntrinsicHeight() * ratio * density);
        if (gif_w < screenW && gif_h < screenH){
            lp.width = gif_w;
            lp.height = gif_h;
        }else {
            float gif_ratio = gif_w*1f / gif_h;
            float screen_ratio = screenW*1f / screenH;
            if (gif_ratio > screen_ratio) {
                lp.width = screenW;
                lp.height = (int) (screenW / gif_ratio);
            } else {
                lp.width = (int) (screenH * gif_ratio);
                lp.height = screenH;
            }
        }
        imageView.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gifUrl = intent.getStringExtra(ARG_GIF_URL);
        // A missing cache file ends the activity before any layout is set.
        File file = BookSdkManager.getInstance().getCacheFile(gifUrl);
        if (!file.exists()){
            Utils.toast(this, "动图文件不存在");
            finish();
            return;
        }
        density = getResources().getDisplayMetrics().density;
        ratio = intent.getFloatExtra(ARG_SIZE, 1);
        fromRect = intent.getSourceBounds();
        setContentView(R.layout.activity_gif);
        bgLayout = findViewById(R.id.bg_layout);
        imageView = (ImageView) findViewById(R.id.gif);
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        systemUiHelper = new SystemUiHelper(this, SystemUiHelper.LEVEL_IMMERSIVE,
                SystemUiHelper.FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES | SystemUiHelper.FLAG_IMMERSIVE_STICKY);
        try {
            // A loop count of 0 makes the GIF repeat forever. If GIF decoding fails, the file is
            // loaded as a plain Drawable; the instanceof checks then skip start and stop for it.
            GifDrawable drawable = new GifDrawable(file);
            drawable.setLoopCount(0);
            drawable.addAnimationListener(animationListener);
            gifDrawable = drawable;
        } catch (IOException e) {
            e.printStackTrace();
            gifDrawable = Drawable.createFromPath(file.getAbsolutePath());
        }
        // The screen size must be known before setImageViewSize, which uses it as the upper bound.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenW = point.x;
        screenH = point.y;
        setImageViewSize();
        onUiReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so full-screen mode returns after the activity comes back.
        systemUiHelper.hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a GifDrawable is stopped and cleared; the plain Drawable fallback is left as it is.
        if (gifDrawable!=null && gifDrawable instanceof GifDrawable){
            ((GifDrawable)gifDrawable).stop();
            gifDrawable = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; the exit animation's end listener finishes the activity instead.
        runExitAnimation();
    }
}
