/*
 * Holds a topicId, answer, addtime and title for one entry.
 */
package com.ixvafen.lawtest.beans;

public class TimeErrorBean {

    public String topicId;
    public String answer;//答案
    public String addtime;//增加时间
    public String title;
}
