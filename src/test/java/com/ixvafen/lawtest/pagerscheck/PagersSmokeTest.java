package com.ixvafen.lawtest.pagerscheck;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.TestSupport;
import com.ixvafen.lawtest.adapter.MyViewPagerAdapter;
import com.ixvafen.lawtest.adapter.SelectAdapter;
import com.ixvafen.lawtest.beans.QuestionBean;
import com.ixvafen.lawtest.beans.ShowAnswerBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.beans.UserAnswerBean;
import com.ixvafen.lawtest.fragment.QuestionFragment;
import com.ixvafen.lawtest.fragment.ZhuguantiPigaiTimeFragment;
import com.ixvafen.lawtest.utils.saveUtils;
import com.ixvafen.lawtest.widget.ChildViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PagersSmokeTest {
    String got;

    @Subscribe
    public void on(UserAnswerBean b) {
        got = b.topicId + ":" + b.userAnswer;
    }

    @Test
    public void all() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        root.setId(View.generateViewId());
        a.setContentView(root);

        HashMap<String, String> m = new HashMap<>();
        m.put("p1", "[1]");
        saveUtils.saveSettingNote(a, "p1", m);
        assertEquals("[1]", saveUtils.getSettingNote(a, "p1", "p1"));
        assertEquals("", saveUtils.getSettingNote(a, "p2", "p2"));

        RecyclerView rv = new RecyclerView(a);
        root.addView(rv, 500, 800);
        rv.setLayoutManager(new LinearLayoutManager(a));
        SelectAdapter sa = new SelectAdapter(a);
        ArrayList<TypeaBean> l = new ArrayList<>();
        TypeaBean t = new TypeaBean(); t.name = "民法"; l.add(t);
        sa.addDatas(l, 1);
        rv.setAdapter(sa);
        AtomicInteger clicked = new AtomicInteger(-1);
        sa.setOnItemClickListener((v, p) -> clicked.set(p));
        rv.measure(500, 800); rv.layout(0, 0, 500, 800);
        assertEquals(1, sa.getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("民法", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals(0, clicked.get());
        root.removeAllViews();

        View page = LayoutInflater.from(a).inflate(R.layout.ui_viewpager_zhuguanti, root, false);
        root.addView(page);
        ChildViewPager vp = page.findViewById(R.id.viewPager);
        MyViewPagerAdapter ad = new MyViewPagerAdapter(a.getSupportFragmentManager());
        QuestionBean q = new QuestionBean(); q.question = "问?"; q.standardAnswer = "标准";
        ad.addFragment(QuestionFragment.getInstance(q, "T1"), "问题1");
        ad.addFragment(QuestionFragment.getInstance(new QuestionBean(), "T1"), "问题2");
        vp.setAdapter(ad);
        vp.setOffscreenPageLimit(2);
        TestSupport.idle();
        assertEquals("问题2", ad.getPageTitle(1));
        View qv = ((QuestionFragment) ad.getItem(0)).getView();
        assertEquals("问?", ((TextView) qv.findViewById(R.id.tv_question)).getText().toString());
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new ShowAnswerBean("T1"));
        assertEquals(View.VISIBLE, qv.findViewById(R.id.ll_standard).getVisibility());
        assertEquals("标准", ((TextView) qv.findViewById(R.id.tv_standard)).getText().toString());

        ZhuguantiPigaiTimeFragment f = new ZhuguantiPigaiTimeFragment();
        a.getSupportFragmentManager().beginTransaction().add(root.getId(), f).commitNow();
        assertNotNull(f.getView().findViewById(R.id.smartLayout));
    }
}
