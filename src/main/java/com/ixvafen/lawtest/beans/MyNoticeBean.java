/*
 * Pairs a title with a noticeId string; no other state.
 */
package com.ixvafen.lawtest.beans;

public class MyNoticeBean {

    public String title;//标题
    public String noticeId;//文章id

}
