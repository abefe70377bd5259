/*
 * Serializable purchasable item with price, time, power and shop fields; buyd is an int, and
 * isChecked is a local flag starting false.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class PayBean implements Serializable{
    public String name;
    public String addtime;
    public String timed;
    public String status;
    public String power;
    public String amoneyd;
    public String moneys;
    public String moneyd;
    public String shopId;
    public int buyd;
    public boolean isChecked = false;

}
