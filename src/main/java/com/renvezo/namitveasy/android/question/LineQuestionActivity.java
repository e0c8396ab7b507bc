/*
 * Runs one timed matching question: a top row of up to five option pictures and a bottom row of
 * the same number of descriptions, shuffled, which the player links one pair at a time. onCreate
 * fills the header and both rows, then setListener wires the clicks. A picture click stores the
 * view in topView and its key in currentKey; a following text click records the pair, checks it
 * against map, and has drawLine paint a connector on qvBg. imgList and textList track the
 * unmatched slots and drive setQuestionFocus, setFocus and clearFocus, which toggle focusability
 * so remote focus alternates picture, text, picture, until submit becomes focusable and reports
 * isSuccess through answerResult and MSG_FINISH.
 */
package com.renvezo.namitveasy.android.question;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.view.QuestionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LineQuestionActivity extends BaseQuestionActivity {
    @BindView(R.id.iv_one)
    View ivOne;
    @BindView(R.id.iv_two)
    View ivTwo;
    @BindView(R.id.iv_three)
    View ivThree;
    @BindView(R.id.iv_four)
    View ivFour;
    @BindView(R.id.iv_five)
    View ivFive;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.qv_bg)
    QuestionView qvBg;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_img_title)
    ImageView ivImgTitle;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.tv_img_subtitle)
    TextView tvImgSubtitle;
    @BindView(R.id.iv_icon_title)
    ImageView ivIconTitle;
    @BindView(R.id.rl_img_title)
    RelativeLayout rlImgTitle;
    @BindView(R.id.tv_text_title)
    TextView tvTextTitle;
    @BindView(R.id.tv_text_subtitle)
    TextView tvTextSubtitle;
    @BindView(R.id.ll_text_title)
    LinearLayout llTextTitle;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.view_img_start)
    View viewImgStart;
    @BindView(R.id.view_img_three)
    View viewImgThree;
    @BindView(R.id.view_img_four)
    View viewImgFour;
    @BindView(R.id.view_img_five)
    View viewImgFive;
    @BindView(R.id.view_img_end)
    View viewImgEnd;
    @BindView(R.id.view_text_start)
    View viewTextStart;
    @BindView(R.id.view_text_three)
    View viewTextThree;
    @BindView(R.id.view_text_four)
    View viewTextFour;
    @BindView(R.id.view_text_five)
    View viewTextFive;
    @BindView(R.id.view_text_end)
    View viewTextEnd;
    /**
     * Correct pairing from option picture to its description, built once in onCreate; if two
     * options share a picture, only the last description is kept.
     */
    private HashMap<String, String> map;
    /**
     * Picture-to-chosen-description pairs as the player makes them; choosing again for the same
     * picture overwrites the earlier entry.
     */
    private HashMap<String, String> answerMap;
    /**
     * Option pictures in the order getQuestionOptions returns them; top slot i shows
     * option.get(i).
     */
    private ArrayList<String> option;
    /**
     * Descriptions shuffled once in onCreate, so bottom slot i usually does not hold the match for
     * top slot i.
     */
    private ArrayList<String> answer;
    /**
     * Key of the last clicked picture; every text click pairs with this value, so a picture has to
     * be chosen first.
     */
    private String currentKey;
    private View topView;
    private View bottomView;
    /**
     * Slot indices as strings "0" to "n-1" still unmatched in the picture row (imgList) and text
     * row (textList); entries are removed by value, not by position.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> textList = new ArrayList<>();
    /**
     * Starts true and only ever turns false, in toastQuestion, so one wrong pairing fails the
     * whole question.
     */
    private boolean isSuccess = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_question);
        // Must follow setContentView, because binding looks up every annotated view by id and
        // throws if one is missing.
        ButterKnife.bind(this);
        QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean questionLibrary = getQuestionLibrary();
        StringBuffer countBuffer = new StringBuffer();
        // Builds the counter from the question's order number and the total, e.g. order 3 of 10
        // gives "第3题 共10题".
        countBuffer.append("第");
        countBuffer.append(getQuestionLibrary().getQuestionOrder());
        countBuffer.append("题 ");
        countBuffer.append("共");
        countBuffer.append(count);
        countBuffer.append("题");
        // Initial display only; handleMessage rewrites it as time counts down.
        tvTime.setText("01:00");
        tvCount.setText(countBuffer.toString());
        // "-1" marks a missing title picture, so the text-only title block is shown; otherwise the
        // picture title block loads the image with Glide. The same "-1" rule hides the subtitle in
        // either block.
        if ("-1".equals(questionLibrary.getQuestionTitlePicture())) {
            llTextTitle.setVisibility(View.VISIBLE);
            tvTextTitle.setText(questionLibrary.getQuestionOrder() + ". " + questionLibrary.getQuestionTitle());
            if (!"-1".equals(questionLibrary.getQuestionSubtitle())) {
                tvTextSubtitle.setText(questionLibrary.getQuestionSubtitle());
            } else {
                tvTextSubtitle.setVisibility(View.GONE);
            }
        } else {
            rlImgTitle.setVisibility(View.VISIBLE);
            Glide.with(this).load(questionLibrary.getQuestionTitlePicture()).into(ivImgTitle);
            tvImgTitle.setText(questionLibrary.getQuestionOrder() + ". " + questionLibrary.getQuestionTitle());
            if (!"-1".equals(questionLibrary.getQuestionSubtitle())) {
                tvImgSubtitle.setText(questionLibrary.getQuestionSubtitle());
            } else {
                tvImgSubtitle.setVisibility(View.GONE);
            }
        }
        List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean> questionOptions = getQuestionOptions();
        map = new HashMap<>();
        answerMap = new HashMap<>();
        option = new ArrayList<>();
        answer = new ArrayList<>();
        // Each option adds its picture to option and its description to answer at the same index,
        // so before the shuffle the lists line up.
        for (int i = 0; i < questionOptions.size(); i++) {
            QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean questionOptionsBean = questionOptions.get(i);
            String option_desc = questionOptionsBean.getOptionDesc();
            String option_picture = questionOptionsBean.getOptionPicture();
            map.put(option_picture, option_desc);
            option.add(option_picture);
            answer.add(option_desc);
        }
        // Must happen before initView so the bottom row is drawn shuffled; map still holds the
        // true pairs.
        Collections.shuffle(answer);
        initView();
        // Both tracking lists get one entry per option, e.g. three options give ["0", "1", "2"] in
        // each.
        for (int i = 0; i < answer.size(); i++) {
            imgList.add("" + i);
            textList.add("" + i);
        }
        // A null position takes the reset branch of setQuestionFocus, which puts initial focus on
        // the first picture.
        setQuestionFocus(0, null);
        setListener();
    }

    private void initView() {
        // With fewer than five options, the start and end spacer views are shown on both rows.
        if (option.size() < 5) {
            viewImgStart.setVisibility(View.VISIBLE);
            viewImgEnd.setVisibility(View.VISIBLE);
            viewTextStart.setVisibility(View.VISIBLE);
            viewTextEnd.setVisibility(View.VISIBLE);
        }
        // Cases fall through so every option up to the count gets shown
        switch (option.size()) {
            // Zero or more than five options match no case, so neither row is filled.
            default:
                break;
            case 5:
                // The picture slots are containers; the image goes into their child with id
                // iv_item.
                Glide.with(this).load(option.get(4)).into((ImageView) ivFive.findViewById(R.id.iv_item));
                tvFive.setText(answer.get(4));
                tvFive.setVisibility(View.VISIBLE);
                ivFive.setVisibility(View.VISIBLE);
                viewImgFive.setVisibility(View.VISIBLE);
                viewTextFive.setVisibility(View.VISIBLE);
            case 4:
                Glide.with(this).load(option.get(3)).into((ImageView) ivFour.findViewById(R.id.iv_item));
                tvFour.setText(answer.get(3));
                tvFour.setVisibility(View.VISIBLE);
                ivFour.setVisibility(View.VISIBLE);
                viewImgFour.setVisibility(View.VISIBLE);
                viewTextFour.setVisibility(View.VISIBLE);
            // For three options, entry is here: slot three is filled and its views and spacers
            // made visible, then cases 2 and 1 fill slots two and one. Those two cases set no
            // visibility, so slots one and two keep whatever the layout gives them.
            case 3:
                Glide.with(this).load(option.get(2)).into((ImageView) ivThree.findViewById(R.id.iv_item));
                tvThree.setText(answer.get(2));
                tvThree.setVisibility(View.VISIBLE);
                ivThree.setVisibility(View.VISIBLE);
                viewImgThree.setVisibility(View.VISIBLE);
                viewTextThree.setVisibility(View.VISIBLE);
            case 2:
                Glide.with(this).load(option.get(1)).into((ImageView) ivTwo.findViewById(R.id.iv_item));
                tvTwo.setText(answer.get(1));
            case 1:
                Glide.with(this).load(option.get(0)).into((ImageView) ivOne.findViewById(R.id.iv_item));
                tvOne.setText(answer.get(0));
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // MSG_TIME is the one-second tick: time drops by one and the label is rebuilt with a
        // zero pad below ten, e.g. 45 gives "00:45" and 7 gives "00:07".
        if (msg.what == MSG_TIME) {
            time--;
            if (time < 10) {
                tvTime.setText("00:0" + time);
            } else {
                tvTime.setText("00:" + time);
            }
            // Reposting the same message keeps the countdown running until it reaches zero.
            if (time > 0) {
                myHandler.sendEmptyMessageDelayed(MSG_TIME, 1000);
            }
        }
    }

    private void setListener() {
        // Picture clicks remember the view for drawLine and the picture key for the coming text
        // click, then pass the slot index as a string so setQuestionFocus drops it from imgList
        // and hands focus to the text row.
        ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topView = view;
                currentKey = option.get(0);
                setQuestionFocus(0, "0");
            }
        });
        ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topView = view;
                currentKey = option.get(1);
                setQuestionFocus(0, "1");
            }
        });
        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topView = view;
                currentKey = option.get(2);
                setQuestionFocus(0, "2");
            }
        });
        ivFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topView = view;
                currentKey = option.get(3);
                setQuestionFocus(0, "3");
            }
        });
        ivFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topView = view;
                currentKey = option.get(4);
                setQuestionFocus(0, "4");
            }
        });

        // Text clicks must set bottomView before setQuestionFocus, which draws from topView to
        // bottomView; the chosen description is recorded against currentKey and checked by
        // toastQuestion before focus returns to the picture row.
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView = view;
                tvOne.setTextColor(getResources().getColor(R.color.chose_select));
                answerMap.put(currentKey, answer.get(0));
                toastQuestion(answer.get(0));
                setQuestionFocus(1, "0");
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView = view;
                tvTwo.setTextColor(getResources().getColor(R.color.chose_select));
                answerMap.put(currentKey, answer.get(1));
                toastQuestion(answer.get(1));
                setQuestionFocus(1, "1");
            }
        });
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView = view;
                tvThree.setTextColor(getResources().getColor(R.color.chose_select));
                answerMap.put(currentKey, answer.get(2));
                toastQuestion(answer.get(2));
                setQuestionFocus(1, "2");
            }
        });
        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView = view;
                tvFour.setTextColor(getResources().getColor(R.color.chose_select));
                answerMap.put(currentKey, answer.get(3));
                toastQuestion(answer.get(3));
                setQuestionFocus(1, "3");
            }
        });
        tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView = view;
                tvFive.setTextColor(getResources().getColor(R.color.chose_select));
                answerMap.put(currentKey, answer.get(4));
                toastQuestion(answer.get(4));
                setQuestionFocus(1, "4");
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports whether every pairing so far matched; MSG_FINISH goes to the shared
                // handler.
                answerResult = isSuccess;
                myHandler.sendEmptyMessage(MSG_FINISH);
            }
        });
    }


    /**
     * Compares the chosen description with the correct one for currentKey and clears isSuccess on
     * a mismatch, never setting it back. With currentKey null, HashMap.get returns null and the
     * check counts as a mismatch.
     */
    public void toastQuestion(String value) {
        String correctDesc = map.get(currentKey);
        if (!value.equals(correctDesc)) {
            isSuccess = false;
        }
    }

    /**
     * type 0 means a picture was just chosen, 1 a description; position is that slot's index as a
     * string, or null/empty to reset focus to the picture row.
     */
    public void setQuestionFocus(int type, String position) {
        if (TextUtils.isEmpty(position)) {
            ivOne.setFocusable(true);
            ivTwo.setFocusable(true);
            ivThree.setFocusable(true);
            ivFour.setFocusable(true);
            ivFive.setFocusable(true);
            ivOne.requestFocus();
            return;
        }
        // remove(Object) on a List<String> removes by value, so "2" removes the entry "2", not
        // index 2; removing a slot already gone changes nothing.
        if (type == 0) {
            imgList.remove(position);
        } else {
            textList.remove(position);
            // Only a text pick completes a pair, so only then is the connector drawn.
            drawLine(topView, bottomView);
        }
        Log.e("setQuestionFocus", "" + textList.size());
        // Turning off the row just used and then enabling the other row's unmatched slots makes
        // focus alternate between rows.
        clearFocus(type);
        setFocus(type);
        // After the last text pick every slot is paired and submit becomes reachable.
        if (textList.size() == 0) {
            Log.e("setQuestionFocus", "进来了~~~~~");
            tvSubmit.setFocusable(true);
        }
    }

    /**
     * Only ever turns focusability on, and only for unmatched slots of the opposite row; matched
     * slots stay off because clearFocus turned them off when they were chosen.
     */
    public void setFocus(int type) {
        if (type == 0) {
            if (textList.contains("0")) {
                tvOne.setFocusable(true);
            }
            if (textList.contains("1")) {
                tvTwo.setFocusable(true);
            }
            if (textList.contains("2")) {
                tvThree.setFocusable(true);
            }
            if (textList.contains("3")) {
                tvFour.setFocusable(true);
            }
            if (textList.contains("4")) {
                tvFive.setFocusable(true);
            }
        } else {
            if (imgList.contains("0")) {
                ivOne.setFocusable(true);
            }
            if (imgList.contains("1")) {
                ivTwo.setFocusable(true);
            }
            if (imgList.contains("2")) {
                ivThree.setFocusable(true);
            }
            if (imgList.contains("3")) {
                ivFour.setFocusable(true);
            }
            if (imgList.contains("4")) {
                ivFive.setFocusable(true);
            }
        }
    }

    /**
     * Turns off all five slots of the given row, including slots left unused when there are fewer
     * options.
     */
    public void clearFocus(int type) {
        if (type == 0) {
            ivOne.setFocusable(false);
            ivTwo.setFocusable(false);
            ivThree.setFocusable(false);
            ivFour.setFocusable(false);
            ivFive.setFocusable(false);
        } else {
            tvOne.setFocusable(false);
            tvTwo.setFocusable(false);
            tvThree.setFocusable(false);
            tvFour.setFocusable(false);
            tvFive.setFocusable(false);
        }
    }


    /**
     * getLeft and getRight are relative to each view's parent, so adding llOne's and llTwo's left
     * offsets places both centres in the rows' shared parent coordinates when the slots sit
     * directly in those rows. Example: first spans 100 to 300 and llOne starts at 40, so startX is
     * 200 + 40 = 240.
     */
    public void drawLine(View first, View second) {
        int leftFirst = first.getLeft();
        int rightFirst = first.getRight();
        first.getBottom();
        int bottom_one = llOne.getBottom();
        int left_one = llOne.getLeft();
        int startX = (rightFirst - leftFirst) / 2 + leftFirst + left_one;
        // The line starts 20 pixels below the picture row and ends at the top edge of the text
        // row.
        int startY = bottom_one + 20;
        int leftSecond = second.getLeft();
        int rightSecond = second.getRight();
        second.getTop();
        int top_two = llTwo.getTop();
        int left_two = llTwo.getLeft();
        int endX = (rightSecond - leftSecond) / 2 + leftSecond + left_two;
        int endY = top_two;
        Log.e("drawLine", startX + "   " + startY + "   " + endX + "       " + endY);
        // White, 5 pixel, round-capped stroke handed to qvBg, which does the drawing.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
        qvBg.drawLine(startX, startY, endX, endY, paint);
    }


    /**
     * Back returns true, consuming it so the question cannot be left that way; every other key
     * returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
