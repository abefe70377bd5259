/*
 * Keeps the signed-in user's profile, account fields and reading or quiz display settings in one
 * private SharedPreferences file, shared by the whole process. init builds the single instance on
 * its first call and returns that same instance afterwards, so a Context passed on later calls is
 * ignored. Each getter reads one key with a fixed default: null for strings, false for login, 16
 * for text size and 0 for the other ints. Each setter writes through the one shared Editor and
 * calls commit, which writes synchronously before returning. One key holds an object stored as
 * JSON, and clear wipes every key in the file.
 */
package com.ixvafen.lawtest.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.lawtest.beans.GoodsBean;

public class PreferenceUtils {
    /**
     * The single Editor that every setter uses; because each setter commits right after its put,
     * each commit also writes any other put still pending on this editor.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Holds the one instance; it is created by init and never replaced.
     */
    private static PreferenceUtils mUtil;
    /**
     * Static, but assigned only in the private constructor, so it stays null until init has run
     * once; every getter reads through it.
     */
    private static SharedPreferences mSharedPreference;
    /**
     * Name of the backing file; changing it leaves earlier saved values in the old file, where no
     * getter reads them.
     */
    private static final String PREFERENCE_NAME = "_ZYKJMJ";

    private static final String AVATAR = "avatar";
    private static final String LOGIN = "login";//登录
    private static final String KEY = "key";//用户标记
    private static final String VERSION = "version";
    private static final String IS_INTRO = "is_intro";//引导页
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String ID = "id";
    private static final String NICKNAME = "nickName";
    private static final String TEL = "tel";
    private static final String TEXTCOLOR = "textColor";
    private static final String BGCOLOR = "bgColor";
    private static final String SEX = "sex";//性别
    private static final String BIRTHDAY = "birthday";//生日
    private static final String SCHOOL = "school";//学校
    private static final String EDUCATION = "education";//阶段  1初中,2高中,3大学,4研究生'
    private static final String EDUTYPE = "edutype";//  是否全日制:默认1:是，2:否,'
    private static final String LEVEL = "level";//级别
    /**
     * Data is stored and found under the literal string, not the constant's name; changing the
     * string would strand values already saved under it.
     */
    private static final String PASSWORDS = "passwodrs";//交易密码 使用json保存数组
    private static final String TELS = "tels";//手机号 使用json保存数组
    private static final String LEVELNUM = "levelnum";//等级积分
    private static final String ALIPAY = "alipay";
    private static final String TRUENAME = "trueName";
    private static final String IDCARD = "idcard";
    private static final String MONEYS = "moneys";//余额
    private static final String BACKGROUND = "background";//背景
    private static final String POWER = "power";//权限分级:1普通;2S
    private static final String NUMS = "nums";//练习答题数
    private static final String JIXU = "jixu";//记录章节目录
    private static final String TEXTSIZE = "textSize";//字体大小
    private static final String SIMULATION = "simulation";//模式：夜间/日间
    private static final String MOSHI = "moshi";//1顺序、2随机
    private static final String BEITI = "beiti";//1激活、2屏蔽
    private static final String BAR = "bar";//进度条：1 隐藏、2显示
    private static final String PAPERS = "papers";//试题版本:1:标准；2：夜间；3护眼；
    private static final String TIMED = "timed";//同步计时
    private static final String ADDTIME = "addtime";
    private static final String IMEI = "imei";//imei
    private static final String ZHANGJIEGOU = "zhangjiegou";//zhangjiegou

    /**
     * Opens the file in MODE_PRIVATE and keeps no reference to the Context itself, only the
     * preferences object and its editor.
     */
    private PreferenceUtils(Context context){
        mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }

    /**
     * Synchronized so that two threads calling init at the same moment cannot both see null and
     * build two instances with two separate editors.
     */
    public static synchronized PreferenceUtils init(Context context){
        if(mUtil==null){
            mUtil=new PreferenceUtils(context);
        }
        return mUtil;
    }
    /**
     * Reads the JSON written by setZhangjiegou and turns it back into a GoodsBean; it returns null
     * when the key was never set or was removed by clear.
     */
    public GoodsBean getZhangjiegou() {
        String json=mSharedPreference.getString(ZHANGJIEGOU,null);
        return json!=null?JsonUtils.deserialize(json,GoodsBean.class):null;
    }
    public void setZhangjiegou(GoodsBean zhangjiegou) {
        // Gson writes a null argument as the text "null", so the key stays present and the
        // getter's null check does not treat it as missing.
        mEditor.putString(ZHANGJIEGOU,new Gson().toJson(zhangjiegou));
        mEditor.commit();
    }


    /**
     * Reads false until setLogin(true) has been called, and false again after clear.
     */
    public boolean isLogin() {
        return mSharedPreference.getBoolean(LOGIN,false);
    }
    /**
     * A value of 0 means no id has been stored.
     */
    public int getId() {
        return mSharedPreference.getInt(ID,0);
    }
    public String getBirthday() {
        return mSharedPreference.getString(BIRTHDAY,null);
    }
    public String getNickName() {
        return mSharedPreference.getString(NICKNAME,null);
    }
    public String getJixu() {
        return mSharedPreference.getString(JIXU,null);
    }
    public String getSex() {
        return mSharedPreference.getString(SEX,null);
    }
    public String getSchool() {
        return mSharedPreference.getString(SCHOOL,null);
    }
    public String getEducation() {
        return mSharedPreference.getString(EDUCATION,null);
    }
    public String getEdutype() {
        return mSharedPreference.getString(EDUTYPE,null);
    }
    public String getLevel() {
        return mSharedPreference.getString(LEVEL,null);
    }
    public String getBeiti() {
        return mSharedPreference.getString(BEITI,null);
    }
    public String getMoshi() {
        return mSharedPreference.getString(MOSHI,null);
    }
    /**
     * Returns the stored text as it is; the JSON array described on the key is not parsed here.
     */
    public String getTels() {
        return mSharedPreference.getString(TELS,null);
    }




    public String getUsername() {
        return mSharedPreference.getString(USERNAME,null);
    }
    public String getPassword() {
        return mSharedPreference.getString(PASSWORD,null);
    }
    public String getAvatar() {
        return mSharedPreference.getString(AVATAR,null);
    }
    public String getTel() {
        return mSharedPreference.getString(TEL,null);
    }
    public String getKey() {
        return mSharedPreference.getString(KEY,null);
    }
    public String getImei() {
        return mSharedPreference.getString(IMEI,null);
    }
    public String getVersion() {
        return mSharedPreference.getString(VERSION,null);
    }
    public String getIsIntro() {
        return mSharedPreference.getString(IS_INTRO,null);
    }
    /**
     * Like getTels, this returns the raw JSON text without parsing it.
     */
    public String getPasswords() {
        return mSharedPreference.getString(PASSWORDS,null);
    }
    public String getLevelnum() {
        return mSharedPreference.getString(LEVELNUM,null);
    }
    public String getTextColor() {
        return mSharedPreference.getString(TEXTCOLOR,null);
    }
    public String getBgColor() {
        return mSharedPreference.getString(BGCOLOR,null);
    }
    public String getAlipay() {
        return mSharedPreference.getString(ALIPAY,null);
    }
    public String getTrueName() {
        return mSharedPreference.getString(TRUENAME,null);
    }
    public String getIdcard() {
        return mSharedPreference.getString(IDCARD,null);
    }
    public String getMoneys() {
        return mSharedPreference.getString(MONEYS,null);
    }
    public String getBackground() {
        return mSharedPreference.getString(BACKGROUND,null);
    }
    /**
     * Reads 0 when unset, which is neither of the levels 1 and 2 listed on the key.
     */
    public int getPower() {
        return mSharedPreference.getInt(POWER,0);
    }
    public int getNums() {
        return mSharedPreference.getInt(NUMS,0);
    }
    /**
     * Defaults to 16 rather than 0, so after clear the text size reads back as 16.
     */
    public int getTextSize() {
        return mSharedPreference.getInt(TEXTSIZE,16);
    }
    /**
     * Reads 0 when the mode has never been set.
     */
    public int getSimulation() {
        return mSharedPreference.getInt(SIMULATION,0);
    }
    public int getBar() {
        return mSharedPreference.getInt(BAR,0);
    }
    /**
     * Reads 0 when unset, which is outside the values 1 to 3 listed on the key.
     */
    public int getPapers() {
        return mSharedPreference.getInt(PAPERS,0);
    }
    public String getTimed() {
        return mSharedPreference.getString(TIMED,null);
    }
    public String getAddtime() {
        return mSharedPreference.getString(ADDTIME,null);
    }

    /**
     * Every string setter follows this pattern: one put, then an immediate commit. Passing null to
     * putString removes the key, so the matching getter then returns its default of null.
     */
    public void setAddtime(String addtime) {
        mEditor.putString(ADDTIME,addtime);
        mEditor.commit();
    }



    public void setTimed(String timed) {
        mEditor.putString(TIMED,timed);
        mEditor.commit();
    }
    public void setJixu(String jixu) {
        mEditor.putString(JIXU,jixu);
        mEditor.commit();
    }
    public void setTextColor(String textColor) {
        mEditor.putString(TEXTCOLOR,textColor);
        mEditor.commit();
    }
    public void setBgColor(String bgColor) {
        mEditor.putString(BGCOLOR,bgColor);
        mEditor.commit();
    }
    public void setImei(String imei) {
        mEditor.putString(IMEI,imei);
        mEditor.commit();
    }
    /**
     * Int setters store whatever they are given, with no range check; for example, setPapers(5) is
     * saved and later read back as 5.
     */
    public void setSimulation(int simulation) {
        mEditor.putInt(SIMULATION,simulation);
        mEditor.commit();
    }
    public void setTextSize(int textSize) {
        mEditor.putInt(TEXTSIZE,textSize);
        mEditor.commit();
    }
    public void setBar(int bar) {
        mEditor.putInt(BAR,bar);
        mEditor.commit();
    }
    public void setPapers(int papers) {
        mEditor.putInt(PAPERS,papers);
        mEditor.commit();
    }
    public void setPower(int power) {
        mEditor.putInt(POWER,power);
        mEditor.commit();
    }
    public void setNums(int nums) {
        mEditor.putInt(NUMS,nums);
        mEditor.commit();
    }
    public void setBackground(String background) {
        mEditor.putString(BACKGROUND,background);
        mEditor.commit();
    }
    public void setMoneys(String moneys) {
        mEditor.putString(MONEYS,moneys);
        mEditor.commit();
    }
    public void setBeiti(String beiti) {
        mEditor.putString(BEITI,beiti);
        mEditor.commit();
    }
    public void setMoshi(String moshi) {
        mEditor.putString(MOSHI,moshi);
        mEditor.commit();
    }
    public void setIdcard(String idcard) {
        mEditor.putString(IDCARD,idcard);
        mEditor.commit();
    }
    public void setTrueName(String trueName) {
        mEditor.putString(TRUENAME,trueName);
        mEditor.commit();
    }
    public void setSchool(String school) {
        mEditor.putString(SCHOOL,school);
        mEditor.commit();
    }
    public void setAlipay(String alipay) {
        mEditor.putString(ALIPAY,alipay);
        mEditor.commit();
    }
    /**
     * Login is the only boolean key, and it is stored with putBoolean.
     */
    public void setLogin(boolean login) {
        mEditor.putBoolean(LOGIN,login);
        mEditor.commit();
    }
    public void setId(int id) {
        mEditor.putInt(ID,id);
        mEditor.commit();
    }

    public void setUsername(String username) {
        mEditor.putString(USERNAME,username);
        mEditor.commit();
    }
    public void setPassword(String password) {
        mEditor.putString(PASSWORD,password);
        mEditor.commit();
    }

    public void setNickName(String nickName) {
        mEditor.putString(NICKNAME,nickName);
        mEditor.commit();
    }

    public void setAvatar(String avatar) {
        mEditor.putString(AVATAR,avatar);
        mEditor.commit();
    }
    public void setTel(String tel) {
        mEditor.putString(TEL,tel);
        mEditor.commit();
    }
    public void setTels(String tels) {
        mEditor.putString(TELS,tels);
        mEditor.commit();
    }
    public void setBirthday(String birthday) {
        mEditor.putString(BIRTHDAY,birthday);
        mEditor.commit();
    }
    public void setSex(String sex) {
        mEditor.putString(SEX,sex);
        mEditor.commit();
    }
    public void setEducation(String education) {
        mEditor.putString(EDUCATION,education);
        mEditor.commit();
    }
    public void setEdutype(String edutype) {
        mEditor.putString(EDUTYPE,edutype);
        mEditor.commit();
    }
    public void setLevel(String level) {
        mEditor.putString(LEVEL,level);
        mEditor.commit();
    }
    public void setKey(String key) {
        mEditor.putString(KEY,key);
        mEditor.commit();
    }
    public void setVersion(String version) {
        mEditor.putString(VERSION,version);
        mEditor.commit();
    }
    public void setIsIntro(String isIntro) {
        mEditor.putString(IS_INTRO,isIntro);
        mEditor.commit();
    }
    public void setPasswords(String passwords) {
        mEditor.putString(PASSWORDS,passwords);
        mEditor.commit();
    }
    public void setLevelnum(String levelnum) {
        mEditor.putString(LEVELNUM,levelnum);
        mEditor.commit();
    }




    /**
     * Removes every key in the file, including the login flag and all display settings; the
     * instance stays usable, and the getters then return their defaults.
     */
    public void clear() {
        mEditor.clear();
        mEditor.commit();
    }
}
