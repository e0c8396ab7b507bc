/*
 * Holds the text, color, icon and price fields of a member alert, with rule_msg as a list of lines
 * and action kept as raw JSON.
 */
package com.jalrorix.commonlib.model;

import com.google.gson.JsonElement;

import java.util.List;

public class MemberAlertDialogData {
    public String rule_icon;
    public String price_tag;
    public String title;
    public String sub_title;
    public String price_btn_bg;
    public String title_bg_color;
    public List<String> rule_msg;
    public JsonElement action;
    public String html_price;
}
