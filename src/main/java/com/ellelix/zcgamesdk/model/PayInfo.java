/*
 * Order data handed to the pay page; its field names match the parameter keys, and only order,
 * order_amount and product_name can be read back.
 */
package com.ellelix.zcgamesdk.model;

public class PayInfo {

    private String zone;
    /**
     * The one int field; it stays 0 if never set, while the other fields stay null.
     */
    private int zone_id;
    private String role;
    private String role_id;
    private String order;
    /**
     * Held as a string, so the caller decides how the amount is written.
     */
    private String order_amount;
    private String product_id;
    private String product_name;
    private String product_quantity;
    private String callback;

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_quantity(String product_quantity) {
        this.product_quantity = product_quantity;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
