/*
 * Serializable data holder for one question record: its stem, option texts A to G with per-option
 * images, the reference answer and the user's answers, score fields, ids, timestamps and two lists
 * of nested QuestionBean entries.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;
import java.util.List;

public class ZhuguantiBean implements Serializable {
    /**
     * isShenpi and isOpen are the only fields with initial values, both false; every other field
     * stays null until assigned.
     */
    public boolean isShenpi=false;
    public boolean isOpen=false;
    public String  typea;
    public String  typeb;
    public String typec;
    public String stated;
    public String other;
    public String paperId;
    public String oldId;
    public String topicId;
    public String cuowu;
    public String answer;
    public String user_answer;
    public String subjective_answer;
    public String memberId;
    public String img;
    public String animg;
    public String addtime;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String optionE;
    public String optionF;
    public String optionG;
    public String imgA;
    public String imgB;
    public String imgC;
    public String imgD;
    public String imgE;
    public String imgF;
    public String imgG;
    public String rights;
    public String source;
    public String score;
    public String referenceAnswer;
    public String userAnswer;
    public String content;
    public String stated_content;
    public String stated_score;
    public String status;
    public String alike;
    public String finishs;
    /**
     * Both lists hold QuestionBean and start null, so a reader must check for null before
     * iterating either one.
     */
    public List<QuestionBean> question_answer_pairs;
    public List<QuestionBean> question_answer;
    public String collect;
    public String topic;
    public String paperesId;
    public String papersId;
    public String anoption;
    public String title;
    public String type;
}
