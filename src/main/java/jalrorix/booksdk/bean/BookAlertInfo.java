package jalrorix.booksdk.bean;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 绘本列表的alertinfo对象
 */

@Entity
public class BookAlertInfo {
    public static class WXShare{
        public String imgurl;
        public String friendtitile;
        public String doclink;
        public String grouptitile;
        public String groupcontent;
    }

    public static class LeftButton{
        public String left_bt;
        public String left_bt_url;
        public String left_bt_text;
        public String method;
    }

    public static class StringConverter implements PropertyConverter<List<String>, String> {
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return Arrays.asList(databaseValue.isEmpty() ? new String[0] : databaseValue.split(","));
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for(String link : entityProperty) {
                sb.append(link);
                sb.append(",");
            }
            return sb.toString();
        }
    }

    public static class CatConverter implements PropertyConverter<WXShare, String> {
        @Override
        public WXShare convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue,WXShare.class);
        }

        @Override
        public String convertToDatabaseValue(WXShare entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return new Gson().toJson(entityProperty);
        }
    }

    public static class LeftButtonConverter implements PropertyConverter<LeftButton, String> {
        @Override
        public LeftButton convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue,LeftButton.class);
        }

        @Override
        public String convertToDatabaseValue(LeftButton entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return new Gson().toJson(entityProperty);
        }
    }

    @Id
    public String bookid;
    boolean isfree;
    boolean is_custompad;
    @Convert(converter = StringConverter.class, columnType = String.class)
    List<String> icon_desc;
    String content;
    String share_content;
    String share_url;
    String title;
    String order_title;
    String order_num;
    String okbt;
    @Convert(converter = LeftButtonConverter.class, columnType = String.class)
    LeftButton left_button;
    @Convert(converter = LeftButtonConverter.class, columnType = String.class)
    LeftButton right_button;
    @Convert(converter = CatConverter.class, columnType = String.class)
    WXShare wxshare;

    @Generated(hash = 1801219105)
    public BookAlertInfo(String bookid, boolean isfree, boolean is_custompad, String content, String share_content,
                         String share_url, String title, String order_title, String order_num, String okbt, LeftButton left_button,
                         LeftButton right_button, List<String> icon_desc, WXShare wxshare) {
        this.bookid = bookid;
        this.isfree = isfree;
        this.is_custompad = is_custompad;
        this.content = content;
        this.share_content = share_content;
        this.share_url = share_url;
        this.title = title;
        this.order_title = order_title;
        this.order_num = order_num;
        this.okbt = okbt;
        this.left_button = left_button;
        this.right_button = right_button;
        this.icon_desc = icon_desc;
        this.wxshare = wxshare;
    }
    @Generated(hash = 641218119)
    public BookAlertInfo() {
    }
    public String getBookid() {
        return this.bookid;
    }
    public void setBookid(String bookid) {
        this.bookid = bookid;
    }
    public boolean getIsfree() {
        return this.isfree;
    }
    public void setIsfree(boolean isfree) {
        this.isfree = isfree;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getShare_content() {
        return this.share_content;
    }
    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
    public String getShare_url() {
        return this.share_url;
    }
    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getOrder_title() {
        return this.order_title;
    }
    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }
    public String getOrder_num() {
        return this.order_num;
    }
    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
    public List<String> getIcon_desc() {
        return this.icon_desc;
    }
    public void setIcon_desc(List<String> icon_desc) {
        this.icon_desc = icon_desc;
    }
    public WXShare getWxshare() {
        return this.wxshare;
    }
    public void setWxshare(WXShare wxshare) {
        this.wxshare = wxshare;
    }
    public String getOkbt() {
        return this.okbt;
    }
    public void setOkbt(String okbt) {
        this.okbt = okbt;
    }
    public LeftButton getLeft_button() {
        return this.left_button;
    }
    public void setLeft_button(LeftButton left_button) {
        this.left_button = left_button;
    }
    public boolean getIs_custompad() {
        return this.is_custompad;
    }
    public void setIs_custompad(boolean is_custompad) {
        this.is_custompad = is_custompad;
    }
    public LeftButton getRight_button() {
        return this.right_button;
    }
    public void setRight_button(LeftButton right_button) {
        this.right_button = right_button;
    }

}
