/*
 * String-only score record: paper ids, marks, correct and error rates, times and member id; parse
 * before comparing or summing any numeric value.
 */
package com.ixvafen.lawtest.beans;

public class ScoreBean {
    public String paperesId;//样卷id
    public String zong;//分数换算分数
    public String markId;//分数评分id
    public String rights;//你的正确率
    public String memberId;
    public String papersId;//样卷试卷id
    public String mark; //你的分数
    public String time;
    public String timed;
    public String allmark; //标准分数
    public String errorlv;
    public String name;
    public String addtime;
}
