/*
 * Rewrites a request URL so it points at a backup host picked by a numeric type code, keeping the
 * original path and query. getBackupIpArray gives the host list for a type: the cached remote list
 * when it is non-empty, otherwise a built-in default. Either getBackUpIp overload then picks one
 * host from that list and returns the rebuilt URL and the host, or null. The five-argument
 * overload walks the list by a caller-supplied index, forward or backward, and the three-argument
 * one picks at random. Both overloads first take a host from HostHelper for some types. Remote
 * lists are static fields filled through setRemote_* or by the getters, which start at most one
 * AwsIpManager fetch per call when HostHelper has no host.
 */
package tv.fun.com.funnet.aws;

import android.text.TextUtils;
import android.util.Log;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All members are static, so every caller in the process shares the same cached lists and
 * counters, and no instance is needed to call them.
 */
public class BackUpHostUrl {
    public static final String TAG = "BackUpHostUrl";

    /**
     * Positions in the two-element list returned by either getBackUpIp overload: index 0 holds the
     * rebuilt URL and index 1 the backup host that was chosen.
     */
    public static final int IP_INDEX = 1;
    public static final int URL_INDEX = 0;

    /**
     * Type codes passed as the type argument. They select the case in getIp, getBackupIpArray and
     * the random getBackUpIp, so changing a value changes which list and which HostHelper host
     * existing callers get.
     */
    public static final int NO_BACK_UP = -1;
    public static final int JA_BACK_UP = 0;
    public static final int JO_BACK_UP = 1;
    public static final int JM_BACK_UP = 2;
    public static final int JL_BACK_UP = 3;
    public static final int JV_BACK_UP = 4;
    public static final int JS_BACK_UP = 5;
    public static final int JT_BACK_UP = 6;
    public static final int FUN_BACK_UP = 7;
    public static final int IMAGE_BACK_UP = 9;
    public static final int PORXY_BACK_UP = 10;
    public static final int ORANGE_BACK_UP = 11;
    public static final int JA_TV_BACK_UP = 12;
    public static final int ACTIVITY_BACK_UP = 13;
    public static final int CLOUD_BACK_UP = 14;
    public static final int ETC_BACK_UP = 15;

    /**
     * Process-wide counter that starts at zero; being an AtomicInteger, it can be incremented from
     * several threads without a lock.
     */
    public static AtomicInteger sImageLoaderErrorNum = new AtomicInteger(0);
    /**
     * Plain static int counter that starts at zero and is shared by every caller.
     */
    public static int sErrorNum = 0;

    /**
     * Public and non-final, so any class can change this limit at run time, unlike the final retry
     * counts below.
     */
    public static int MAX_PORXY_ERROR_NUM = 6;

    /**
     * Fixed retry counts, both 5. When such a count is used as a connect index, only 0 to 4 are
     * valid, and every index must still fit the length of the list it is applied to.
     */
    public static final int TRY_NUM = 5;
    public static final int IMAGE_TRY_NUM = 5;

    /**
     * Per-type caches of remote host lists. null means nothing is cached yet; a getter then asks
     * HostHelper and may start a fetch. Once a getter stores a HostHelper host here it holds
     * exactly one entry.
     */
    private static String[] remote_fun_ips = null;
    private static String[] remote_jo_ips = null;
    private static String[] remote_jm_ips = null;
    private static String[] remote_jl_ips = null;
    private static String[] remote_jv_ips = null;
    private static String[] remote_js_ips = null;
    private static String[] remote_jt_ips = null;
    private static String[] remote_ja_ips = null;
    private static String[] remote_orange_ips = null;
    private static String[] remote_ja_tv_ips = null;
    private static String[] remote_cloud_ips = null;
    private static String[] remote_activity_ips = null;
    private static String[] remote_image_ips = null;
    private static String[] remote_porxy_ips = null;

    /**
     * Built-in fallback lists that getBackupIpArray uses when a remote list is null or empty. Each
     * entry is a scheme plus host with no trailing slash, so appending a URL path that starts with
     * '/' gives a well-formed URL.
     */
    private static String[] default_fun_ips = new String[] {"http://203.0.113.1"};
    /**
     * The JO, JM, JL, JV, JS and JT defaults hold the same six entries in the same order, so a
     * given connect index reaches the same host for any of these types.
     */
    private static String[] default_jo_ips = new String[] {"http://203.0.113.2", "http://203.0.113.3",
                                                           "http://203.0.113.4", "http://203.0.113.5",
                                                           "http://203.0.113.6", "http://203.0.113.7"};
    private static String[] default_jm_ips = new String[] {"http://203.0.113.2", "http://203.0.113.3",
                                                           "http://203.0.113.4", "http://203.0.113.5",
                                                           "http://203.0.113.6", "http://203.0.113.7"};
    private static String[] default_jl_ips = new String[] {"http://203.0.113.2", "http://203.0.113.3",
                                                           "http://203.0.113.4", "http://203.0.113.5",
                                                           "http://203.0.113.6", "http://203.0.113.7"};
    private static String[] default_jv_ips = new String[] {"http://203.0.113.2", "http://203.0.113.3",
                                                           "http://203.0.113.4", "http://203.0.113.5",
                                                           "http://203.0.113.6", "http://203.0.113.7"};
    private static String[] default_js_ips = new String[] {"http://203.0.113.2", "http://203.0.113.3",
                                                           "http://203.0.113.4", "http://203.0.113.5",
                                                           "http://203.0.113.6", "http://203.0.113.7"};
    private static String[] default_jt_ips = new String[] {"http://203.0.113.2", "http://203.0.113.3",
                                                           "http://203.0.113.4", "http://203.0.113.5",
                                                           "http://203.0.113.6", "http://203.0.113.7"};
    private static String[] default_ja_ips = new String[] {"http://203.0.113.8", "http://203.0.113.9"};
    private static String[] default_orange_ips = new String[] {"http://203.0.113.10", "http://203.0.113.11"};
    /**
     * The JA_TV default shares its two entries with the ORANGE default.
     */
    private static String[] default_ja_tv_ips = new String[] {"http://203.0.113.10", "http://203.0.113.11"};
    private static String[] default_cloud_ips = new String[] {"http://203.0.113.12"};
    private static String[] default_activity_ips = new String[] {"http://203.0.113.13", "http://203.0.113.14"};
    private static String[] default_porxy_ips = new String[] {"http://203.0.113.15", "http://203.0.113.16"};
    /**
     * The image list is the only one that starts with a host name rather than an IP literal. With
     * the random picker, each of its three entries has the same chance.
     */
    private static String[] default_image_ips = new String[] {"http://pictures.cdn-backup.example", "http://203.0.113.17", "http://203.0.113.18"};
    /**
     * This list has no remote counterpart, so getBackupIpArray returns it unchanged for
     * ETC_BACK_UP.
     */
    private static String[] default_etc_ips = new String[] {"http://203.0.113.17", "http://203.0.113.18"};

    public static List<String> getBackUpIp(String[] backUpIps, int mConnectCountIndex, boolean isOrder, String beforeUrl, int type) {

        // Checked before logging, so an empty or null URL is neither logged nor parsed.
        if (TextUtils.isEmpty(beforeUrl)) {
            return null;
        }
        Log.w(TAG, "beforeUrl:" + beforeUrl);
        URL url = getURL(beforeUrl);
        if (null == url) {
            return null;
        }
        String host = url.getHost();
        // The original host is checked, not the backup. When canRequest is false, no backup URL is
        // built at all.
        boolean canRequest = HostHelper.getInstance().canRequest(host);
        if (!canRequest) {
            return null;
        }
        List<String> hostContent = new ArrayList<String>();

        String path = url.getPath();
        String query = url.getQuery();
        // When HostHelper has no host for the type, getIp indexes into backUpIps. A null array
        // then throws NullPointerException, and an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException.
        final String backUpHost = getIp(backUpIps, isOrder, mConnectCountIndex, type);
        if (backUpHost == null) {
            return null;
        }
        //添加？ 连接
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(backUpHost);
        sBuffer.append(path);
        if (!TextUtils.isEmpty(query)) {
            sBuffer.append("?").append(query);
        }
        String BackUpUrl = sBuffer.toString();
        Log.w(TAG, "BackUpUrl:" + BackUpUrl);
        // The order is fixed: callers read the URL at URL_INDEX (0) and the host at IP_INDEX (1).
        hostContent.add(BackUpUrl);
        hostContent.add(backUpHost);

        return hostContent;
    }

    public static String getHost(String beforeUrl) {
        URL url = getURL(beforeUrl);
        if (null == url) {
            return null;
        }
        return url.getHost();
    }

    /**
     * Parse failures, such as a missing scheme ("host.example/a") or an unknown protocol, are
     * caught, printed and turned into null. Callers check for null instead of catching an
     * exception.
     */
    private static URL getURL(String beforeUrl) {
        if (TextUtils.isEmpty(beforeUrl)) {
            return null;
        }
        URL url = null;
        try {
            url = new URL(beforeUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Picks one backup host for the given type code. The list index is used only when HostHelper
     * gives no host for that type.
     */
    private static String getIp(String[] backUpIps, boolean isOrder, int mConnectCountIndex, int type) {
        String backUpHost = null;

        // Ten types can take a host from HostHelper here. ORANGE, JA_TV, ACTIVITY, CLOUD, ETC and
        // any unlisted code have no case and go straight to the list.
        switch (type) {
            case JA_BACK_UP:
                backUpHost = HostHelper.getInstance().getJaBackUpHost();
                break;
            case JO_BACK_UP:
                backUpHost = HostHelper.getInstance().getJoBackUpHost();
                break;
            case JM_BACK_UP:
                backUpHost = HostHelper.getInstance().getJmBackUpHost();
                break;
            case JL_BACK_UP:
                backUpHost = HostHelper.getInstance().getJlBackUpHost();
                break;
            case JV_BACK_UP:
                backUpHost = HostHelper.getInstance().getJvBackUpHost();
                break;
            case JS_BACK_UP:
                backUpHost = HostHelper.getInstance().getJsBackUpHost();
                break;
            case JT_BACK_UP:
                backUpHost = HostHelper.getInstance().getJtBackUpHost();
                break;
            case FUN_BACK_UP:
                backUpHost = HostHelper.getInstance().getFunBackUpHost();
                break;
            case IMAGE_BACK_UP:
                backUpHost = HostHelper.getInstance().getImageBackUpHost();
                break;
            case PORXY_BACK_UP:
                backUpHost = HostHelper.getInstance().getPorxyBackUpHost();
                break;
        }
        if (null == backUpHost) { // no remote host: pick from the list, counting from the front or the back
            // Example: with a six-entry list and index 1, isOrder true picks entry 1, and isOrder
            // false picks entry 6 - 1 - 1 = 4. In both directions the index must lie in
            // 0..length-1.
            backUpHost = isOrder ?
                    backUpIps[mConnectCountIndex] : backUpIps[backUpIps.length - mConnectCountIndex - 1];
        }
        return backUpHost;
    }

    /**
     * Returns the cached fun list if there is one. Otherwise it caches HostHelper's fun host as a
     * one-element list. If HostHelper has none, it starts at most one AwsIpManager fetch and
     * returns the field as it stands afterwards, which can still be null; getBackupIpArray then
     * uses the default. Every remote getter below repeats these three steps for its own type.
     */
    public static String[] getRemote_fun_ips() {
        // Any non-null cache is returned as is, even an empty array, and HostHelper is not asked
        // again.
        if (remote_fun_ips != null)
            return remote_fun_ips;
        String funBackUpHost = HostHelper.getInstance().getFunBackUpHost();
        if (!TextUtils.isEmpty(funBackUpHost)) {
            Log.d(TAG, "fun backup ip:" + funBackUpHost);
            // From here on this one host is the whole list, so HostHelper changes are not seen
            // until setRemote_fun_ips(null) clears the cache.
            remote_fun_ips = new String[]{funBackUpHost};
            return remote_fun_ips;
        }
        // Only the first counter still below its limit starts a fetch: HTTP, then the second HTTP
        // request, then HTTPS. When all three are at or above their limits, nothing is started.
        if (AwsIpManager.getInstance().getBJHttpAwsRequestCount() < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (AwsIpManager.getInstance().getWhAwsRequestCount() < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (AwsIpManager.getInstance().getBJHttpsAwsRequestCount() < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_fun_ips;
    }

    /**
     * Replaces the cached fun list. null makes the next getter ask HostHelper again and possibly
     * start a fetch. An empty array is kept, and getBackupIpArray then falls back to the defaults.
     */
    public static void setRemote_fun_ips(String[] remote_fun_ips) {
        BackUpHostUrl.remote_fun_ips = remote_fun_ips;
    }

    /**
     * Same three-step lookup as getRemote_fun_ips for the JO host. It also logs the three
     * AwsIpManager counters before choosing a fetch.
     */
    private static String[] getRemote_jo_ips() {
        if (remote_jo_ips != null)
            return remote_jo_ips;
        String joBackUpHost = HostHelper.getInstance().getJoBackUpHost();
        if (!TextUtils.isEmpty(joBackUpHost)) {
            Log.d(TAG, "jo backup ip:" + joBackUpHost);
            remote_jo_ips = new String[]{joBackUpHost};
            return remote_jo_ips;
        }
        // The counters are read once into locals, so the log line and the choice below see the
        // same values.
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_jo_ips;
    }

    /**
     * Replaces the JO cache; null re-enables the HostHelper lookup and fetch path on the next
     * getter call.
     */
    public static void setRemote_jo_ips(String[] remote_jo_ips) {
        BackUpHostUrl.remote_jo_ips = remote_jo_ips;
    }

    /**
     * Three-step lookup for the JM host, using the JM cache field.
     */
    private static String[] getRemote_jm_ips() {
        if (remote_jm_ips != null)
            return remote_jm_ips;
        String jmBackUpHost = HostHelper.getInstance().getJmBackUpHost();
        if (!TextUtils.isEmpty(jmBackUpHost)) {
            Log.d(TAG, "jm backup ip:" + jmBackUpHost);
            remote_jm_ips = new String[]{jmBackUpHost};
            return remote_jm_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        // At most one fetch starts per call. A null return here is expected while no list is
        // known, and the caller falls back to the defaults.
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_jm_ips;
    }

    /**
     * Replaces the JM cache. An empty array is kept as is, so the defaults are used without asking
     * HostHelper again.
     */
    public static void setRemote_jm_ips(String[] remote_jm_ips) {
        BackUpHostUrl.remote_jm_ips = remote_jm_ips;
    }

    /**
     * Three-step lookup for the JL host.
     */
    private static String[] getRemote_jl_ips() {
        if (remote_jl_ips != null)
            return remote_jl_ips;
        String jlBackUpHost = HostHelper.getInstance().getJlBackUpHost();
        if (!TextUtils.isEmpty(jlBackUpHost)) {
            Log.d(TAG, "jl backup ip:" + jlBackUpHost);
            remote_jl_ips = new String[]{jlBackUpHost};
            return remote_jl_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_jl_ips;
    }

    /**
     * Replaces the JL cache; null re-enables the lookup.
     */
    public static void setRemote_jl_ips(String[] remote_jl_ips) {
        BackUpHostUrl.remote_jl_ips = remote_jl_ips;
    }

    /**
     * Three-step lookup for the JV host.
     */
    private static String[] getRemote_jv_ips() {
        if (remote_jv_ips != null)
            return remote_jv_ips;
        String jvBackUpHost = HostHelper.getInstance().getJvBackUpHost();
        if (!TextUtils.isEmpty(jvBackUpHost)) {
            Log.d(TAG, "jv backup ip:" + jvBackUpHost);
            remote_jv_ips = new String[]{jvBackUpHost};
            return remote_jv_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_jv_ips;
    }

    /**
     * Replaces the JV cache; null re-enables the lookup.
     */
    public static void setRemote_jv_ips(String[] remote_jv_ips) {
        BackUpHostUrl.remote_jv_ips = remote_jv_ips;
    }

    /**
     * Three-step lookup for the JS host.
     */
    private static String[] getRemote_js_ips() {
        if (remote_js_ips != null)
            return remote_js_ips;
        String jsBackUpHost = HostHelper.getInstance().getJsBackUpHost();
        if (!TextUtils.isEmpty(jsBackUpHost)) {
            Log.d(TAG, "js backup ip:" + jsBackUpHost);
            remote_js_ips = new String[]{jsBackUpHost};
            return remote_js_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_js_ips;
    }

    /**
     * Replaces the JS cache; null re-enables the lookup.
     */
    public static void setRemote_js_ips(String[] remote_js_ips) {
        BackUpHostUrl.remote_js_ips = remote_js_ips;
    }

    /**
     * Three-step lookup for the JT host. Unlike most of the per-type getters it is public, so
     * other classes can trigger the lookup and fetch directly.
     */
    public static String[] getRemote_jt_ips() {
        if (remote_jt_ips != null)
            return remote_jt_ips;
        String jtBackUpHost = HostHelper.getInstance().getJtBackUpHost();
        if (!TextUtils.isEmpty(jtBackUpHost)) {
            Log.d(TAG, "jt backup ip:" + jtBackUpHost);
            remote_jt_ips = new String[]{jtBackUpHost};
            return remote_jt_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_jt_ips;
    }

    /**
     * Replaces the JT cache; null re-enables the lookup.
     */
    public static void setRemote_jt_ips(String[] remote_jt_ips) {
        BackUpHostUrl.remote_jt_ips = remote_jt_ips;
    }

    /**
     * Three-step lookup for the JA host. It is private, so it is reached through getBackupIpArray.
     */
    private static String[] getRemote_ja_ips() {
        if (remote_ja_ips != null)
            return remote_ja_ips;
        String jaBackUpHost = HostHelper.getInstance().getJaBackUpHost();
        if (!TextUtils.isEmpty(jaBackUpHost)) {
            Log.d(TAG, "ja backup ip:" + jaBackUpHost);
            remote_ja_ips = new String[]{jaBackUpHost};
            return remote_ja_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_ja_ips;
    }

    /**
     * Replaces the JA cache; null re-enables the lookup.
     */
    public static void setRemote_ja_ips(String[] remote_ja_ips) {
        BackUpHostUrl.remote_ja_ips = remote_ja_ips;
    }

    /**
     * Three-step lookup for the ORANGE host. getIp has no ORANGE case, so for this type the
     * five-argument getBackUpIp uses only the list returned here or the default.
     */
    public static String[] getRemote_orange_ips() {
        if (remote_orange_ips != null)
            return remote_orange_ips;
        String orangeBackUpHost = HostHelper.getInstance().getOrangeBackUpHost();
        if (!TextUtils.isEmpty(orangeBackUpHost)) {
            Log.d(TAG, "orange backup ip:" + orangeBackUpHost);
            remote_orange_ips = new String[]{orangeBackUpHost};
            return remote_orange_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_orange_ips;
    }

    /**
     * Replaces the ORANGE cache; null re-enables the lookup.
     */
    public static void setRemote_orange_ips(String[] remote_orange_ips) {
        BackUpHostUrl.remote_orange_ips = remote_orange_ips;
    }

    /**
     * Three-step lookup for the JA_TV host, read from HostHelper.getJatvBackUpHost.
     */
    public static String[] getRemote_ja_tv_ips() {
        if (remote_ja_tv_ips != null)
            return remote_ja_tv_ips;
        String ja_tvBackUpHost = HostHelper.getInstance().getJatvBackUpHost();
        if (!TextUtils.isEmpty(ja_tvBackUpHost)) {
            Log.d(TAG, "orange backup ip:" + ja_tvBackUpHost);
            remote_ja_tv_ips = new String[]{ja_tvBackUpHost};
            return remote_ja_tv_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_ja_tv_ips;
    }

    /**
     * Replaces the JA_TV cache; null re-enables the lookup.
     */
    public static void setRemote_ja_tv_ips(String[] remote_ja_tv_ips) {
        BackUpHostUrl.remote_ja_tv_ips = remote_ja_tv_ips;
    }

    /**
     * Three-step lookup for the CLOUD host, read from HostHelper.getCloudBackUpHost. A cached
     * one-element list matches the one-entry default in size.
     */
    public static String[] getRemote_cloud_ips() {
        if (remote_cloud_ips != null)
            return remote_cloud_ips;
        String cloud_Host = HostHelper.getInstance().getCloudBackUpHost();
        if (!TextUtils.isEmpty(cloud_Host)) {
            Log.d(TAG, "orange backup ip:" + cloud_Host);
            remote_cloud_ips = new String[]{cloud_Host};
            return remote_cloud_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_cloud_ips;
    }

    /**
     * Replaces the CLOUD cache; null re-enables the lookup.
     */
    public static void setRemote_cloud_ips(String[] cloud_ips) {
        BackUpHostUrl.remote_cloud_ips = cloud_ips;
    }

    /**
     * Three-step lookup for the ACTIVITY host, read from HostHelper.getActivityBackUpHost.
     */
    public static String[] getRemote_activity_ips() {
        if (remote_activity_ips != null)
            return remote_activity_ips;
        String activity_Host = HostHelper.getInstance().getActivityBackUpHost();
        if (!TextUtils.isEmpty(activity_Host)) {
            Log.d(TAG, "orange backup ip:" + activity_Host);
            remote_activity_ips = new String[]{activity_Host};
            return remote_activity_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_activity_ips;
    }

    /**
     * Replaces the ACTIVITY cache; null re-enables the lookup.
     */
    public static void setRemote_activity_ips(String[] activity_ips) {
        BackUpHostUrl.remote_activity_ips = activity_ips;
    }

    /**
     * Three-step lookup for the IMAGE host. Both getBackUpIp overloads also ask HostHelper for the
     * image host directly, so that host can win even when the list passed in is different.
     */
    private static String[] getRemote_image_ips() {
        if (remote_image_ips != null)
            return remote_image_ips;
        String imageBackUpHost = HostHelper.getInstance().getImageBackUpHost();
        if (!TextUtils.isEmpty(imageBackUpHost)) {
            Log.d(TAG, "image backup ip:" + imageBackUpHost);
            remote_image_ips = new String[]{imageBackUpHost};
            return remote_image_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_image_ips;
    }

    /**
     * Replaces the IMAGE cache; null re-enables the lookup.
     */
    public static void setRemote_image_ips(String[] image_ips) {
        BackUpHostUrl.remote_image_ips = image_ips;
    }

    /**
     * Three-step lookup for the PORXY host.
     */
    public static String[] getRemote_porxy_ips() {
        if (remote_porxy_ips != null)
            return remote_porxy_ips;
        String porxyBackUpHost = HostHelper.getInstance().getPorxyBackUpHost();
        if (!TextUtils.isEmpty(porxyBackUpHost)) {
            Log.d(TAG, "porxy backup ip:" + porxyBackUpHost);
            remote_porxy_ips = new String[]{porxyBackUpHost};
            return remote_porxy_ips;
        }
        int bJHttpAwsRequestCount = AwsIpManager.getInstance().getBJHttpAwsRequestCount();
        int whAwsRequestCount = AwsIpManager.getInstance().getWhAwsRequestCount();
        int bJHttpsAwsRequestCount = AwsIpManager.getInstance().getBJHttpsAwsRequestCount();
        Log.d(TAG, "bJHttpAwsRequestCount:" + bJHttpAwsRequestCount +", whAwsRequestCount:" + whAwsRequestCount
                + ", bJHttpsAwsRequestCount:" + bJHttpsAwsRequestCount);
        if (bJHttpAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) { //先请求5次http域名备份ip
            AwsIpManager.getInstance().getAwsIpByHttp();
        } else if (whAwsRequestCount < AwsIpManager.MAX_LOAD_COUNT) {
            AwsIpManager.getInstance().getWhAwsIpByHttp();
        } else if (bJHttpsAwsRequestCount < AwsIpManager.MAX_HTTPS_LOAD_COUNT) {
            AwsIpManager.getInstance().getAwsIpByHttps();
        }
        return remote_porxy_ips;
    }

    /**
     * Replaces the PORXY cache; null re-enables the lookup.
     */
    public static void setRemote_porxy_ips(String[] remote_porxy_ips) {
        BackUpHostUrl.remote_porxy_ips = remote_porxy_ips;
    }

    /**
     * Returns the host list for the given type: the remote list when it is non-empty, otherwise the
     * built-in default. A code with no case, such as NO_BACK_UP or the unused value 8, gets an
     * empty array. getBackUpIp cannot pick from an empty array.
     */
    public static String[] getBackupIpArray(int type) {
        String[] BackUpIps = new String[0];
        switch (type) {
            case JA_BACK_UP:
                // Calling a remote getter can start an AwsIpManager fetch as a side effect
                // whenever no list is cached yet.
                BackUpIps = getRemote_ja_ips();
                // A non-empty remote list replaces the defaults as a whole. A one-element list
                // from HostHelper leaves a single entry, so only connect index 0 fits it in getIp.
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_ja_ips;
                }
                break;
            case JO_BACK_UP:
                BackUpIps = getRemote_jo_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_jo_ips;
                }
                break;
            case JM_BACK_UP:
                BackUpIps = getRemote_jm_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_jm_ips;
                }
                break;
            case JL_BACK_UP:
                BackUpIps = getRemote_jl_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_jl_ips;
                }
                break;
            case JV_BACK_UP:
                BackUpIps = getRemote_jv_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_jv_ips;
                }
                break;
            case JS_BACK_UP:
                BackUpIps = getRemote_js_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_js_ips;
                }
                break;
            case JT_BACK_UP:
                BackUpIps = getRemote_jt_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_jt_ips;
                }
                break;
            case FUN_BACK_UP:
                BackUpIps = getRemote_fun_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_fun_ips;
                }
                break;
            case IMAGE_BACK_UP:
                BackUpIps = getRemote_image_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_image_ips;
                }
                break;
            case PORXY_BACK_UP:
                BackUpIps = getRemote_porxy_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_porxy_ips;
                }
                break;
            case ORANGE_BACK_UP:
                BackUpIps = getRemote_orange_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_orange_ips;
                }
                break;
            case JA_TV_BACK_UP:
                BackUpIps = getRemote_ja_tv_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_ja_tv_ips;
                }
                break;
            case ACTIVITY_BACK_UP:
                BackUpIps = getRemote_activity_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_activity_ips;
                }
                break;
            case CLOUD_BACK_UP:
                BackUpIps = getRemote_cloud_ips();
                if (BackUpIps == null || BackUpIps.length == 0) {
                    BackUpIps = default_cloud_ips;
                }
                break;
            // ETC does no remote lookup and starts no fetch; it always gets the built-in list.
            case ETC_BACK_UP:
                BackUpIps = default_etc_ips;
                Log.d(TAG, "getBackupIpArray, ETC_BACK_UP:" + BackUpIps);
                break;
        }
        return BackUpIps;
    }

    /**
     * Same URL rebuilding and the same null cases as the five-argument overload, but the host
     * comes from getBackUpIp(String[], int): HostHelper's image host for IMAGE_BACK_UP, otherwise
     * a random entry of backUpIps.
     */
    public static List<String> getBackUpIp(String[] backUpIps, String beforeUrl, int type) {

        if (TextUtils.isEmpty(beforeUrl)) {
            return null;
        }
        Log.w(TAG, "beforeUrl:" + beforeUrl);
        URL url = getURL(beforeUrl);
        if (null == url) {
            return null;
        }
        String host = url.getHost();
        boolean canRequest = HostHelper.getInstance().canRequest(host); //服务正常可以请求
        if (!canRequest) {
            return null;
        }
        List<String> hostContent = new ArrayList<String>();

        String path = url.getPath();
        String query = url.getQuery();
        // backUpIps must be non-null and non-empty unless a remote image host is used.
        // Random.nextInt(0) throws IllegalArgumentException, and a null array throws
        // NullPointerException.
        final String backUpHost = getBackUpIp(backUpIps, type);
        if (backUpHost == null) {
            return null;
        }
        //添加？ 连接
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(backUpHost);
        sBuffer.append(path);
        if (!TextUtils.isEmpty(query)) {
            sBuffer.append("?").append(query);
        }
        String BackUpUrl = sBuffer.toString();
        Log.w(TAG, "BackUpUrl:" + BackUpUrl);
        hostContent.add(BackUpUrl);
        hostContent.add(backUpHost);

        return hostContent;
    }

    /**
     * One generator reused by every call, not one created per pick.
     */
    private static Random random = new Random();

    /**
     * Only IMAGE_BACK_UP asks HostHelper; every other type, including the ten that getIp handles,
     * picks straight from the list.
     */
    private static String getBackUpIp(String[] backUpIps, int type) {
        String backUpHost = null;

        switch (type) {
            case IMAGE_BACK_UP:
                backUpHost = HostHelper.getInstance().getImageBackUpHost();
                break;
        }
        if (null == backUpHost) { // no remote host: pick a random one from the list
            // nextInt(n) returns a value in 0..n-1 with equal chance. For the two-entry ETC list
            // each host comes up about half the time, and since calls are independent the same
            // host can be picked twice in a row.
            backUpHost = backUpIps[random.nextInt(backUpIps.length)];
        }
        return backUpHost;
    }

}
