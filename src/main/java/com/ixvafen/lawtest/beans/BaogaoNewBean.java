/*
 * Groups a list of class summaries with one history and one today record.
 */
package com.ixvafen.lawtest.beans;

import java.util.List;

public class BaogaoNewBean {
    public List<BaogaoClassBean> classes;
    public BaogaoHistoryBean history;
    public BaogaoTodayBean today;
}
