/*
 * Shows one single-choice question with up to four options and reports whether the picked option
 * is correct. onCreate fills the title area, either text or picture, from getQuestionLibrary, and
 * maps each option's text to its correct status. It then labels the options A to D in list order,
 * sets focus, and installs the listeners. A click on an option records its text in currentKey and
 * highlights it. Submit looks that text up in the map, sets the inherited answerResult and sends
 * MSG_FINISH. handleMessage drives the inherited time countdown through MSG_TIME.
 */
package com.renvezo.namitveasy.android.question;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvezo.namitveasy.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ChoseQuestionActivity extends BaseQuestionActivity {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Option order in this list sets the letters: index 0 is A, index 3 is D.
     */
    private List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean> questionOptions;
    /**
     * Loaded from the selector in setListener and given to the options that are not picked; it
     * stays null if parsing fails.
     */
    private ColorStateList colorStateList;
    /**
     * Maps option text to its correct status, where 1 means correct. If two options share a text,
     * the later one's status replaces the earlier one.
     */
    private HashMap<String, Integer> map;
    /**
     * Option texts in list order, so the letter is the index plus one; duplicates are kept here
     * even when the map merges them.
     */
    private ArrayList<String> keys;
    /**
     * Stays null until an option is clicked; submit refuses to grade while it is empty.
     */
    private String currentKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, since bind looks up these ids in it.
        setContentView(R.layout.activity_chose_question);
        ButterKnife.bind(this);
        //初始化数据
        QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean questionLibrary =
                getQuestionLibrary();
        //初始化倒计时
        tvTime.setText("01:00");
        final StringBuffer sb = new StringBuffer();
        // With question order 3 and count 10, this builds "第3题 共10题".
        sb.append("第").append(getQuestionLibrary().getQuestionOrder())
                .append("题 ").append("共").append(count).append("题");
        tvCount.setText(sb.toString());
        // The string "-1" marks a question with no title picture, so the text header is shown.
        // Otherwise the image header is shown and Glide loads the picture value into it.
        if ("-1".equals(questionLibrary.getQuestionTitlePicture())) {
            llTextTitle.setVisibility(View.VISIBLE);
            tvTextTitle.setText(questionLibrary.getQuestionOrder() + ". " + questionLibrary
                    .getQuestionTitle());
            // A subtitle of "-1" means none, so the subtitle view is hidden rather than left
            // empty.
            if (!"-1".equals(questionLibrary.getQuestionSubtitle())) {
                tvTextSubtitle.setText(questionLibrary.getQuestionSubtitle());
            } else {
                tvTextSubtitle.setVisibility(View.GONE);
            }
        } else {
            rlImgTitle.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(questionLibrary.getQuestionTitlePicture())
                    .into(ivImgTitle);
            tvImgTitle.setText(questionLibrary.getQuestionOrder() + ". " + questionLibrary
                    .getQuestionTitle());
            if (!"-1".equals(questionLibrary.getQuestionSubtitle())) {
                tvImgSubtitle.setText(questionLibrary.getQuestionSubtitle());
            } else {
                tvImgSubtitle.setVisibility(View.GONE);
            }
        }
        questionOptions = getQuestionOptions();
        map = new HashMap<>();
        keys = new ArrayList<>();
        for (int i = 0; i < questionOptions.size(); i++) {
            QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean questionOptionsBean =
                    questionOptions.get(i);
            map.put(questionOptionsBean.getOptionDesc(),
                    questionOptionsBean.getOptionCorrectStatus());
            keys.add(questionOptionsBean.getOptionDesc());
        }
        // The missing breaks are intended: with 3 options the code sets C, then B, then A. With 0
        // or more than 4 options no case matches and no label is set.
        switch (keys.size()) {
            case 4:
                tvD.setText("D. " + keys.get(3));
            case 3:
                tvC.setText("C. " + keys.get(2));
            case 2:
                tvB.setText("B. " + keys.get(1));
            case 1:
                tvA.setText("A. " + keys.get(0));
                break;
        }
        // Focus setup and listeners come after keys is filled, because the listeners read keys by
        // index.
        setQuestionFocus();
        setListener();
    }

    private void setQuestionFocus() {
        // Uses the same fall-through as the labels, so only the option views that got a label
        // become focusable.
        switch (questionOptions.size()) {
            case 4:
                tvD.setFocusable(true);
            case 3:
                tvC.setFocusable(true);
            case 2:
                tvB.setFocusable(true);
            case 1:
                tvA.setFocusable(true);
                break;
        }
        // Submit is focusable whatever the option count, so focus can always move to it.
        tvSubmit.setFocusable(true);
    }

    private void setListener() {
        //设置选择器监听
        XmlResourceParser xrp = getResources().getXml(R.xml.selector_chose_text);
        try {
            // On a parse error the exception is only printed, and colorStateList stays null.
            colorStateList = ColorStateList.createFromXml(getResources(), xrp);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is true for both null and "", so submit with no option chosen only shows
                // a prompt.
                if (TextUtils.isEmpty(currentKey)) {
                    Toast.makeText(ChoseQuestionActivity.this, "请选择一个答案", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The Integer status is unboxed and compared to 1; any other status counts as
                    // a wrong answer.
                    if (map.get(currentKey) == 1) {
                        Toast.makeText(ChoseQuestionActivity.this, "答案正确", Toast.LENGTH_SHORT)
                                .show();
                        answerResult = true;
                    } else {
                        Toast.makeText(ChoseQuestionActivity.this, "答案错误", Toast.LENGTH_SHORT)
                                .show();
                        answerResult = false;
                    }
                    // MSG_FINISH is sent after the result is stored, so whatever handles it sees
                    // the answerResult just set.
                    myHandler.sendEmptyMessage(MSG_FINISH);
                }
            }
        });
        // Stores the fourth option's text and highlights D. The other three options go back to the
        // selector colors, and focus moves to submit so the next confirm press acts on it.
        tvD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(3);
                tvD.setTextColor(getResources().getColor(R.color.chose_select));
                tvA.setTextColor(colorStateList);
                tvB.setTextColor(colorStateList);
                tvC.setTextColor(colorStateList);
                tvSubmit.requestFocus();
            }
        });

        // Same pattern as D, for index 2.
        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(2);
                tvC.setTextColor(getResources().getColor(R.color.chose_select));
                tvD.setTextColor(colorStateList);
                tvB.setTextColor(colorStateList);
                tvA.setTextColor(colorStateList);
                tvSubmit.requestFocus();
            }
        });

        tvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(1);
                tvB.setTextColor(getResources().getColor(R.color.chose_select));
                tvA.setTextColor(colorStateList);
                tvD.setTextColor(colorStateList);
                tvC.setTextColor(colorStateList);
                tvSubmit.requestFocus();
            }
        });

        // Same pattern for A, for index 0.
        tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(0);
                tvA.setTextColor(getResources().getColor(R.color.chose_select));
                tvD.setTextColor(colorStateList);
                tvB.setTextColor(colorStateList);
                tvC.setTextColor(colorStateList);
                tvSubmit.requestFocus();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        // The base class sees every message first; only MSG_TIME is handled here.
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_TIME:
                // Each MSG_TIME message takes one second off time and schedules the next tick, so the
                // countdown keeps running once started, until it reaches zero.
                time = time - 1;
                // Zero-pads single digits: a time of 7 shows "00:07", and a time of 15 shows
                // "00:15".
                if (time < 10) {
                    tvTime.setText("00:" + "0" + time);
                } else {
                    tvTime.setText("00:" + time);
                }
                // No further tick is scheduled once time hits 0, so the display stops at "00:00".
                if (time > 0) {
                    myHandler.sendEmptyMessageDelayed(MSG_TIME, 1000);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed by returning true, so it does not leave the screen. Every other key
            // returns false without reaching the superclass.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return false;
    }
}
