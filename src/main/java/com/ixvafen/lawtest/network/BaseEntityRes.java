package com.ixvafen.lawtest.network;

/**
 * Envelope of every reply: {"code":200,"message":"ok","datas":...}. Only code 200 is a success;
 * any other code carries a message for the user and no datas.
 */
public class BaseEntityRes<T> {
    public int code;
    public String message;
    public T datas;
}
