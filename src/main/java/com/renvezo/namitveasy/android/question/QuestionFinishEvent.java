/*
 * Carries the outcome of one question: its type, whether it was answered correctly and its time.
 * It is a mutable holder, and nothing checks the values.
 */
package com.renvezo.namitveasy.android.question;

public class QuestionFinishEvent {

    private int questionType;
    private boolean isSuccess;
    private int time;

    public QuestionFinishEvent(int questionType, boolean isSuccess, int time) {
        this.questionType = questionType;
        this.isSuccess = isSuccess;
        this.time = time;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * This setter writes the isSuccess field that isSuccess() returns.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
