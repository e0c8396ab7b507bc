/*
 * Independent string helpers with no shared state: blank checks, pixel width of rendered text,
 * reading a stream as UTF-8, splitting a media id into a path, deriving cache categories and
 * next-page URLs from filter URLs, today's date, and conversion to full-width characters.
 */
package tv.fun.com.funnet.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    /**
     * Check if string is empty.
     */
    public static boolean isEmpty(String str) {
        // True for null, "", whitespace-only text and the literal "null"; " null" is not trimmed
        // for that last check, so it returns false.
        return TextUtils.isEmpty(str) || (str != null && "".equals(str.trim()))
                || (str != null && "null".equals(str));
    }

    public static int measureTextWith(String bmText, float typefaceSize) {
        Paint paint = new Paint();
        paint.setTextSize(typefaceSize);
        Rect bounds = new Rect();
        // Measures tight glyph bounds rather than advance width, taking typefaceSize as pixels; a
        // null string throws.
        paint.getTextBounds(bmText, 0, bmText.length(), bounds);
        return bounds.width();
    }

    /**
     * Get the size of the content based on the length of the string and the length of the font
     * 根据字符串长度和字体长度获取内容实际宽度
     */
    public static int calcTextWidth(String contents, float sp, DisplayMetrics display) {
        Paint paint = new Paint();
        // Converts sp to pixels with the screen density plus half a pixel: 16 sp at density 2.0
        // gives a text size of 32.5.
        paint.setTextSize(sp * display.density + 0.5f);
        Rect rect = new Rect();
        paint.getTextBounds(contents, 0, contents.length(), rect);
        return rect.width();
    }

    /**
     * Reads the whole stream as a UTF-8 string and closes the stream.
     */
    public static String inputStream2UTF8_String(InputStream in) throws Exception {
        if (in == null) {
            return null;
        }
        StringBuffer sBuff = new StringBuffer();

        try {
            byte[] buf = new byte[4096];
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            int len;
            int readSize = 0;
            while (-1 != (len = in.read(buf))) {
                readSize += len;
                os.write(buf, 0, len);
            }
            // Decoding once after all chunks are collected keeps a multi-byte UTF-8 character that
            // straddles a 4096-byte read boundary intact.
            sBuff.append(new String(os.toByteArray(), "utf-8"));
            //Close
            os.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
        }

        return sBuff.toString();
    }

    /**
     * Recursively cuts the id into three-character groups joined by "/": "1234567" becomes
     * "123/456/7", an id of three or fewer characters is returned as is, and a null id throws.
     */
    public static String calculateHashForPicture(String mediaid) {
        if (mediaid.length() > 3) {
            return mediaid.substring(0, 3) + "/" + StringUtil
                    .calculateHashForPicture(mediaid.substring(3));
        } else {
            return mediaid;
        }
    }

    public static String getCategoryByParseFilterUrl(String url) {

        if(null == url) return null;

        // The "?" check comes first, so a URL with a query never reaches the special or staff
        // branches; its hash text can be negative.
        if (url.contains("?")) {
            /**带参数的筛选url以其hash值作为category*/
            return String.valueOf(url.hashCode());

        } else if (url.contains("special")) {
            int index = url.lastIndexOf("/");
            // The substring keeps the slash, so ".../special/42" yields "special/42".
            String specialId = url.substring(index);

            return "special" + specialId;
        } else if (url.contains("staff")) {
            int index = url.lastIndexOf("/");
            String staffId = url.substring(index);

            return "staff" + staffId;
        } else{
            return "sevenupdates";
        }
    }

    public static String getNextCategoryByParseFilterUrl(String url) {
        if(null == url) return null;

        if (url.contains("pg=")) {
            // Limit 2 splits only at the first "pg="; the page number runs to the next "&" or the
            // end, so "list?pg=3&n=20" becomes "list?pg=4&n=20". A non-numeric value throws
            // NumberFormatException.
            String[] urlArray = url.split("pg=", 2);

            int length = urlArray[1].indexOf("&");
            if (length < 0) {
                length = urlArray[1].length();
            }

            String strValue = urlArray[1].substring(0, length);
            int index = Integer.parseInt(strValue);

            index++;

            strValue = "" + index;
            url = urlArray[0] + "pg=" + strValue +  urlArray[1].substring(length);
        }
        return url;
    }

    public static  String getCurrentDate() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the date follows
        // the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static String getStoreId(String url){

        if(TextUtils.isEmpty(url)){
            return null;
        }

        if(!url.contains("?")){
            return url;
        }



        // Returns the text between the first and second "?": split drops trailing empty strings,
        // so "a?" yields one element and the whole URL comes back, and "a?b?c" returns only "b".
        String[] urlStrArray = url.split("\\?");
        if(urlStrArray.length == 1){
            return url;
        }

        return urlStrArray[1];
    }

    public static String ToSBC(String input){
        if(TextUtils.isEmpty(input)){
            return null;
        }

        char[] c = input.toCharArray();
        // A space becomes the ideographic space U+3000 and every other char below 127 is shifted
        // by 65248 into the full-width block, e.g. 'A' (65) becomes 65313; null or empty input
        // returns null.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127){
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}
