package com.jalrorix.commonlib.model;

/**
 * The answer to a report (postFeedback): its outcome and the text to show.
 */
public class FeedbackResult {
    public String retcode;
    public String description;
}
