/*
 * Holds strings for a name, a photo, a balance, an amount and DPName, plus a list of entries that
 * each carry a BonusID and an Amount.
 */
package com.alrilia.ylx.bean;

import java.util.List;

/**
 * prepare_pay's answer: the order to pay, the user's balance and coupons (list).
 */
public class PayOrdersData {
    private String ByName;
    private String PhotoURL;
    /**
     * Money values stay as text, so any arithmetic needs parsing first.
     */
    private String Balance;
    private String Amount;
    private String DPName;
    private List<ListBean> list;

    public String getByName() {
        return ByName;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public String getBalance() {
        return Balance;
    }

    public String getAmount() {
        return Amount;
    }

    public String getDPName() {
        return DPName;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * These fields have no accessors, so only reflection-based code can read them.
     */
    public static class ListBean {
        private String BonusID;
        private String Amount;
    }
}
