/*
 * Runs the shared lifecycle of a one-minute quiz screen: onCreate reads the question type, total
 * count and one ListQuestionLibraryBean from the launching intent, then schedules a finish message
 * after 60 s and a first tick after 1 s on a WeakHandler. Subclasses build the UI from
 * getQuestionLibrary and getQuestionOptions, set answerResult, and handle MSG_TIME ticks
 * themselves. Whether the time runs out or the subclass sends MSG_FINISH, handleMessage posts a
 * QuestionFinishEvent on the default EventBus and closes the activity. onDestroy drops any pending
 * messages so none arrive after the screen is gone.
 */
package com.renvezo.namitveasy.android.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题 Activity 基类
 * 只处理通用事件，具体每个页面合理交给实现类实现
 */

public class BaseQuestionActivity extends Activity implements WeakHandler.MessageListener {

    private int questionType;
    private QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean questionLibrary;
    private List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean> questionOptions;
    public WeakHandler<BaseQuestionActivity> myHandler;
    public static final int MSG_FINISH = 256;
    public static final int MSG_TIME = 257;
    /**
     * Seconds left on the countdown; only subclasses decrement it, and the finish event reports
     * its value.
     */
    public int time = 60;
    public boolean answerResult;
    public int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHandler = new WeakHandler<>(this);

        //首先初始化基本数据，判断是否完整
        Intent intent = getIntent();
        // Each early return leaves questionLibrary and questionOptions null and schedules no
        // timers, so nothing will finish the screen automatically.
        if (intent == null) {
            Toast.makeText(this, "答题参数异常", Toast.LENGTH_SHORT).show();
            Log.e("BaseQuestionActivity", "  intent  null  ");
            return;
        }

        //试题类型
        questionType = intent.getIntExtra("questionType", 256);
        //共几题
        count = intent.getIntExtra("count", 0);

        //试题
        QuestionJson.DataBean.ListQuestionLibraryBean
                listQuestionLibrary = (QuestionJson.DataBean.ListQuestionLibraryBean)
                intent.getSerializableExtra("listQuestionLibrary");

        if (listQuestionLibrary == null) {
            Toast.makeText(this, "答题参数异常", Toast.LENGTH_SHORT).show();
            Log.e("BaseQuestionActivity", "  questionJson  null  ");
            return;
        }

        //初始化试题  具体位置交给实现类实现
        questionLibrary = listQuestionLibrary.getQuestionLibrary();
        questionOptions = listQuestionLibrary.getQuestionOptions();

        Log.e("BaseQuestionActivity", questionLibrary.toString());

        // Both messages are queued on the same handler: MSG_FINISH fires 60 000 ms after creation
        // whether or not the ticks keep up.
        myHandler.sendEmptyMessageDelayed(MSG_FINISH, 1000 * 60);
        myHandler.sendEmptyMessageDelayed(MSG_TIME, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued MSG_FINISH or
        // MSG_TIME cannot reach a destroyed activity.
        myHandler.removeCallbacksAndMessages(null);
        myHandler.clear();
        myHandler = null;
    }

    public QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean getQuestionLibrary() {
        return questionLibrary;
    }

    public List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionOptionsBean> getQuestionOptions() {
        return questionOptions;
    }

    @Override
    public void handleMessage(Message msg) {
        // MSG_TIME is ignored here; subclasses must call super and then handle the tick.
        if (msg.what == MSG_FINISH) {
            EventBus.getDefault().post(new QuestionFinishEvent(questionType, answerResult, time));
            finish();
        }
    }
}
