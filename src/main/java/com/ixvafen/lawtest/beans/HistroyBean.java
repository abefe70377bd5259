/*
 * One history entry: add time, integer type, title and topicId.
 */
package com.ixvafen.lawtest.beans;

public class HistroyBean {
    public String addtime;
    public int type;
    public String title;
    public String topicId;
}
