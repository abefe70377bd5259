/*
 * Holds paperId, status, name and addtime, each as a String.
 */
package com.ixvafen.lawtest.beans;

public class LNBean {
    public String paperId;
    public String status;
    public String name;
    public String addtime;


}
