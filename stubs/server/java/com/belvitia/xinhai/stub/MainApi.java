/*
 * Part of the stand-in server: the start and the home tab.
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonObject;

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
    }

}
