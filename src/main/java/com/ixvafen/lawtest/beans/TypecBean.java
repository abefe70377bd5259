/*
 * Per-class row mixing class, topic, answer and time fields, every one of its nine fields a
 * String.
 */
package com.ixvafen.lawtest.beans;

public class TypecBean {
    public String classId;//科目id
    public String title;
    public String lv;//正确率
    public String count;
    public String name;//科目名称
    public String lvs;
    public String topicId;
    public String answer;//答案
    public String addtime;//增加时间

}
