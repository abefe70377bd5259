/*
 * Keeps the signed-in user's profile, settings and counters in memory and saves each change
 * through a shared PreferenceUtils. AppModel.init(Context) builds an instance from what
 * PreferenceUtils returns and stores that PreferenceUtils in a static field that every instance's
 * setters use. For that reason init must run before any setter, getZhangjiegou or clear. Each
 * field setter assigns the field first and then writes the same value through, and every getter
 * except getZhangjiegou reads only the in-memory copy. Public fields can also be assigned
 * directly, which changes memory only. clear resets the login fields through their setters before
 * calling utils.clear.
 */
package com.ixvafen.lawtest.beans;

import android.content.Context;

import com.ixvafen.lawtest.utils.PreferenceUtils;

public class AppModel {
    /**
     * Private, and written only by init and setNickName, so every change made through this class
     * is also saved.
     */
    private String nickName;// 昵称
    public String sex;// 性别
    public String birthday;// 生日
    public String education;//学历
    public String edutype;
    public String level;//等级

    /**
     * Public fields like this one can be assigned directly, which changes only memory; setJixu is
     * the path that also saves the value.
     */
    public String jixu;//继续上次做的题
    public String timed;
    public String alipay;//支付宝
    public String tels;//手机
    public String background; //背景
    /**
     * power, nums, papers, simulation and bar default to 0, and init copies a stored value only
     * when it differs from -1.
     */
    public int power;
    public int nums;
    public int papers;
    public int simulation;
    public int bar;
    public String moneys;
    /**
     * init copies whatever utils.getId returns, with no sentinel check; clear sets it back to 0
     * and saves that.
     */
    private int id;
    private String username;
    /**
     * Defaults to false, but init always overwrites it from utils.isLogin.
     */
    private boolean login = false;
    private String password;//密码
    private String avatar;//头像
    private String tel;//电话
    private String version; //最后一次的版本
    private String is_intro; //是否看过引导页
    public String levelnum; //等级
    private String passwords;//二级密码
    public String textColor;//字体颜色
    public String bgColor;//背景颜色
    /**
     * Follows the int rule in init: a stored -1 leaves textSize at 0.
     */
    public int textSize;//字号大小
    public String moshi;//模式
    public String beiti; //背诵
    public String imei;
    public String addtime;
    public String trueName;//个人名字
    public String idcard;//身份证
    public String school;//学校

    public String getJixu() {
        return jixu;
    }

    /**
     * Every field setter in this class follows this order: field first, then the same value
     * written through the static utils, which stays null until init has run.
     */
    public void setJixu(String jixu) {
        this.jixu = jixu;
        utils.setJixu(jixu);
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
        utils.setImei(imei);
    }


    public String getBeiti() {
        return beiti;
    }

    public void setBeiti(String beiti) {
        this.beiti = beiti;
        utils.setBeiti(beiti);
    }

    public String getMoshi() {
        return moshi;
    }

    public void setMoshi(String moshi) {
        this.moshi = moshi;
        utils.setMoshi(moshi);
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * No range check is made here; if storage later hands back -1, init treats it as absent and
     * textSize reads 0.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        utils.setTextSize(textSize);
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
        utils.setBgColor(bgColor);
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        utils.setTextColor(textColor);
    }

    public int getBar() {
        return bar;
    }

    public void setBar(int bar) {
        this.bar = bar;
        utils.setBar(bar);
    }

    public int getSimulation() {
        return simulation;
    }

    public void setSimulation(int simulation) {
        this.simulation = simulation;
        utils.setSimulation(simulation);
    }

    public int getPapers() {
        return papers;
    }

    public void setPapers(int papers) {
        this.papers = papers;
        utils.setPapers(papers);
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
        utils.setNums(nums);
    }

    public String getMoneys() {
        return moneys;
    }

    public void setMoneys(String moneys) {
        this.moneys = moneys;
        utils.setMoneys(moneys);
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
        utils.setTrueName(trueName);
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
        utils.setIdcard(idcard);
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
        utils.setSchool(school);
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
        utils.setBackground(background);
    }

    public String getTimed() {
        return timed;
    }

    public void setTimed(String timed) {
        this.timed = timed;
        utils.setTimed(timed);
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
        utils.setPower(power);
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
        utils.setAddtime(addtime);
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
        utils.setAlipay(alipay);
    }

    public String getTels() {
        return tels;
    }

    public void setTels(String tels) {
        this.tels = tels;
        utils.setTels(tels);
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        utils.setBirthday(birthday);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        utils.setNickName(nickName);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        utils.setSex(sex);
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        utils.setEducation(education);
    }

    public String getEdutype() {
        return edutype;
    }

    public void setEdutype(String edutype) {
        this.edutype = edutype;
        utils.setEdutype(edutype);
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        utils.setLevel(level);
    }

    /**
     * Static, so one PreferenceUtils serves every AppModel; each init call replaces it, and older
     * instances then save through the newest one.
     */
    private static PreferenceUtils utils;

    // Reads the stored values into a new model without writing them back
    public static AppModel init(Context context) {
        // Starts from Java defaults: null strings, 0 ints and login false.
        AppModel appModel = new AppModel();
        // Assigning the shared utils here is what makes the setters usable afterwards.
        utils = PreferenceUtils.init(context);
        // login and id are primitives and are copied without any check.
        appModel.login = utils.isLogin();
        appModel.id = utils.getId();
        // Each string getter is called twice, once for the test and once for the value; a null
        // leaves the field at its default null.
        if (utils.getUsername() != null) {
            appModel.username = utils.getUsername();

        }
        if (utils.getPassword() != null) {
            appModel.password = utils.getPassword();

        }
        if (utils.getAvatar() != null) {
            appModel.avatar = utils.getAvatar();
        }
        if (utils.getTel() != null) {
            appModel.tel = utils.getTel();
        }
        if (utils.getNickName() != null) {
            appModel.nickName = utils.getNickName();
        }
        if (utils.getTels() != null) {
            appModel.tels = utils.getTels();
        }
        if (utils.getVersion() != null) {
            appModel.version = utils.getVersion();
        }
        if (utils.getIsIntro() != null) {
            appModel.is_intro = utils.getIsIntro();
        }
        if (utils.getJixu() != null) {
            appModel.jixu = utils.getJixu();
        }
        if (utils.getImei() != null) {
            appModel.imei = utils.getImei();
        }
        if (utils.getPasswords() != null) {
            appModel.passwords = utils.getPasswords();
        }
        if (utils.getBirthday() != null) {
            appModel.birthday = utils.getBirthday();
        }
        if (utils.getSex() != null) {
            appModel.sex = utils.getSex();
        }
        if (utils.getBeiti() != null) {
            appModel.beiti = utils.getBeiti();
        }
        if (utils.getMoshi() != null) {
            appModel.moshi = utils.getMoshi();
        }
        if (utils.getEducation() != null) {
            appModel.education = utils.getEducation();
        }
        if (utils.getEdutype() != null) {
            appModel.edutype = utils.getEdutype();
        }
        if (utils.getTextColor() != null) {
            appModel.textColor = utils.getTextColor();
        }
        if (utils.getBgColor() != null) {
            appModel.bgColor = utils.getBgColor();
        }
        // Ints use -1 as the skip marker: a stored textSize of -1 leaves textSize at 0, while a
        // stored 16 sets it to 16.
        if (utils.getTextSize() != -1) {
            appModel.textSize = utils.getTextSize();
        }
        if (utils.getLevel() != null) {
            appModel.level = utils.getLevel();
        }
        if (utils.getLevel() != null) {
            appModel.level = utils.getLevel();
        }
        if (utils.getLevelnum() != null) {
            appModel.levelnum = utils.getLevelnum();
        }
        if (utils.getAlipay() != null) {
            appModel.alipay = utils.getAlipay();
        }
        if (utils.getSchool() != null) {
            appModel.school = utils.getSchool();
        }
        if (utils.getTrueName() != null) {
            appModel.trueName = utils.getTrueName();
        }
        if (utils.getIdcard() != null) {
            appModel.idcard = utils.getIdcard();
        }
        if (utils.getMoneys() != null) {
            appModel.moneys = utils.getMoneys();
        }
        if (utils.getBackground() != null) {
            appModel.background = utils.getBackground();
        }
        // The same -1 rule covers power, simulation, nums, bar and papers.
        if (utils.getPower() != -1) {
            appModel.power = utils.getPower();
        }
        if (utils.getSimulation() != -1) {
            appModel.simulation = utils.getSimulation();
        }
        if (utils.getNums() != -1) {
            appModel.nums = utils.getNums();
        }
        if (utils.getBar() != -1) {
            appModel.bar = utils.getBar();
        }
        if (utils.getPapers() != -1) {
            appModel.papers = utils.getPapers();
        }
        if (utils.getTimed() != null) {
            appModel.timed = utils.getTimed();
        }
        if (utils.getAddtime() != null) {
            appModel.addtime = utils.getAddtime();
        }
        return appModel;
    }

    /**
     * Returns the in-memory flag only; a change made to storage elsewhere is not seen until the
     * next init.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        utils.setLogin(login);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        utils.setId(id);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        utils.setUsername(username);
    }

    /**
     * No field backs this value: the GoodsBean goes straight to storage, and getZhangjiegou asks
     * utils on every call, so it reflects storage rather than this instance.
     */
    public void setZhangjiegou(GoodsBean goodsBean) {
        utils.setZhangjiegou(goodsBean);
    }

    public GoodsBean getZhangjiegou() {
        return utils.getZhangjiegou();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        utils.setPassword(password);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        utils.setAvatar(avatar);
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        utils.setTel(tel);
    }

    public String getLevelnum() {
        return levelnum;
    }

    public void setLevelnum(String levelnum) {
        this.levelnum = levelnum;
        utils.setLevelnum(levelnum);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        utils.setVersion(version);
    }

    public String getIsIntro() {
        return is_intro;
    }

    public void setIsIntro(String is_intro) {
        this.is_intro = is_intro;
        utils.setIsIntro(is_intro);
    }

    public String getPasswords() {
        return passwords;
    }

    public void setPasswords(String passwords) {
        this.passwords = passwords;
        utils.setPasswords(passwords);
    }

    /**
     * Resets login, id, username, password and avatar through their setters, so storage receives
     * false, 0 and empty strings before utils.clear runs. Other fields, such as nickName or
     * textSize, keep their values on this object until a new init.
     */
    public void clear() {
        setLogin(false);
        setId(0);
        // After clear, getUsername returns an empty string rather than null.
        setUsername("");
        setPassword("");
        setAvatar("");
        utils.clear();
    }
}
