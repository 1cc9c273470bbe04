/*
 * Holds a Name string and a Code string, read only through getters.
 */
package com.alrilia.ylx.bean;

public class CountryBean {
    private String Name;
    private String Code;

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }
}
