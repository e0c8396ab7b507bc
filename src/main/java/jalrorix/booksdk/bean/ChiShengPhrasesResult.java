/*
 * Holds a parsed speech-scoring result: an audio URL plus overall, pronunciation, integrity and
 * fluency scores and per-item details.
 */
package jalrorix.booksdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChiShengPhrasesResult {
    public ResultBean result;

    public String audioUrl;

    public static class ResultBean {
        public float pron;

        public float overall;

        public float integrity;

        public Fluency fluency;

        public List<DetailsBean> details;
    }

    public static class Fluency {
        public float speed;

        public float overall;

        public float pause;
    }

    public static class DetailsBean {
        /**
         * Maps the JSON key char, a Java keyword, onto the field word.
         */
        @SerializedName("char")
        public String word;
        public float score;

        public String text;
    }
}
