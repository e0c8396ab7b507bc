/*
 * Parses a JSON reply that lists backup IP addresses for a fixed set of host keys, copies each
 * list into BackUpHostUrl, and may start NAT traversal through PorxyClient from the "stun"
 * entries. The loader calls onDataLoadFinished with the body on success or onDataLoadError on
 * failure, and both paths end by calling AwsIpManager's stopLoading. mShouldNat is fixed at
 * construction and decides whether stun entries and load errors start NAT. Host lists are replaced
 * only when every expected array parses, so a missing key or a malformed body leaves the earlier
 * lists in place.
 */
package tv.fun.com.funnet.aws;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.fun.com.funnet.nat.DiscoveryInfo;
import tv.fun.com.funnet.nat.PorxyClient;

public class OnlineUpdateIpCallback {
    private static final String TAG = "OnlineUpdateIpCallback";

    /**
     * When false, stun entries are only parsed and logged, and a load error does not start NAT.
     */
    private boolean mShouldNat = false;

    public OnlineUpdateIpCallback(boolean shouldNat) {
        mShouldNat = shouldNat;
    }

    public void onDataLoadFinished(String url, String data) {
        try {
            // The JSONObject constructor throws on a malformed body, and getString or
            // getJSONObject throw when "retcode" or "ips" is absent; the outer catch then falls
            // through to the final stopLoading call.
            JSONObject dataJsonObject = new JSONObject(data);

            String retCode = dataJsonObject.getString("retcode");
            JSONObject ipsJsonObject = dataJsonObject.getJSONObject("ips");
            // Only a retcode equal to the string "200" is accepted; any other code stops loading
            // and returns here, so stopLoading runs once on this path.
            if (dataJsonObject != null && ipsJsonObject != null && "200".equals(retCode)) {
                // One list per host key, each filled in the same order as its JSON array.
                List<String> ja_ips = new ArrayList<String>();
                List<String> jo_ips = new ArrayList<String>();
                List<String> jm_ips = new ArrayList<String>();
                List<String> jv_ips = new ArrayList<String>();
                List<String> jl_ips = new ArrayList<String>();
                List<String> js_ips = new ArrayList<String>();
                List<String> jt_ips = new ArrayList<String>();
                List<String> fun_ips = new ArrayList<String>();
                List<String> image_ips = new ArrayList<String>();
                List<String> porxy_ips = new ArrayList<String>();
                List<String> orange_ips = new ArrayList<String>();
                List<String> activity_ips = new ArrayList<String>();
                List<String> cloud_ips = new ArrayList<String>();
                List<String> ja_tv_ips = new ArrayList<String>();

                // parse ip
                JSONArray ja_ipsJsonArray = ipsJsonObject.getJSONArray("ja.funtv.bestv.com.cn");
                // getJSONArray throws when a key is missing, which aborts the whole parse before
                // any setter below runs; an empty array is accepted and yields an empty list.
                for (int i = 0; i < ja_ipsJsonArray.length(); i++) {
                    ja_ips.add(ja_ipsJsonArray.getString(i));
                }

                JSONArray jo_ipsJsonArray = ipsJsonObject.getJSONArray("jo.funtv.bestv.com.cn");
                for (int i = 0; i < jo_ipsJsonArray.length(); i++) {
                    jo_ips.add(jo_ipsJsonArray.getString(i));
                }

                JSONArray jm_ipsJsonArray = ipsJsonObject.getJSONArray("jm.funtv.bestv.com.cn");
                for (int i = 0; i < jm_ipsJsonArray.length(); i++) {
                    jm_ips.add(jm_ipsJsonArray.getString(i));
                }

                JSONArray jv_ipsJsonArray = ipsJsonObject.getJSONArray("jv.funtv.bestv.com.cn");
                for (int i = 0; i < jv_ipsJsonArray.length(); i++) {
                    jv_ips.add(jv_ipsJsonArray.getString(i));
                }

                JSONArray jl_ipsJsonArray = ipsJsonObject.getJSONArray("jl.funtv.bestv.com.cn");
                for (int i = 0; i < jl_ipsJsonArray.length(); i++) {
                    jl_ips.add(jl_ipsJsonArray.getString(i));
                }

                JSONArray js_ipsJsonArray = ipsJsonObject.getJSONArray("js.funtv.bestv.com.cn");
                for (int i = 0; i < js_ipsJsonArray.length(); i++) {
                    js_ips.add(js_ipsJsonArray.getString(i));
                }

                JSONArray jt_ipsJsonArray = ipsJsonObject.getJSONArray("jt.funtv.bestv.com.cn");
                for (int i = 0; i < jt_ipsJsonArray.length(); i++) {
                    jt_ips.add(jt_ipsJsonArray.getString(i));
                }

                JSONArray funJsonArray = ipsJsonObject.getJSONArray("fun_ips");
                for (int i = 0; i < funJsonArray.length(); i++) {
                    fun_ips.add(funJsonArray.getString(i));
                }

                JSONArray imgJsonArray = ipsJsonObject.getJSONArray("img.funtv.bestv.com.cn");
                for (int i = 0; i < imgJsonArray.length(); i++) {
                    image_ips.add(imgJsonArray.getString(i));
                }

                JSONArray porxyJsonArray = ipsJsonObject.getJSONArray("porxy_ips");
                for (int i = 0; i < porxyJsonArray.length(); i++) {
                    porxy_ips.add(porxyJsonArray.getString(i));
                }

                JSONArray orangeJsonArray = ipsJsonObject.getJSONArray("orange.funtv.bestv.com.cn");
                for (int i = 0; i < orangeJsonArray.length(); i++) {
                    orange_ips.add(orangeJsonArray.getString(i));
                }

                JSONArray activityJsonArray = ipsJsonObject.getJSONArray("activities-tvapi.funshion.com");
                for (int i = 0; i < activityJsonArray.length(); i++) {
                    activity_ips.add(activityJsonArray.getString(i));
                }

                JSONArray cloudJsonArray = ipsJsonObject.getJSONArray("oss-example-bj.cnixpcloud.com");
                for (int i = 0; i < cloudJsonArray.length(); i++) {
                    cloud_ips.add(cloudJsonArray.getString(i));
                }

                JSONArray ja_tv_ipsArray = ipsJsonObject.getJSONArray("ja-tv.funshion.com");
                for (int i = 0; i < ja_tv_ipsArray.length(); i++) {
                    ja_tv_ips.add(ja_tv_ipsArray.getString(i));
                }

                //nat

                JSONArray natJsonArray = ipsJsonObject.getJSONArray("stun");
                // Each stun entry is expected as ip, port and state joined by underscores, e.g.
                // "x_100_on" splits into ip "x", port 100 and online true; entries without an
                // underscore are ignored.
                for (int i = 0; i < natJsonArray.length(); i++) {
                    // The per-entry try means an entry with too few parts or a non-numeric port
                    // only drops that entry, and the loop continues with the next one.
                    try {
                        String ipsStr = natJsonArray.getString(i);
                        if (ipsStr.contains("_")) {
                            String[] ipsArray = ipsStr.split("_");
                            String natIp = ipsArray[0];
                            int natPort = Integer.valueOf(ipsArray[1]);
                            boolean onLine = "on".equals(ipsArray[2]);
                            Log.d(TAG, "etc result stun ip:" + natIp + ", port:" + natPort + ",on:" + onLine);
                            // When NAT is enabled, an entry marked anything but "on" is skipped.
                            if (mShouldNat) {
                                if(onLine){
                                    // An empty ip leaves the stun server and port already in
                                    // DiscoveryInfo unchanged, but NAT is still started below.
                                    if (!TextUtils.isEmpty(natIp) && natPort != -1) {
                                        DiscoveryInfo.setStunserver(natIp);
                                        DiscoveryInfo.setStunport(natPort);
                                    }
                                    // startNat runs once for each online entry, each time right
                                    // after that entry's server was set, so with several online
                                    // entries the last one stays configured.
                                    PorxyClient.getInstance().startNat();
                                }else{
                                    continue;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // The host lists are stored only after every array has parsed and the stun loop
                // has finished.
                BackUpHostUrl.setRemote_ja_ips(ja_ips.toArray(new String[ja_ips.size()]));
                // Each list is copied into a new array sized to the list, so the lists built here
                // are not shared with BackUpHostUrl.
                BackUpHostUrl.setRemote_jo_ips(jo_ips.toArray(new String[jo_ips.size()]));
                BackUpHostUrl.setRemote_jm_ips(jm_ips.toArray(new String[jm_ips.size()]));
                BackUpHostUrl.setRemote_jv_ips(jv_ips.toArray(new String[jv_ips.size()]));
                BackUpHostUrl.setRemote_jl_ips(jl_ips.toArray(new String[jl_ips.size()]));
                BackUpHostUrl.setRemote_jt_ips(jt_ips.toArray(new String[jt_ips.size()]));
                BackUpHostUrl.setRemote_js_ips(js_ips.toArray(new String[js_ips.size()]));
                BackUpHostUrl.setRemote_fun_ips(fun_ips.toArray(new String[fun_ips.size()]));
                BackUpHostUrl.setRemote_image_ips(image_ips.toArray(new String[image_ips.size()]));
                BackUpHostUrl.setRemote_porxy_ips(porxy_ips.toArray(new String[porxy_ips.size()]));
                BackUpHostUrl.setRemote_orange_ips(orange_ips.toArray(new String[orange_ips.size()]));
                BackUpHostUrl.setRemote_ja_tv_ips(ja_tv_ips.toArray(new String[ja_tv_ips.size()]));
                BackUpHostUrl.setRemote_cloud_ips(cloud_ips.toArray(new String[cloud_ips.size()]));
                BackUpHostUrl.setRemote_activity_ips(activity_ips.toArray(new String[activity_ips.size()]));

                // Reached only when every array parsed; stopLoading still runs after the try
                // block.
                AwsIpManager.getInstance().setLoadSuccess();
            } else {
                AwsIpManager.getInstance().stopLoading();
                return;
            }
        } catch (Exception e) {
            // Any parse failure lands here and falls through to stopLoading, so the loading state
            // is cleared whether or not the lists were updated.
            e.printStackTrace();
        }
        AwsIpManager.getInstance().stopLoading();
    }

    /**
     * Called when the request fails; the message is only logged. With NAT enabled, NAT still
     * starts using whatever stun server DiscoveryInfo already holds, since no new entries arrived.
     */
    public void onDataLoadError(String e) {
        Log.d(TAG, e);
        AwsIpManager.getInstance().stopLoading();
        if(mShouldNat){
            PorxyClient.getInstance().startNat();
        }
    }
}
