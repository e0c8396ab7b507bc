/*
 * Serializable model of a question-list response: a success flag plus a data object holding a list
 * of entries. Each entry bundles a question record, an analysis object and the question's options.
 * Every nested class implements Serializable, so the whole tree can be put into an intent extra or
 * written with Java serialization; a non-serializable member would make that fail.
 * HomeService.getQuestion returns this type, so field names must match the response keys for a
 * name-based converter to fill them. Nothing is validated, and any reference may be null when the
 * response lacks it.
 */
package com.renvezo.namitveasy.android.question;

import com.renvezo.namitveasy.android.network.BaseJson;

import java.io.Serializable;
import java.util.List;

public class QuestionJson extends BaseJson implements Serializable {

    /**
     * Null when the response has no data block, so callers must check it before calling
     * getListQuestionLibrary.
     */
    private DataBean data;
    /**
     * Defaults to false when the key is absent.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        /**
         * Keeps the entries in the order they were received; nothing here sorts by questionOrder,
         * and the list may be null or empty.
         */
        private List<ListQuestionLibraryBean> listQuestionLibrary;

        public List<ListQuestionLibraryBean> getListQuestionLibrary() {
            return listQuestionLibrary;
        }

        public void setListQuestionLibrary(List<ListQuestionLibraryBean> listQuestionLibrary) {
            this.listQuestionLibrary = listQuestionLibrary;
        }

        /**
         * One entry per question; options belong to the question only because they sit in the same
         * entry, since no id links them.
         */
        public static class ListQuestionLibraryBean implements Serializable {

            private QuestionAnalyseBean questionAnalyse;
            private QuestionLibraryBean questionLibrary;
            /**
             * The getter and setter for this list come after the nested classes further down.
             */
            private List<QuestionOptionsBean> questionOptions;


            public QuestionLibraryBean getQuestionLibrary() {
                return questionLibrary;
            }

            public void setQuestionLibrary(QuestionLibraryBean questionLibrary) {
                this.questionLibrary = questionLibrary;
            }

            public QuestionAnalyseBean getQuestionAnalyse() {
                return questionAnalyse;
            }

            public void setQuestionAnalyse(QuestionAnalyseBean questionAnalyse) {
                this.questionAnalyse = questionAnalyse;
            }

            /**
             * Has no fields, so an instance carries no analysis content; it implements
             * Serializable so that the parent entry still serializes.
             */
            public static class QuestionAnalyseBean implements Serializable {

            }

            /**
             * Flat record of one question. Numeric fields default to 0 and string fields to null
             * when the response omits them.
             */
            public static class QuestionLibraryBean implements Serializable {

                private String questionAnswer;
                /**
                 * Kept as long; its unit is not defined here.
                 */
                private long questionCreateTime;
                private int questionDisplayTime;
                private int questionLevel;
                private int questionOnlineStatus;
                private int questionOrder;
                /**
                 * The primary id is an int while the self id is a long, so they cannot be swapped
                 * without a change of width.
                 */
                private int questionPkId;
                private long questionSelfId;
                private String questionSubtitle;
                private String questionTitle;
                private String questionTitleAudio;
                private String questionTitlePicture;
                /**
                 * Same int type as QuestionFinishEvent's questionType, so the value can be carried
                 * over directly.
                 */
                private int questionType;
                /**
                 * Long like the vSelfVideoId that HomeService passes to getVideo and
                 * saveRecordVideo; getQuestion takes it boxed as Long.
                 */
                private long vSelfVideoId;

                public int getQuestionOnlineStatus() {
                    return questionOnlineStatus;
                }

                public void setQuestionOnlineStatus(int questionOnlineStatus) {
                    this.questionOnlineStatus = questionOnlineStatus;
                }

                public int getQuestionOrder() {
                    return questionOrder;
                }

                public void setQuestionOrder(int questionOrder) {
                    this.questionOrder = questionOrder;
                }

                public int getQuestionPkId() {
                    return questionPkId;
                }

                public void setQuestionPkId(int questionPkId) {
                    this.questionPkId = questionPkId;
                }

                public long getQuestionSelfId() {
                    return questionSelfId;
                }

                public void setQuestionSelfId(long questionSelfId) {
                    this.questionSelfId = questionSelfId;
                }

                public String getQuestionSubtitle() {
                    return questionSubtitle;
                }

                public void setQuestionSubtitle(String questionSubtitle) {
                    this.questionSubtitle = questionSubtitle;
                }

                public String getQuestionTitle() {
                    return questionTitle;
                }

                public void setQuestionTitle(String questionTitle) {
                    this.questionTitle = questionTitle;
                }

                public String getQuestionTitleAudio() {
                    return questionTitleAudio;
                }

                public void setQuestionTitleAudio(String questionTitleAudio) {
                    this.questionTitleAudio = questionTitleAudio;
                }

                public String getQuestionTitlePicture() {
                    return questionTitlePicture;
                }

                public void setQuestionTitlePicture(String questionTitlePicture) {
                    this.questionTitlePicture = questionTitlePicture;
                }

                public int getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(int questionType) {
                    this.questionType = questionType;
                }

                /**
                 * The accessor keeps the field's lower-case v (getvSelfVideoId), so callers and
                 * any name-based mapping must change with it if it is renamed.
                 */
                public long getvSelfVideoId() {
                    return vSelfVideoId;
                }

                public void setvSelfVideoId(long vSelfVideoId) {
                    this.vSelfVideoId = vSelfVideoId;
                }

                public String getQuestionAnswer() {
                    return questionAnswer;
                }

                public void setQuestionAnswer(String questionAnswer) {
                    this.questionAnswer = questionAnswer;
                }

                public long getQuestionCreateTime() {
                    return questionCreateTime;
                }

                public void setQuestionCreateTime(long questionCreateTime) {
                    this.questionCreateTime = questionCreateTime;
                }

                public int getQuestionDisplayTime() {
                    return questionDisplayTime;
                }

                public void setQuestionDisplayTime(int questionDisplayTime) {
                    this.questionDisplayTime = questionDisplayTime;
                }

                public int getQuestionLevel() {
                    return questionLevel;
                }

                public void setQuestionLevel(int questionLevel) {
                    this.questionLevel = questionLevel;
                }
            }

            public List<QuestionOptionsBean> getQuestionOptions() {
                return questionOptions;
            }

            public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
                this.questionOptions = questionOptions;
            }

            /**
             * One selectable answer with optional text, picture and audio.
             */
            public static class QuestionOptionsBean implements Serializable {

                private String optionAudio;
                /**
                 * Marks whether the option is correct; the int values are not defined in this
                 * class.
                 */
                private int optionCorrectStatus;
                private String optionDesc;
                /**
                 * Carried as data only; options stay in response order unless a caller sorts them
                 * by this value.
                 */
                private int optionOrder;
                private String optionPicture;
                private long optionSelfId;
                private int optionType;

                public String getOptionAudio() {
                    return optionAudio;
                }

                public void setOptionAudio(String optionAudio) {
                    this.optionAudio = optionAudio;
                }

                public int getOptionCorrectStatus() {
                    return optionCorrectStatus;
                }

                public void setOptionCorrectStatus(int optionCorrectStatus) {
                    this.optionCorrectStatus = optionCorrectStatus;
                }

                public String getOptionDesc() {
                    return optionDesc;
                }

                public void setOptionDesc(String optionDesc) {
                    this.optionDesc = optionDesc;
                }

                public int getOptionOrder() {
                    return optionOrder;
                }

                public void setOptionOrder(int optionOrder) {
                    this.optionOrder = optionOrder;
                }

                public String getOptionPicture() {
                    return optionPicture;
                }

                public void setOptionPicture(String optionPicture) {
                    this.optionPicture = optionPicture;
                }

                public long getOptionSelfId() {
                    return optionSelfId;
                }

                public void setOptionSelfId(long optionSelfId) {
                    this.optionSelfId = optionSelfId;
                }

                public int getOptionType() {
                    return optionType;
                }

                public void setOptionType(int optionType) {
                    this.optionType = optionType;
                }
            }
        }
    }
}
