/*
 * Immutable error carrying a message; TIMEOUT and CONNECT are shared instances, and of() builds a
 * new one for any other message.
 */
package com.ellelix.zcgamesdk.http;

/**
 * 请求失败：接口错误信息，或超时 / 连接失败
 */
public final class ResponseError {

    public static final ResponseError TIMEOUT = new ResponseError("网络连接超时");
    public static final ResponseError CONNECT = new ResponseError("网络连接失败");

    private final String message;

    private ResponseError(String message) {
        this.message = message;
    }

    public static ResponseError of(String message) {
        return new ResponseError(message);
    }

    public String getMessage() {
        return message;
    }
}
