/*
 * Loads an IP list from three endpoints (http and https variants of one, plus a second http
 * endpoint), each on the same single background thread and each guarded by its own loading flag
 * and attempt counter. Every attempt sets its loading flag and raises its counter before the
 * request, and only stopLoading clears the flags, so a second attempt of the same kind needs
 * stopLoading in between. setLoadSuccess stops all further loads. Results reach an
 * OnlineUpdateIpCallback through httpGetRequest, which falls back to one backup IP of the etc
 * group when the direct GET fails.
 */
package tv.fun.com.funnet.aws;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import tv.fun.com.funnet.ApiManager;
import tv.fun.com.funnet.util.HttpUrl;
import tv.fun.com.funnet.util.HttpUtil;

public class AwsIpManager {
    
    private static final String TAG = "AwsIpManager";
    /**
     * Attempt caps for the two http loaders; since the counter rises before the request, failed
     * attempts count too, so after five attempts that passed the checks, later calls return at
     * once. The https loader is capped at one.
     */
    public static final int MAX_LOAD_COUNT = 5;
    public static final int MAX_HTTPS_LOAD_COUNT = 1;
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 5000;
    
    private static AwsIpManager sInstance = null;
    private AtomicBoolean loadSuccess;
    
    private AtomicBoolean isBJLoading;
    private AtomicInteger mBJLoadCount;
    
    private AtomicBoolean isBJHttpsLoading;
    private AtomicInteger mBJHttpsLoadCount;
    
    private AtomicBoolean isWHLoading;
    private AtomicInteger mWHLoadCount;
    
    private ExecutorService mExecutor;
    
    private AwsIpManager() {
        loadSuccess = new AtomicBoolean(false);
        isBJLoading = new AtomicBoolean(false);
        mBJLoadCount = new AtomicInteger(0);
        
        isBJHttpsLoading = new AtomicBoolean(false);
        mBJHttpsLoadCount = new AtomicInteger(0);
        
        isWHLoading = new AtomicBoolean(false);
        mWHLoadCount = new AtomicInteger(0);
        
        // One worker and a queue holding one task with DiscardPolicy: while a task runs and
        // another waits, any further submission is dropped with no error.
        mExecutor = new ThreadPoolExecutor(1, 1,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "AwsIpThread");
                    }
                }, new ThreadPoolExecutor.DiscardPolicy());
    }
    
    public static synchronized AwsIpManager getInstance() {
        if (sInstance == null) {
            sInstance = new AwsIpManager();
        }
        return sInstance;
    }

    public void getAwsIpByHttp() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The three checks run in order: a finished load, a load of this kind still marked
                // running, or the attempt cap each end the task without a request.
                if (loadSuccess.get()) {
                    return;
                }
                if (isBJLoading.get()) {
                    return;
                }
                // The read and later set of the counter are not one atomic step, but every loader
                // runs on the single worker thread so these tasks do not interleave.
                int count = mBJLoadCount.get();
                if (count >= MAX_LOAD_COUNT) {
                    return;
                }
                
                Log.d(TAG, "load bj http aws count:" + count);
                isBJLoading.set(true);
                mBJLoadCount.set(++count);
                OnlineUpdateIpCallback listener = new OnlineUpdateIpCallback(false);
                String mac = ApiManager.getInstance().getMac();
                String addr = HttpUrl.getAwsIpHttpUrl(mac);
                Log.d(TAG, "getAwsIpByHttp, url:" + addr);
                httpGetRequest(addr, listener);
                // Keeps the worker busy for 500 ms after the request returns, so submissions in
                // that window queue up to one and the rest are discarded.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    public void getWhAwsIpByHttp() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (loadSuccess.get()) {
                    return;
                }
                if (isWHLoading.get()) {
                    return;
                }
                int count = mWHLoadCount.get();
                if (count >= MAX_LOAD_COUNT) {
                    return;
                }

                Log.d(TAG, "load wh aws count:" + count);
                isWHLoading.set(true);
                mWHLoadCount.set(++count);
                OnlineUpdateIpCallback listener = new OnlineUpdateIpCallback(false);
                String mac = ApiManager.getInstance().getMac();
                String addr = HttpUrl.getWhAwsIpUrl(mac);
                Log.d(TAG, "getWhAwsIp, url:" + addr);
                httpGetRequest(addr, listener);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Same flow as the http loaders but with its own flag and a cap of MAX_HTTPS_LOAD_COUNT, so it
     * runs at most once per instance.
     */
    public void getAwsIpByHttps() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (loadSuccess.get()) {
                    return;
                }
                if (isBJHttpsLoading.get()) {
                    return;
                }
                int count = mBJHttpsLoadCount.get();
                if (count >= MAX_HTTPS_LOAD_COUNT) {
                    return;
                }
                
                Log.d(TAG, "load bj https aws count:" + count);
                isBJHttpsLoading.set(true);
                mBJHttpsLoadCount.set(++count);
                OnlineUpdateIpCallback listener = new OnlineUpdateIpCallback(false);
                String mac = ApiManager.getInstance().getMac();
                String addr = HttpUrl.getAwsIpHttpsUrl(mac);
                Log.d(TAG, "getAwsIpByHttps, url:" + addr);
                httpGetRequest(addr, listener);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    public int getBJHttpAwsRequestCount() {
        return mBJLoadCount.get();
    }
    
    public int getBJHttpsAwsRequestCount() {
        return mBJHttpsLoadCount.get();
    }
    
    public int getWhAwsRequestCount() {
        return mWHLoadCount.get();
    }
    
    /**
     * Clears only the loading flags; counters and loadSuccess stay, so the caps still apply to
     * later calls.
     */
    public void stopLoading() {
        isBJLoading.set(false);
        isBJHttpsLoading.set(false);
        isWHLoading.set(false);
    }
    
    public void setLoadSuccess() {
        loadSuccess.set(true);
    }
    
    /**
     * Exceptions from either request are swallowed. Outcomes: a body starting with "<" is treated
     * as a page rather than the expected data and reported as an error with a user-facing message;
     * a non-empty body goes to onDataLoadFinished; an empty body, a null backup entry or two
     * failed requests give onDataLoadError with an empty message, except that a null backup entry
     * returns with no callback.
     */
    private void httpGetRequest(String url, OnlineUpdateIpCallback listener) {
        String res = null;
        boolean isSuccess = false;
        try {
            res = HttpUtil.requestJsonGet(url);
            if (!TextUtils.isEmpty(res)) {
                isSuccess = true;
            }
        } catch (Exception e) {
        }

        if (!isSuccess) {
            int type = BackUpHostUrl.ETC_BACK_UP;
            try {
                String[] backupIpArray = BackUpHostUrl.getBackupIpArray(type);
                List<String> backupIpUrl = BackUpHostUrl.getBackUpIp(backupIpArray, url, type);
                if (backupIpUrl == null) {
                    return;
                }

                res = HttpUtil.requestJsonGetByBackupUrl(url, backupIpUrl.get(BackUpHostUrl.URL_INDEX), CONNECTION_TIMEOUT, READ_TIMEOUT);
                // isSuccess is set even if the backup body is empty, which the empty-body branch
                // below then reports as an error.
                isSuccess = true;
            } catch (Exception e) {
            }
        }
        
        if (isSuccess) {
            if (!TextUtils.isEmpty(res)) {
                if (res.startsWith("<")) {
                    if (listener != null) {
                        listener.onDataLoadError("当前网络异常，请重启路由器后再试");
                    }
                } else {
                    if (listener != null) {
                        listener.onDataLoadFinished(url, res);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onDataLoadError("");
                }
            }
        } else {
            if (listener != null) {
                listener.onDataLoadError("");
            }
        }
    }
}
