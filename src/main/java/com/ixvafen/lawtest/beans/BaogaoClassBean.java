/*
 * Per-class study summary as strings, plus an isChecked flag defaulting to false.
 */
package com.ixvafen.lawtest.beans;

public class BaogaoClassBean {
    public String name;
    public String totaltime;
    public String days;
    public String course;
    public String totalrights;
    public String classId;
    public boolean isChecked;
}
