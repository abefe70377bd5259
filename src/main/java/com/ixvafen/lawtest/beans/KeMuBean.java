/*
 * Holds a name, classId and count, all three as strings.
 */
package com.ixvafen.lawtest.beans;

public class KeMuBean {
    public String name;
    public String classId;
    public String count;
}
