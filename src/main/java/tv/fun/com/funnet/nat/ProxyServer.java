/*
 * Runs the receiving side of the UDP exchange on the socket it is given. startServer blocks on
 * receive in a loop and passes each datagram to the ApiManager executor, where its JSON "type"
 * picks the handling. A type 7 message from the stun server names a peer, and hello messages of
 * type 130 go to that peer until one arrives back. Type 140 requests from registered peers are
 * fetched over HTTP, encrypted and returned in chunks of type 150. Chunks of type 150 and 170 are
 * rebuilt into PorxyClient's maps, and the caller waiting on that url is then woken.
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.fun.com.funnet.ApiManager;
import tv.fun.com.funnet.aws.BackUpHostUrl;
import tv.fun.com.funnet.aws.HostHelper;
import tv.fun.com.funnet.util.AESUtils;
import tv.fun.com.funnet.util.HttpUtil;
import tv.fun.com.funnet.util.ImageUtil;

//udp服务器端

public class ProxyServer {

    private static final String TAG = "Proxy";
    private DatagramSocket mSocket;
    private int mLocalPort;

    /**
     * Set by an incoming type 130 and read by the hello loop of a type 7 message, which runs on
     * another executor thread; that is why it is atomic.
     */
    private AtomicBoolean mNatSuccess = new AtomicBoolean(false);

    //stun服务器指派过的客户端(ip_port)，只为它们代理请求
    private ConcurrentHashMap<String, Boolean> mPeers = new ConcurrentHashMap<String, Boolean>();

    private static final String CHARACTER = "$";

    public ProxyServer(DatagramSocket socket) {
        mSocket = socket;
        mLocalPort = DiscoveryInfo.getLocalPort();
        Log.d(TAG, " ProxyServer mLocalPort:" + mLocalPort);
    }

    public void startServer() {

        DiscoveryInfo.setServerStarted(true);

        try {
            while (true) {
                // A timeout of zero makes receive block until a datagram arrives or the socket is
                // closed.
                mSocket.setSoTimeout(0);
                // A new buffer is made for each packet because the packet is read later on an
                // executor thread, and reusing one buffer would let the next receive overwrite
                // data still being parsed.
                byte[] buf = new byte[1024 * 50];
                DatagramPacket receive = new DatagramPacket(buf, 1024*50);
                mSocket.receive(receive);
                handReceiver(receive);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handReceiver(final DatagramPacket receive) {
        ApiManager.getInstance().excute(new Runnable() {
            @Override
            public void run() {

                try {

                    String fromIp = receive.getAddress().getHostAddress();
                    int fromPort = receive.getPort();


                    //将客户端设置为存活
                    PorxyClient.getInstance().putAliveAddress(fromIp, fromPort);

                    String receiveJson = MessageHeader.parseHeader(receive.getData(), receive.getLength());
                    Log.d(TAG, "udpServer receiveJson:" + receiveJson + ", clientIp:" + fromIp + ",clientPort:" + fromPort);

                    JSONObject json = null;
                    try {
                        json = JSONObject.parseObject(receiveJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (json == null) {
                        return;
                    }

                    int type = json.getIntValue("type");
                    String url = null;
                    String params = null;
                    switch (type) {

                        // A hello arriving back means the hole punch worked, and its sender's
                        // address becomes the proxy address that PorxyClient.request sends to.
                        case 130:
                            Log.d(TAG, "CLIENT_NAT_MSG");
                            mNatSuccess.set(true);
                            DiscoveryInfo.setNatSuccess(true);
                            Log.d(TAG, "natSuccess fromIp:" + fromIp + ", fromPort:" + fromPort);
                            DiscoveryInfo.setProxyIp(fromIp);
                            DiscoveryInfo.setProxyPort(fromPort);

                            break;

                        case 9:
                            Log.d(TAG, "CLIENT_BEAT_MSG fromIp:" + fromIp + ", fromPort:" + fromPort);
                            break;

                        case 7:
                            Log.d(TAG, "CLIENT_PROXY_IP_MSG");
                            //代理地址只接受来自stun服务器的消息
                            if (!fromIp.equals(InetAddress.getByName(DiscoveryInfo.getStunserver()).getHostAddress())) {
                                break;
                            }
                            // Clears the flag first so the loop below waits for a new type 130. It
                            // sends one hello every delay milliseconds and stops early once a 130
                            // arrives; for example, msgCount 3 lets i run from 0 to 3, which is
                            // four sends.
                            mNatSuccess.set(false);
                            String porxyIp = json.getString("proxyClientIp");
                            int porxyPort = json.getIntValue("proxyClientPort");
                            int delay = json.getIntValue("delay");
                            int msgCount = json.getIntValue("msgCount");
                            Log.d(TAG, "udpServer porxyIp:" + porxyIp + ", porxyPort:" + porxyPort + ",delay:" + delay);
                            // Records the peer so its later type 140 requests are accepted.
                            mPeers.put(porxyIp + "_" + porxyPort, true);
                            int i = 0;
                            while (!mNatSuccess.get()) {
                                if (i > msgCount) {
                                    break;
                                }
                                try {
                                    Thread.sleep(delay);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                sendMessage(porxyIp, porxyPort, null, "hello!", 130);
                                i++;
                            }
                            break;

                        case 140:
                            Log.d(TAG, "CLIENT_URL_REQUEST_MSG");
                            url = json.getString("url");
                            //只代理客户端可走nat的接口地址
                            if (!mPeers.containsKey(fromIp + "_" + fromPort) || !HostHelper.getInstance().canNatRequest(BackUpHostUrl.getHost(url))) {
                                break;
                            }
                            params = json.getString("params");
                            Log.d(TAG, "url:" + url + ", params:" + params);
                            startRequest(fromIp, fromPort, url, params);
                            break;

                        case 150:
                            handJson(json);
                            break;

                        case 170:
                            handImageJson(json);
                            break;

                        case 160:
                            Log.d(TAG, "CLIENT_IMG_URL_REQUEST_MSG");
                            url = json.getString("url");
                            Log.d(TAG, "url:" + url);
                            loadImage(fromIp, fromPort, url);
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void loadImage(String fromIp, int fromPort, String url) {

    }

    /**
     * Makes up to two attempts, using GET when params is null and POST otherwise, each with 1000
     * and 1000 as timeouts. Only a non-empty body counts as success, and if both attempts fail
     * nothing is sent back.
     */
    private void startRequest(String fromIp, int fromPort, String url, String params) {
        String result = null;
        boolean success = false;
        for (int i = 0; i < 2; i++) {
            try {
                if (params == null) {
                    result = HttpUtil.requestJsonGet(url, 1000, 1000);
                } else {
                    result = HttpUtil.requestJsonPost(url, params, 1000, 1000);
                }

                //数据校验
                if (!TextUtils.isEmpty(result)) {
                    success = true;
                } else {
                    Log.e(TAG, "load josn INVALID_JSON");
                    success = false;
                }
            } catch (Exception e) {
                Log.e(TAG, "load josn error", e);
                success = false;
            }

            if (success) {
                break;
            }
        }


        if (success) {
            Log.d(TAG, "startRequest success url:" + url);
            splitPackage(fromIp, fromPort, url, result, 150);
        }
        }


    private void sendMessage(String ip, int port, String url, String text, int type) {
        sendMessage(ip, port, url, text, -1, -1, type);
    }

    /**
     * Binds to the shared local port with address reuse, like PorxyClient, so the reply leaves
     * from the port the peer already reaches.
     */
    private void sendMessage(String ip, int port, String url, String text, int count, int position, int type) {
        DatagramSocket sendSocket = null;

        try {
            sendSocket = new DatagramSocket(null);
            sendSocket.setReuseAddress(true);
            sendSocket.bind(new InetSocketAddress(DiscoveryInfo.getLocalPort()));
            SocketAddress peerAddress = new InetSocketAddress(ip, port);

            String nat = getNatMessage(url, text, count, position, type);
            byte[] buffer = nat.getBytes();
            DatagramPacket send = new DatagramPacket(buffer, buffer.length, peerAddress);
            sendSocket.send(send);
            Log.d(TAG, "sendMessage nat:" + nat);

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (sendSocket != null) {
                sendSocket.close();
            }
        }
    }

    /**
     * A count or position of -1 and an empty url are left out of the JSON; the message field is
     * always written.
     */
    private String getNatMessage(String url, String text, int count, int position, int type) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("message", text);
        if (!TextUtils.isEmpty(url)) {
            json.put("url", url);
        }
        if (count != -1) {
            json.put("count", count);    //分包数量
        }
        if (position != -1) {
            json.put("position", position);     //分包位置
        }
        return json.toJSONString();
    }

    /**
     * Encrypts the result and cuts it into pieces of 40960 characters. For example, a length of
     * 100000 gives 2 full pieces plus a rest of 18080, so there are 3 pieces covering 0 to 40960,
     * 40960 to 81920 and 81920 to 100000. Any length up to 40960 is sent as one piece with count
     * 1. Each piece carries count and its position.
     */
    private void splitPackage(String ip, int port, String uri, String result, int type) {

        String str = AESUtils.encode_2(new StringBuffer(result), "REPLACE_WITH_KEY");

        List<String> list = new ArrayList<String>();
        int length = str.length();
        int size = 1024 * 40;
        if (length > size) {
            int count = length / size;
            int rest = length % size;
            if (rest != 0) {
                count++;
                Log.d(TAG, "count:" + count + ", url:" + uri);
            }
            for (int i = 0; i < count; i++) {
                String substring;

                int end = (i + 1) * size;
                if (end > length) {
                    end = length;
                }
                substring = str.substring(i * size, end);
                list.add(substring);
            }
        } else {
            list.add(str);
        }

        int count = list.size();

        for (int i = 0; i < count; i++) {
            String message;
            message = list.get(i);

            sendMessage(ip, port, uri, message, count, i, type);
        }
    }

    /**
     * Synchronized because chunks of one reply are handled on different executor threads, and each
     * chunk reads, edits and writes back the same cached string. handImageJson uses the same lock.
     */
    private synchronized void handJson(JSONObject json) {

        String requestUrl = json.getString("url");
        String message = json.getString("message");

        int count = json.getIntValue("count");
        int position = json.getIntValue("position");

        Log.d(TAG, "CLIENT_JSON_REQUEST_MSG,count:" + count + ", position:" + position);
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }

        String jsonStr = PorxyClient.getInstance().getCacheJsonStr(requestUrl);
        if (jsonStr == null) {
            // The first chunk to arrive for a url builds the placeholder string from its count;
            // later chunks edit the cached string.
            jsonStr = createCacheJson(count);
        }
        StringBuffer sb = new StringBuffer(CHARACTER).append(position).append(CHARACTER);

        // Replaces only this chunk's "$position$" placeholder, so chunks may arrive in any order.
        jsonStr = jsonStr.replace(sb.toString(), message);

        // No "$" left means every placeholder was filled. The joined text is then decrypted,
        // stored for getJsonStr, and the waiting caller is woken; the cache entry is removed
        // before releaseLock.
        if (!jsonStr.contains(CHARACTER)) {
            //已经多包传输完成
            Log.d(TAG, "result:" + jsonStr);

            String result = AESUtils.decrypt(new StringBuffer(jsonStr), "REPLACE_WITH_KEY");
            PorxyClient.getInstance().putJsonStr(requestUrl, result);
            PorxyClient.getInstance().removeCacheJsonStr(requestUrl);
            PorxyClient.getInstance().releaseLock(requestUrl);


        } else {
            PorxyClient.getInstance().putCacheJsonStr(requestUrl, jsonStr);
        }
    }

    /**
     * Rebuilds image chunks the same way as handJson, but stores the joined string in ImageUtil
     * without decrypting it.
     */
    private synchronized void handImageJson(JSONObject json) {

        String requestUrl = json.getString("url");
        String message = json.getString("message");

        int count = json.getIntValue("count");
        int position = json.getIntValue("position");

        Log.d(TAG, "CLIENT_IMG_REQUEST_MSG,count:" + count + ", position:" + position);
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }

        String strImg = PorxyClient.getInstance().getCacheJsonStr(requestUrl);
        if (strImg == null) {
            strImg = createCacheJson(count);
        }

        StringBuffer sb = new StringBuffer(CHARACTER).append(position).append(CHARACTER);
        strImg = strImg.replace(sb.toString(), message);

        if (!strImg.contains(CHARACTER)) {
            //已经多包传输完成
            Log.d(TAG, "CLIENT_IMG_REQUEST_MSG,result:" + strImg);

            PorxyClient.getInstance().removeCacheJsonStr(requestUrl);
            ImageUtil.put(requestUrl, strImg);

            PorxyClient.getInstance().releaseLock(requestUrl);

        } else {
            PorxyClient.getInstance().putCacheJsonStr(requestUrl, strImg);
        }
    }

    // 每个分包占位符形如 $i$，避免 $1 误匹配 $10
    private String createCacheJson(int count) {
        // A count of zero or less gives null; a count of 3 gives "$0$$1$$2$".
        if (count <= 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            sb.append(CHARACTER);
            sb.append(i);
            sb.append(CHARACTER);
        }
        return sb.toString();
    }


    /**
     * Closing the socket makes the blocked receive in startServer throw, which ends its loop.
     */
    public void stopServer() {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }
}
