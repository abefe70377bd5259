/*
 * Wraps each remote call of the network service in a static method that starts the request on a
 * background thread and hands the result to the caller's subscriber on the Android main thread.
 * Every method follows one path. It asks Net.getService() for an Observable, applies subscribeOn
 * with the shared io scheduler and observeOn with the shared main scheduler, subscribes the given
 * subscriber, and adds the returned Subscription to one static CompositeSubscription. That
 * composite, the two schedulers and the Gson instance are class-wide state created once when the
 * class loads. Methods return at once, and results, errors and completion arrive later through the
 * subscriber.
 */
package com.ixvafen.lawtest.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds only static members, so callers use it without creating an instance, and all calls share
 * one set of schedulers and one subscription container.
 */
public class HttpUtils {
    /**
     * Built once in the static block below; being private, it can only be reached from within this
     * class.
     */
    private static Gson gson;

    static {
        // Runs once when the class loads, before any request method can execute, so the field is
        // set before its first possible use.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // disableHtmlEscaping makes Gson write characters such as <, >, & and = literally instead
        // of as unicode escapes, so any JSON it produces keeps them readable.
        gson = gsonBuilder.disableHtmlEscaping()
                .create();
    }

    /**
     * Collects the Subscription of every request started here, so one call to clear() or
     * unsubscribe() on it cancels all requests still in flight and stops their callbacks. After
     * unsubscribe() the composite stays closed: any later add unsubscribes the new request at
     * once, so every later call in this class would deliver nothing; clear() cancels without
     * closing. Being static and protected, it is shared by this whole package and by subclasses.
     * Nothing shown here removes finished subscriptions, so they stay in it until it is cleared.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Also usable by callers that build their own Observable chains, so their work is cancelled
     * together with the requests started here.
     */
    public static void addSubscription(Subscription s) {
        // If the composite was already unsubscribed, add does not keep s but unsubscribes it
        // immediately.
        mCompositeSubscription.add(s);
    }


    //切换到子线程
    private static Scheduler ioScheduler = Schedulers.io();
    //切换到主线程
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();


    /**
     * 获取科目信息
     */
    public static void kemu(Subscriber<BaseEntityRes<ArrayList<KeMuBean>>> subscriber, String args) {
        // The order of the chain matters. subscribeOn(ioScheduler) runs the request on the io pool, so the
        // main thread never waits on the network. observeOn(mainScheduler) delivers onNext, onError and
        // onCompleted on the Android main thread, so the subscriber may update views. Without
        // observeOn, those callbacks would run on an io thread and touching views from them would
        // throw. The request begins when subscribe is called, and this method returns before any
        // result arrives. Pass a new subscriber for each call, because after its first terminal
        // event it is unsubscribed and gets nothing from a later call. Every method below repeats
        // this same chain.
        addSubscription(
                Net.getService().kemu(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 获取主观题的二级科目列表
     */
    public static void getCategories(Subscriber<BaseEntityRes<ArrayList<KeMuBean>>> subscriber, String args) {
        // Differs from kemu only in the service call; it uses the same String args form and the
        // same ArrayList<KeMuBean> response type, so the same subscriber class fits both.
        addSubscription(
                Net.getService().getCategories(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 获取主观题列表
     */
    public static void zhuguanti(Subscriber<BaseEntityRes<PageBean<ZhuguantiBean>>> subscriber, String args) {
        // The response is a PageBean of ZhuguantiBean, the same type that subjectiveCorrectionList
        // and getCategoryQuestions deliver, so one subscriber class can handle all three lists.
        addSubscription(
                Net.getService().zhuguanti(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 获取主观题批改列表
     */
    public static void subjectiveCorrectionList(Subscriber<BaseEntityRes<PageBean<ZhuguantiBean>>> subscriber, String args) {
        // The Subscription is not returned to the caller, so clearing the shared composite is the
        // only way this class offers to cancel the request early.
        addSubscription(
                Net.getService().subjectiveCorrectionList(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 获取主观知识点  二级分类下的题目
     */
    public static void getCategoryQuestions(Subscriber<BaseEntityRes<PageBean<ZhuguantiBean>>> subscriber, String args) {
        // Any network or parse failure arrives as onError on the main thread, after which the
        // subscriber receives nothing more.
        addSubscription(
                Net.getService().getCategoryQuestions(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 提交主观题答案
     */
    public static void submitSubjectiveAnswer(Subscriber<BaseEntityRes> subscriber, String args) {
        // The response type is the raw BaseEntityRes with no type argument, so the compiler checks
        // nothing about what the subscriber reads from it.
        addSubscription(
                Net.getService().submitSubjectiveAnswer(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 主观题删除批改
     */
    public static void removeCorrection(Subscriber<BaseEntityRes> subscriber, String args) {
        // Uses the same untyped response as submitSubjectiveAnswer; a subscriber that already
        // terminated gets no callbacks if it is passed again.
        addSubscription(
                Net.getService().removeCorrection(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 主观题批改记录
     */
    public static void getCorrectionList(Subscriber<BaseEntityRes<ArrayList<KemuPigaiBean>>> subscriber, String args) {
        // Delivers a list of KemuPigaiBean, the only method here that uses that bean.
        addSubscription(
                Net.getService().getCorrectionList(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 主观题申请批改
     */
    public static void requestCorrection(Subscriber<BaseEntityRes> subscriber, String args) {
        // The request is described only by the single String args; how that string is sent is
        // decided by the service interface, not here.
        addSubscription(
                Net.getService().requestCorrection(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 注册
     */
    public static void Register(Subscriber<BaseEntityRes<UserBean>> subscriber, String args) {
        // Register and login take the same String form and both deliver a UserBean, as do selfInfo
        // and alter further down.
        addSubscription(
                Net.getService().Register(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 消息列表
     */
    public static void MyNotice(Subscriber<BaseEntityRes<ArrayList<MyNoticeBean>>> subscriber, Map<String, Object> body) {
        // First method here to take a Map<String,Object> instead of a String; the map is handed to
        // the service unchanged.
        addSubscription(
                Net.getService().MyNotice(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 登陆
     */
    public static void login(Subscriber<BaseEntityRes<UserBean>> subscriber, String args) {
        // The result arrives on the main thread, so the subscriber may store the user and update
        // views directly in onNext.
        addSubscription(
                Net.getService().login(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }


    /**
     * 重置密码
     */
    public static void forget(Subscriber<BaseEntityRes<Object>> subscriber, String args) {
        // Typed with Object as the payload, so the subscriber receives whatever the parser
        // produced, with no bean type.
        addSubscription(
                Net.getService().forget(args)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 首页
     */
    public static void home(Subscriber<BaseEntityRes<HomeBean>> subscriber, Map<String,Object> body) {
        // Delivers one HomeBean rather than a list.
        addSubscription(
                Net.getService().home(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 每日一练
     */
    public static void every(Subscriber<BaseEntityRes<EveryBean>> subscriber, Map<String,Object> body) {
        // Delivers a single EveryBean, while bar, testmachine and the other test methods below
        // deliver an ArrayBean of the same bean.
        addSubscription(
                Net.getService().every(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 分享
     */
    public static void stshare(Subscriber<BaseEntityRes<ShareBean>> subscriber, Map<String,Object> body) {
        // stshare, dtshare and xtshare share one signature and one response type, ShareBean; only
        // the service method differs, so the caller picks the one that matches the endpoint.
        addSubscription(
                Net.getService().stshare(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 分享
     */
    public static void dtshare(Subscriber<BaseEntityRes<ShareBean>> subscriber, Map<String,Object> body) {
        // Same as stshare except for the service method called.
        addSubscription(
                Net.getService().dtshare(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 分享
     */
    public static void xtshare(Subscriber<BaseEntityRes<ShareBean>> subscriber, Map<String,Object> body) {
        // Third of the share calls with identical types, so a subscriber class written for one
        // fits all three.
        addSubscription(
                Net.getService().xtshare(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 收藏
     */
    public static void collect(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        // Takes a SubscriberRes parameterized with the payload type, here ArrayList<String>,
        // instead of a Subscriber of BaseEntityRes; limit, del_error, addbarrecord, report,
        // changePassword, addtopic, altertimed and clear_bar use the same subscriber type.
        addSubscription(
                Net.getService().collect(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Has the same signature as collect; the two differ only in the service method they call.
     */
    public static void limit(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().limit(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 删除错题
     */
    public static void del_error(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        // The map's keys and values come entirely from the caller; this method adds none of its
        // own.
        addSubscription(
                Net.getService().del_error(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Same form as collect and del_error; failures come through the subscriber's onError, not as
     * an exception thrown from this method.
     */
    public static void addbarrecord(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().addbarrecord(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * Delivers a single BaoGaoBean, while mark delivers an ArrayBean of BaoGaoBean, so their
     * subscribers are not interchangeable.
     */
    public static void back(SubscriberRes<BaoGaoBean> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().back(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 我的-学习报告
     */
    public static void report(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        // The call cannot be awaited: the method returns before the response, and the only way to
        // react to the result is through the subscriber.
        addSubscription(
                Net.getService().report(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 通知列表
     */
    public static void notice(SubscriberRes<ArrayBean<NoticeBean>> subscriber, Map<String,Object> body) {
        // The payload is an ArrayBean of NoticeBean, whereas MyNotice above delivers a plain
        // ArrayList of MyNoticeBean through a Subscriber.
        addSubscription(
                Net.getService().notice(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 章节练习
     */
    public static void typea(SubscriberRes<ArrayList<TypeaBean>> subscriber, Map<String,Object> body) {
        // Delivers a list of TypeaBean; annals further down delivers an ArrayBean of the same
        // bean.
        addSubscription(
                Net.getService().typea(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * typebc, hot, error, types and easymistake all take the same arguments and deliver a list of
     * TypeBBean, so one subscriber class can serve each of them.
     */
    public static void typebc(SubscriberRes<ArrayList<TypeBBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().typebc(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Differs from typebc only in the service method.
     */
    public static void hot(SubscriberRes<ArrayList<TypeBBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().hot(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * A request method, not a callback: failures of this call still arrive in the subscriber's own
     * onError.
     */
    public static void error(SubscriberRes<ArrayList<TypeBBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().error(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Same types as typebc; each call still needs a new subscriber instance.
     */
    public static void types(SubscriberRes<ArrayList<TypeBBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().types(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 易错题
     */
    public static void easymistake(SubscriberRes<ArrayList<TypeBBean>> subscriber, Map<String,Object> body) {
        // Last of the TypeBBean list calls, with the same threading as the rest.
        addSubscription(
                Net.getService().easymistake(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * bar, testmachine, testexam, testclassexam, testsimulation, test_random and test_randomtype
     * all deliver an ArrayBean of EveryBean, while testone delivers a single EveryBean.
     */
    public static void bar(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().bar(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 获取随机考试题
     */
    public static void testmachine(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        // The map is passed on as is, so every key the service needs must be supplied by the
        // caller.
        addSubscription(
                Net.getService().testmachine(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 获取正式考试
     */
    public static void testexam(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        // The result is delivered on the main thread, so a screen showing the exam can fill its
        // views in onNext.
        addSubscription(
                Net.getService().testexam(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 获取分类考试
     */
    public static void testclassexam(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        // Same types as testexam; only the service method differs.
        addSubscription(
                Net.getService().testclassexam(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 获取模拟考试
     */
    public static void testsimulation(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        // Same as testexam apart from the service method.
        addSubscription(
                Net.getService().testsimulation(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Unlike the other test methods, delivers a single EveryBean rather than an ArrayBean.
     */
    public static void testone(Subscriber<BaseEntityRes<EveryBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().testone(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 随机练习
     */
    public static void test_random(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        // Delivers an ArrayBean of EveryBean, the same type as bar.
        addSubscription(
                Net.getService().test_random(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 分项随机练习
     */
    public static void test_randomtype(Subscriber<BaseEntityRes<ArrayBean<EveryBean>>> subscriber, Map<String,Object> body) {
        // Same types as test_random; only the service method differs.
        addSubscription(
                Net.getService().test_randomtype(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 定时模拟
     */
    public static void timed(Subscriber<BaseEntityRes<ArrayBean<TimeErrorBean>>> subscriber, Map<String,Object> body) {
        // The only method that delivers TimeErrorBean entries, wrapped in an ArrayBean.
        addSubscription(
                Net.getService().timed(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 修改密码
     */
    public static void changePassword(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        // Takes a Map<String,Object>, not the String form that forget uses, although both concern
        // passwords.
        addSubscription(
                Net.getService().changePassword(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 判卷
     */
    public static void mark(SubscriberRes<ArrayBean<BaoGaoBean>> subscriber, Map<String,Object> body) {
        // Delivers an ArrayBean of BaoGaoBean; compare back, which delivers one BaoGaoBean.
        addSubscription(
                Net.getService().mark(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 历年记录
     */
    public static void annal(SubscriberRes<ArrayBean<TestBean>> subscriber, Map<String,Object> body) {
        // The only method delivering TestBean entries.
        addSubscription(
                Net.getService().annal(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 历年记录
     */
    public static void annals(SubscriberRes<ArrayBean<TypeaBean>> subscriber, Map<String,Object> body) {
        // Differs from annal in its payload: an ArrayBean of TypeaBean instead of TestBean.
        addSubscription(
                Net.getService().annals(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 历年详情
     */
    public static void annalsd(SubscriberRes<ArrayBean<HistroyBean>> subscriber, Map<String,Object> body) {
        // The only method delivering HistroyBean entries.
        addSubscription(
                Net.getService().annalsd(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 历年列表
     */
    public static void paper(SubscriberRes<ArrayList<LNBean>> subscriber, Map<String,Object> body) {
        // Delivers a plain ArrayList of LNBean, not an ArrayBean.
        addSubscription(
                Net.getService().paper(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 真题列表
     */
    public static void papers(SubscriberRes<ArrayList<ZhenTiBean>> subscriber, Map<String,Object> body) {
        // Delivers a plain ArrayList of ZhenTiBean; it differs from paper by one letter in the
        // name and by its payload type.
        addSubscription(
                Net.getService().papers(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 考试
     */
    public static void exam(SubscriberRes<ArrayList<KeMuBean>> subscriber, Map<String,Object> body) {
        // Delivers ArrayList<KeMuBean> through a SubscriberRes, while kemu delivers the same list
        // through a Subscriber of BaseEntityRes, so their subscribers differ in type.
        addSubscription(
                Net.getService().exam(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 随机练习类型分类
     */
    public static void randomtype(SubscriberRes<ArrayList<KeMuBean>> subscriber, Map<String,Object> body) {
        // Same types as exam.
        addSubscription(
                Net.getService().randomtype(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * machine and simulation share one signature and both deliver a list of JiKaoBean.
     */
    public static void machine(SubscriberRes<ArrayList<JiKaoBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().machine(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 模拟卷
     */
    public static void simulation(SubscriberRes<ArrayList<JiKaoBean>> subscriber, Map<String,Object> body) {
        // Same as machine apart from the service method.
        addSubscription(
                Net.getService().simulation(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * Delivers a SelfBean, while selfInfo right below delivers a UserBean.
     */
    public static void self(Subscriber<BaseEntityRes<SelfBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().self(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Delivers a UserBean, the same type as login and alter.
     */
    public static void selfInfo(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().selfInfo(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 成绩详情
     */
    public static void marks(Subscriber<BaseEntityRes<ScoreBean>> subscriber, Map<String,Object> body) {
        // Delivers one ScoreBean through a Subscriber; mark uses a different subscriber type and
        // payload.
        addSubscription(
                Net.getService().marks(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 修改个人信息
     */
    public static void alter(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,RequestBody> body) {
        // Takes Map<String,RequestBody>, so each value must be an OkHttp RequestBody the caller
        // has already built with its own media type; plain objects cannot be passed here.
        addSubscription(
                Net.getService().alter(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 发布留言
     */
    public static void addtopic(SubscriberRes<ArrayList<String>> subscriber, Map<String,RequestBody> body) {
        // Also takes RequestBody values, but answers through a SubscriberRes carrying a list of
        // strings.
        addSubscription(
                Net.getService().addtopic(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 更改定时
     */
    public static void altertimed(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        // Takes a Map<String,Object>, like most calls here.
        addSubscription(
                Net.getService().altertimed(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Same form as addbarrecord.
     */
    public static void clear_bar(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> body) {
        addSubscription(
                Net.getService().clear_bar(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * Takes RequestBody values and delivers an ArrayBean of EveryBean through a SubscriberRes,
     * unlike bar, which uses a Subscriber of BaseEntityRes.
     */
    public static void ceshi(SubscriberRes<ArrayBean<EveryBean>> subscriber, Map<String,RequestBody> body) {
        addSubscription(
                Net.getService().ceshi(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 练习时间
     */
    public static void care(Subscriber<BaseEntityRes<ArrayList<TimeNoticeBean>>> subscriber, Map<String,Object> body) {
        // The only method delivering TimeNoticeBean entries, as a plain list.
        addSubscription(
                Net.getService().care(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 获取订单
     */
    public static void pays(Subscriber<BaseEntityRes<RechargeBean>> subscriber, Map<String,Object> body) {
        // pays and pay have the same signature and both deliver a RechargeBean; only the service
        // method differs.
        addSubscription(
                Net.getService().pays(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 关于
     */
    public static void about(Subscriber<BaseEntityRes<AboutBean>> subscriber, Map<String,Object> body) {
        // Delivers one AboutBean.
        addSubscription(
                Net.getService().about(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }

    /**
     * 第三方登录
     */
    public static void otherlogin(Subscriber<BaseEntityRes<AboutBean>> subscriber, Map<String,Object> body) {
        // Its response is typed with AboutBean, not with UserBean as in login, so a login
        // subscriber cannot be passed here.
        addSubscription(
                Net.getService().otherlogin(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 获取订单
     */
    public static void pay(Subscriber<BaseEntityRes<RechargeBean>> subscriber, Map<String,Object> body) {
        // Same types as pays.
        addSubscription(
                Net.getService().pay(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 权限列表
     */
    public static void my_power(Subscriber<BaseEntityRes<MyPowerBean>> subscriber, Map<String,Object> body) {
        // Delivers one MyPowerBean.
        addSubscription(
                Net.getService().my_power(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 套餐列表
     */
    public static void new_pays(Subscriber<BaseEntityRes<GoodsBean>> subscriber, Map<String,Object> body) {
        // Delivers a GoodsBean rather than the RechargeBean that pays and pay deliver.
        addSubscription(
                Net.getService().new_pays(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 我的学习
     */
    public static void myStudy(Subscriber<BaseEntityRes<BaogaoNewBean>> subscriber, Map<String,Object> body) {
        // Delivers a BaogaoNewBean, the only method using that type.
        addSubscription(
                Net.getService().myStudy(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
    /**
     * 退出登录
     */
    public static void logout(Subscriber subscriber, Map<String,Object> body) {
        // Takes a raw Subscriber, so the compiler checks no type for the result, and onNext
        // receives whatever object the service emits; clearing the shared composite first cancels
        // this request like any other.
        addSubscription(
                Net.getService().logout(body)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(subscriber)

        );
    }
}
