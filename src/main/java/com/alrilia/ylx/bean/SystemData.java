/*
 * Holds a share title, a share description and a share URL, each read through a getter, with no
 * setters.
 */
package com.alrilia.ylx.bean;

public class SystemData {
    private String Share_Title;
    private String Share_Description;
    private String Share_URL;

    public String getShare_Title() {
        return Share_Title;
    }

    public String getShare_Description() {
        return Share_Description;
    }

    public String getShare_URL() {
        return Share_URL;
    }
}
