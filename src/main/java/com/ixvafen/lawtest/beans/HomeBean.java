/*
 * Combines a list of SlideBean entries with one UserInfo object.
 */
package com.ixvafen.lawtest.beans;

import java.util.ArrayList;

/**
 * 主页的对象
 *
 */
public class HomeBean {
    public ArrayList<SlideBean> slide;
    public UserInfo user;
}
