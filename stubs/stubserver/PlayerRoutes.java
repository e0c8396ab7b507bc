/*
 * Part of the back-end stand-in (see BackEnd): the players' endpoints. The play address of a
 * video for the user of the xToken header (videos.json; members-only videos need a VIP user), the
 * play records the players report (kept as records; the last one gives the resume point), the
 * questions of a question video (questions.json), the state of an order (orders.json: nobody
 * pays here, so an open order stays unpaid), and the token refresh.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class PlayerRoutes {
    private PlayerRoutes() {
    }

    static void register(final BackEnd server) {
        // one play record id per user and video, one play id per start
        final Map<String, Long> recordIds = new ConcurrentHashMap<>();
        final AtomicLong nextId = new AtomicLong(7000);

        server.route("/namiboxeasytv/api/v2/video/getVideoUrl", request -> {
            JsonObject user = user(server, request);
            if (user == null) {
                return BackEnd.status("0002", "not logged in");
            }
            String videoId = request.param("vSelfVideoId");
            JsonObject video = videoId == null ? null : server.json("videos.json").getAsJsonObject(videoId);
            if (video == null) {
                return BackEnd.status("0004", "no such video");
            }
            if (video.get("vip").getAsInt() == 1 && user.get("uVipStatus").getAsInt() != 1) {
                return BackEnd.status("0012", "members only");
            }
            String uSelfId = user.get("uSelfId").getAsString();
            Long rvPkId = recordIds.get(uSelfId + "/" + videoId);
            if (rvPkId == null) {
                rvPkId = nextId.incrementAndGet();
                recordIds.put(uSelfId + "/" + videoId, rvPkId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("playUrl", server.base + "/files/" + video.get("file").getAsString());
            data.addProperty("rvPkId", rvPkId);
            data.addProperty("playPkId", nextId.incrementAndGet());
            data.addProperty("lastPlayTime", lastPlayTime(server, uSelfId, videoId));
            return BackEnd.success(data);
        });

        // a play record: kept as JSON with the user's id, readable through records("updateTeleplayHistory")
        server.route("/namiboxeasytv/api/v2/recordVideo/updateTeleplayHistory", request -> {
            JsonObject user = user(server, request);
            if (user == null) {
                return BackEnd.status("0002", "not logged in");
            }
            JsonObject record = new JsonObject();
            record.addProperty("uSelfId", user.get("uSelfId").getAsString());
            for (String name : new String[]{"vSelfVideoId", "rvPkId", "playPkId", "time", "startTime", "uTvType",
                    "effectiveTime", "allAnswer"}) {
                record.addProperty(name, request.param(name));
            }
            server.record("updateTeleplayHistory", record.toString());
            return BackEnd.status("0000", "ok");
        });

        // the questions of a video; a video without questions has an empty list
        server.route("/thirdevent/api/v1/question/listQuestionLibrary", request -> {
            String videoId = request.param("vselfvideoid");
            JsonObject all = server.json("questions.json");
            JsonObject data = new JsonObject();
            data.add("listQuestionLibrary", videoId != null && all.has(videoId) ? all.getAsJsonArray(videoId) : new JsonArray());
            JsonObject answer = BackEnd.success(data);
            answer.addProperty("success", true);
            return answer;
        });

        // the state of an order, as its message: nobody pays here, so an open order is unpaid
        server.route("/namiboxeasytv/api/v1/orderForm/queryWindOrder", request -> {
            String code = request.param("appOrderCode");
            server.record("queryWindOrder", code);
            JsonObject order = code == null ? null : server.json("orders.json").getAsJsonObject(code);
            if (order == null) {
                return BackEnd.status("0001", "订单不存在");
            }
            return BackEnd.status("0000", "closed".equals(order.get("state").getAsString()) ? "订单已关闭" : "待支付");
        });

        // the page's token refresh: a known token stays valid, any other is out of date
        server.route("/namiboxeasytv/api/v1/userInfo/refreshToken", request -> {
            JsonObject user = user(server, request);
            if (user == null) {
                return BackEnd.status("0009", "login out of date");
            }
            server.record("refreshToken", user.get("uSelfId").getAsString());
            return BackEnd.status("0000", "ok");
        });
    }

    /** The user of the request's xToken header, or null. */
    private static JsonObject user(BackEnd server, BackEnd.Request request) throws IOException {
        return request.token == null ? null : server.json("users.json").getAsJsonObject(request.token);
    }

    /** Where the user's last play record of the video stopped, or 0. */
    private static long lastPlayTime(BackEnd server, String uSelfId, String videoId) {
        List<String> records = server.records("updateTeleplayHistory");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = JsonParser.parseString(records.get(i)).getAsJsonObject();
            if (uSelfId.equals(record.get("uSelfId").getAsString()) && videoId.equals(record.get("vSelfVideoId").getAsString())) {
                return Long.parseLong(record.get("time").getAsString());
            }
        }
        return 0;
    }
}
