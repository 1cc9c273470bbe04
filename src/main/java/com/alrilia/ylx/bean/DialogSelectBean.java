/*
 * An id and a name; ListDialog shows the name and hands back the whole object.
 */
package com.alrilia.ylx.bean;

public class DialogSelectBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
