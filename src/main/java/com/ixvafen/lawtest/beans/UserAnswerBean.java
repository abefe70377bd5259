/*
 * Pairs a user answer with a topicId; the constructor takes the answer first, then the id.
 */
package com.ixvafen.lawtest.beans;

public class UserAnswerBean {

    public String userAnswer;
    public String topicId;

    public UserAnswerBean(String userAnswer,String id) {
        this.userAnswer = userAnswer;
        this.topicId = id;
    }
}
