/*
 * Role data the game reports. The setters fill snake_case fields, and toMap turns them into
 * request parameters under the same key names, leaving out any field that was never set.
 */
package com.ellelix.zcgamesdk.model;

import java.util.HashMap;
import java.util.Map;

public class GameRoleInfo {

    private String role;
    private String role_id;
    private String game_name;
    private String zone;
    private String zone_id;
    private String role_level;
    private String balance;

    public void setRole(String role) {
        this.role = role;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * 上报字段，未设置的不上报
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        put(map, "role", role);
        put(map, "role_id", role_id);
        put(map, "game_name", game_name);
        put(map, "zone", zone);
        put(map, "zone_id", zone_id);
        put(map, "role_level", role_level);
        put(map, "balance", balance);
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        // Only null is skipped, so an empty string is still sent; with just role and zone_id set,
        // the map has two entries.
        if (value != null) {
            map.put(key, value);
        }
    }
}
