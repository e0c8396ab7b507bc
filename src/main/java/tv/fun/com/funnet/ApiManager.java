/*
 * Fetches JSON for a URL through up to three fallback stages and holds the app identity (package,
 * version, MAC), an optional Glide disk cache and a five-thread executor as a lazily created
 * singleton. requestJson first tries the URL directly up to twice, then the backup IP list for the
 * host's service group, then the proxy/P2P path through PorxyClient, returning the first non-empty
 * answer. The two test flags each disable the direct stage and one of the other two stages.
 * BackUpHostUrl.sErrorNum is shared between requestByBackupAwsIPs, which raises it on backup
 * successes, and useDns, which reads it to skip the direct stage.
 */
package tv.fun.com.funnet;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tv.fun.com.funnet.aws.BackUpHostUrl;
import tv.fun.com.funnet.aws.HostHelper;
import tv.fun.com.funnet.imageload.DiskCacheKey;
import tv.fun.com.funnet.nat.DiscoveryInfo;
import tv.fun.com.funnet.nat.PorxyClient;
import tv.fun.com.funnet.util.HttpUtil;

public class ApiManager {

    private static final String TAG = "ApiManager";

    /**
     * Number of direct attempts in requestJson; the first GET uses a 3000 ms connect timeout and
     * the second 2000 ms, while POST calls pass no timeout at all.
     */
    private static final int TRY_TIME = 2;
    private static final int FIRST_CONNECT_OUT_TIME = 3000;
    private static final int SECOND_CONNECT_OUT_TIME = 2000;

    private static ApiManager sInstance = null;

    private String mPackageName;
    private String mAppVersion;
    private String mMac;

    private DiskCache mDiskCache;

    private ExecutorService mExecutor;

    /**
     * testBackupIp skips the direct and P2P stages so only backup IPs are tried; testP2P skips the
     * direct and backup stages so only the proxy path is tried.
     */
    private boolean testBackupIp = false;
    private boolean testP2P = false;

    /**
     * Fixed pool of five threads with an unbounded queue, so excute never rejects a task; extra
     * tasks wait until a thread is free.
     */
    private ApiManager() {
        mExecutor = new ThreadPoolExecutor(5, 5,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "ApiManager");
                    }
                });
    }

    public static synchronized ApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ApiManager();
        }
        return sInstance;
    }

    /**
     * Leaves mDiskCache at whatever it already holds, and starts the STUN address lookup with the
     * MAC just stored.
     */
    public void init(String packageName, String appVersion, String mac) {
        mPackageName = packageName;
        mAppVersion = appVersion;
        mMac = mac;

        PorxyClient.getInstance().getStunAddress(mMac);
    }

    public void init(String packageName, String appVersion, String mac, File diskFolder, long maxSize) {
        mPackageName = packageName;
        mAppVersion = appVersion;
        mMac = mac;

        // A null folder or a size of zero or less skips cache creation, so getFileFromDisk keeps
        // returning null unless an earlier init made a cache.
        if (diskFolder != null && maxSize > 0) {
            mDiskCache = DiskLruCacheWrapper.get(diskFolder, maxSize);
        }

        PorxyClient.getInstance().getStunAddress(mMac);
    }

    public void setTestBackupIp(boolean isBackupIp) {
        testBackupIp = isBackupIp;
    }

    public void setTestP2P(boolean isTestP2P) {
        testP2P = isTestP2P;
    }

    public boolean isTestP2P() {
        return testP2P;
    }

    public boolean isTestBackupIp() {
        return testBackupIp;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getMac() {
        return mMac;
    }

    public DiskCache getDiskCache() {
        return mDiskCache;
    }

    /**
     * The key wraps the raw URL in an ObjectKey with the empty signature, so only entries written
     * under that same key pair are found; an empty URL, no cache or a cache miss gives null.
     */
    public File getFileFromDisk(String url) {
        File res = null;

        if (!TextUtils.isEmpty(url) && mDiskCache != null) {
            res = mDiskCache.get(new DiskCacheKey(new ObjectKey(url), EmptySignature.obtain()));
        }

        return res;
    }

    /**
     * Returns the first non-empty response from the direct, backup and P2P stages in that order;
     * if every stage fails the result is null or empty. Example: with both flags false and useDns
     * true, two failed direct GETs fall to the backup IPs, and if those give nothing the P2P
     * result is returned as is.
     */
    public String requestJson(String url, String postBodyRequest){
        String jsonStr = null;
        boolean isSuccess = false;

        // The condition is checked before each attempt, so when useDns is false no direct request
        // is made at all.
        for (int i = 0; i < TRY_TIME && !testBackupIp && !testP2P && ApiManager.getInstance().useDns(url); i++) {
            int outTime = FIRST_CONNECT_OUT_TIME;
            if (i == 1) {
                outTime = SECOND_CONNECT_OUT_TIME;
            }

            try {
                if (postBodyRequest == null) {
                    jsonStr = HttpUtil.requestJsonGet(url,  outTime, 5000);
                } else {
                    jsonStr = HttpUtil.requestJsonPost(url, postBodyRequest);
                }
                // An empty body counts as a failure and leads to the second attempt.
                if (!TextUtils.isEmpty(jsonStr)) {
                    isSuccess = true;
                }  else {
                    Log.e(TAG, "load josn INVALID_JSON");
                }
            } catch (Exception e) {
                Log.e(TAG, "load josn error", e);
                isSuccess = false;
            }

            if (isSuccess) {
                break;
            }
        }

        // For hosts outside the backup list this stage returns null at once.
        if (!isSuccess && !testP2P) {
            jsonStr = ApiManager.getInstance().requestByBackupAwsIPs(url, postBodyRequest);
            if (!TextUtils.isEmpty(jsonStr)) {
                isSuccess = true;
            }
        }

        if (!isSuccess && !testBackupIp) {
            jsonStr = ApiManager.getInstance().requestByP2P(url, postBodyRequest);
        }

        return jsonStr;
    }

    // Once backup IPs have worked often enough, hosts that have backups skip the normal DNS request
    private boolean useDns(String url) {
        // requestByBackupAwsIPs raises sErrorNum only while it is at most 5, so it tops out at 6;
        // from then on every host in the backup list skips the direct stage.
        if ((BackUpHostUrl.sErrorNum) > 5) {
            String host = BackUpHostUrl.getHost(url);
            if (HostHelper.getInstance().canRequest(host)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the service group for the host, walks its backup IP entries in order and stops at the
     * first non-empty response; the IP that answered is stored in HostHelper for the group, and
     * each failing entry clears the stored IP.
     */
    private String requestByBackupAwsIPs(String mUrl, String postBodyRequest) {
        String host = BackUpHostUrl.getHost(mUrl);
        if (!HostHelper.getInstance().canRequest(host)) {
            return null;
        }

        String json = null;
        boolean isSuccess = false;
        // One random choice per call, close to even, passed to getBackUpIp for every entry tried
        // in this call.
        boolean useRed = (Math.random() * 100 > 50);

        // A host that canRequest accepts but no isXService check matches, such as the image or etc
        // hosts, keeps NO_BACK_UP and an empty array, so the loop is skipped and null is returned.
        int index = BackUpHostUrl.NO_BACK_UP;
        String[] backupIpArray = new String[0];
        if (HostHelper.getInstance().isMemberService(host)) {
            index = BackUpHostUrl.JA_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJOService(host)) {
            index = BackUpHostUrl.JO_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJMService(host)) {
            index = BackUpHostUrl.JM_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJVService(host)) {
            index = BackUpHostUrl.JV_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJLService(host)) {
            index = BackUpHostUrl.JL_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJSService(host)) {
            index = BackUpHostUrl.JS_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJTService(host)) {
            index = BackUpHostUrl.JT_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isOrangeService(host)) {
            index = BackUpHostUrl.ORANGE_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isJaTvService(host)) {
            index = BackUpHostUrl.JA_TV_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isCloudService(host)) {
            index = BackUpHostUrl.CLOUD_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        } else if (HostHelper.getInstance().isActivityService(host)) {
            index = BackUpHostUrl.ACTIVITY_BACK_UP;
            backupIpArray = BackUpHostUrl.getBackupIpArray(index);
        }

        Log.d(TAG, "tag:" + index);

        for (int i = 0; i < backupIpArray.length; i++) {
            List<String> backupIpUrl = BackUpHostUrl.getBackUpIp(backupIpArray, i, useRed, mUrl, index);
            // Entries for which getBackUpIp gives null are skipped without touching the stored
            // backup host.
            if (backupIpUrl == null) {
                continue;
            }
            try {
                if (postBodyRequest == null) {
                    // Each backup entry gets 1000 and 5000 ms timeouts, so a full walk costs at
                    // most about six seconds per entry.
                    json = HttpUtil.requestJsonGetByBackupUrl(mUrl, backupIpUrl.get(BackUpHostUrl.URL_INDEX), 1000, 5000);
                } else {
                    json = HttpUtil.requestJsonPostByBackupUrl(mUrl, backupIpUrl.get(BackUpHostUrl.URL_INDEX), 1000, 5000, postBodyRequest);
                }
                if (!TextUtils.isEmpty(json)) {
                    HostHelper.getInstance().setBackUpHost(backupIpUrl.get(BackUpHostUrl.IP_INDEX), index);
                    isSuccess = true;
                    if (BackUpHostUrl.sErrorNum <= 5) {
                        BackUpHostUrl.sErrorNum++;
                    }
                } else {
                    Log.e(TAG, "load josn INVALID_JSON");
                    HostHelper.getInstance().setBackUpHost(null, index);
                }
            } catch (Exception e) {
                Log.e(TAG, "load josn error", e);
                HostHelper.getInstance().setBackUpHost(null, index);
            }

            if (isSuccess) {
                break;
            }
        }
        return json;
    }

    /**
     * Only hosts in the NAT list use this path. A response already cached in PorxyClient for the
     * URL is returned first; otherwise, if NAT discovery succeeded, the request is sent and this
     * thread waits for it, and if not, a proxy server connection is started and the empty cached
     * value is returned without waiting.
     */
    private String requestByP2P(String url, String postBodyRequeset) {

        String host = BackUpHostUrl.getHost(url);
        if (!HostHelper.getInstance().canNatRequest(host)) {
            return null;
        }

        String json = PorxyClient.getInstance().getJsonStr(url);
        if (!TextUtils.isEmpty(json)) {
            return json;
        } else {
            if (DiscoveryInfo.isNatSuccess()) {
                PorxyClient.getInstance().request(url, postBodyRequeset);
                Log.d(TAG, "PorxyClient.getInstance().request start");
                // Wait up to 5 seconds for the proxy client to deliver the response
                Object lock = new Object();
                // The lock is registered while this thread holds its monitor, so the wait is
                // entered before anything else can synchronize on it. A response that came in
                // before the lock was registered is read at once; otherwise the proxy side is
                // expected to notify it, or the call returns after 5000 ms and reads whatever
                // response is cached.
                synchronized (lock) {
                    PorxyClient.getInstance().putLock(url, lock);
                    try {
                        if (TextUtils.isEmpty(PorxyClient.getInstance().getJsonStr(url))) {
                            lock.wait(5000);
                        }
                    } catch (InterruptedException e) {
                        // The interrupt is only logged; catching it clears the thread's interrupt
                        // status, and the code goes on to read whatever response is cached.
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "PorxyClient.getInstance().request end");
                json = PorxyClient.getInstance().getJsonStr(url);
            } else {
                PorxyClient.getInstance().connectPorxyServer();
            }
        }

        return json;
    }

    /**
     * Runs the task on the five-thread pool; tasks beyond five wait in the unbounded queue.
     */
    public void excute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

}
