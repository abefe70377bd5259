/*
 * Serializable triple of a question, the user's answer and the standard answer.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class QuestionBean implements Serializable{

    public String userAnswer;
    public String question;
    public String standardAnswer;
}
