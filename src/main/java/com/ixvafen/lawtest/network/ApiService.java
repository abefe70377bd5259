/*
 * Declares the app's server endpoints for Retrofit. No request leaves until the returned
 * Observable is subscribed, and each subscription makes a fresh HTTP call. Every reply is decoded
 * by Gson into BaseEntityRes, with datas typed per method as a single bean, an ArrayList, a
 * PageBean or an ArrayBean. A reply whose JSON does not fit that type reaches the subscriber's
 * onError instead of onNext, and so does an HTTP status outside 2xx. Code and message are
 * therefore seen only for well-formed replies.
 */
package com.ixvafen.lawtest.network;

import com.ixvafen.lawtest.beans.AboutBean;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.BaogaoNewBean;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.beans.GoodsBean;
import com.ixvafen.lawtest.beans.HistroyBean;
import com.ixvafen.lawtest.beans.HomeBean;
import com.ixvafen.lawtest.beans.JiKaoBean;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.beans.KemuPigaiBean;
import com.ixvafen.lawtest.beans.LNBean;
import com.ixvafen.lawtest.beans.MyNoticeBean;
import com.ixvafen.lawtest.beans.MyPowerBean;
import com.ixvafen.lawtest.beans.NoticeBean;
import com.ixvafen.lawtest.beans.PageBean;
import com.ixvafen.lawtest.beans.RechargeBean;
import com.ixvafen.lawtest.beans.ScoreBean;
import com.ixvafen.lawtest.beans.SelfBean;
import com.ixvafen.lawtest.beans.ShareBean;
import com.ixvafen.lawtest.beans.TestBean;
import com.ixvafen.lawtest.beans.TimeErrorBean;
import com.ixvafen.lawtest.beans.TimeNoticeBean;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.beans.ZhenTiBean;
import com.ixvafen.lawtest.beans.ZhuguantiBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The Retrofit service behind Net.getService(): one method per HttpUtils method, same name, posted to
 * Api/<name> under base_url. The String calls send their cipher as the form field "args", the Map
 * calls send their map ({"args": cipher}) as form fields, and alter, addtopic and ceshi are multipart.
 */
public interface ApiService {

    /**
     * Plain list in datas; a reply without datas leaves the list null rather than empty.
     */
    @FormUrlEncoded
    @POST("Api/kemu")
    Observable<BaseEntityRes<ArrayList<KeMuBean>>> kemu(@Field("args") String args);

    /**
     * Same row type as kemu, so both replies must share the KeMuBean JSON shape.
     */
    @FormUrlEncoded
    @POST("Api/getCategories")
    Observable<BaseEntityRes<ArrayList<KeMuBean>>> getCategories(@Field("args") String args);

    /**
     * Paged reply; subjectiveCorrectionList and getCategoryQuestions below decode datas into the
     * same PageBean<ZhuguantiBean>.
     */
    @FormUrlEncoded
    @POST("Api/zhuguanti")
    Observable<BaseEntityRes<PageBean<ZhuguantiBean>>> zhuguanti(@Field("args") String args);

    @FormUrlEncoded
    @POST("Api/subjectiveCorrectionList")
    Observable<BaseEntityRes<PageBean<ZhuguantiBean>>> subjectiveCorrectionList(@Field("args") String args);

    @FormUrlEncoded
    @POST("Api/getCategoryQuestions")
    Observable<BaseEntityRes<PageBean<ZhuguantiBean>>> getCategoryQuestions(@Field("args") String args);

    /**
     * Raw BaseEntityRes: datas comes back as Gson's generic Object (a map, list, string, number or
     * boolean), so callers go by code and message only.
     */
    @FormUrlEncoded
    @POST("Api/submitSubjectiveAnswer")
    Observable<BaseEntityRes> submitSubjectiveAnswer(@Field("args") String args);

    /**
     * Also raw; ZhuguantiPigaiTimeFragment posts the encrypted oldId here and reloads its list on
     * code 200.
     */
    @FormUrlEncoded
    @POST("Api/removeCorrection")
    Observable<BaseEntityRes> removeCorrection(@Field("args") String args);

    /**
     * Unpaged list of KemuPigaiBean rows.
     */
    @FormUrlEncoded
    @POST("Api/getCorrectionList")
    Observable<BaseEntityRes<ArrayList<KemuPigaiBean>>> getCorrectionList(@Field("args") String args);

    /**
     * Raw like submitSubjectiveAnswer; only code and message are meaningful to callers.
     */
    @FormUrlEncoded
    @POST("Api/requestCorrection")
    Observable<BaseEntityRes> requestCorrection(@Field("args") String args);

    /**
     * Posted to Api/Register with a capital R; like login, it returns a UserBean.
     */
    @FormUrlEncoded
    @POST("Api/Register")
    Observable<BaseEntityRes<UserBean>> Register(@Field("args") String args);

    /**
     * First FieldMap call: a null key or value in the map makes Retrofit fail the request with
     * IllegalArgumentException instead of sending it.
     */
    @FormUrlEncoded
    @POST("Api/MyNotice")
    Observable<BaseEntityRes<ArrayList<MyNoticeBean>>> MyNotice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/login")
    Observable<BaseEntityRes<UserBean>> login(@Field("args") String args);

    /**
     * datas is typed Object, so any JSON shape decodes without error.
     */
    @FormUrlEncoded
    @POST("Api/forget")
    Observable<BaseEntityRes<Object>> forget(@Field("args") String args);

    @FormUrlEncoded
    @POST("Api/home")
    Observable<BaseEntityRes<HomeBean>> home(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/every")
    Observable<BaseEntityRes<EveryBean>> every(@FieldMap Map<String, Object> map);

    /**
     * stshare, dtshare and xtshare differ only in path; all three decode into ShareBean.
     */
    @FormUrlEncoded
    @POST("Api/stshare")
    Observable<BaseEntityRes<ShareBean>> stshare(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/dtshare")
    Observable<BaseEntityRes<ShareBean>> dtshare(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/xtshare")
    Observable<BaseEntityRes<ShareBean>> xtshare(@FieldMap Map<String, Object> map);

    /**
     * collect, limit, del_error and addbarrecord all carry a list of strings in datas.
     */
    @FormUrlEncoded
    @POST("Api/collect")
    Observable<BaseEntityRes<ArrayList<String>>> collect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/limit")
    Observable<BaseEntityRes<ArrayList<String>>> limit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/del_error")
    Observable<BaseEntityRes<ArrayList<String>>> del_error(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/addbarrecord")
    Observable<BaseEntityRes<ArrayList<String>>> addbarrecord(@FieldMap Map<String, Object> map);

    /**
     * back returns one BaoGaoBean, while mark below returns them wrapped in ArrayBean.
     */
    @FormUrlEncoded
    @POST("Api/back")
    Observable<BaseEntityRes<BaoGaoBean>> back(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/report")
    Observable<BaseEntityRes<ArrayList<String>>> report(@FieldMap Map<String, Object> map);

    /**
     * ArrayBean is a separate wrapper type from ArrayList, so datas must match its fields.
     */
    @FormUrlEncoded
    @POST("Api/notice")
    Observable<BaseEntityRes<ArrayBean<NoticeBean>>> notice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/typea")
    Observable<BaseEntityRes<ArrayList<TypeaBean>>> typea(@FieldMap Map<String, Object> map);

    /**
     * typebc, hot, error, types and easymistake all decode their rows as TypeBBean.
     */
    @FormUrlEncoded
    @POST("Api/typebc")
    Observable<BaseEntityRes<ArrayList<TypeBBean>>> typebc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/hot")
    Observable<BaseEntityRes<ArrayList<TypeBBean>>> hot(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/error")
    Observable<BaseEntityRes<ArrayList<TypeBBean>>> error(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/types")
    Observable<BaseEntityRes<ArrayList<TypeBBean>>> types(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/easymistake")
    Observable<BaseEntityRes<ArrayList<TypeBBean>>> easymistake(@FieldMap Map<String, Object> map);

    /**
     * bar and the test* endpoints return EveryBean rows in ArrayBean; among them, testone alone
     * returns a single EveryBean.
     */
    @FormUrlEncoded
    @POST("Api/bar")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> bar(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/testmachine")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> testmachine(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/testexam")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> testexam(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/testclassexam")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> testclassexam(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/testsimulation")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> testsimulation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/testone")
    Observable<BaseEntityRes<EveryBean>> testone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/test_random")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> test_random(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/test_randomtype")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> test_randomtype(@FieldMap Map<String, Object> map);

    /**
     * Rows are TimeErrorBean, unlike the other ArrayBean replies.
     */
    @FormUrlEncoded
    @POST("Api/timed")
    Observable<BaseEntityRes<ArrayBean<TimeErrorBean>>> timed(@FieldMap Map<String, Object> map);

    /**
     * Returns a string list, like altertimed and clear_bar below.
     */
    @FormUrlEncoded
    @POST("Api/changePassword")
    Observable<BaseEntityRes<ArrayList<String>>> changePassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/mark")
    Observable<BaseEntityRes<ArrayBean<BaoGaoBean>>> mark(@FieldMap Map<String, Object> map);

    /**
     * annal, annals and annalsd return an ArrayBean of TestBean, TypeaBean and HistroyBean
     * respectively.
     */
    @FormUrlEncoded
    @POST("Api/annal")
    Observable<BaseEntityRes<ArrayBean<TestBean>>> annal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/annals")
    Observable<BaseEntityRes<ArrayBean<TypeaBean>>> annals(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/annalsd")
    Observable<BaseEntityRes<ArrayBean<HistroyBean>>> annalsd(@FieldMap Map<String, Object> map);

    /**
     * paper and papers are plain lists, of LNBean and ZhenTiBean rows.
     */
    @FormUrlEncoded
    @POST("Api/paper")
    Observable<BaseEntityRes<ArrayList<LNBean>>> paper(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/papers")
    Observable<BaseEntityRes<ArrayList<ZhenTiBean>>> papers(@FieldMap Map<String, Object> map);

    /**
     * exam and randomtype reuse KeMuBean, the row type of kemu.
     */
    @FormUrlEncoded
    @POST("Api/exam")
    Observable<BaseEntityRes<ArrayList<KeMuBean>>> exam(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/randomtype")
    Observable<BaseEntityRes<ArrayList<KeMuBean>>> randomtype(@FieldMap Map<String, Object> map);

    /**
     * machine and simulation share JiKaoBean rows.
     */
    @FormUrlEncoded
    @POST("Api/machine")
    Observable<BaseEntityRes<ArrayList<JiKaoBean>>> machine(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/simulation")
    Observable<BaseEntityRes<ArrayList<JiKaoBean>>> simulation(@FieldMap Map<String, Object> map);

    /**
     * self decodes a SelfBean, while selfInfo returns the UserBean type that login and alter also
     * return.
     */
    @FormUrlEncoded
    @POST("Api/self")
    Observable<BaseEntityRes<SelfBean>> self(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/selfInfo")
    Observable<BaseEntityRes<UserBean>> selfInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/marks")
    Observable<BaseEntityRes<ScoreBean>> marks(@FieldMap Map<String, Object> map);

    /**
     * Multipart: each map key names a part whose body and content type come from its RequestBody,
     * so files and text fields can go in one request.
     */
    @Multipart
    @POST("Api/alter")
    Observable<BaseEntityRes<UserBean>> alter(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("Api/addtopic")
    Observable<BaseEntityRes<ArrayList<String>>> addtopic(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("Api/altertimed")
    Observable<BaseEntityRes<ArrayList<String>>> altertimed(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/clear_bar")
    Observable<BaseEntityRes<ArrayList<String>>> clear_bar(@FieldMap Map<String, Object> map);

    /**
     * Multipart like alter, but the reply has the same shape as the test* endpoints.
     */
    @Multipart
    @POST("Api/ceshi")
    Observable<BaseEntityRes<ArrayBean<EveryBean>>> ceshi(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("Api/care")
    Observable<BaseEntityRes<ArrayList<TimeNoticeBean>>> care(@FieldMap Map<String, Object> map);

    /**
     * pays and pay both decode into RechargeBean; new_pays uses GoodsBean instead.
     */
    @FormUrlEncoded
    @POST("Api/pays")
    Observable<BaseEntityRes<RechargeBean>> pays(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/about")
    Observable<BaseEntityRes<AboutBean>> about(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/otherlogin")
    Observable<BaseEntityRes<AboutBean>> otherlogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/pay")
    Observable<BaseEntityRes<RechargeBean>> pay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/my_power")
    Observable<BaseEntityRes<MyPowerBean>> my_power(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/new_pays")
    Observable<BaseEntityRes<GoodsBean>> new_pays(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/myStudy")
    Observable<BaseEntityRes<BaogaoNewBean>> myStudy(@FieldMap Map<String, Object> map);

    /**
     * Object datas, as with forget; only code and message matter.
     */
    @FormUrlEncoded
    @POST("Api/logout")
    Observable<BaseEntityRes<Object>> logout(@FieldMap Map<String, Object> map);
}
