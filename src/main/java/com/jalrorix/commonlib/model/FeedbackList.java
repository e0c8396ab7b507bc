package com.jalrorix.commonlib.model;

import java.util.List;

/**
 * The error types a user may report (getFeedbackList).
 */
public class FeedbackList {
    public String retcode;
    public List<DataBean> data;

    public static class DataBean {
        public String error_code;
        public String error_type;
    }
}
