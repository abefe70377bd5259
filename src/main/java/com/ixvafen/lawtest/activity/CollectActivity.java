/*
 * Loads the member's collected questions, grouped by category, and shows them in an expandable
 * list whose child rows open LianXiActivitys. The request encrypts the memberId as JSON with
 * AESCrypt and sends it as "args". The response fills parallel group and child lists that are
 * handed to CollectAdapter.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.CollectAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.CollectPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectActivity extends ToolBarActivity<CollectPresenter> implements StateView {

    /**
     * All the lists below share the same group index i. child, childNum and childId also share the
     * child index j within each group.
     */
    ExpandableListView type_list;
    public CollectAdapter typeListAdapter;
    public ArrayList<TypeaBean> typelist = new ArrayList<>();
    public List<String> group = new ArrayList<>();
    public List<List<String>> child = new ArrayList<>();
    public List<String> groupnum = new ArrayList<>();
    public List<List<String>> childNum = new ArrayList<>();
    public List<List<String>> childId = new ArrayList<>();
    public String[] str;
    ImageView iv_more;


    @Override
    public void verification() {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        type_list = findViewById(R.id.type_list);
        iv_more = findViewById(R.id.iv_more);
        iv_more.setVisibility(View.GONE);
        getCollects();
    }

    /**
     * Called once from initAllMembersView. The result lists are only appended to here, never
     * cleared.
     */
    public void getCollects() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId() + "");
        String json = StringUtil.toJson(map);
        String str = null;
        try {
            // If encryption throws, str stays null and is still passed to replaceBlank below.
            str = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(str);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.types(new SubscriberRes<ArrayList<TypeBBean>>(tv_head) {
            @Override
            public void onSuccess(ArrayList<TypeBBean> bean) {
                // Example: a group with count 12 and 3 son entries adds "共12道题" to groupnum, plus
                // three titles, three answers and three topicIds as one list each.
                for (int i = 0; i < bean.size(); i++) {
                    group.add(bean.get(i).name);
                    groupnum.add("共" + bean.get(i).count + "道题");
                    List<String> list = new ArrayList<>();
                    // These locals shadow the fields of the same names, which is why the adds
                    // below use CollectActivity.this.childNum and CollectActivity.this.childId.
                    List<String> childNum=new ArrayList<>();
                    List<String> childId=new ArrayList<>();
                    for (int j=0;j<bean.get(i).son.size();j++){
                        list.add(bean.get(i).son.get(j).title);
                        childNum.add(bean.get(i).son.get(j).answer);
                        childId.add(bean.get(i).son.get(j).topicId);
                    }
                    child.add(list);
                    CollectActivity.this.childNum.add(childNum);
                    CollectActivity.this.childId.add(childId);
                }
                // The adapter receives the activity's list objects and the presenter, so it reads
                // the lists that were just filled.
                typeListAdapter = new CollectAdapter(getContext(), group,groupnum, child,  CollectActivity.this.childNum,  CollectActivity.this.childId, presenter);
                type_list.setAdapter(typeListAdapter);
                type_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Resets a static flag on LianXiActivitys before each launch, because that
                        // flag is shared state and not an Intent extra.
                        LianXiActivitys.isover = 0;
                        // Here childId resolves to the field, since the loop's local childId is
                        // out of scope, so the position pair selects the clicked row's topicId.
                        // Type 5 together with the title marks the collected-questions mode.
                        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", "我的收藏").putExtra("topicId",childId.get(groupPosition).get(childPosition)).putExtra("type", 5));
                        return false;
                    }
                });
                typeListAdapter.refresh(type_list, 0);
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    @Override
    public void success() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhangjie;
    }

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override

    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }
}
