/*
 * Serializable pair of a topicId and an integer status per question.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class DaTiKaBean implements Serializable{
    public int status;//题目状态
    public String topicId;

}
