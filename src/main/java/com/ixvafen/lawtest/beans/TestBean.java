/*
 * Paper entry with an integer type; ids, status, count and name are strings.
 */
package com.ixvafen.lawtest.beans;

public class TestBean {
    public int type ;
    public String paperesId ;   //样卷id
    public String papersId ;    //试卷id
    public String timed ;
    public String status ;  //试题状态
    public String num ;    //试题数
    public String name ;   //试题名称
}
