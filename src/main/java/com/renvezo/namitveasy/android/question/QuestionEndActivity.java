/*
 * Shows the result screen for a finished question round. It reads the number of correct answers,
 * the number of questions and the total time from the launching intent. From these it works out
 * the percent correct and the average time per question. It fills the text views with these values
 * and chooses a grade letter with a matching image.
 */
package com.renvezo.namitveasy.android.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvezo.namitveasy.android.R;

public class QuestionEndActivity extends Activity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.iv_ratio)
    ImageView ivRatio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the result is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_question_end);
        // Binding has to come after setContentView because the annotated views come from that
        // layout; until then the fields are null.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Any missing extra reads as 0, so an empty intent lands in the count == 0 branch.
        int success = intent.getIntExtra("success", 0);
        int count = intent.getIntExtra("count", 0);
        int allTime = intent.getIntExtra("allTime", 0);

        int ratio;
        int averageTime;
        // Guards against dividing by zero: with no questions the ratio is 0 and the whole time is
        // shown as the average.
        if (count == 0) {
            ratio = 0;
            averageTime = allTime;
        } else {
            // Integer math truncates: 7 correct out of 9 gives 700 / 9 = 77, and 1000 time over 9
            // questions gives an average of 111.
            ratio = success * 100 / count;
            averageTime = allTime / count;
        }

        tvTrue.setText(String.valueOf(success));
        tvCount.setText(String.valueOf(count));
        tvTime.setText(String.valueOf(averageTime));

        // A needs 100%, or at least 70% with an average of 15 or less. For example, 77% with
        // average 12 gives A, 77% with 20 gives B, 65% with 10 gives B, and 65% with 20 gives C.
        if (ratio == 100 || (ratio >= 70 && averageTime <= 15)) {
            tvEvaluate.setText("A");
            Glide.with(this).load(R.mipmap.icon_question_95).into(ivRatio);
        } else if ((ratio >= 70 && averageTime > 15) || (ratio >= 60 && averageTime <= 15)) {
            tvEvaluate.setText("B");
            Glide.with(this).load(R.mipmap.icon_question_80).into(ivRatio);
        } else {
            tvEvaluate.setText("C");
            Glide.with(this).load(R.mipmap.icon_question_60).into(ivRatio);
        }
    }
}
