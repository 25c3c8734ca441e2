/*
 * Part of the stand-in server: the calls of one area of the app.
 */
package com.belvitia.xinhai.stub;

final class WalletApi {

    private WalletApi() {
    }

    static void register(StubServer server) {
    }

}
