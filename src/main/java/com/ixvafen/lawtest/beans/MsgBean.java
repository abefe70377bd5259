package com.ixvafen.lawtest.beans;

//首页的消息
public class MsgBean {
    /**
     * code defaults to null and type to 0 when not set.
     */
    public String code;              // 编码
    public int  type;                //  试卷类型
}
