/*
 * Holds one book entry as a mutable data object whose public fields are mirrored by get/set pairs,
 * so both routes read and write the same field. DaoSession registers the class with
 * BookListItemDao, which persists it through greenDAO. Identity rests on bookid alone: equals,
 * hashCode and toString read only that field, so two items with the same bookid but different
 * other values count as one entry in sets and maps. The no-argument constructor keeps the field
 * defaults declared below, while the full constructor overwrites every field, defaults included.
 */
package jalrorix.booksdk.bean;

import java.util.Objects;

public class BookListItem {
	/**
	 * Boxed Long, so it can be null, unlike the primitive counters and flags below.
	 */
	public Long id;
	public String bookid;
	public String vdir;
	public int readcount;
	public String path;
	public String itemname;
	public String subtitle;
	public String grade;
	public String icon;
	public String downloadurl;
	public String backup;
	public String catalogueurl;
	public String modifytime;
	public String bookname;
	public boolean clickread;
	public boolean updateflag;
	public boolean hiq;
	public boolean evaluation;
	/**
	 * Starts at -1 only through the no-argument constructor; the full constructor replaces it with
	 * whatever value is passed.
	 */
	public int tape_click = -1;
	public String app_limit_version;
	public boolean charge;
	public boolean islogin_experience;
	public boolean islogin_download;
	public String publish_bookid;

	/**
	 * These strings start empty rather than null under the no-argument constructor; the full
	 * constructor copies its arguments as given, so a null argument leaves null here.
	 */
	public String sdk_id = "";
	public String clicktype = "";
	public String category = "";
	public String category_lesson = "";

	/**
	 * Marked deprecated, yet the full constructor still copies it and getDownload and setDownload
	 * still expose it.
	 */
	@Deprecated
	public int download;
	/**
	 * Under the no-argument constructor these primitives start at false, 0 or 0L, while cmdAction
	 * starts empty.
	 */
	public boolean isOrdered;
	public int booktype;
	public int isSuggest;
	public int status;
	public int rate;
	public long order_starttime;
	public long openBookTime;
	public long add_time;
	public String cmdAction = "";

	public BookListItem() {
	}

	/**
	 * Copies every argument into the field of the same name. The parameter order differs from the
	 * declaration order (booktype comes before download here, after it above), and many neighbours
	 * share a type, so a call that swaps two ints or two Strings still compiles; check every
	 * caller when adding or moving a parameter.
	 */
	public BookListItem(Long id, String bookid, String vdir, int readcount,
						String path, String itemname, String subtitle, String grade,
						String icon, String downloadurl, String backup,
						String catalogueurl, String modifytime, String bookname,
						boolean clickread, boolean updateflag, boolean hiq,
						boolean evaluation, int tape_click, String app_limit_version,
						boolean charge, boolean islogin_experience,
						boolean islogin_download, String publish_bookid,
						String sdk_id, String clicktype, String category, String category_lesson,
						int booktype, int download, boolean isOrdered, int isSuggest, int status,
						int rate, long order_starttime, long openBookTime, long add_time, String cmdAction) {
		super();
		this.id = id;
		this.bookid = bookid;
		this.vdir = vdir;
		this.readcount = readcount;
		this.path = path;
		this.itemname = itemname;
		this.subtitle = subtitle;
		this.grade = grade;
		this.icon = icon;
		this.downloadurl = downloadurl;
		this.backup = backup;
		this.catalogueurl = catalogueurl;
		this.modifytime = modifytime;
		this.bookname = bookname;
		this.clickread = clickread;
		this.updateflag = updateflag;
		this.hiq = hiq;
		this.evaluation = evaluation;
		this.tape_click = tape_click;
		this.app_limit_version = app_limit_version;
		this.charge = charge;
		this.islogin_experience = islogin_experience;
		this.islogin_download = islogin_download;
		this.publish_bookid = publish_bookid;
		this.sdk_id = sdk_id;
		this.clicktype = clicktype;
		this.category = category;
		this.category_lesson = category_lesson;
		this.booktype = booktype;
		this.download = download;
		this.isOrdered = isOrdered;
		this.isSuggest = isSuggest;
		this.status = status;
		this.rate = rate;
		this.order_starttime = order_starttime;
		this.openBookTime = openBookTime;
		this.add_time = add_time;
		this.cmdAction = cmdAction;
	}

	/**
	 * Prints only bookid in braces: bookid "b1" gives {b1}, a null bookid gives {null}.
	 */
	@Override
	public String toString() {
		return "{" + bookid + "}";
	}

	/**
	 * instanceof also admits subclass instances, so a subclass item equals a plain item with the
	 * same bookid.
	 */
	@Override
	public boolean equals(Object object) {
		// Equality uses bookid only (two items without one are equal), as hashCode does. The null
		// check is redundant because instanceof is already false for null.
		return object != null && object instanceof BookListItem && Objects.equals(bookid, ((BookListItem) object).bookid);
	}

	/**
	 * Agrees with equals by hashing bookid alone; a null bookid hashes to 0. Changing bookid on an
	 * item already held in a HashSet or as a HashMap key leaves it filed under the old hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(bookid);
	}

	/**
	 * The accessors below are plain pass-throughs with no checks; writing the public field
	 * directly has the same effect.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBookid() {
		return bookid;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public String getVdir() {
		return vdir;
	}

	public void setVdir(String vdir) {
		this.vdir = vdir;
	}

	public int getReadcount() {
		return readcount;
	}

	public void setReadcount(int readcount) {
		this.readcount = readcount;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getItemname() {
		return itemname;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getDownloadurl() {
		return downloadurl;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	public String getBackup() {
		return backup;
	}

	public void setBackup(String backup) {
		this.backup = backup;
	}

	public String getCatalogueurl() {
		return catalogueurl;
	}

	public void setCatalogueurl(String catalogueurl) {
		this.catalogueurl = catalogueurl;
	}

	public String getModifytime() {
		return modifytime;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public String getBookname() {
		return bookname;
	}

	public void setBookname(String bookname) {
		this.bookname = bookname;
	}

	/**
	 * Boolean getters use the get prefix rather than is, so each pairs by name with its setter, as
	 * getClickread with setClickread.
	 */
	public boolean getClickread() {
		return clickread;
	}

	public void setClickread(boolean clickread) {
		this.clickread = clickread;
	}

	public boolean getUpdateflag() {
		return updateflag;
	}

	public void setUpdateflag(boolean updateflag) {
		this.updateflag = updateflag;
	}

	public boolean getHiq() {
		return hiq;
	}

	public void setHiq(boolean hiq) {
		this.hiq = hiq;
	}

	public boolean getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
	}

	public int getTape_click() {
		return tape_click;
	}

	public void setTape_click(int tape_click) {
		this.tape_click = tape_click;
	}

	public String getApp_limit_version() {
		return app_limit_version;
	}

	public void setApp_limit_version(String app_limit_version) {
		this.app_limit_version = app_limit_version;
	}

	public boolean getCharge() {
		return charge;
	}

	public void setCharge(boolean charge) {
		this.charge = charge;
	}

	public boolean getIslogin_experience() {
		return islogin_experience;
	}

	public void setIslogin_experience(boolean islogin_experience) {
		this.islogin_experience = islogin_experience;
	}

	public boolean getIslogin_download() {
		return islogin_download;
	}

	public void setIslogin_download(boolean islogin_download) {
		this.islogin_download = islogin_download;
	}

	public String getPublish_bookid() {
		return publish_bookid;
	}

	public void setPublish_bookid(String publish_bookid) {
		this.publish_bookid = publish_bookid;
	}

	public String getSdk_id() {
		return sdk_id;
	}

	public void setSdk_id(String sdk_id) {
		this.sdk_id = sdk_id;
	}

	public String getClicktype() {
		return clicktype;
	}

	public void setClicktype(String clicktype) {
		this.clicktype = clicktype;
	}

	public int getDownload() {
		return download;
	}

	public void setDownload(int download) {
		this.download = download;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory_lesson() {
		return category_lesson;
	}

	public void setCategory_lesson(String category_lesson) {
		this.category_lesson = category_lesson;
	}

	/**
	 * Named getIsOrdered for the field isOrdered, so the name carries both prefixes.
	 */
	public boolean getIsOrdered() {
		return isOrdered;
	}

	public void setIsOrdered(boolean isOrdered) {
		this.isOrdered = isOrdered;
	}
	public int getBooktype() {
		return booktype;
	}

	public void setBooktype(int booktype) {
		this.booktype = booktype;
	}
	public int getIsSuggest() {
		return isSuggest;
	}

	public void setIsSuggest(int isSuggest) {
		this.isSuggest = isSuggest;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public long getOrder_starttime() {
		return order_starttime;
	}

	public void setOrder_starttime(long order_starttime) {
		this.order_starttime = order_starttime;
	}

	public long getOpenBookTime() {
		return openBookTime;
	}

	public void setOpenBookTime(long openBookTime) {
		this.openBookTime = openBookTime;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getCmdAction() {
		return cmdAction;
	}

	public void setCmdAction(String cmdAction) {
		this.cmdAction = cmdAction;
	}
}
