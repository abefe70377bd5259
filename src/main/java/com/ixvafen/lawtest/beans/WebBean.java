package com.ixvafen.lawtest.beans;

/**
 * UserId and Id are ints and default to 0 when unset.
 */
public class WebBean {
    public int UserId;	//老师编号
    public String RealName;	//老师真实姓名
    public String VideoPath;	//播放地址
    public int Id;	//课程ID

}
