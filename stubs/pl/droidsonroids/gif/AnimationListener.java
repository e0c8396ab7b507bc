package pl.droidsonroids.gif;

/**
 * Stands in for android-gif-drawable's AnimationListener (see GifDrawable for why): told when the
 * GIF has played its loops.
 */
public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
