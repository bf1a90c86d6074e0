/*
 * Empty config response type; init only checks that the request succeeded.
 */
package com.ellelix.zcgamesdk.model;

public class ConfigBean {
}
