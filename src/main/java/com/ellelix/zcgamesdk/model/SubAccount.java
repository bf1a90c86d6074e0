/*
 * Immutable id and name pair that login passes to onZCLoginSuccess.
 */
package com.ellelix.zcgamesdk.model;

public class SubAccount {

    private final String id;
    private final String name;

    public SubAccount(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
