/*
 * Wraps one integer moshi, set by the constructor and changeable through its setter.
 */
package com.ixvafen.lawtest.beans;

//设置的模式
public class MoshiBean {
    public int moshi;

    public MoshiBean(int moshi) {
        this.moshi = moshi;
    }

    public int getMoshi() {
        return moshi;
    }

    public void setMoshi(int moshi) {
        this.moshi = moshi;
    }
}
