/*
 * Timed entry with integer status and type; isOpen starts false, the others default.
 */
package com.ixvafen.lawtest.beans;

public class TimeNoticeBean {

    public boolean isOpen = false;
    public String name;
    public String timed;
    public int  status;  //课程状态
    public String timedId;
    public String addtime;
    public int type;
}
