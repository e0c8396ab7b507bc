package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.ImageView;

import com.jalrorix.util.NetworkUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;
import stubserver.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class GifActivityTest {

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void showsTheCachedGifGrowingOutOfItsRegionAndShrinksBackWhenTapped() throws Exception {
        String url = BackEnd.start().base + "/files/book/10001/gif/wave.gif";
        Rect region = new Rect(20, 40, 120, 140);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifActivity.class)
                .putExtra(GifActivity.ARG_GIF_URL, url).putExtra(GifActivity.ARG_SIZE, 1.5f);
        intent.setSourceBounds(region);
        // not in the cache: nothing to show
        assertTrue(Robolectric.buildActivity(GifActivity.class, intent).create().get().isFinishing());
        assertEquals("动图文件不存在", ShadowToast.getTextOfLatestToast());

        // the click-to-read screen caches a page's GIF so before its region can be tapped
        BookSdkManager manager = BookSdkManager.getInstance();
        assertTrue(NetworkUtil.downloadFile(manager.getOkHttpClient(), url, manager.getCacheFile(url)));
        GifActivity activity = Robolectric.buildActivity(GifActivity.class, intent).setup().get();
        ImageView gif = activity.findViewById(R.id.gif);
        assertTrue(gif.getDrawable() instanceof GifDrawable);
        // the 4x4 GIF at 1.5 times its size (density 1)
        assertEquals(6, gif.getLayoutParams().width);
        assertEquals(6, gif.getLayoutParams().height);
        // it grew out of the region to its place as it came up
        assertEquals(0f, gif.getPivotX(), 0);
        assertEquals(1f, gif.getScaleX(), 0);
        assertEquals(0f, gif.getTranslationX(), 0);
        int[] place = new int[2];
        gif.getLocationInWindow(place);

        // a tap beside it shrinks it back into the region, then the screen closes
        activity.findViewById(R.id.bg_layout).performClick();
        assertFalse(activity.isFinishing());
        run(300);
        assertTrue(activity.isFinishing());
        assertEquals(region.width() / 6f, gif.getScaleX(), 0.001);
        assertEquals(region.left - place[0], gif.getTranslationX(), 0.5);
        assertEquals(region.top - place[1], gif.getTranslationY(), 0.5);
    }
}
