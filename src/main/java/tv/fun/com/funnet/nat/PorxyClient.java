/*
 * Singleton that keeps the state shared between the code that sends UDP messages and the
 * ProxyServer thread that receives the replies. getStunAddress loads the stun and server addresses
 * over HTTP on a background thread. startNat runs a Discovery thread, and connectPorxyServer sends
 * a header of type 7 to the stun server. After a peer becomes the proxy, request and loadImage
 * send encrypted JSON to it. ProxyServer rebuilds the chunked replies in mCacheJsonStr, stores the
 * result in mJsonStr, and then notifies the lock a caller registered with putLock for that url.
 */
package tv.fun.com.funnet.nat;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import tv.fun.com.funnet.aws.BackUpHostUrl;
import tv.fun.com.funnet.aws.OnlineUpdateIpCallback;
import tv.fun.com.funnet.util.AESUtils;
import tv.fun.com.funnet.util.HttpUrl;
import tv.fun.com.funnet.util.HttpUtil;

//访问udp服务器
public class PorxyClient {
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 5000;
    private static final String TAG = "Proxy";
    private static PorxyClient sInstance = null;
    private Discovery mDiscovery = null;
    /**
     * Counts connectPorxyServer attempts that got past its early checks; it is never reset in this
     * class.
     */
    public AtomicInteger mConnectPorxyNum = new AtomicInteger(0);
    /**
     * Keyed by request url; releaseLock calls notify on the object and removes the entry.
     */
    private ConcurrentHashMap<String, Object> mLock = new ConcurrentHashMap<String, Object>();//请求锁
    private ConcurrentHashMap<String, String> mJsonStr = new ConcurrentHashMap<String, String>();//响应字符串
    /**
     * Keyed by "ip_port", holding the time in milliseconds of the last datagram received from that
     * sender.
     */
    private ConcurrentHashMap<String, Long> mAddress = new ConcurrentHashMap<String, Long>();//存活客户端列表
    /**
     * Partly rebuilt replies keyed by url, holding "$i$" placeholders for chunks that have not
     * arrived yet.
     */
    private ConcurrentHashMap<String, String> mCacheJsonStr = new ConcurrentHashMap<String, String>();


    private PorxyClient() {

    }


    /**
     * Lazily creates the single instance; synchronized so two threads calling first cannot each
     * create one.
     */
    public static synchronized PorxyClient getInstance() {
        if (sInstance == null) {
            sInstance = new PorxyClient();
        }
        return sInstance;
    }

    /**
     * 获取stun地址和盒子连接公网服务器字段
     */
    public void getStunAddress(final String mac) {
        // The work runs on a new thread because each httpGetRequest can make two blocking HTTP
        // calls, for up to six in total.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The three URLs below are tried in order, and the first non-empty body is
                    // handed to this callback; onDataLoadError is called only when all three come
                    // back empty.
                    OnlineUpdateIpCallback getIps = new OnlineUpdateIpCallback(true);
                    String url = HttpUrl.getAwsIpHttpUrl(mac);
                    Log.d(TAG, "getAwsIpByHttp, url:" + url);
                    String info;
                    info = httpGetRequest(url);
                    if (!TextUtils.isEmpty(info)) {
                        getIps.onDataLoadFinished(url, info);
                        return;
                    }

                    url = HttpUrl.getWhAwsIpUrl(mac);
                    Log.d(TAG, "getWhAwsIpUrl, url:" + url);
                    info = httpGetRequest(url);
                    if (!TextUtils.isEmpty(info)) {
                        getIps.onDataLoadFinished(url, info);
                        return;
                    }

                    url = HttpUrl.getAwsIpHttpsUrl(mac);
                    Log.d(TAG, "getAwsIpHttpsUrl, url:" + url);
                    info = httpGetRequest(url);
                    if (!TextUtils.isEmpty(info)) {
                        getIps.onDataLoadFinished(url, info);
                        return;
                    }
                    getIps.onDataLoadError("load etc error");
                } catch (Exception e) {
                    Log.e(TAG, "load josn error", e);
                }

            }
        }).start();

    }

    /**
     * Tries the URL directly first; if that throws or returns an empty body, it retries the same
     * URL through a backup host from BackUpHostUrl with the class timeouts, and returns null if no
     * backup is available or the retry is also empty.
     */
    private String httpGetRequest(String url) {
        String info = null;
        try {
            info = HttpUtil.requestJsonGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(info)) {
            return info;
        }

        int type = BackUpHostUrl.ETC_BACK_UP;
        String[] urlArr = BackUpHostUrl.getBackupIpArray(type);
        List<String> backupIp = BackUpHostUrl.getBackUpIp(urlArr, url, type);
        if(backupIp == null) {
            return null;
        }
        try {
            info = HttpUtil.requestJsonGetByBackupUrl(url, backupIp.get(BackUpHostUrl.URL_INDEX), CONNECTION_TIMEOUT, READ_TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(info)) {
            return info;
        }
        return null;
    }

    /**
     * 启动nat探测
     */
    public void startNat() {
        // Interrupts the previous Discovery and drops its reference before starting a fresh one,
        // so repeated calls do not keep two threads referenced here.
        if (mDiscovery != null) {
            mDiscovery.interrupt();
            mDiscovery = null;
        }
        mDiscovery = new Discovery();
        mDiscovery.start();
    }


    /**
     * 链接udp服务器
     */
    public void connectPorxyServer() {

        // Nothing to do when UDP is blocked or a proxy peer is already known, and the local server
        // must already be listening, because the stun server's reply arrives on the same local
        // port.
        if (DiscoveryInfo.isBlockedUDP() || !TextUtils.isEmpty(DiscoveryInfo.getProxyIp())) {
            return;
        }

        if (DiscoveryInfo.isServerStarted() == false) {
            return;
        }

        //链接超过20次则不再链接
        int num = mConnectPorxyNum.getAndIncrement();
        // getAndIncrement returns the previous count, so packets go out for counts 0 through 20,
        // which is 21 in all; the header's sequence value num + 1 runs from 1 to 21.
        if (num > 20) {
            return;
        }

        DatagramSocket sendSocket = null;
        try {
            // 1. 建立到服务器的连接 (虽然UDP没有连接的概念，但是还是可以这样理解)
            int type = DiscoveryInfo.getNatType();
            // Binds an unbound socket with address reuse to the port ProxyServer listens on, so
            // the packet leaves from that port while the server socket stays open.
            sendSocket = new DatagramSocket(null);
            sendSocket.setReuseAddress(true);
            sendSocket.bind(new InetSocketAddress(DiscoveryInfo.getLocalPort()));
            SocketAddress stunServerSocketAddress = new InetSocketAddress(
                    InetAddress.getByName(DiscoveryInfo.getStunserver()),
                    DiscoveryInfo.getStunport());
            // 2. 创建请求消息头
            MessageHeader sendHM = new MessageHeader(7, type,
                    num + 1);

            // 3. 发送请求消息
            byte[] buffer = sendHM.getBytes();
            DatagramPacket send = new DatagramPacket(buffer, buffer.length, stunServerSocketAddress);
            sendSocket.send(send);
            Log.d(TAG, "connectPorxyServer: Binding Request sent." + mConnectPorxyNum);

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (sendSocket != null) {
                sendSocket.close();
            }
        }

    }


    /**
     * Sends a type 140 message with the url and params to the proxy peer; it does not wait for the
     * answer, which arrives later through ProxyServer.handJson.
     */
    public void request(String url, String params) {

        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is empty");
            return;
        }

        if (TextUtils.isEmpty(DiscoveryInfo.getProxyIp())) {
            Log.e(TAG, "proxyIp is empty");
            return;
        }

        //udp打洞失败则不再发送udp包
        if (DiscoveryInfo.isBlockedUDP() || !DiscoveryInfo.isNatSuccess()) {
            return;
        }
        // Drops any partly rebuilt reply for this url, so chunks of the new answer fill fresh
        // placeholders and do not mix with older ones.
        removeCacheJsonStr(url);
        DatagramSocket sendSocket = null;
        try {
            Log.d(TAG, "local port:" + DiscoveryInfo.getLocalPort()
                    + ", proxyIp:" + DiscoveryInfo.getProxyIp() + ", porxyport:" + DiscoveryInfo.getProxyPort());

            sendSocket = new DatagramSocket(null);
            sendSocket.setReuseAddress(true);
            sendSocket.bind(new InetSocketAddress(DiscoveryInfo.getLocalPort()));
            SocketAddress proxyAddress = new InetSocketAddress(
                    InetAddress.getByName(DiscoveryInfo.getProxyIp()),
                    DiscoveryInfo.getProxyPort());
            String nat = getNatMessage(url, params, 140);
            // The whole JSON message is encrypted before it is sent, and the packet is sent from
            // the shared local port as in connectPorxyServer.
            nat = AESUtils.encode_2(new StringBuffer(nat), "REPLACE_WITH_KEY");
            byte[] buffer = nat.getBytes();
            DatagramPacket send = new DatagramPacket(buffer, buffer.length, proxyAddress);
            sendSocket.send(send);
            Log.d(TAG, "request: Binding Request sent.");

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (sendSocket != null) {
                sendSocket.close();
            }
        }
    }


    /**
     * Same send path as request, but uses type 160 and no params.
     */
    public void loadImage(String url) {

        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is empty");
            return;
        }

        if (TextUtils.isEmpty(DiscoveryInfo.getProxyIp())) {
            Log.e(TAG, "proxyIp is empty");
            return;
        }

        //udp打洞失败则不再发送udp包
        if (DiscoveryInfo.isBlockedUDP() || !DiscoveryInfo.isNatSuccess()) {
            return;
        }

        removeCacheJsonStr(url);

        DatagramSocket sendSocket = null;
        try {
            Log.d(TAG, "local port:" + DiscoveryInfo.getLocalPort()
                    + ", proxyIp:" + DiscoveryInfo.getProxyIp() + ", porxyport:" + DiscoveryInfo.getProxyPort());

            sendSocket = new DatagramSocket(null);
            sendSocket.setReuseAddress(true);
            sendSocket.bind(new InetSocketAddress(DiscoveryInfo.getLocalPort()));
            SocketAddress proxyAddress = new InetSocketAddress(
                    InetAddress.getByName(DiscoveryInfo.getProxyIp()),
                    DiscoveryInfo.getProxyPort());
            String nat = getNatMessage(url, null, 160);
            nat = AESUtils.encode_2(new StringBuffer(nat), "REPLACE_WITH_KEY");
            byte[] buffer = nat.getBytes();
            DatagramPacket send = new DatagramPacket(buffer, buffer.length, proxyAddress);
            sendSocket.send(send);
            Log.d(TAG, "request: Binding Request sent.");

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (sendSocket != null) {
                sendSocket.close();
            }
        }
    }


    /**
     * Builds the message body with the keys type, url and params.
     */
    private String getNatMessage(String url, String params, int type) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("url", url);
        json.put("params", params);
        return json.toJSONString();
    }


    /**
     * Wakes one thread waiting on the object registered by putLock for this url, then removes the
     * entry; if no lock was registered, it does nothing.
     */
    public void releaseLock(String url) {
        Object lock = mLock.get(url);
        if (lock == null) {
            return;
        }

        // notify must be called while holding the object's monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (lock) {
            try {
                lock.notify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mLock.remove(url);
        Log.d(TAG, "releaseLock");
    }

    public void putLock(String url, Object lock) {
        mLock.put(url, lock);
    }

    public String getJsonStr(String url) {
        return mJsonStr.get(url);
    }

    /**
     * Empty urls are ignored because ProxyServer hands over the url taken from each received
     * message.
     */
    public void putJsonStr(String url, String json) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        mJsonStr.put(url, json);
    }

    public String getCacheJsonStr(String url) {
        return mCacheJsonStr.get(url);

    }

    public void putCacheJsonStr(String url, String json) {
        mCacheJsonStr.put(url, json);
    }

    public void removeCacheJsonStr(String url) {
        mCacheJsonStr.remove(url);
    }


    /**
     * Stores the sender under the key "ip_port", for example ip "a" and port 5000 give "a_5000",
     * and overwrites the earlier time for a sender already known.
     */
    public void putAliveAddress(String ip, int port) {

        if (TextUtils.isEmpty(ip)) {
            return;
        }

        StringBuffer sb = new StringBuffer(ip).append("_").append(port);
        mAddress.put(sb.toString(), System.currentTimeMillis());
    }

    /**
     * Returns the live map rather than a copy, so callers see later updates and can remove
     * entries.
     */
    public ConcurrentHashMap<String, Long> getAliveAddressList() {
        return mAddress;
    }

    public void clearAliveAddress() {
        mAddress.clear();
    }
}
