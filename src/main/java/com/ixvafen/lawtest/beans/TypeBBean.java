/*
 * Class node with name, classId and count, plus TypecBean and ReDianBean lists.
 */
package com.ixvafen.lawtest.beans;

import java.util.ArrayList;

public class TypeBBean {
    public String name;
    public String classId;
    public String count;
    public ArrayList<TypecBean> son;
    public ArrayList<ReDianBean> topic;
}
