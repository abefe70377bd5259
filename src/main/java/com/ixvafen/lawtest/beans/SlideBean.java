/*
 * One slide: image path, status, content, time, slideId and integer have.
 */
package com.ixvafen.lawtest.beans;

public class SlideBean {

    public String imagepath;
    public String status;
    public String content;
    public String addtime;
    public String slideId;
    public int have;
}
