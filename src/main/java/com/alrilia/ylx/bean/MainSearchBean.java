/*
 * Holds one Name string with a getter and no setter.
 */
package com.alrilia.ylx.bean;

public class MainSearchBean {
    private String Name;

    public String getName() {
        return Name;
    }
}
