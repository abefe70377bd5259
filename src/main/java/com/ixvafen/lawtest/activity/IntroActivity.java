/*
 * Runs the first-launch guide: a ViewPager with one full-screen TextView page per TEXTS entry,
 * each drawn over the matching PAGES background with an accordion transformer. The start button is
 * shown while the last page is selected and hidden on the others. Tapping it stores "1" through
 * setIsIntro, opens LoginActivity with a slide animation and finishes this screen, so Back does
 * not return to the guide.
 */
package com.ixvafen.lawtest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.widget.AccordionTransformer;

/**
 * First-run guide: a few pages; "立即体验" on the last one marks the guide as seen and opens login.
 */
public class IntroActivity extends Activity {
    /**
     * TEXTS and PAGES are read with the same index while getCount uses TEXTS.length, so PAGES
     * needs at least as many entries. The \n in each text splits it into two lines.
     */
    private static final String[] TEXTS = {"海量题库\n章节练习 随时刷题", "错题本\n查漏补缺 巩固提高", "模拟考试\n历年真题 轻松备考"};
    private static final int[] PAGES = {R.drawable.intro_page1, R.drawable.intro_page2, R.drawable.intro_page3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        ViewPager viewPager = findViewById(R.id.viewPager);
        final TextView tv_start = findViewById(R.id.tv_start);
        viewPager.setPageTransformer(true, new AccordionTransformer());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page views are their own keys, so the object returned by instantiateItem is
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(IntroActivity.this);
                page.setText(TEXTS[position]);
                page.setTextSize(24);
                page.setTextColor(getResources().getColor(R.color.theme_font));
                page.setGravity(Gravity.CENTER);
                page.setBackgroundResource(PAGES[position]);
                // The page is added to the container before it is returned; ViewPager shows only
                // views added there.
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view mirrors instantiateItem, so pages that go off screen do not
                // pile up in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires only on a page change, so at start the button keeps the
                // visibility the layout gives it. With three texts it becomes visible on index 2.
                tv_start.setVisibility(position == TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro flag is stored before leaving, so it is set even though this activity
                // finishes right after.
                BaseApp.getModel().setIsIntro("1");
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                // overridePendingTransition must follow startActivity directly to apply to that
                // transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                finish();
            }
        });
    }
}
