/*
 * Carries one topicId, taken from the constructor's id argument.
 */
package com.ixvafen.lawtest.beans;

public class ShowAnswerBean {
    public String topicId;

    public ShowAnswerBean(String id) {
        this.topicId = id;
    }
}
