/*
 * Part of the stand-in server: the start and the home tab.
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class MainApi {

    private MainApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // data.pignews: the launch images
        server.on("/api/index/start", call -> StubServer.ok(state.list("welcomeAds")));
        // photo upload (multipart: the file under the part named by the user id, and "userid");
        // the file is kept and served back at the path answered
        server.on("/appapi/uploadimg.php", call -> {
            String userId = call.part("userid");
            byte[] file = userId == null ? null : call.parts.get(userId);
            if (file == null || file.length == 0) {
                return StubServer.fail(300, "上传失败");
            }
            String path = "/uploads/" + state.nextId() + ".jpg";
            state.files.put(path, file);
            JsonObject answer = new JsonObject();
            answer.addProperty("file_path", "https://api.shop.example" + path);
            return StubServer.ok(answer);
        });
        // the home tab's thematic tiles, the shop's icon grid and the popup ad: the entries still
        // running (no "end" or an "end" after now, epoch seconds)
        server.on("index/get_thematic", call -> StubServer.ok(running(state.list("thematics"))));
        server.on("index/get_navigation", call -> StubServer.ok(running(state.list("navigations"))));
        server.on("index/get_popup", call -> StubServer.ok(running(state.list("popups"))));
        // the newest version (XML, parsed by hand by the app); its apk is kept in the files served
        // as they are, and the MD5 is that of the apk's bytes
        server.on("/appapi/update.xml", call -> {
            JsonObject update = state.object("update");
            String name = update.get("name").getAsString();
            byte[] apk = update.get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
            state.files.put("/appapi/" + name, apk);
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>"
                    + "<version>" + update.get("version").getAsInt() + "</version>"
                    + "<min-version>" + update.get("min-version").getAsInt() + "</min-version>"
                    + "<name>" + name + "</name>"
                    + "<url>https://api.shop.example/appapi/" + name + "</url>"
                    + "<md5>" + md5(apk) + "</md5>"
                    + "<description>" + update.get("description").getAsString() + "</description>"
                    + "</update>";
            return new StubServer.Raw("text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private static JsonArray running(JsonArray list) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement end = e.getAsJsonObject().get("end");
            if (end == null || end.getAsLong() > now) {
                out.add(e);
            }
        }
        return out;
    }

}
