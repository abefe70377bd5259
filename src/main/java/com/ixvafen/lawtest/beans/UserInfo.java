/*
 * Holds img, time, nickName and userName strings; HomeBean embeds one.
 */
package com.ixvafen.lawtest.beans;

public class UserInfo {
    public String img;
    public String time;
    public String nickName;
    public String userName;
}
