/*
 * Pairs a classId string with a display name; fields only.
 */
package com.ixvafen.lawtest.beans;

//试题分类
public class ClassBean {
    public String classId;
    public String name;
}
