/*
 * Holds total time, course and subject values as plain strings.
 */
package com.ixvafen.lawtest.beans;

/**
 * 今日学习
 */
public class BaogaoTodayBean {
    public String totaltime;
    public String course;
    public String subject;
}
