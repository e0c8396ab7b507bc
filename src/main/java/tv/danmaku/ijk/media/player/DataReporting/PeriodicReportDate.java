/*
 * Holds playback statistics in static fields: player code writes them through the setters, and
 * MyHandler reads them into its reports. Per-window values (buffer and seek counts and durations,
 * and the pause, play, seek and playRate timestamp lists) are cleared by cleanData after each
 * periodic report. The matching running totals are cleared only by cleanDataForFirst when a player
 * loads. Count and duration setters add to both the window value and its total, so one call feeds
 * both the periodic and the final report. Timestamp lists grow by comma-joined appends until they
 * reach a length cap.
 */
package tv.danmaku.ijk.media.player.DataReporting;

import tv.danmaku.ijk.media.player.LogUtils;

public class PeriodicReportDate {

	private static String fps;// 实时帧率
	private static String spd;// 实时码率
	private static String res;// 实时分辨率
	private static String downLoadProgress;// 下载进度
	/** 返回状态 normal/stutter/waterlever */
	private static String downLoadState;
	/** player状态 */
	private static int playerStatus;
	/**所属加速域名 */
	private static String domainId;
	private static String userId;
	// 每次暂停时的时间戳（毫秒级）逗号分隔
	private static StringBuffer pause = new StringBuffer("");
	// 每次播放时的时间戳（毫秒级）逗号分隔
	private static StringBuffer play = new StringBuffer("");
	private static String suspend;// 挂起时的时间戳（毫秒级）
	private static String resume;// 回复时的时间戳（毫秒级）
	// 开始seek时的时间戳（毫秒级）逗号分隔
	private static StringBuffer seek = new StringBuffer("");
	//记录实时放入seek的seek
	private static StringBuffer seekForSecend = new StringBuffer("");
	/**
	 * Stored and returned as given; nothing in this class changes it.
	 */
	private static Boolean onSeek = false;
	private static long seekDuration = 0;//seek在一分钟内持续的时间
	private static long seekDurationSum = 0;//从装在到播放完毕或发生错误的时间
	private static int seekTimes = 0;//每60秒内seek的次数
	private static int allOfSeekTimes = 0;//从装在到播放完毕或发生错误的次数
	// 记录播放速率变化的时间戳（毫秒级）逗号分隔。
	private static StringBuffer playRate = new StringBuffer("");
	private static int bufferTimes = 0;// 每60s内的缓冲次数
	private static int allOfBufferTimes = 0;//从装在到播放完毕或发生错误的次数
	private static long bufferDuration = 0;// 每60s内缓冲持续的时间
	private static long bufferDurationSum = 0;//从装在到播放完毕或发生错误的缓冲时间
	/**
	 * Set from every setSeek argument, even when the seek list is already full.
	 */
	private static long lastSeek = 0;//seek到哪个时间点
	/** 是否直播， true为直播，false为非直播 */
	private static boolean isLive;
	/**
	 * With NUMBER_OF_DATA these cap the lists: appends stop once the length reaches 13 * 8 = 104,
	 * so after 7 entries (97 chars) an 8th is added (111 chars) and later ones are dropped.
	 */
	public static int TIME_STAMP_LENGTH = 13;// 时间戳长度
	public static int SEEK_TIME_STAMP_LENGTH = 13;// 时间戳长度
	public static int NUMBER_OF_DATA = 8;// 存放时间戳数据量
	private static long startTime = 0;//装在中的时间
	private static long playTime = 0;//装在播放器的开始时间
	private static String appStartTime = "";//app开始时间
	private static String playUrl = "";
	private static String nativeUrl = "";

	/**
	 * Stays null until setIsDataReport is called.
	 */
	private static Boolean isDataReport;
	

	public static void setIsLive(boolean boolIsLive) {
		isLive = boolIsLive;
	}

	public static boolean getIsLive() {
		return isLive;
	}

	public static void setPlayUrl(String PlayUrl) {
		playUrl = PlayUrl;
	}

	public static String getPlayUrl() {
		return playUrl;
	}

	public static void setNativeUrl(String NativeUrl) {
		nativeUrl = NativeUrl;
	}

	public static String getNativeUrl() {
		return nativeUrl;
	}

	public static void setAppStartTime(String AppStartTime) {
		appStartTime = AppStartTime;
	}

	public static String getAppStartTime() {
		return appStartTime;
	}

	/**
	 * Adds to both counters, e.g. two calls with 1 give seekTimes 2 and allOfSeekTimes 2;
	 * cleanData then resets only seekTimes.
	 */
	public static void setSeekTimes(int SeekTimes) {
		seekTimes += SeekTimes;
		allOfSeekTimes += SeekTimes;
	}

	public static void setSeekDuration(long SeekDuration) {
		seekDuration += SeekDuration;
		seekDurationSum += SeekDuration;
	}

	public static void setOnSeek(Boolean OnSeek) {
		onSeek = OnSeek;
	}

	public static void setFps(String Fps) {
		fps = Fps;
	}

	public static void setSpd(String Spd) {
		spd = Spd;
	}

	public static void setRes(String Res) {
		res = Res;
	}

	public static void setDownLoadProgress(String DownLoadProgress) {
		downLoadProgress = DownLoadProgress;
	}

	public static void setPlayerStatus(int PlayerStatus) {
		playerStatus = PlayerStatus;
	}

	public static void setDownLoadState(String DownLoadState) {
		downLoadState = DownLoadState;
	}

	public static String getDownLoadState() {
		return downLoadState;
	}

	public static void setPause(StringBuffer Pause) {
		LogUtils.d("PeriodicReportDate.pause.toString().length(): " + pause.toString().length() + "");
		// When the list is shorter than one timestamp (as after cleanData), the caller's
		// StringBuffer itself becomes the stored list, and later appends write into that same
		// object.
		if(pause.toString().length() < TIME_STAMP_LENGTH ){//不足一个时间戳长度（TIME_STAMP_LENGTH）时
			pause = Pause;//将Pause赋给pause
		}else if(pause.toString().length() < TIME_STAMP_LENGTH * NUMBER_OF_DATA){//如果  PeriodicReportDate.pause的字符串长度小于TIME_STAMP_LENGTH * NUMBER_OF_DATA
			//将起初的pause参数和pause拼接在一起再赋给pause
			pause = pause.append("," + Pause);
		}
	}

	public static void setPlay(StringBuffer Play) {
		if(play.toString().length() < TIME_STAMP_LENGTH){//不足一个时间戳长度（TIME_STAMP_LENGTH）时
			play = Play;//将Play赋给play
		 }else if(play.toString().length() < TIME_STAMP_LENGTH * NUMBER_OF_DATA){//如果  PeriodicReportDate.play的字符串长度小于TIME_STAMP_LENGTH * NUMBER_OF_DATA
				//将之前的play参数和play拼接在一起再赋给play
				play = play.append("," + Play);
		}
	}

	public static void setSuspend(String Suspend) {
		suspend = Suspend;
	}

	public static void setResume(String Resume) {
		resume = Resume;
	}

	public static void setSeek(StringBuffer Seek) {
		// The threshold is one less than the stamp length here, so a stored value of 12 or more
		// characters is treated as an entry and appended to.
		if(seek.toString().length() < SEEK_TIME_STAMP_LENGTH - 1){//当seek里面的数据不足一个时间戳长度时
			seek = Seek;//将Seek赋给PeriodicReportDate的seek对象
		}else if(seek.toString().length() < SEEK_TIME_STAMP_LENGTH * NUMBER_OF_DATA){//如果  PeriodicReportDate.seek的字符串长度小于SEEK_TIME_STAMP_LENGTH * NUMBER_OF_DATA
			//将起初的seek参数和seek拼接在一起再赋给seek
			seek = seek.append("," + Seek);
		}
		LogUtils.d("PeriodicReportDate.seek: " + seek);
		// The argument must be a plain decimal number, otherwise Long.parseLong throws
		// NumberFormatException after the list has been updated.
		lastSeek = Long.parseLong(Seek.toString());
	}

	public static void setPlayRate(StringBuffer PlayRate) {
		if(playRate.toString().length() < TIME_STAMP_LENGTH){//不足一个时间戳长度（TIME_STAMP_LENGTH）时
			playRate = PlayRate;//将PlayRate赋给playRate
		}else if(playRate.toString().length() < TIME_STAMP_LENGTH * NUMBER_OF_DATA){//如果  PeriodicReportDate.playRate的字符串长度小于TIME_STAMP_LENGTH * NUMBER_OF_DATA
			//将之前的playRate参数和PlayRate拼接在一起再赋给playRate
			playRate = playRate.append("," + PlayRate);
			}
	}
	/**
	 * Same double counting as setSeekTimes: the window count and the total both grow by the
	 * argument.
	 */
	public static void setBufferTimes(int BufferTimes) {
		bufferTimes += BufferTimes;
		allOfBufferTimes += BufferTimes;
	}

	/**
	 * Adds to the window duration and the running total in one step.
	 */
	public static void setBufferDuration(long BufferDuration) {
		bufferDuration += BufferDuration;
		bufferDurationSum += BufferDuration;
	}

	public static int getSeekTimes() {
		return seekTimes;
	}

	public static Boolean getOnSeek() {
		return onSeek;
	}

	public static long getSeekDuration() {
		return seekDuration;
	}

	public static String getFps() {
		return fps;
	}

	public static String getSpd() {
		return spd;
	}

	public static String getRes() {
		return res;
	}

	public static String getDownLoadProgress() {
		return downLoadProgress;
	}

	public static int getPlayerStatus() {
		return playerStatus;
	}

	public static StringBuffer getPause() {
		return pause;
	}

	public static StringBuffer getPlay() {
		return play;
	}

	public static String getSuspend() {
		return suspend;
	}

	public static String getResume() {
		return resume;
	}

	public static StringBuffer getSeek() {
		return seek;
	}

	public static StringBuffer getPlayRate() {
		return playRate;
	}

	public static int getBufferTimes() {
		return bufferTimes;
	}

	/**
	 * Returns a boxed Long, unlike the primitive long of the other duration getters.
	 */
	public static Long getBufferDuration() {
		return bufferDuration;
	}
	public static StringBuffer getSeekForSecend() {
		return seekForSecend;
	}
	public static int getAllOfBufferTimes() {
		return allOfBufferTimes;
	}

	public static int getAllOfSeekTimes() {
		return allOfSeekTimes;
	}

	public static long getSeekDurationSum() {
		return seekDurationSum;
	}
	

	public static long getBufferDurationSum() {
		return bufferDurationSum;
	}

	/**
	 * Clears the running totals and timing marks when a player loads; the per-window values are
	 * left for cleanData.
	 */
	public static void cleanDataForFirst() {
		allOfBufferTimes = 0;
		bufferDurationSum = 0;
		allOfSeekTimes = 0;
		seekDurationSum = 0;
		startTime = 0;
		playTime = 0;
		lastSeek = 0;
	}

	/**
	 * New empty buffers replace the old ones rather than clearing them, so a buffer a caller
	 * passed in earlier keeps its content.
	 */
	public static void cleanData() {
	    bufferDuration = 0;
		bufferTimes = 0;
		seekDuration = 0;
		seekTimes = 0;
	    pause = new StringBuffer("");
	    play = new StringBuffer("");
		seek = new StringBuffer("");
		playRate = new StringBuffer("");
		seekForSecend = new StringBuffer("");
	}

	public static void setStartTime(long StartTime) {
		startTime = StartTime;
	}

	public static void setPlayTime(long PlayTime) {
		playTime = PlayTime;
	}

	public static long getStartTime() {
		return startTime;
	}

	public static long getPlayTime() {
		return playTime;
	}
	public static long getLastSeek() {
		return lastSeek;
	}

	public static String getDomainId() {
		return domainId;
	}

	public static void setDomainId(String domainId) {
		PeriodicReportDate.domainId = domainId;
	}

	public static void setUserId(String userId) {
		PeriodicReportDate.userId = userId;
	}

	public static String getUserId() {
		return userId;
	}

	public static void setIsDataReport(Boolean IsDataReport) {
		isDataReport = IsDataReport;
	}

	public static Boolean getIsDataReport() {
		return isDataReport;
	}
}
