package com.alrilia.ylx.bean;

/**
 * A tip: its amount and the message that goes with it.
 */
public class SendMoneyBean {
    private final String money;
    private final String content;

    public SendMoneyBean(String money, String content) {
        this.money = money;
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }
}
