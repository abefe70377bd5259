/*
 * Holds a topicId, title and collect value, all three as strings.
 */
package com.ixvafen.lawtest.beans;

public class ReDianBean {
    public String topicId;
    public String title;
    public String collect;

}
