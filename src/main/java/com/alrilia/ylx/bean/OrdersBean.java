/*
 * Holds one DOID string, which can be read only through its getter.
 */
package com.alrilia.ylx.bean;

public class OrdersBean {
    private String DOID;

    public String getDOID() {
        return DOID;
    }
}
