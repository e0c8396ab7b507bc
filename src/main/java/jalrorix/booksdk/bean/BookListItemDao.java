/*
 * Maps BookListItem to the BOOK_LIST_ITEM table for greenDAO's AbstractDao: Properties names each
 * column with its ordinal, createTable and dropTable write the schema, bindValues turns an entity
 * into statement arguments, and readEntity builds or refills one from a cursor row. Column
 * ordinals are the cursor offsets used when reading, and statement bind indexes are those ordinals
 * plus one. The row id is the key: an insert leaves a null id unbound so SQLite assigns one, and
 * updateKeyAfterInsert writes it back. BookSdkManager finds rows by BOOKID and copies the stored
 * row's id before insertOrReplace, so the same row is replaced.
 */
package jalrorix.booksdk.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_LIST_ITEM": the book listings the module has seen. The key is the row id;
 * a book is found by its bookid (Properties.Bookid). Columns follow BookListItem's field order;
 * readEntity passes them in its constructor's order.
*/
public class BookListItemDao extends AbstractDao<BookListItem, Long> {

    /**
     * The table name greenDAO uses; createTable and dropTable spell the same name in their SQL
     * text instead of reading this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "BOOK_LIST_ITEM";

    /**
     * Properties of entity BookListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the offset readEntity adds to its start column, and bindValues binds the
         * same column at ordinal plus one. The id is the only key and lives in SQLite's usual _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Queried by BookSdkManager.getBook with unique(); the schema puts no UNIQUE constraint on
         * BOOKID, so one row per book holds only because writers reuse the stored row's id.
         */
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Vdir = new Property(2, String.class, "vdir", false, "VDIR");
        /**
         * Primitive fields like this int map to NOT NULL columns and are bound every time, so a
         * new entity stores 0 rather than NULL.
         */
        public final static Property Readcount = new Property(3, int.class, "readcount", false, "READCOUNT");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Itemname = new Property(5, String.class, "itemname", false, "ITEMNAME");
        public final static Property Subtitle = new Property(6, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Grade = new Property(7, String.class, "grade", false, "GRADE");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property Downloadurl = new Property(9, String.class, "downloadurl", false, "DOWNLOADURL");
        public final static Property Backup = new Property(10, String.class, "backup", false, "BACKUP");
        public final static Property Catalogueurl = new Property(11, String.class, "catalogueurl", false, "CATALOGUEURL");
        public final static Property Modifytime = new Property(12, String.class, "modifytime", false, "MODIFYTIME");
        public final static Property Bookname = new Property(13, String.class, "bookname", false, "BOOKNAME");
        /**
         * Booleans are stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property Clickread = new Property(14, boolean.class, "clickread", false, "CLICKREAD");
        public final static Property Updateflag = new Property(15, boolean.class, "updateflag", false, "UPDATEFLAG");
        public final static Property Hiq = new Property(16, boolean.class, "hiq", false, "HIQ");
        public final static Property Evaluation = new Property(17, boolean.class, "evaluation", false, "EVALUATION");
        public final static Property Tape_click = new Property(18, int.class, "tape_click", false, "TAPE_CLICK");
        /**
         * String fields are nullable TEXT: bindValues leaves them unbound when null, and
         * readEntity maps NULL back to null.
         */
        public final static Property App_limit_version = new Property(19, String.class, "app_limit_version", false, "APP_LIMIT_VERSION");
        public final static Property Charge = new Property(20, boolean.class, "charge", false, "CHARGE");
        public final static Property Islogin_experience = new Property(21, boolean.class, "islogin_experience", false, "ISLOGIN_EXPERIENCE");
        public final static Property Islogin_download = new Property(22, boolean.class, "islogin_download", false, "ISLOGIN_DOWNLOAD");
        public final static Property Publish_bookid = new Property(23, String.class, "publish_bookid", false, "PUBLISH_BOOKID");
        public final static Property Sdk_id = new Property(24, String.class, "sdk_id", false, "SDK_ID");
        public final static Property Clicktype = new Property(25, String.class, "clicktype", false, "CLICKTYPE");
        public final static Property Category = new Property(26, String.class, "category", false, "CATEGORY");
        public final static Property Category_lesson = new Property(27, String.class, "category_lesson", false, "CATEGORY_LESSON");
        public final static Property Download = new Property(28, int.class, "download", false, "DOWNLOAD");
        /**
         * Camel-case field names become upper-case columns split at each capital: isOrdered gives
         * IS_ORDERED, openBookTime gives OPEN_BOOK_TIME.
         */
        public final static Property IsOrdered = new Property(29, boolean.class, "isOrdered", false, "IS_ORDERED");
        /**
         * Ordinal 30 here, but the constructor call in readEntity takes booktype before download
         * (28) and isOrdered (29), so that call reads offset + 30 first; the setter version reads
         * it in column order.
         */
        public final static Property Booktype = new Property(30, int.class, "booktype", false, "BOOKTYPE");
        public final static Property IsSuggest = new Property(31, int.class, "isSuggest", false, "IS_SUGGEST");
        /**
         * Written by BookSdkManager.updateBookStatus and carried over by getBookData when a
         * listing is fetched again.
         */
        public final static Property Status = new Property(32, int.class, "status", false, "STATUS");
        public final static Property Rate = new Property(33, int.class, "rate", false, "RATE");
        /**
         * The three long columns, order_starttime, openBookTime and add_time, are bound with
         * bindLong and read with getLong.
         */
        public final static Property Order_starttime = new Property(34, long.class, "order_starttime", false, "ORDER_STARTTIME");
        /**
         * Set by BookSdkManager.updateBookTime through update(), which needs the row's id that
         * getBook loaded.
         */
        public final static Property OpenBookTime = new Property(35, long.class, "openBookTime", false, "OPEN_BOOK_TIME");
        public final static Property Add_time = new Property(36, long.class, "add_time", false, "ADD_TIME");
        /**
         * Last column: ordinal 37, bound at index 38, read at offset + 37. A new column goes after
         * it, with matching changes in createTable, both bindValues and both readEntity.
         */
        public final static Property CmdAction = new Property(37, String.class, "cmdAction", false, "CMD_ACTION");
    }


    /**
     * Both constructors only pass the config, and the session when one is given, up to
     * AbstractDao.
     */
    public BookListItemDao(DaoConfig config) {
        super(config);
    }
    
    public BookListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix keeps its trailing space. With ifNotExists true the statement starts CREATE
        // TABLE IF NOT EXISTS "BOOK_LIST_ITEM" (, and with false it fails when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with no id gets a new id
        // that is never reused; columns for primitive fields are NOT NULL, and those for object
        // fields may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_LIST_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOKID\" TEXT ," + // 1: bookid
                "\"VDIR\" TEXT ," + // 2: vdir
                "\"READCOUNT\" INTEGER NOT NULL ," + // 3: readcount
                "\"PATH\" TEXT ," + // 4: path
                "\"ITEMNAME\" TEXT ," + // 5: itemname
                "\"SUBTITLE\" TEXT ," + // 6: subtitle
                "\"GRADE\" TEXT ," + // 7: grade
                "\"ICON\" TEXT ," + // 8: icon
                "\"DOWNLOADURL\" TEXT ," + // 9: downloadurl
                "\"BACKUP\" TEXT ," + // 10: backup
                "\"CATALOGUEURL\" TEXT ," + // 11: catalogueurl
                "\"MODIFYTIME\" TEXT ," + // 12: modifytime
                "\"BOOKNAME\" TEXT ," + // 13: bookname
                "\"CLICKREAD\" INTEGER NOT NULL ," + // 14: clickread
                "\"UPDATEFLAG\" INTEGER NOT NULL ," + // 15: updateflag
                "\"HIQ\" INTEGER NOT NULL ," + // 16: hiq
                "\"EVALUATION\" INTEGER NOT NULL ," + // 17: evaluation
                "\"TAPE_CLICK\" INTEGER NOT NULL ," + // 18: tape_click
                "\"APP_LIMIT_VERSION\" TEXT ," + // 19: app_limit_version
                "\"CHARGE\" INTEGER NOT NULL ," + // 20: charge
                "\"ISLOGIN_EXPERIENCE\" INTEGER NOT NULL ," + // 21: islogin_experience
                "\"ISLOGIN_DOWNLOAD\" INTEGER NOT NULL ," + // 22: islogin_download
                "\"PUBLISH_BOOKID\" TEXT ," + // 23: publish_bookid
                "\"SDK_ID\" TEXT ," + // 24: sdk_id
                "\"CLICKTYPE\" TEXT ," + // 25: clicktype
                "\"CATEGORY\" TEXT ," + // 26: category
                "\"CATEGORY_LESSON\" TEXT ," + // 27: category_lesson
                "\"DOWNLOAD\" INTEGER NOT NULL ," + // 28: download
                "\"IS_ORDERED\" INTEGER NOT NULL ," + // 29: isOrdered
                "\"BOOKTYPE\" INTEGER NOT NULL ," + // 30: booktype
                "\"IS_SUGGEST\" INTEGER NOT NULL ," + // 31: isSuggest
                "\"STATUS\" INTEGER NOT NULL ," + // 32: status
                "\"RATE\" INTEGER NOT NULL ," + // 33: rate
                "\"ORDER_STARTTIME\" INTEGER NOT NULL ," + // 34: order_starttime
                "\"OPEN_BOOK_TIME\" INTEGER NOT NULL ," + // 35: openBookTime
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 36: add_time
                "\"CMD_ACTION\" TEXT);"); // 37: cmdAction
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is DROP TABLE IF EXISTS "BOOK_LIST_ITEM", which does nothing
        // when the table is missing; with false a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_LIST_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one argument per column at ordinal plus
     * one: bookid, ordinal 1, goes to index 2. greenDAO calls it for each entity it writes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookListItem entity) {
        // A statement can be reused across entities, so clearing first keeps a null field from
        // inheriting the value bound for the previous entity; skipped arguments then stay NULL.
        stmt.clearBindings();

        // A null id leaves _id unbound, hence NULL, so SQLite assigns the next row id on insert; a
        // set id makes insertOrReplace overwrite that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
        String vdir = entity.getVdir();
        if (vdir != null) {
            stmt.bindString(3, vdir);
        }
        // readcount is a primitive int, so it is bound without a null check, as are all the int,
        // long and boolean columns below.
        stmt.bindLong(4, entity.getReadcount());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(6, itemname);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        }
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(8, grade);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
        String downloadurl = entity.getDownloadurl();
        if (downloadurl != null) {
            stmt.bindString(10, downloadurl);
        }
        String backup = entity.getBackup();
        if (backup != null) {
            stmt.bindString(11, backup);
        }
        String catalogueurl = entity.getCatalogueurl();
        if (catalogueurl != null) {
            stmt.bindString(12, catalogueurl);
        }
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(13, modifytime);
        }
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(14, bookname);
        }
        // Booleans go in as 1L or 0L: clickread true binds 1 at index 15, and readEntity turns it
        // back into true through getShort(offset + 14) != 0.
        stmt.bindLong(15, entity.getClickread() ? 1L: 0L);
        stmt.bindLong(16, entity.getUpdateflag() ? 1L: 0L);
        stmt.bindLong(17, entity.getHiq() ? 1L: 0L);
        stmt.bindLong(18, entity.getEvaluation() ? 1L: 0L);
        stmt.bindLong(19, entity.getTape_click());
        String app_limit_version = entity.getApp_limit_version();
        if (app_limit_version != null) {
            stmt.bindString(20, app_limit_version);
        }
        stmt.bindLong(21, entity.getCharge() ? 1L: 0L);
        stmt.bindLong(22, entity.getIslogin_experience() ? 1L: 0L);
        stmt.bindLong(23, entity.getIslogin_download() ? 1L: 0L);
        String publish_bookid = entity.getPublish_bookid();
        if (publish_bookid != null) {
            stmt.bindString(24, publish_bookid);
        }
        String sdk_id = entity.getSdk_id();
        if (sdk_id != null) {
            stmt.bindString(25, sdk_id);
        }
        String clicktype = entity.getClicktype();
        if (clicktype != null) {
            stmt.bindString(26, clicktype);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(27, category);
        }
        String category_lesson = entity.getCategory_lesson();
        if (category_lesson != null) {
            stmt.bindString(28, category_lesson);
        }
        // download is bound at 29 in column order, even though the constructor call in readEntity
        // takes booktype ahead of it.
        stmt.bindLong(29, entity.getDownload());
        stmt.bindLong(30, entity.getIsOrdered() ? 1L: 0L);
        stmt.bindLong(31, entity.getBooktype());
        stmt.bindLong(32, entity.getIsSuggest());
        stmt.bindLong(33, entity.getStatus());
        stmt.bindLong(34, entity.getRate());
        stmt.bindLong(35, entity.getOrder_starttime());
        // openBookTime, a long, goes to index 36 for column OPEN_BOOK_TIME (ordinal 35).
        stmt.bindLong(36, entity.getOpenBookTime());
        stmt.bindLong(37, entity.getAdd_time());
        // cmdAction fills the last index, 38; when null it is left NULL like every other absent
        // string.
        String cmdAction = entity.getCmdAction();
        if (cmdAction != null) {
            stmt.bindString(38, cmdAction);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement instead of greenDAO's DatabaseStatement; any
     * column change has to be made in both overloads so both write each field at the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookListItem entity) {
        // Cleared for the same reason as in the other overload: a reused statement must not keep
        // old values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
        String vdir = entity.getVdir();
        if (vdir != null) {
            stmt.bindString(3, vdir);
        }
        stmt.bindLong(4, entity.getReadcount());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(6, itemname);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        }
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(8, grade);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
        String downloadurl = entity.getDownloadurl();
        if (downloadurl != null) {
            stmt.bindString(10, downloadurl);
        }
        String backup = entity.getBackup();
        if (backup != null) {
            stmt.bindString(11, backup);
        }
        String catalogueurl = entity.getCatalogueurl();
        if (catalogueurl != null) {
            stmt.bindString(12, catalogueurl);
        }
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(13, modifytime);
        }
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(14, bookname);
        }
        stmt.bindLong(15, entity.getClickread() ? 1L: 0L);
        stmt.bindLong(16, entity.getUpdateflag() ? 1L: 0L);
        stmt.bindLong(17, entity.getHiq() ? 1L: 0L);
        stmt.bindLong(18, entity.getEvaluation() ? 1L: 0L);
        stmt.bindLong(19, entity.getTape_click());
        String app_limit_version = entity.getApp_limit_version();
        if (app_limit_version != null) {
            stmt.bindString(20, app_limit_version);
        }
        stmt.bindLong(21, entity.getCharge() ? 1L: 0L);
        stmt.bindLong(22, entity.getIslogin_experience() ? 1L: 0L);
        stmt.bindLong(23, entity.getIslogin_download() ? 1L: 0L);
        String publish_bookid = entity.getPublish_bookid();
        if (publish_bookid != null) {
            stmt.bindString(24, publish_bookid);
        }
        String sdk_id = entity.getSdk_id();
        if (sdk_id != null) {
            stmt.bindString(25, sdk_id);
        }
        String clicktype = entity.getClicktype();
        if (clicktype != null) {
            stmt.bindString(26, clicktype);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(27, category);
        }
        String category_lesson = entity.getCategory_lesson();
        if (category_lesson != null) {
            stmt.bindString(28, category_lesson);
        }
        // Indexes 29 to 37 all hold primitives and are always bound; only cmdAction after them can
        // be left NULL.
        stmt.bindLong(29, entity.getDownload());
        stmt.bindLong(30, entity.getIsOrdered() ? 1L: 0L);
        stmt.bindLong(31, entity.getBooktype());
        stmt.bindLong(32, entity.getIsSuggest());
        stmt.bindLong(33, entity.getStatus());
        stmt.bindLong(34, entity.getRate());
        stmt.bindLong(35, entity.getOrder_starttime());
        stmt.bindLong(36, entity.getOpenBookTime());
        stmt.bindLong(37, entity.getAdd_time());
        String cmdAction = entity.getCmdAction();
        if (cmdAction != null) {
            stmt.bindString(38, cmdAction);
        }
    }

    /**
     * The key sits at offset + 0, the _id column; a NULL there gives a null key rather than a
     * number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row whose columns start at offset (0 for a plain query
     * on this table). Id and string columns map NULL to null, booleans read as getShort != 0, and
     * ints and longs are read as stored.
     */
    @Override
    public BookListItem readEntity(Cursor cursor, int offset) {
        // Arguments follow the order of the constructor's parameters, not the column order: after
        // category_lesson (27) come booktype (30), download (28) and isOrdered (29), then the rest
        // in column order from 31.
        BookListItem entity = new BookListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vdir
            cursor.getInt(offset + 3), // readcount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // itemname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subtitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // grade
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // icon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // downloadurl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // backup
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // catalogueurl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // modifytime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bookname
            cursor.getShort(offset + 14) != 0, // clickread
            cursor.getShort(offset + 15) != 0, // updateflag
            cursor.getShort(offset + 16) != 0, // hiq
            cursor.getShort(offset + 17) != 0, // evaluation
            cursor.getInt(offset + 18), // tape_click
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // app_limit_version
            cursor.getShort(offset + 20) != 0, // charge
            cursor.getShort(offset + 21) != 0, // islogin_experience
            cursor.getShort(offset + 22) != 0, // islogin_download
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // publish_bookid
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sdk_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // clicktype
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // category
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // category_lesson
            cursor.getInt(offset + 30), // booktype
            cursor.getInt(offset + 28), // download
            cursor.getShort(offset + 29) != 0, // isOrdered
            cursor.getInt(offset + 31), // isSuggest
            cursor.getInt(offset + 32), // status
            cursor.getInt(offset + 33), // rate
            cursor.getLong(offset + 34), // order_starttime
            cursor.getLong(offset + 35), // openBookTime
            cursor.getLong(offset + 36), // add_time
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // cmdAction
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through its setters in column order, so here each field's offset
     * follows its ordinal directly; every field is overwritten, the id included.
     */
    @Override
    public void readEntity(Cursor cursor, BookListItem entity, int offset) {
        // A NULL _id sets the id to null, which leaves the entity keyless for hasKey.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVdir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // readcount and the other primitives get no NULL check because their columns are NOT NULL.
        entity.setReadcount(cursor.getInt(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubtitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGrade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadurl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBackup(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCatalogueurl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModifytime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBookname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any nonzero value counts as true, so a stored 2 also reads back as true.
        entity.setClickread(cursor.getShort(offset + 14) != 0);
        entity.setUpdateflag(cursor.getShort(offset + 15) != 0);
        entity.setHiq(cursor.getShort(offset + 16) != 0);
        entity.setEvaluation(cursor.getShort(offset + 17) != 0);
        entity.setTape_click(cursor.getInt(offset + 18));
        entity.setApp_limit_version(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCharge(cursor.getShort(offset + 20) != 0);
        entity.setIslogin_experience(cursor.getShort(offset + 21) != 0);
        entity.setIslogin_download(cursor.getShort(offset + 22) != 0);
        entity.setPublish_bookid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSdk_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setClicktype(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCategory(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCategory_lesson(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDownload(cursor.getInt(offset + 28));
        entity.setIsOrdered(cursor.getShort(offset + 29) != 0);
        // booktype is read here in its own place in column order, offset + 30, after download and
        // isOrdered.
        entity.setBooktype(cursor.getInt(offset + 30));
        entity.setIsSuggest(cursor.getInt(offset + 31));
        entity.setStatus(cursor.getInt(offset + 32));
        entity.setRate(cursor.getInt(offset + 33));
        entity.setOrder_starttime(cursor.getLong(offset + 34));
        entity.setOpenBookTime(cursor.getLong(offset + 35));
        entity.setAdd_time(cursor.getLong(offset + 36));
        // Last column; a NULL CMD_ACTION gives null.
        entity.setCmdAction(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /**
     * After an insert, copies SQLite's new row id into the entity: with rowId 42 the entity's id
     * becomes 42, so a later update or insertOrReplace of the same object hits that row instead of
     * adding another.
     */
    @Override
    protected final Long updateKeyAfterInsert(BookListItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * The key is the id itself; a null entity, or one never inserted, yields null.
     */
    @Override
    public Long getKey(BookListItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set, by the caller or by updateKeyAfterInsert; unlike getKey it needs a
     * non-null entity, since it calls getId directly.
     */
    @Override
    public boolean hasKey(BookListItem entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the DAO update existing rows by key, as BookSdkManager.updateBookTime
     * does through update(item).
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
