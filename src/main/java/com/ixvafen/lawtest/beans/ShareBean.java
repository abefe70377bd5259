/*
 * Share payload with image, title, content and url strings.
 */
package com.ixvafen.lawtest.beans;

public class ShareBean {
    public String img;
    public String title;
    public String content;
    public String url;

}
