/*
 * Generic wrapper: count, three element lists, an int orders, plus ErrorBean's error string.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean implements Serializable {

    public int count;
    public ArrayList<M> content;
    public ArrayList<M> classed;
    public ArrayList<M> paper;
    public int orders;
}
