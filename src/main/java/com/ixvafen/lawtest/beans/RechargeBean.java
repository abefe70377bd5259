/*
 * Order details and payment request fields in one class, with orderString holding a further
 * request string.
 */
package com.ixvafen.lawtest.beans;

import com.google.gson.annotations.SerializedName;

public class RechargeBean {
    public String alipay;
    public String tel;
    public String moneyd;
    public String moneys;
    public String timed;
    public String addtime;
    public String status;
    public String name;
    public String shopId;

    public String appid;  //微信Id
    public String noncestr;
    /**
     * Java forbids package as a field name, so Gson maps the JSON key "package" onto packages.
     */
    @SerializedName("package")
    public String packages;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    public String orderString;  //阿里支付
}
