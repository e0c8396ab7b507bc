package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalrorix.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookSdkManagerTest {

    @Test
    public void openClickStartsTheClickReadScreenAtThePage() {
        Application app = RuntimeEnvironment.getApplication();
        BookSdkManager.getInstance().openClick(app, "10001", true, false, true, false, true, 2);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("jalrorix.booksdk.ClickReadActivity2", intent.getComponent().getClassName());
        assertEquals("10001", intent.getStringExtra("book_id"));
        assertTrue(intent.getBooleanExtra("experience_mode", false));
        assertFalse(intent.getBooleanExtra("eval", true));
        // a charged book is not free
        assertFalse(intent.getBooleanExtra("is_free", true));
        assertEquals(2, PreferenceUtil.getLastRead(app, "10001"));
    }
}
