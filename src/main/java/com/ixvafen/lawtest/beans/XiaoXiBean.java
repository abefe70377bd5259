/*
 * Holds one msg_content string and a title; fields only.
 */
package com.ixvafen.lawtest.beans;

public class XiaoXiBean {
    public String msg_content;
    public String title;
}
