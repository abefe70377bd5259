/*
 * Shows wrong-answer questions grouped by subject in an expandable list, and opens the practice
 * screen when a question is tapped. Loading starts in initAllMembersView, which asks the presenter
 * for data using the root view. The presenter returns results through model, which rebuilds the
 * parallel lists and installs a new ErrorAdapter over them. The adapter receives the same list
 * objects and the presenter.
 */
package com.ixvafen.lawtest.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.adapter.ErrorAdapter;
import com.ixvafen.lawtest.base.ToolBarFragment;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.presenter.KeMuErrorPresenter;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class KeMuErrorFragment extends ToolBarFragment<KeMuErrorPresenter> implements EntityView<ArrayList<TypeBBean>> {

    public ArrayList<TypeaBean> typelist = new ArrayList<>();

    // 列表名
    public List<String> group = new ArrayList<>();
    // 显示数据
    public List<List<String>> child = new ArrayList<>();

    // 错题数量
    public List<String> groupnum = new ArrayList<>();
    // 答案
    public List<List<String>> childNum = new ArrayList<>();

    // 题目id
    public List<List<String>> childId = new ArrayList<>();

    @Override
    public KeMuErrorPresenter createPresenter() {
        return new KeMuErrorPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_kemu_error;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // type_list must be assigned before the presenter call, because model writes to it when
        // the data arrives.
        type_list = view.findViewById(R.id.type_list);

        presenter.error(rootView);
    }

    ExpandableListView type_list;
    public ErrorAdapter errorAdapter = null;
    public String[] str;

    /**
     * Fills parallel lists: group, groupnum, child, childNum and childId share the group index,
     * and the inner lists share the child index. They are cleared first, so a reload after a
     * removal replaces the groups shown.
     */
    @Override
    public void model(ArrayList<TypeBBean> model) {
        group.clear();
        groupnum.clear();
        child.clear();
        childNum.clear();
        childId.clear();
        for (int i = 0; i < model.size(); i++) {
            group.add(model.get(i).name);
            // The count is wrapped in a label, so a count of 3 gives "共3道题错题".
            groupnum.add("共" + model.get(i).count + "道题错题");

            List<String> titles = new ArrayList<>();
            List<String> answers = new ArrayList<>();
            List<String> topicIds = new ArrayList<>();
            for (int j = 0; j < model.get(i).son.size(); j++) {
                titles.add(model.get(i).son.get(j).title);
                answers.add(model.get(i).son.get(j).answer);
                topicIds.add(model.get(i).son.get(j).topicId);
            }
            child.add(titles);
            childNum.add(answers);
            childId.add(topicIds);
        }
        // A new adapter is built on every load and replaces the previous one on the list.
        errorAdapter = new ErrorAdapter(getContext(), group, groupnum, child, childNum, childId, presenter);
        type_list.setAdapter(errorAdapter);
        type_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // 打开所选错题的练习页
                LianXiActivitys.isover = 0;
                startActivity(new Intent(getContext(), LianXiActivitys.class)
                        .putExtra("title", "我的错题")
                        .putExtra("topicId", childId.get(groupPosition).get(childPosition))
                        .putExtra("type", 5));
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        errorAdapter.refresh(type_list, 0);
    }
}
