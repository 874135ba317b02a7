/*
 * Response of the session start: a success flag and a nested Data holding the server's ECDH public
 * key and the session id, both read only through getters.
 */
package com.telbevik.devicesecurity.bean;

public class StartSessionResult {

    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /**
     * 服务端 ECDH 公钥与会话 id
     */
    public static class Data {
        private String serverPubKey;
        private String sessionId;

        public String getServerPubKey() {
            return serverPubKey;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
