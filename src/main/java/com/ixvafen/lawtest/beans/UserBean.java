/*
 * User record extending ErrorBean, so it also carries an error string. Many names match AppModel
 * fields, such as nickName, level, timed and the int counters simulation, nums, papers, power and
 * bar. memberId, img and userName have no same-named AppModel field. The tail fields carea through
 * texttime are all plain strings.
 */
package com.ixvafen.lawtest.beans;

//登录实体
public class UserBean  extends ErrorBean{
    public int memberId;
    public String sex;
    public String nickName;
    public String education;
    public String edutype;
    public String level;
    public String timed;
    public String levelnum;
    public String alipay;
    public String tels;
    public int simulation;
    public int nums;
    public int papers;
    public int power;
    public String background;
    public String moneys;
    public String trueName;
    public String school;
    public String idcard;
    public String birthday;
    public String tel;
    public String password;
    public String img;
    public String addtime;
    public String userName;
    public int bar;
    public String status;
    public String passwords;
    public String code;

    public String carea;
    public String careb;
    public String carec;
    public String cared;
    public String caree;
    public String android;
    public String ios;
    public String texttime;
}
