/*
 * Holds the text of an error response body of the form {"error": "..."}.
 */
package com.ellelix.zcgamesdk.model;

/**
 * 接口错误返回 {"error": "..."}
 */
public class HttpErrorMsg {

    private String error;

    public String getError() {
        return error;
    }
}
