/*
 * Part of the stand-in server: the start and the home tab.
 */
package com.belvitia.xinhai.stub;

final class MainApi {

    private MainApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // data.pignews: the launch images
        server.on("/api/index/start", call -> StubServer.ok(state.list("welcomeAds")));
    }

}
