/*
 * Turns player lifecycle messages into JSON reports and posts each one to a live or on-demand
 * stats endpoint, chosen by PeriodicReportDate.getIsLive(). handleMessage drops a message when
 * PeriodicReportDate.getIsDataReport() is false; otherwise it builds a body for that event type,
 * and every body carries the flow id from GetPropUtil and a timestamp. Events are expected in this
 * order: LOAD_PLAYER, PLAYER_INIT, GET_PLAY_ADDRESS, EXECUTION_PLAY, START_PLAY, then
 * PERIODIC_REPORT repeating every 60 seconds until END_PLAY cancels it. State shared across
 * messages lives in this class's static counters and in PeriodicReportDate's static fields.
 */
package tv.danmaku.ijk.media.player.DataReporting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Response;

import tv.danmaku.ijk.media.player.LogUtils;

public class MyHandler extends Handler {

	protected Context mAppContext;
	
	/**
	 * Message what codes, one per lifecycle event; UPDATA_PROP has no case and falls to default,
	 * so nothing is sent for it.
	 */
	public static final int LOAD_PLAYER = 0x101;
	public static final int PLAYER_INIT = 0x102;
	public static final int GET_PLAY_ADDRESS = 0x103;// 媒体文件地址获取
	public static final int EXECUTION_PLAY = 0x104;
	public static final int START_PLAY = 0x105;// 数据开始播放事件
	public static final int PERIODIC_REPORT = 0x106;
	public static final int END_PLAY = 0x107;
	public static final int UPDATA_PROP = 0x108;

	/** 发表数据接口的id */
	public static final String LOAD_PLAYER_ID = "5";
	/**
	 * Each id becomes the type query parameter as "player" plus the id, so START_PLAY_ID yields
	 * type=player25.
	 */
	public static final String PLAYER_INIT_ID = "10";
	public static final String GET_PLAY_ADDRESS_ID = "15";
	public static final String EXECUTION_PLAY_ID = "20";
	public static final String START_PLAY_ID = "25";
	public static final String PERIODIC_REPORT_ID = "30";
	public static final String END_PLAY_ID = "35";
	public static final String DEVICEOS_TYPE = "Android";
	/** 定期上报的上报次数 */
	private static int periodicTimes = 0;
	/** 点击播放的时间 */
	private static long executionTime = 0;
	/** 开始播放的时间 */
	private static long startPlayTime = 0;

	/**
	 * sendDate appends the query parameters straight after this base, so it must end with a
	 * question mark.
	 */
	public String live_Url = "https://live-stats.example/api/v1/sdk/report?";// 播放直播流时上报地址
	public String vod_Url = "https://vod-stats.example/api/v1/sdk/report?";// 播放点播流时上报地址
	/**
	 * 与服务端协商的公用密钥
	 */
	private String key = "YOUR_REPORT_KEY-";

	/**
	 * sendDate resets both fields to null; the posting thread uses its own local response, so
	 * these fields hold no server reply.
	 */
	Response response;
	String code;
	GetPropUtil getPropUtil;
	/**
	 * When set, END_PLAY stops the service this intent names.
	 */
	Intent serviceIntent;

	public MyHandler() {

	}

	/**
	 * The context is used for GetPropUtil, the package name in device info and stopping the report
	 * service.
	 */
	public MyHandler(Context context) {

		mAppContext = context;


	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void handleMessage(Message msg) {
		if (PeriodicReportDate.getIsDataReport() == false) {
			return;
		}
		super.handleMessage(msg);
		switch (msg.what) {
		case LOAD_PLAYER:
			// GetPropUtil is created here and, as a fallback, in END_PLAY; the other cases use it,
			// so LOAD_PLAYER must run first.
			getPropUtil = new GetPropUtil(mAppContext);
			PeriodicReportDate.cleanDataForFirst();
			JSONObject loadJPostBody = new JSONObject();
			Data.setUuidShouldChange(false);//加载播放器的时候需要检测uuid, 由uuid判断是否让其改变
			getPropUtil.setUUID();//uuid 在此设置
			// A fresh flow restarts the periodic counter.
			periodicTimes = 0;
			loadJPostBody.put("flow_id", getPropUtil.getUUID());
			loadJPostBody.put("timestamp", getPropUtil.getTime());
			loadJPostBody.put("deviceOS_type", DEVICEOS_TYPE);
			Response loadPesponse = sendDate(loadJPostBody.toJSONString(), LOAD_PLAYER_ID);
			LogUtils.v("---xb---handleMessage LOAD_PLAYER ijk= " + loadPesponse);

			break;
		case PLAYER_INIT:

			JSONObject initJPostBody = new JSONObject();
			initJPostBody.put("flow_id", getPropUtil.getUUID());
			initJPostBody.put("timestamp", getPropUtil.getTime());
			initJPostBody.put("deviceOS_type", DEVICEOS_TYPE);
			sendDate(initJPostBody.toJSONString(), PLAYER_INIT_ID);
			LogUtils.v("---xb---handleMessage PLAYER_INIT ijk= ");

			break;
		case GET_PLAY_ADDRESS:
			if (Data.getUuidShouldChange()){//重新生成
				getPropUtil.setUUID();
				periodicTimes = 0;
			}
			String getJosnBody = (String) msg.obj;
			JSONObject getAddressJPostBody = new JSONObject();
			getAddressJPostBody.put("flow_id", getPropUtil.getUUID());
			getAddressJPostBody.put("timestamp", getPropUtil.getTime());
			getAddressJPostBody.put("deviceOS_type", DEVICEOS_TYPE);

			// The play URL is sent as Base64 of its default-charset bytes, with no line breaks.
			getAddressJPostBody.put("url", Base64.encodeToString(PeriodicReportDate.getPlayUrl().getBytes(), Base64.NO_WRAP));
			sendDate(getAddressJPostBody.toJSONString(), GET_PLAY_ADDRESS_ID);
			LogUtils.v("---xb---handleMessage GET_PLAY_ADDRESS ijk= ");

			break;
		case EXECUTION_PLAY:
			// 点击播放的时间
			executionTime = System.currentTimeMillis();
			JSONObject esecutionPlayJPostBody = new JSONObject();
			esecutionPlayJPostBody.put("flow_id", getPropUtil.getUUID());
			esecutionPlayJPostBody.put("timestamp", getPropUtil.getTime());
			LogUtils.d("getTime EXECUTION_PLAY" + System.currentTimeMillis());
			putInformationOfDeviceToJSON(esecutionPlayJPostBody);
			sendDate(esecutionPlayJPostBody.toJSONString(), EXECUTION_PLAY_ID);
			LogUtils.v("---xb---handleMessage EXECUTION_PLAY ijk= ");

			break;
		case START_PLAY:
			// 开始播放的时间
			startPlayTime = System.currentTimeMillis();
			String startPostBody = (String) msg.obj;
			// msg.obj must be a JSON object string; its fields are kept, and the fixed fields put
			// below overwrite keys of the same name.
			JSONObject startPlayJPostBody = JSON.parseObject(startPostBody);
			startPlayJPostBody.put("flow_id", getPropUtil.getUUID());
			startPlayJPostBody.put("timestamp", getPropUtil.getTime());
			// Time from tap to first frame, e.g. EXECUTION_PLAY at 1000 ms and START_PLAY at 1850
			// ms gives "850".
			startPlayJPostBody.put("up_Time", String.valueOf(startPlayTime - executionTime));
			// 1 marks a live stream, 0 on-demand.
			startPlayJPostBody.put("StreamType", PeriodicReportDate.getIsLive() ? 1 : 0);
			LogUtils.d("getTime START_PLAY" + System.currentTimeMillis());
			putInformationOfDeviceToJSON(startPlayJPostBody);
			sendDate(startPlayJPostBody.toJSONString(), START_PLAY_ID);

			// The periodic loop starts only when none is queued, so a start after END_PLAY restarts
			// it. Later starts would otherwise queue a second chain of reports every 60 seconds.
			if (!hasMessages(MyHandler.PERIODIC_REPORT)) {
				sendEmptyMessageDelayed(MyHandler.PERIODIC_REPORT, 0);
			}
			
			LogUtils.v("---xb---handleMessage START_PLAY ijk= ");

			break;
		case PERIODIC_REPORT:
			// Incremented before sending, so the first report is number 1; END_PLAY sends the
			// final count.
			periodicTimes++;
			JSONObject periodicJPostBody = new JSONObject();
			periodicJPostBody.put("flow_id", getPropUtil.getUUID());
			periodicJPostBody.put("timestamp", getPropUtil.getTime());
			periodicJPostBody.put("FPS", PeriodicReportDate.getFps());

			// 获取当前时间的内存占用
			periodicJPostBody.put("mem_load", getPropUtil.getMemoryUse());
			// CPU rate is rounded up to a whole number, so 12.1 is sent as 13.
			periodicJPostBody.put("CPULoad", (int) Math.ceil(getPropUtil.getCpuRate()));
			periodicJPostBody.put("player_tatus", PeriodicReportDate.getPlayerStatus());
			periodicJPostBody.put("pause", PeriodicReportDate.getPause().toString());
			periodicJPostBody.put("play", PeriodicReportDate.getPlay().toString());
			periodicJPostBody.put("suspend", PeriodicReportDate.getSuspend());
			periodicJPostBody.put("resume", PeriodicReportDate.getResume());
			periodicJPostBody.put("seek", PeriodicReportDate.getSeek().toString());

			periodicJPostBody.put("playRate", PeriodicReportDate.getPlayRate());
			periodicJPostBody.put("bufferTimes", PeriodicReportDate.getBufferTimes());
			periodicJPostBody.put("bufferDuration", PeriodicReportDate.getBufferDuration());
			periodicJPostBody.put("seekDuration", PeriodicReportDate.getSeekDuration());
			periodicJPostBody.put("seekTimes", PeriodicReportDate.getSeekTimes());
			putInformationOfDeviceToJSON(periodicJPostBody);

			// The body is serialized before cleanData runs, so it holds this window's values and
			// not the cleared ones.
			sendDate(periodicJPostBody.toString(), PERIODIC_REPORT_ID);
			// Resets only the per-window counters and timestamp lists, so each report covers about
			// one 60-second window while the running totals keep growing.
			PeriodicReportDate.cleanData();
			LogUtils.v("---xb---handleMessage PERIODIC_REPORT ijk= ");
			// Re-queues itself, so reports continue until END_PLAY removes the pending message.
			sendEmptyMessageDelayed(MyHandler.PERIODIC_REPORT, 60000);

			break;
		case END_PLAY:
			// msg.obj must hold JSON with a "reason" field, which is read after sending to decide
			// the next flow id.
			String endJosnBody = msg.obj.toString();
			if (getPropUtil == null){
				getPropUtil = new GetPropUtil(mAppContext);
			}
			JSONObject endPlayJPostBody = JSON.parseObject(endJosnBody);
			endPlayJPostBody.put("flow_id", getPropUtil.getUUID());
			endPlayJPostBody.put("timestamp", getPropUtil.getTime());
			// Reuses the same start times as START_PLAY, so both reports carry the same up_Time.
			endPlayJPostBody.put("up_Time", String.valueOf(startPlayTime - executionTime));
			endPlayJPostBody.put("seekTimesSum", PeriodicReportDate.getAllOfSeekTimes());
			endPlayJPostBody.put("bufferTimesSum", PeriodicReportDate.getAllOfBufferTimes());
			endPlayJPostBody.put("bufferDurationSum", PeriodicReportDate.getBufferDurationSum());
			endPlayJPostBody.put("periodicTimes", periodicTimes);
			endPlayJPostBody.put("seekDurationSum", PeriodicReportDate.getSeekDurationSum());
			endPlayJPostBody.put("url", Base64.encodeToString(PeriodicReportDate.getPlayUrl().getBytes(), Base64.NO_WRAP));
			putInformationOfDeviceToJSON(endPlayJPostBody);

			sendDate(endPlayJPostBody.toJSONString(), END_PLAY_ID);
			LogUtils.v("---xb---handleMessage END_PLAY ijk= ");
			// reason 不为 2 时下次需要重新生成 uuid
			if (Integer.valueOf(endPlayJPostBody.get("reason").toString()) != 2){
				Data.setUuidShouldChange(true);
			}else{
				Data.setUuidShouldChange(false);
			}
           //关闭上报服务
			if (serviceIntent != null && mAppContext != null){
				mAppContext.stopService(serviceIntent);
			}
			// Cancelling the queued report lets a later START_PLAY see no pending message and
			// start a new loop.
			removeMessages(MyHandler.PERIODIC_REPORT);

			break;

		default:
			break;
		}
	}
	/**
	 * 往json添加设备信息
	 * 
	 * @param jsonObject
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void putInformationOfDeviceToJSON(JSONObject jsonObject) {

		// Needs getPropUtil to be set already; deviceOS_type is written again here, giving the
		// same value as the per-case put.
		jsonObject.put("cpu_model", getPropUtil.getCpuModel());
		jsonObject.put("player_version", "1.0.1");
		jsonObject.put("project_id", getPropUtil.getPackageName(mAppContext));
		jsonObject.put("deviceOS_type", DEVICEOS_TYPE);
		jsonObject.put("deviceOS_version", Build.VERSION.RELEASE);
		jsonObject.put("NetworkType", getPropUtil.GetNetworkType());
		jsonObject.put("domain_id", PeriodicReportDate.getDomainId());
		jsonObject.put("user_id", PeriodicReportDate.getUserId());
		jsonObject.put("network_operators", getPropUtil.getProvidersName());

	}

	/**
	 * 
	 * @param postBody
	 * @param eventId
	 *            post的请求数据和接口的ID
	 * @return null: the post runs on its own thread, which keeps its own response
	 */
	private Response sendDate(String postBody, String eventId) {
		// 初始化response
		response = null;
		// 初始化code

		code = null;

		// The token is the key joined to the current hour as yyyy-MM-dd:HH, so it changes once per
		// hour and is sent as its MD5 hex.
		final String token = getToken();

		// E.g. an on-demand START_PLAY gives the vod base plus "token=<32 hex
		// chars>&type=player25&service=vod".
		String url = String.format("%stoken=%s&type=player%s&service=%s",
				PeriodicReportDate.getIsLive() ? live_Url : vod_Url, getMD5(token),
				eventId, PeriodicReportDate.getIsLive() ? "live" : "vod");

		LogUtils.e("---xb--- url =" + url + "  postBody= " + postBody);

		// The post runs on a new thread, so the method returns before it finishes; each thread
		// reads and closes its own response.
		new Thread(new Runnable() {

			@Override
			public void run() {
				HttpUtil httpUtil = new HttpUtil();
				// Runs on the new thread, so the caller is never blocked; a null response means
				// there is nothing to read or close.
				Response response = httpUtil.sendPostJson(url, postBody);
				if (response == null) {
					return;
				}

				// 获取response中接口返回的字符串
				if (response.isSuccessful()) {
					// 获取JSON字符串
					String json = null;
					try {
						// The body can be read only once; if reading fails, json stays null and
						// only the log line follows.
						json = response.body().string();
					} catch (Exception e) {
						e.printStackTrace();
					}
					LogUtils.e("---xb--- json=" + json);
					if (json == null || json.equals("")) {
					} else {
						LogUtils.d("json: " + json.toString());
					}

				}
				// Closing releases the connection whether or not the call succeeded.
				response.close();

				LogUtils.v("---xb--- response=" + response + "  code=" + code);
			}

		}).start();

		return response;
	}

	private String getToken() {
		// Formatted in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH");
		Date date = new Date(System.currentTimeMillis()); // 获取当前时间
		return key + sdf.format(date);
	}

	public String getMD5(String info) {
		// A null or empty input returns "" rather than the hash of an empty string.
		if (TextUtils.isEmpty(info)) {
			return "";
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(info.getBytes("UTF-8"));
			byte[] encryption = md5.digest();

			StringBuffer strBuf = new StringBuffer();
			for (int i = 0; i < encryption.length; i++) {
				// Pads one-digit bytes to two characters, e.g. 0x0a becomes "0a", so the 16-byte
				// digest always gives 32 hex characters.
				if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
					strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
				} else {
					strBuf.append(Integer.toHexString(0xff & encryption[i]));
				}
			}

			return strBuf.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
