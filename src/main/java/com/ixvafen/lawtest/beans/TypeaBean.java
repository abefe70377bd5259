/*
 * Serializable name and classId pair; no further state or behaviour.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class TypeaBean implements Serializable {

    public String name;//科目名称
    public String classId;//科目ID

}
