/*
 * Holds a NickName and a PhotoURL, each read through a getter.
 */
package com.alrilia.ylx.bean;

public class UserInfo {
    private String NickName;
    private String PhotoURL;

    public String getNickName() {
        return NickName;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }
}
