/*
 * Carries the parameters of one command as a flat set of public fields, with nested types for the
 * structured parts: Interrupt holds an array of InterruptData entries, Menu arrays back
 * menu_action and left_action, Page items fill pages, and WxShare groups share text and links. Raw
 * JSON pieces stay as Gson JsonObject or JsonElement values instead of typed objects. The class
 * has no methods, so any field not set stays at its Java default or the initializer given here.
 */
package com.jalrorix.commonlib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cmd {
    /**
     * String constants for modes and operations; no code in this class compares against them, and
     * the mode and operation fields are plain strings that can hold any value.
     */
    public static final String MODE_SIMPLE = "simple";
    public static final String MODE_WORD_READ = "wordread";
    public static final String MODE_FULL = "full";
    public static final String MODE_CLICK_READ = "clickread";
    public static final String OP_HIDE = "hide";
    public static final String OP_STOP = "stop";
    public static final String OP_PAUSE = "pause";
    public static final String OP_SHOW = "show";
    public static final String OP_PLAY = "play";
    /**
     * One entry of Interrupt.data, pairing an int id with a long time value.
     */
    public static class InterruptData {
        public int data_id;
        public long interrupt_time;
    }
    public static class Interrupt {
        public InterruptData[] data;
        public String web_url;
    }
    public static class Menu {
        /**
         * Starts as an empty string, so id is non-null unless a later assignment sets it to null;
         * the other Menu strings start as null.
         */
        public String id = "";
        public String name;
        public String leftimage;
        public String rightimage;
        public String image;
        public String selectimage;
        public String left_selectimage;
        public String right_selectimage;
        public String action;
        public String foregroundcolor;
        public String foregroundcolor_select;
        public String backgroundcolor;
        public String open_url;
        public boolean strokeStyle;
        /**
         * The command attached to a menu entry stays raw JSON rather than a nested Cmd.
         */
        public JsonObject command;
    }
    /**
     * The only nested type marked Serializable; its fields are all strings, ints and booleans, so
     * a Page can go through Java serialization, while Cmd itself, which does not implement
     * Serializable, cannot.
     */
    public static class Page implements Serializable {
        public String url;
        public int page_no;
        public boolean is_submit;
        public String mi_item_id;
        public String desc_text;
        public boolean isFinish;
    }
    public static class WxShare {
        public String share_content;
        public String share_friend;
        public String share_title;
        public String url_image;
        public String url_link;
    }

    public String id;
    public String viewname;
    /**
     * Separate from viewname above; the two are independent fields, and setting one leaves the
     * other null. The same holds for pairs such as bookid and book_id, matchid and match_id,
     * userid and user_id.
     */
    public String view_name;
    public String token;
    public String bookid;
    public String company;
    public String check_url;
    public String command;
    public String v;
    public String userid;
    public String post_url;
    public String identifier;
    public String nick_name;  //用户昵称
    public String url;
    public String dest_view_name;
    public String activityid;
    public String title;
    public String content;
    public String subtitle;
    public String icon;
    public String sdkid;
    public String operation;
    public String brief;
    public String category;
    public String packageName;
    public int msgid;
    public long size;
    public String phoneNum;
    public String tipname;
    public int oral_test_ready;
    public int msgdot;
    public boolean show;
    public String book_id;
    public String itemid;
    public String changetime;
    public String matchid;
    public String coreType;
    public String domain;
    /**
     * A string here, while Page.page_no is an int, so moving a value between them needs a
     * conversion.
     */
    public String page_no;
    public String score_type;
    /**
     * The only string field of Cmd with a non-null default, so an unset engine type still reads as
     * offline_xs.
     */
    public String enginetype = "offline_xs";
    public boolean recache;
    public OssToken oss_token;          // OSS 配置
    public String class_share;
    public int classcheck;
    public String group_id;
    public String download_url;
    public String subtype;
    public float duration;
    public String begintime;
    public String endtime;
    public String buyurl;
    public String content_type;
    public String match_id;
    public String playurl; // 音视频播放url
    public String downloadurl;
    public String group_name;
    public String result_page;
    public String presenter_nick;
    public String room_number;
    public String join_permission;
    public float leftMargin;
    public float topMargin;
    public float heightPercent;
    public float widthPercent;
    public int width;
    public int height;
    public float alpha;
    public String work_name;
    public String ctype;
    public String head_img;
    public String members_url;
    public String myorder_url;
    public String pack_name;
    /**
     * Unlike most int fields it starts at 1; the other int fields that start at 1 are hidden and
     * repeats.
     */
    public int max_upload = 1;
    public JsonObject medal_msg;

    public int start_pos;

    public String transmissionparam;
    /**
     * Kept as JsonElement, so it may hold an object, array or primitive.
     */
    public JsonElement alert_info;

    public String hls;
    public int seektime;

    public String webcast_id;
    public String watch_password;
    public String[] message_name;
    public String introduce;
    public String[] images;
    public String[] thumbnail;
    public String extra;
    public String parameters;
    public String pic_url;
    public String m3u8url;
    public String mediatype;
    public String localpath;
    public String refresh_url;
    public boolean first_frame;
    public String shareable;
    public boolean evaluation;
    public String object_id;
    public boolean simple;
    public String mp4;
    public boolean auto_open;
    public ArrayList<Cmd.Page> pages;
    public String obj_id;
    public int always_tone;
    public boolean auto_play;
    public boolean mute_play;
    public boolean readsense;
    public float maxduration;
    public String robot_message;
    public boolean hide_native_guide;
    public String version;
    public boolean support_del;
    public String[] large_pic;
    public Menu[] menu_action;
    public Menu[] left_action;
    public String[] original_pic;
    public int[] pic_ids;
    /**
     * Starts at 1.0F, unlike the other float fields, which start at 0.
     */
    public float volume = 1.0F;
    public String quick_comment_object_type;

    /**
     * Key-value maps such as paydata, oauthreq and payreq are null until assigned; none is created
     * by default.
     */
    public HashMap<String, String> paydata;
    public HashMap<String, String> oauthreq;
    public OrderMessageEntity kefu_message;
    public HashMap<String, String> payreq;

    public WxShare wx_share;
    public String publish_bookid;
    public int vertify_time;
    /**
     * Shares the OssToken type with oss_token but is a separate field.
     */
    public OssToken parmers;

    public String playstatus; //音视频播放状态

    public Map<String, String> maps;

    public boolean forcetape;
    public ArrayList<PhotoViewBtnConfig> status_bar;
    public boolean needcloseself;
    public String scene;
    public List<HashMap<String, String>> bookitems;
    public String message;
    public int myshowtype = 0;
    public String placeholder;
    public int hidden = 1;
    public int number;
    public String type;
    public int limit;
    public int repeats = 1;

    public String service_type;
    public String resolution;
    public boolean dark;
    public String video_mp4_url;
    public List<String> packages;
    public boolean support_oral_evaluation;
    public boolean direct_upload;

    public boolean experience;

    public int isbuy;
    public String app_name;
    public List<PushTagBean> push_tags;

    public int index;
    public Interrupt interrupt;
    public String matchname;
    public String mode;
    public String name;
    public String oral_engine;
    public String parentid;
    public String parentthumb;
    public String parenttitle;
    public String phonenum;
    public String platform;
    public String product_id;
    public String product_type;
    public String site;
    public int soundflag;
    public int soundid;
    public String submiturl;
    public String thumburl;
    public String time_limit;
    public String toidentifier;
    public String transcribe;
    public String user_id;
    public boolean vibrate;
    public String viewurl;
    public String which;
}
