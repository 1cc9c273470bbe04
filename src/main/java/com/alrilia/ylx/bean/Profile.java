/*
 * Read-only user record that implements Serializable, so the whole object can go into an Intent
 * extra or a Bundle. Every field is a String or an int, so default serialization covers all of
 * them. Counts and money such as Credit, Balance, OrdersNum and BonusNum are kept as text.
 */
package com.alrilia.ylx.bean;

import java.io.Serializable;

/**
 * The logged-in user's own page (get_user_info); MyInfoUpdateActivity receives it whole.
 */
public class Profile implements Serializable {
    private String NickName;
    private String TrueName;
    private String PhotoURL;
    private String CellPhone;
    private String Credit;
    private String Balance;
    private String OrdersNum;
    private String BonusNum;
    /**
     * The only numeric field; IsNewUser, by contrast, stays a string.
     */
    private int Utype;
    private String IsNewUser;
    /**
     * Three menu entries pair by suffix: MenuName with MenuURL, MenuName2 with MenuURL2, and
     * MenuName3 with MenuURL3.
     */
    private String MenuName;
    private String MenuURL;
    private String MenuName2;
    private String MenuURL2;
    private String MenuName3;
    private String MenuURL3;

    public String getNickName() {
        return NickName;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public String getCredit() {
        return Credit;
    }

    public String getBalance() {
        return Balance;
    }

    public String getOrdersNum() {
        return OrdersNum;
    }

    public String getBonusNum() {
        return BonusNum;
    }

    public int getUtype() {
        return Utype;
    }

    public String getIsNewUser() {
        return IsNewUser;
    }

    public String getMenuName() {
        return MenuName;
    }

    public String getMenuURL() {
        return MenuURL;
    }

    public String getMenuName2() {
        return MenuName2;
    }

    public String getMenuURL2() {
        return MenuURL2;
    }

    public String getMenuName3() {
        return MenuName3;
    }

    public String getMenuURL3() {
        return MenuURL3;
    }
}
