/*
 * Empty model type with no fields or methods.
 */
package com.ellelix.zcgamesdk.model;

public class AdsBean {
}
