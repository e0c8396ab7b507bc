/*
 * Stores BookAlertInfo objects as rows of one SQLite table keyed by the text bookid, so the base
 * DAO can insert, load and update them. On write, bindValues reads each field through its getter,
 * turns the two buttons, the share block and the icon list into text with the entity's converters,
 * and binds everything in column order. On read, readEntity walks the same columns from a cursor
 * offset and converts the text back. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indices and the cursor offsets all describe one layout, so a column change must be
 * made in all of them together.
 */
package jalrorix.booksdk.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_ALERT_INFO".
*/
public class BookAlertInfoDao extends AbstractDao<BookAlertInfo, String> {

    /**
     * The same name is written out again, quoted, inside createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "BOOK_ALERT_INFO";

    /**
     * Properties of entity BookAlertInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal equals the column step readEntity adds to its
         * offset and is one less than the bind index used in bindValues.
         */
        public final static Property Bookid = new Property(0, String.class, "bookid", true, "BOOKID");
        public final static Property Isfree = new Property(1, boolean.class, "isfree", false, "ISFREE");
        public final static Property Is_custompad = new Property(2, boolean.class, "is_custompad", false, "IS_CUSTOMPAD");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Share_content = new Property(4, String.class, "share_content", false, "SHARE_CONTENT");
        public final static Property Share_url = new Property(5, String.class, "share_url", false, "SHARE_URL");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Order_title = new Property(7, String.class, "order_title", false, "ORDER_TITLE");
        public final static Property Order_num = new Property(8, String.class, "order_num", false, "ORDER_NUM");
        public final static Property Okbt = new Property(9, String.class, "okbt", false, "OKBT");
        /**
         * Properties 10 to 13 are typed String because their columns hold converter text (JSON for
         * the buttons and share block, comma-joined text for the icon list), so query conditions
         * on them compare against that text, not against the objects.
         */
        public final static Property Left_button = new Property(10, String.class, "left_button", false, "LEFT_BUTTON");
        public final static Property Right_button = new Property(11, String.class, "right_button", false, "RIGHT_BUTTON");
        public final static Property Icon_desc = new Property(12, String.class, "icon_desc", false, "ICON_DESC");
        public final static Property Wxshare = new Property(13, String.class, "wxshare", false, "WXSHARE");
    }

    /**
     * One converter per converted column, created with the DAO and reused on every bind and read;
     * the left and right buttons each get their own LeftButtonConverter even though both encode
     * the same JSON shape.
     */
    private final BookAlertInfo.LeftButtonConverter left_buttonConverter = new BookAlertInfo.LeftButtonConverter();
    private final BookAlertInfo.LeftButtonConverter right_buttonConverter = new BookAlertInfo.LeftButtonConverter();
    /**
     * Writes a comma after every icon item, e.g. ["a","b"] becomes "a,b,"; on read, split drops
     * the trailing empty piece and returns ["a","b"] as a fixed-size list from Arrays.asList.
     */
    private final BookAlertInfo.StringConverter icon_descConverter = new BookAlertInfo.StringConverter();
    private final BookAlertInfo.CatConverter wxshareConverter = new BookAlertInfo.CatConverter();


    public BookAlertInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base DAO.
     */
    public BookAlertInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOOKID is TEXT PRIMARY KEY NOT NULL, so a row whose bookid is null is rejected; the two
        // flags are NOT NULL integers holding 1 or 0, and every other column, the converted ones
        // included, may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_ALERT_INFO\" (" + //
                "\"BOOKID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookid
                "\"ISFREE\" INTEGER NOT NULL ," + // 1: isfree
                "\"IS_CUSTOMPAD\" INTEGER NOT NULL ," + // 2: is_custompad
                "\"CONTENT\" TEXT," + // 3: content
                "\"SHARE_CONTENT\" TEXT," + // 4: share_content
                "\"SHARE_URL\" TEXT," + // 5: share_url
                "\"TITLE\" TEXT," + // 6: title
                "\"ORDER_TITLE\" TEXT," + // 7: order_title
                "\"ORDER_NUM\" TEXT," + // 8: order_num
                "\"OKBT\" TEXT," + // 9: okbt
                "\"LEFT_BUTTON\" TEXT," + // 10: left_button
                "\"RIGHT_BUTTON\" TEXT," + // 11: right_button
                "\"ICON_DESC\" TEXT," + // 12: icon_desc
                "\"WXSHARE\" TEXT);"); // 13: wxshare
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_ALERT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookAlertInfo entity) {
        // The statement is reused across entities, and a null field is simply not bound below, so
        // without this clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String bookid = entity.getBookid();
        // A null bookid stays unbound and goes in as NULL, which the NOT NULL primary key rejects,
        // so callers must set the id before inserting.
        if (bookid != null) {
            stmt.bindString(1, bookid);
        }
        // Booleans are stored as 1 or 0; readEntity treats any nonzero value as true.
        stmt.bindLong(2, entity.getIsfree() ? 1L: 0L);
        stmt.bindLong(3, entity.getIs_custompad() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(5, share_content);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(6, share_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String order_title = entity.getOrder_title();
        if (order_title != null) {
            stmt.bindString(8, order_title);
        }
 
        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(9, order_num);
        }
 
        String okbt = entity.getOkbt();
        if (okbt != null) {
            stmt.bindString(10, okbt);
        }
 
        // Nested objects are encoded to JSON text by the converter only when present; a null
        // button leaves the column as NULL.
        BookAlertInfo.LeftButton left_button = entity.getLeft_button();
        if (left_button != null) {
            stmt.bindString(11, left_buttonConverter.convertToDatabaseValue(left_button));
        }
 
        BookAlertInfo.LeftButton right_button = entity.getRight_button();
        if (right_button != null) {
            stmt.bindString(12, right_buttonConverter.convertToDatabaseValue(right_button));
        }
 
        // An empty list is still non-null here and is stored as the empty string, which reads back
        // as an empty list rather than null.
        List<String> icon_desc = entity.getIcon_desc();
        if (icon_desc != null) {
            stmt.bindString(13, icon_descConverter.convertToDatabaseValue(icon_desc));
        }
 
        BookAlertInfo.WXShare wxshare = entity.getWxshare();
        if (wxshare != null) {
            stmt.bindString(14, wxshareConverter.convertToDatabaseValue(wxshare));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; the two
     * bodies must keep identical order and indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookAlertInfo entity) {
        stmt.clearBindings();
 
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(1, bookid);
        }
        stmt.bindLong(2, entity.getIsfree() ? 1L: 0L);
        stmt.bindLong(3, entity.getIs_custompad() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(5, share_content);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(6, share_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String order_title = entity.getOrder_title();
        if (order_title != null) {
            stmt.bindString(8, order_title);
        }
 
        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(9, order_num);
        }
 
        String okbt = entity.getOkbt();
        if (okbt != null) {
            stmt.bindString(10, okbt);
        }
 
        BookAlertInfo.LeftButton left_button = entity.getLeft_button();
        if (left_button != null) {
            stmt.bindString(11, left_buttonConverter.convertToDatabaseValue(left_button));
        }
 
        BookAlertInfo.LeftButton right_button = entity.getRight_button();
        if (right_button != null) {
            stmt.bindString(12, right_buttonConverter.convertToDatabaseValue(right_button));
        }
 
        List<String> icon_desc = entity.getIcon_desc();
        if (icon_desc != null) {
            stmt.bindString(13, icon_descConverter.convertToDatabaseValue(icon_desc));
        }
 
        BookAlertInfo.WXShare wxshare = entity.getWxshare();
        if (wxshare != null) {
            stmt.bindString(14, wxshareConverter.convertToDatabaseValue(wxshare));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; the offset lets the row start partway
        // through the cursor's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookAlertInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 13, not the entity's field declaration order
        // (icon_desc is declared early but passed after both buttons), so the constructor
        // signature and this call must change together.
        BookAlertInfo entity = new BookAlertInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookid
            cursor.getShort(offset + 1) != 0, // isfree
            cursor.getShort(offset + 2) != 0, // is_custompad
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // share_content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // share_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // order_title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // order_num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // okbt
            cursor.isNull(offset + 10) ? null : left_buttonConverter.convertToEntityProperty(cursor.getString(offset + 10)), // left_button
            cursor.isNull(offset + 11) ? null : right_buttonConverter.convertToEntityProperty(cursor.getString(offset + 11)), // right_button
            cursor.isNull(offset + 12) ? null : icon_descConverter.convertToEntityProperty(cursor.getString(offset + 12)), // icon_desc
            cursor.isNull(offset + 13) ? null : wxshareConverter.convertToEntityProperty(cursor.getString(offset + 13)) // wxshare
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookAlertInfo entity, int offset) {
        // Fills an existing object in place, overwriting all fourteen fields, so a NULL column
        // clears a value the object held before.
        entity.setBookid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsfree(cursor.getShort(offset + 1) != 0);
        entity.setIs_custompad(cursor.getShort(offset + 2) != 0);
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShare_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShare_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrder_title(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_num(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOkbt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLeft_button(cursor.isNull(offset + 10) ? null : left_buttonConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setRight_button(cursor.isNull(offset + 11) ? null : right_buttonConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setIcon_desc(cursor.isNull(offset + 12) ? null : icon_descConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setWxshare(cursor.isNull(offset + 13) ? null : wxshareConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BookAlertInfo entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied text bookid, not the
        // numeric row id.
        return entity.getBookid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BookAlertInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getBookid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BookAlertInfo entity) {
        // Checks only whether bookid is set; without one, the NOT NULL key column rejects the row.
        return entity.getBookid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base DAO that objects of this type can be changed after loading, which
        // the setters and the in-place readEntity overload make possible.
        return true;
    }

}
