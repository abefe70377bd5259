/*
 * Paper record with ids, name, count, status, times and dianji, all as strings.
 */
package com.ixvafen.lawtest.beans;

public class ZhenTiBean {
    public String paperId;
    public String name  ;
    public String num   ;
    public String status  ;
    public String timed ;
    public String dianji;
    public String papersId;
    public String addtime;
}
