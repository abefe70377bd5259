/*
 * Plain record of parameterId, type, content, integer status and addtime.
 */
package com.ixvafen.lawtest.beans;

public class AboutBean {
    public String parameterId;
    public String type;
    public String content;
    public int status;
    public String addtime;
}
