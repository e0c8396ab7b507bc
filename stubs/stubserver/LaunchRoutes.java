/*
 * Part of the back-end stand-in (see BackEnd): the start-up endpoints, the version data per
 * platform, the signed-in user by token, the start-up report, the front-end page and the reading
 * place of a book it opened.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.File;

final class LaunchRoutes {
    private LaunchRoutes() {
    }

    static void register(final BackEnd server) {
        // the version data of the asking platform; a platform the data does not know gets no answer
        server.route("/namiboxeasytv/api/v2/home/versionData", request -> {
            JsonObject platforms = server.json("versions.json");
            JsonObject data = platforms.getAsJsonObject(request.param("uPlatform"));
            return data == null ? null : BackEnd.success(data);
        });
        // the user of the xToken header, or "0002" (not logged in)
        server.route("/namiboxeasytv/api/v1/userInfo/getUserInfo", request -> {
            JsonObject users = server.json("users.json");
            JsonObject user = request.token == null ? null : users.getAsJsonObject(request.token);
            return user == null ? BackEnd.status("0002", "not logged in") : BackEnd.success(user);
        });
        server.route("/thirdevent/back/v1/receive/receiveInfo", request -> {
            server.record("receiveInfo", request.body);
            return BackEnd.status("0000", "ok");
        });
        // the reading place of a book opened from the page
        server.route("/namiboxeasytv/api/v2/bookRead/saveBookReadRecord", request -> {
            server.record("saveBookReadRecord", request.param("readSelfId") + "," + request.param("coprSelfId") + "," + request.param("readRecordPage"));
            return BackEnd.status("0000", "ok");
        });
        server.route("/", request -> new File(server.data, "index.html"));
    }
}
