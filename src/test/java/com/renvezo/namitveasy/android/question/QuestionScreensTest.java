/*
 * Exercises the three question screens and the result screen directly, with no player. Each screen
 * is built with one question from the server's questions.json entry for video 3005 and answered by
 * clicking its views. The QuestionFinishEvent it posts on the default EventBus is then read back.
 * Reports is registered in setUp and unregistered in tearDown, so events from one test never reach
 * another. The result test passes right answers, count and total time as extras and checks grade
 * and average time.
 */
package com.renvezo.namitveasy.android.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.activity.QuestionMediaActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each question screen judges a right and a wrong answer; the result screen grades. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {
    /** Hears what the question screens report, as the question players do. */
    public static class Reports {
        /**
         * Events in posting order; answer() removes the newest, so each check reads its own
         * submit.
         */
        final List<QuestionFinishEvent> events = new ArrayList<>();

        @Subscribe
        public void onQuestionFinishEvent(QuestionFinishEvent event) {
            events.add(event);
        }
    }

    private final Reports reports = new Reports();
    /**
     * Question beans for video 3005: index 0 is text choice, 1 is image choice, 2 is line
     * matching.
     */
    private QuestionJson.DataBean.ListQuestionLibraryBean[] questions;

    @Before
    public void setUp() throws Exception {
        // The value under key 3005 is an array of question beans.
        questions = new Gson().fromJson(BackEnd.start().json("questions.json").get("3005"),
                QuestionJson.DataBean.ListQuestionLibraryBean[].class);
        EventBus.getDefault().register(reports);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(reports);
    }

    private <T extends Activity> T open(Class<T> screen, int index, int type) {
        // count is the total number of questions; it gives the "of 3" part of the counter text.
        Intent intent = new Intent().putExtra("questionType", type).putExtra("count", questions.length)
                .putExtra("listQuestionLibrary", questions[index]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Answers by clicking the views in turn, submits, and returns what the screen reported. */
    private boolean answer(Activity screen, View... clicks) {
        for (View view : clicks) {
            view.performClick();
        }
        screen.findViewById(R.id.tv_submit).performClick();
        // Runs the posted tasks, so the submit's event has arrived before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        QuestionFinishEvent event = reports.events.remove(reports.events.size() - 1);
        // Every answer here reports 60 as its time.
        assertEquals(60, event.getTime());
        return event.isSuccess();
    }

    @Test
    public void choiceScreensJudgeRightAndWrongAnswers() {
        ChoseQuestionActivity text = open(ChoseQuestionActivity.class, 0, QuestionMediaActivity.CHOSE_TEXT);
        assertEquals("第1题 共3题", text.tvCount.getText().toString());
        // only the three options and submit take focus, not the empty fourth slot
        assertEquals(Arrays.asList(true, true, true, false, true), Arrays.asList(text.tvA.isFocusable(), text.tvB.isFocusable(),
                text.tvC.isFocusable(), text.tvD.isFocusable(), text.findViewById(R.id.tv_submit).isFocusable()));
        // Option B is the right answer to question 0; option A is a wrong one.
        assertTrue(answer(text, text.tvB));
        text = open(ChoseQuestionActivity.class, 0, QuestionMediaActivity.CHOSE_TEXT);
        assertEquals(false, answer(text, text.tvA));

        ChoseImgQuestionActivity img = open(ChoseImgQuestionActivity.class, 1, QuestionMediaActivity.CHOSE_IMG);
        // Question 1 has three image options, so slot D is hidden and cannot take focus.
        assertEquals(View.GONE, img.layoutImgD.getVisibility());
        assertFalse(img.layoutImgD.isFocusable());
        assertTrue(answer(img, img.layoutImgB));
        img = open(ChoseImgQuestionActivity.class, 1, QuestionMediaActivity.CHOSE_IMG);
        assertEquals(false, answer(img, img.layoutImgC));
    }

    @Test
    public void lineScreenNeedsEveryPairRight() {
        for (boolean right : new boolean[]{true, false}) {
            LineQuestionActivity line = open(LineQuestionActivity.class, 2, QuestionMediaActivity.CHOSE_LINE);
            // submit and the names take focus only once a picture, and then every pair, is chosen
            assertFalse(line.findViewById(R.id.tv_submit).isFocusable() || line.tvOne.isFocusable());
            // the names come shuffled: find the one for the apple (first picture)
            boolean appleFirst = "Apple".equals(line.tvOne.getText().toString());
            TextView apple = appleFirst ? line.tvOne : line.tvTwo;
            TextView banana = appleFirst ? line.tvTwo : line.tvOne;
            // Clicks picture one, a name, picture two, then the other name. Swapping the names
            // makes both pairs wrong, and the answer false.
            assertEquals(right, answer(line, line.ivOne, right ? apple : banana, line.ivTwo, right ? banana : apple));
        }
    }

    @Test
    public void countdownLeftToRunOutStopsAtZero() {
        Activity[] screens = {open(ChoseQuestionActivity.class, 0, QuestionMediaActivity.CHOSE_TEXT),
                open(ChoseImgQuestionActivity.class, 1, QuestionMediaActivity.CHOSE_IMG),
                open(LineQuestionActivity.class, 2, QuestionMediaActivity.CHOSE_LINE)};
        // 62 s passes the 60 s countdown on all three screens at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        for (Activity screen : screens) {
            assertTrue(screen.isFinishing());
            assertEquals("00:00", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        }
    }

    @Test
    public void resultScreenGradesByShareRightAndAverageTime() {
        // Rows are right answers, question count and total seconds. 3 of 3 in 90 s grades A, 2 of
        // 3 in 30 s grades B, and 2 of 3 in 90 s grades C, so at the same share a shorter average
        // grades higher.
        int[][] rounds = {{3, 3, 90}, {2, 3, 30}, {2, 3, 90}};
        String[] grades = {"A", "B", "C"};
        for (int i = 0; i < rounds.length; i++) {
            Intent intent = new Intent().putExtra("success", rounds[i][0]).putExtra("count", rounds[i][1])
                    .putExtra("allTime", rounds[i][2]);
            QuestionEndActivity end = Robolectric.buildActivity(QuestionEndActivity.class, intent).setup().get();
            assertEquals(grades[i], end.tvEvaluate.getText().toString());
            // tvTime shows the total divided by the count, for example 90/3 = 30.
            assertEquals(String.valueOf(rounds[i][2] / 3), end.tvTime.getText().toString());
        }
    }
}
