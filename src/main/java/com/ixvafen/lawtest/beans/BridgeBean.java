/*
 * Holds company, video, name, phone and image fields plus integer flg and userid.
 */
package com.ixvafen.lawtest.beans;

public class BridgeBean {
    public String company;
    public String videopath;
    public String name;
    public String phone;
    public String imagepath;
    public int flg;
    public int userid;
}
