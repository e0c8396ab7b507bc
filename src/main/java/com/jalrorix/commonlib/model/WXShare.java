package com.jalrorix.commonlib.model;

/**
 * What a book offers to share on WeChat (book.json "wxshare"), in the fields the book listing's
 * alert info gives a share (BookAlertInfo.WXShare).
 */
public class WXShare {
    public String imgurl;
    public String friendtitile;
    public String doclink;
    public String grouptitile;
    public String groupcontent;
}
