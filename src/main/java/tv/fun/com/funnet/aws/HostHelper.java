/*
 * Registry of the service host names that may use fallbacks and of the backup IP last chosen for
 * each service group. canRequest and canNatRequest gate ApiManager's backup-IP and proxy stages,
 * the isXService checks map a host to its group, and setBackUpHost stores the IP that worked or
 * null after a failure, indexed by a numeric group type. The two gate lists differ: the image and
 * etc hosts are allowed backup IPs but not the proxy path.
 */
package tv.fun.com.funnet.aws;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HostHelper {
	private static final String TAG = "HostHelper";
	private static final String HAS_INIT_SALITE = "has_init_sqlite";
	
	
	private static HostHelper sInstance = null;
	
	
	private String backup_home_host = "jo.tvportal.example";
	private String backup_tab_url_host = "jt.tvportal.example";
	private String backup_media_host = "jm.tvportal.example";
	private String backup_video_host = "jv.tvportal.example";
	private String backup_live_host = "jl.tvportal.example";
	private String backup_search_host = "js.tvportal.example";
	private String backup_pay_host = "ja.tvportal.example";
	private String backup_image_host = "img.tvportal.example";
	private String backup_orange_host = "orange.tvportal.example";
	private String backup_ja_tv_host = "ja-tv.videohub.example";
	private String backup_cloud_host = "oss-bj.cloudstore.example";
	private String backup_activity_host = "activities-api.videohub.example";
	private String backup_etc_host = "etc.videohub.example";
	
	/**
	 * Last backup IP that answered for each group; null until a backup request succeeds, and reset
	 * to null by a failed one.
	 */
	private String joBackUpHost;
	private String jmBackUpHost;
	private String jvBackUpHost;
	private String jlBackUpHost;
	private String jtBackUpHost;
	private String jsBackUpHost;
	private String jaBackUpHost;
	private String orangeBackUpHost;
	private String jatvBackUpHost;
	private String cloudBackUpHost;
	private String activityBackUpHost;
	
	
	
	private HashMap<String ,Integer> porxyErrorNum;
	
	private String porxyBackUpHost;
	private String imageBackUpHost;
	
	private String funBackUpHost;
	
	/**
	 * canBackUpHost holds 13 hosts and canNatHost 11; both are filled once in the constructor and
	 * never changed afterwards by this class.
	 */
	private List<String> canBackUpHost;
	private List<String> canNatHost;
	
	private HostHelper() {
		canBackUpHost = new ArrayList<String>();
		canBackUpHost.add(backup_orange_host);
		canBackUpHost.add(backup_home_host);
		canBackUpHost.add(backup_media_host);
		canBackUpHost.add(backup_video_host);
		canBackUpHost.add(backup_live_host);
		canBackUpHost.add(backup_search_host);
		canBackUpHost.add(backup_tab_url_host);
		canBackUpHost.add(backup_pay_host);
		canBackUpHost.add(backup_image_host);
		canBackUpHost.add(backup_ja_tv_host);
		canBackUpHost.add(backup_cloud_host);
		canBackUpHost.add(backup_activity_host);
		canBackUpHost.add(backup_etc_host);
		
		canNatHost = new ArrayList<String>();
		canNatHost.add(backup_home_host);
		canNatHost.add(backup_media_host);
		canNatHost.add(backup_video_host);
		canNatHost.add(backup_live_host);
		canNatHost.add(backup_search_host);
		canNatHost.add(backup_tab_url_host);
		canNatHost.add(backup_pay_host);
		canNatHost.add(backup_orange_host);
		canNatHost.add(backup_ja_tv_host);
		canNatHost.add(backup_cloud_host);
		canNatHost.add(backup_activity_host);
	}
	
	public static synchronized HostHelper getInstance() {
		if (sInstance == null) {
			sInstance = new HostHelper();
		}
		return sInstance;
	}
	
	public String getJoBackUpHost() {
		return joBackUpHost;
	}
	
	public String getJmBackUpHost() {
		return jmBackUpHost;
	}
	
	public String getJvBackUpHost() {
		return jvBackUpHost;
	}
	
	public String getJlBackUpHost() {
		return jlBackUpHost;
	}
	
	public String getJsBackUpHost() {
		return jsBackUpHost;
	}
	
	public String getJtBackUpHost() {
		return jtBackUpHost;
	}
	
	public String getOrangeBackUpHost() {
		return orangeBackUpHost;
	}
	
	public String getJatvBackUpHost() {
		return jatvBackUpHost;
	}
	
	public String getCloudBackUpHost() {
		return cloudBackUpHost;
	}
	
	public String getActivityBackUpHost() {
		return activityBackUpHost;
	}
	
	/**
	 * Maps the group type to a field by literal number; ApiManager passes BackUpHostUrl group
	 * constants here, so those constants must equal these cases for a value to reach the right
	 * field. Type 8 and any number not listed are ignored, and a null host clears the field.
	 */
	public synchronized void setBackUpHost(String host, int backupIpType) {
		switch(backupIpType) {
		case 0:
			jaBackUpHost = host;
			break;
		case 1:
			joBackUpHost = host;
			break;
		case 2:
			jmBackUpHost = host;
			break;
		case 3:
			jlBackUpHost = host;
			break;
		case 4:
			jvBackUpHost = host;
			break;
		case 5:
			jsBackUpHost = host;
			break;
		case 6: 
			jtBackUpHost = host;
			break;
		case 7: 
			funBackUpHost = host;
			break;
		case 9: 
			imageBackUpHost = host;
			break;
		case 10: 
			porxyBackUpHost = host;
			break;
		case 11: 
			orangeBackUpHost = host;
			break;
		case 12: 
			jatvBackUpHost = host;
			break;
		case 13: 
			activityBackUpHost = host;
			break;
		case 14: 
			cloudBackUpHost = host;
			break;
		default:
			break;
		}
	}
	
	public String getJaBackUpHost() {
		return jaBackUpHost;
	}
	
	public String getFunBackUpHost() {
		return funBackUpHost;
	}
	
	public String getPorxyBackUpHost(){
		return porxyBackUpHost;
	}
	
	public synchronized String getImageBackUpHost() {
		return imageBackUpHost;
	}
	
	/**
	 * Exact, case-sensitive match against the list, so a host with a different case, a port or
	 * null is refused.
	 */
	public boolean canRequest(String host){
		if(canBackUpHost.contains(host)){
			return true;
		}
		return false;
	}
	
	public boolean canNatRequest(String host) {
		if(canNatHost.contains(host)){
			return true;
		}
		return false;
	}
	
	/**
	 * The pay host is the member service; ApiManager uses this match to choose the JA backup
	 * group.
	 */
	public boolean isMemberService(String host) {
		if(backup_pay_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isJOService(String host) {
		if(backup_home_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isJMService(String host) {
		if(backup_media_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isJVService(String host) {
		if(backup_video_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isJLService(String host) {
		if(backup_live_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isJSService(String host) {
		if(backup_search_host.equals(host)){
			return true;
		}
		return false;
	}
	 
	public boolean isJTService(String host) {
		if(backup_tab_url_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isOrangeService(String host) {
		if(backup_orange_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isJaTvService(String host) {
		if(backup_ja_tv_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isCloudService(String host) {
		if(backup_cloud_host.equals(host)){
			return true;
		}
		return false;
	}
	
	public boolean isActivityService(String host) {
		if(backup_activity_host.equals(host)){
			return true;
		}
		return false;
	}
	
}
