/*
 * Pairs an integer Id with an ImagePath string; no behaviour.
 */
package com.ixvafen.lawtest.beans;

public class BannerBean {
    public int Id;
    public String ImagePath;

}
