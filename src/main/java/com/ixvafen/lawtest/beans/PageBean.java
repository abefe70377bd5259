/*
 * Generic page result: two element lists, an int count, and orders as a String.
 */
package com.ixvafen.lawtest.beans;

import java.util.List;

public class PageBean<T> {

    public List<T> list;
    public int count;
    public List<T> content;
    public String orders;
}
