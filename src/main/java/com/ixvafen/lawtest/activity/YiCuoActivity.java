/*
 * Shows the user's error-prone questions as an expandable list grouped by category. Tapping a
 * question opens LianXiActivitys in mode 5. presenter.getyicuo is asked for the data at setup, and
 * model receives the TypeBBean groups and flattens them into parallel lists for YiCuoAdapter. Each
 * child tap reports usage to the server and counts one more answered question locally. For
 * non-members, a recharge prompt replaces the practice screen once that count passes the stored
 * limit.
 */
package com.ixvafen.lawtest.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.YiCuoAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.YiCuoPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiCuoActivity extends ToolBarActivity<YiCuoPresenter> implements EntityView<ArrayList<TypeBBean>> {

    ExpandableListView type_list;

    ImageView iv_more;

    public ArrayList<TypeaBean> typelist = new ArrayList<>();
    /**
     * These are parallel lists: index i of group, groupnum, child, childNum and childId all
     * describe the same category, and the three child lists also share child indexes.
     */
    public List<String> group = new ArrayList<>();
    public List<List<String>> child = new ArrayList<>();
    public List<String> groupnum = new ArrayList<>();
    public List<List<String>> childNum = new ArrayList<>();
    public List<List<String>> childId = new ArrayList<>();

    public YiCuoAdapter typeListAdapter;
    public String[] str;

    @Override
    public YiCuoPresenter createPresenter() {
        return new YiCuoPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "易错题";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhangjie;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        type_list=findViewById(R.id.type_list);
        iv_more = findViewById(R.id.iv_more);
        // The more icon from the shared layout is hidden on this screen.
        iv_more.setVisibility(View.GONE);
        presenter.getyicuo(rootView);
    }

    @Override
    public void model(ArrayList<TypeBBean> data) {
        // The lists are appended to and never cleared, so each call adds its groups after any
        // already present. Example: a category A with count 3 and two sons becomes group "A" and
        // groupnum "共3道题", plus a two-item list of titles, one of lvs and one of topicIds.
        for(int i = 0; i < data.size(); i++){
            group.add(data.get(i).name);
            groupnum.add("共"+data.get(i).count+"道题");
            List<String> list = new ArrayList<>();
            List<String> listnum = new ArrayList<>();
            List<String> listid = new ArrayList<>();
            for(int j = 0; j < data.get(i).son.size(); j++){
                list.add(data.get(i).son.get(j).title);
                listnum.add(data.get(i).son.get(j).lvs);
                listid.add(data.get(i).son.get(j).topicId);
            }
            child.add(list);
            childNum.add(listnum);
            childId.add(listid);
        }
        typeListAdapter = new YiCuoAdapter(getContext(), group, groupnum, child,childNum,childId);
        type_list.setAdapter(typeListAdapter);
        type_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The server is told about the tap, with type 2, before the limit check. The local
                // bar count goes up even when the limit dialog is then shown.
                limits(rootView,2);
                BaseApp.getModel().setBar(BaseApp.getModel().getBar()+1);
                //判断是否为会员
                if (BaseApp.getModel().getPower()==0) {
                    if ((BaseApp.getModel().getBar() >BaseApp.getModel().getNums())) {
                        limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                    } else {
                        LianXiActivitys.isover=0;
                        //界面跳转
                        startActivity(new Intent(getContext(),LianXiActivitys.class)
                                .putExtra("title",  "易错题")
                                .putExtra("topicId",childId.get(groupPosition).get(childPosition))
                                .putExtra("type",5));
                    }
                }else {
                    LianXiActivitys.isover=0;
                    //界面跳转
                    startActivity(new Intent(getContext(),LianXiActivitys.class)
                            .putExtra("title",  "易错题")
                            .putExtra("topicId",childId.get(groupPosition).get(childPosition))
                            .putExtra("type",5));
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        typeListAdapter.refresh(type_list, 0);
    }

    /**
     * Encrypts {memberId, type} as JSON with AESCrypt, strips blanks and posts the result as
     * "args" to HttpUtils.limit. Both callbacks are empty, so the reply is not used.
     */
    public void limits(View rootView,int num) {

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("memberId", BaseApp.getModel().getId());
        stringObjectMap.put("type",num);
        String json = StringUtil.toJson(stringObjectMap);

        String s = null;
        try {
            s = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replace = StringUtil.replaceBlank(s);
        Log.e("okhttp",replace);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args",replace);
        HttpUtils.limit(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<String> obj) {

            }
        }, params);
    }

    /**
     * Shared by both dialog buttons. Only the positive one, "前往充值", opens RechargeActivity; the
     * other just closes the dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which){
            if(which == DialogInterface.BUTTON_POSITIVE){//表示点击了确定
                startActivity(RechargeActivity.class);
            }
        }
    };

    public void limit(String string){
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setTitle("系统提示");
        // Not cancelable, so Back or an outside tap cannot dismiss it; one of the two buttons must
        // be pressed.
        dlg.setCancelable(false);
        dlg.setMessage(string);
        // setButton sets the positive button and setButton2 the negative one.
        dlg.setButton("前往充值",listener);
        dlg.setButton2("我知道了",listener);
        dlg.show();
    }

}
