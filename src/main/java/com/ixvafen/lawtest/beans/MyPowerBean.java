/*
 * Wraps a single integer status field with no other state.
 */
package com.ixvafen.lawtest.beans;

public class MyPowerBean {
    public int status;
}
