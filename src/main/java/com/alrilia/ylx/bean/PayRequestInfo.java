package com.alrilia.ylx.bean;

/**
 * The charge request sent as JSON: channel (wx or alipay), amount in fen, the order and the user.
 */
public class PayRequestInfo {
    private String channel;
    private String total;
    private String doid;
    private String payType;
    private String uid;
    private String token;

    public PayRequestInfo(String channel, String total, String doid, String payType, String uid, String token) {
        this.channel = channel;
        this.total = total;
        this.doid = doid;
        this.payType = payType;
        this.uid = uid;
        this.token = token;
    }
}
