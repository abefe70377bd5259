/*
 * Holds total time, days, course and subject values, all as strings.
 */
package com.ixvafen.lawtest.beans;

public class BaogaoHistoryBean {
    public String totaltime;
    public String days;
    public String course;
    public String subject;
}
