/*
 * Serializable record for one question: title, type fields, correct answer and the user's answer,
 * an OptionBean list, collection state, source and images. right is a double, while counts such as
 * finishs stay strings and need parsing.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class EveryBean implements Serializable{

    public int type;
    public String className; //题目类型
    public String answer; //题目答案
    public String times; //答题时间
    public double right;//正确率
    public String title;//题目
    public int source;//来源
    public String img;
    public String topicId; //题目编号
    public String finishs;//全部已做题目数量
    public String typea;
    public String collect;
    public int collectd;//是否已收藏
    public ArrayList<OptionBean> option;//题目选项
    public String myanswer;//我的答案
    public String animg;
    public String oldoption;
    public String anoption;
}
