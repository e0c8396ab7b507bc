/*
 * Shows one picture-choice question with up to four image options (A to D) on a focus-driven
 * screen and checks the chosen picture against its correct status. onCreate fills the header from
 * the base class's question, maps each option picture URL to its correct status, and loads the
 * pictures into the option layouts. Focus listeners color the option labels, and click listeners
 * record the chosen key and index and move focus to submit. Submit sets answerResult and sends
 * MSG_FINISH, so the base class posts the result and closes the screen. Each MSG_TIME tick updates
 * the countdown and queues the next one until it reaches zero.
 */
package com.renvezo.namitveasy.android.question;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoseImgQuestionActivity extends BaseQuestionActivity {

    @BindView(R.id.layout_img_a)
    View layoutImgA;
    @BindView(R.id.layout_img_b)
    View layoutImgB;
    @BindView(R.id.layout_img_c)
    View layoutImgC;
    @BindView(R.id.layout_img_d)
    View layoutImgD;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_text_title)
    TextView tvTextTitle;
    @BindView(R.id.tv_text_subtitle)
    TextView tvTextSubtitle;
    @BindView(R.id.ll_text_title)
    LinearLayout llTextTitle;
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean> questionOptions;
    /**
     * Option picture URLs in option order; index 0 to 3 matches layouts A to D.
     */
    private ArrayList<String> keys;
    /**
     * Picture URL to correct status; if two options share a URL, the later one's status overwrites
     * the earlier one.
     */
    private HashMap<String, Integer> map;
    /**
     * Picture URL of the option last clicked; it stays empty until the first click, and submit
     * checks for that.
     */
    private String currentKey;
    /**
     * Index of the clicked option. It defaults to 0, so the focus listeners check currentKey first
     * to tell "A chosen" from "nothing chosen".
     */
    private int chosePosition;
    @BindView(R.id.tv_chose_a)
    TextView tvChoseA;
    @BindView(R.id.tv_chose_b)
    TextView tvChoseB;
    @BindView(R.id.tv_chose_c)
    TextView tvChoseC;
    @BindView(R.id.tv_chose_d)
    TextView tvChoseD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_question_img);
        ButterKnife.bind(this);

        QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean
                questionLibrary = getQuestionLibrary();
        //设置时间
        tvTime.setText("01:00");

        //设置第几题/共几题
        StringBuffer countStr = new StringBuffer();
        countStr.append("第");
        countStr.append(getQuestionLibrary().getQuestionOrder());
        countStr.append("题 ");
        countStr.append("共");
        countStr.append(count);
        countStr.append("题");
        tvCount.setText(countStr.toString());

        // A title picture of "-1" means there is no picture, so the text-only header is shown;
        // otherwise the picture header is shown with the image loaded by Glide. A subtitle of "-1"
        // hides the subtitle in both layouts.
        if ("-1".equals(questionLibrary.getQuestionTitlePicture())) {
            llTextTitle.setVisibility(View.VISIBLE);
            //设置标题
            tvTextTitle.setText(questionLibrary.getQuestionOrder() + ". " + questionLibrary.getQuestionTitle());
            //设置辅助标题
            if (!"-1".equals(questionLibrary.getQuestionSubtitle())) {
                tvTextSubtitle.setText(questionLibrary.getQuestionSubtitle());
            } else {
                tvTextSubtitle.setVisibility(View.GONE);
            }

        } else {
            rlImgTitle.setVisibility(View.VISIBLE);

            Glide.with(this).load(questionLibrary.getQuestionTitlePicture()).into(ivImgTitle);
            //设置标题
            tvImgTitle.setText(questionLibrary.getQuestionOrder() + ". " + questionLibrary.getQuestionTitle());
            //设置辅助标题
            if (!"-1".equals(questionLibrary.getQuestionSubtitle())) {
                tvImgSubtitle.setText(questionLibrary.getQuestionSubtitle());
            } else {
                tvImgSubtitle.setVisibility(View.GONE);
            }
        }

        //设置答题选项
        questionOptions = getQuestionOptions();
        map = new HashMap<>();
        keys = new ArrayList<>();
        // Keys and statuses are filled in list order, so keys.get(i) always names the option shown
        // at position i.
        for (int i = 0; i < (questionOptions.size()); i++) {
            QuestionJson.DataBean.ListQuestionLibraryBean.
                    QuestionOptionsBean questionOptionsBean = questionOptions.get(i);
            map.put(questionOptionsBean.getOptionPicture(), questionOptionsBean.getOptionCorrectStatus());
            keys.add(questionOptionsBean.getOptionPicture());
        }
        //设置选项焦点  状态  处理
        setQuestionFocus();


        //设置点击事件监听器
        setListener();
    }

    /**
     * Cases fall through on purpose, from the highest option count down to A, so each present
     * option gets its picture and becomes focusable. For example, with 3 options control enters at
     * case 3, loads C, B and A, then hides the D label and layout. Counts above 4 go to default
     * and load no pictures; only tvSubmit is made focusable then.
     */
    private void setQuestionFocus() {
        switch (questionOptions.size()) {
            case 4:
                layoutImgD.setFocusable(true);
                Glide.with(this).load(keys.get(3)).into((ImageView) layoutImgD.findViewById(R.id.iv_item));
            case 3:
                layoutImgC.setFocusable(true);
                Glide.with(this).load(keys.get(2)).into((ImageView) layoutImgC.findViewById(R.id.iv_item));
            case 2:
                layoutImgB.setFocusable(true);
                Glide.with(this).load(keys.get(1)).into((ImageView) layoutImgB.findViewById(R.id.iv_item));
            case 1:
                layoutImgA.setFocusable(true);
                Glide.with(this).load(keys.get(0)).into((ImageView) layoutImgA.findViewById(R.id.iv_item));

                // Hiding runs only after all the pictures are loaded; with 4 options nothing is
                // hidden.
                if (questionOptions.size() == 3) {
                    tvChoseD.setVisibility(View.GONE);
                    layoutImgD.setVisibility(View.GONE);
                } else if (questionOptions.size() == 2) {
                    tvChoseD.setVisibility(View.GONE);
                    tvChoseC.setVisibility(View.GONE);
                    layoutImgC.setVisibility(View.GONE);
                    layoutImgD.setVisibility(View.GONE);
                } else if (questionOptions.size() == 1) {
                    tvChoseD.setVisibility(View.GONE);
                    tvChoseC.setVisibility(View.GONE);
                    tvChoseB.setVisibility(View.GONE);
                    layoutImgB.setVisibility(View.GONE);
                    layoutImgC.setVisibility(View.GONE);
                    layoutImgD.setVisibility(View.GONE);
                }
                break;
            default:

                break;
        }
        tvSubmit.setFocusable(true);
    }

    private void setListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if (TextUtils.isEmpty(currentKey)) {
                    Toast.makeText(ChoseImgQuestionActivity.this, "请选择一个答案", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a status of 1 counts as correct; any other status sets answerResult to
                    // false.
                    if (map.get(currentKey) == 1) {
                        Toast.makeText(ChoseImgQuestionActivity.this, "答案正确", Toast.LENGTH_SHORT).show();
                        answerResult = true;
                    } else {
                        Toast.makeText(ChoseImgQuestionActivity.this, "答案错误", Toast.LENGTH_SHORT).show();
                        answerResult = false;
                    }
                    // Reuses the base class's finish path, which posts the event with the seconds
                    // still left and closes the screen.
                    myHandler.sendEmptyMessage(MSG_FINISH);
                }
            }
        });

        //设置状态监听器
        setFocusListener();

        //设置选中点击事件
        setClickListener();
    }

    /**
     * A label turns to the selected color while its layout has focus. When focus leaves, it goes
     * back to normal unless that option is the chosen one. For example, after clicking B
     * (chosePosition 1), moving focus from B to submit keeps B highlighted, while A loses its
     * highlight as focus passes over it.
     */
    private void setFocusListener() {
        layoutImgA.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvChoseA.setTextColor(getResources().getColor(R.color.chose_select));
                } else {
                    if (TextUtils.isEmpty(currentKey)) {
                        tvChoseA.setTextColor(getResources().getColor(R.color.chose_normal));
                    } else if (chosePosition != 0) {
                        tvChoseA.setTextColor(getResources().getColor(R.color.chose_normal));
                    }
                }
            }
        });

        layoutImgB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvChoseB.setTextColor(getResources().getColor(R.color.chose_select));
                } else {
                    if (TextUtils.isEmpty(currentKey)) {
                        tvChoseB.setTextColor(getResources().getColor(R.color.chose_normal));
                    } else if (chosePosition != 1) {
                        tvChoseB.setTextColor(getResources().getColor(R.color.chose_normal));
                    }
                }
            }
        });

        layoutImgC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvChoseC.setTextColor(getResources().getColor(R.color.chose_select));
                } else {
                    if (TextUtils.isEmpty(currentKey)) {
                        tvChoseC.setTextColor(getResources().getColor(R.color.chose_normal));
                    } else if (chosePosition != 2) {
                        tvChoseC.setTextColor(getResources().getColor(R.color.chose_normal));
                    }
                }
            }
        });

        layoutImgD.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvChoseD.setTextColor(getResources().getColor(R.color.chose_select));
                } else {
                    if (TextUtils.isEmpty(currentKey)) {
                        tvChoseD.setTextColor(getResources().getColor(R.color.chose_normal));
                    } else if (chosePosition != 3) {
                        tvChoseD.setTextColor(getResources().getColor(R.color.chose_normal));
                    }

                }
            }
        });
    }

    /**
     * Each click sets currentKey and chosePosition together, highlights only its own label and
     * moves focus to submit, so one press on the remote leads straight to submit. keys.get reaches
     * only the options that were loaded.
     */
    private void setClickListener() {
        layoutImgD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(3);
                chosePosition = 3;
                tvChoseD.setTextColor(getResources().getColor(R.color.chose_select));
                tvChoseA.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseB.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseC.setTextColor(getResources().getColor(R.color.chose_normal));
                tvSubmit.requestFocus();
            }
        });

        layoutImgC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(2);
                chosePosition = 2;
                tvChoseC.setTextColor(getResources().getColor(R.color.chose_select));
                tvChoseD.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseB.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseA.setTextColor(getResources().getColor(R.color.chose_normal));
                tvSubmit.requestFocus();
            }
        });

        layoutImgB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(1);
                chosePosition = 1;
                tvChoseB.setTextColor(getResources().getColor(R.color.chose_select));
                tvChoseA.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseD.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseC.setTextColor(getResources().getColor(R.color.chose_normal));
                tvSubmit.requestFocus();
            }
        });

        layoutImgA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentKey = keys.get(0);
                chosePosition = 0;
                tvChoseA.setTextColor(getResources().getColor(R.color.chose_select));
                tvChoseD.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseB.setTextColor(getResources().getColor(R.color.chose_normal));
                tvChoseC.setTextColor(getResources().getColor(R.color.chose_normal));
                tvSubmit.requestFocus();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        // The super call must come first: it handles MSG_FINISH, which would otherwise never
        // finish the screen.
        super.handleMessage(msg);
        if (msg.what == MSG_TIME) {
            time--;
            // Pads to two digits: time 9 shows "00:09", time 59 shows "00:59".
            if (time < 10) {
                tvTime.setText("00:0" + time);
            } else  {
                tvTime.setText("00:" + time);
            }
            // Each tick schedules the next one, so the countdown keeps going until it reaches zero
            // or the activity finishes and onDestroy clears the queue.
            if (time > 0) {
                myHandler.sendEmptyMessageDelayed(MSG_TIME, 1000);
            }
        }
    }

    /**
     * Returns true only for the back key, so back is consumed and cannot leave the quiz; every
     * other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁掉返回键，其他按键不在此消费
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
