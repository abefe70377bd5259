/*
 * Serializable record of one paper result: ids, correct rate, marks, time, error rate and title,
 * all kept as strings, so callers parse before arithmetic.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class BaoGaoBean implements Serializable{
    public String paperesId;
    public String papersId;
    public String rights;//正确率
    public String allmark;//标准分数
    public String mark;//答题分数
    public String time;//答题时间
    public String name;
    public String errorlv;//错误率
    public String markId;
    public String timed;
    public String count;
    public String title;

}
