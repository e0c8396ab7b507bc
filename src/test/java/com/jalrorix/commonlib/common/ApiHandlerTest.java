/*
 * Calls the feedback API through ApiHandler against a started BackEnd, blocking on the first
 * emission of each call. It reads the error-type list for "booktape" and checks the first code. It
 * then posts a report and checks both the parsed "SUCC" reply and the text the server recorded for
 * it.
 */
package com.jalrorix.commonlib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrorix.commonlib.model.FeedbackList;
import com.jalrorix.commonlib.model.FeedbackResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class ApiHandlerTest {

    @Test
    public void fetchesTheErrorTypesAndPostsAReport() throws Exception {
        BackEnd server = BackEnd.start();
        FeedbackList list = ApiHandler.getBaseApi().getFeedbackList("booktape").blockingFirst();
        assertEquals(2, list.data.size());
        assertEquals("201", list.data.get(0).error_code);

        Map<String, String> body = new HashMap<>();
        body.put("cid", "10001");
        body.put("error_code", "201");
        FeedbackResult result = ApiHandler.getBaseApi().postFeedback(body).blockingFirst();
        assertEquals("SUCC", result.retcode);
        List<String> reports = server.records("feedback");
        String report = reports.get(reports.size() - 1);
        // The report itself is the failure message, so a failed check prints what the server
        // recorded.
        assertTrue(report, report.contains("cid=10001") && report.contains("error_code=201"));
    }
}
