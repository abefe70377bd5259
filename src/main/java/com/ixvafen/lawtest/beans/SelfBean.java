/*
 * Holds an image, userName and integer level for one profile.
 */
package com.ixvafen.lawtest.beans;

public class SelfBean {
    public String  img;
    public String userName;
    public int level;
}
