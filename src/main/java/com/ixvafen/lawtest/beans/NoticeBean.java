/*
 * Notice record with home_work, memberId, content, addtime, title and noticeId strings.
 */
package com.ixvafen.lawtest.beans;

public class NoticeBean {
    public String home_work;
    public String memberId;
    public String content;
    public String addtime;
    public String title;
    public String noticeId;


}
