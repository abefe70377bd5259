/*
 * Paper listing record with name, count, status, ids, mark and times, every field a String.
 */
package com.ixvafen.lawtest.beans;

public class JiKaoBean {
    public String name;
    public String num;
    public  String dianji;
    public  String status;
    public String simulationId;
    public String paperesId;
    public String mark;
    public String timed;
    public String addtime;
}
