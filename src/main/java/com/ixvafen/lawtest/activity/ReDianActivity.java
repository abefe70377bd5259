/*
 * Shows hot-topic questions as a two-level expandable list loaded from the server.
 * initAllMembersView finds the views, hides iv_more and calls gethot. gethot sends the member id,
 * encrypted, and on success fills five parallel lists that the adapter and the click handler read
 * at the same group and child indexes. A child click reports through limits, counts the click in
 * the model's bar value, and then either opens LianXiActivitys for that topic or, for a model
 * whose power is 0 and who is over nums, shows the recharge dialog.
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
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReDianActivity extends ToolBarActivity {
    public ArrayList<TypeaBean> typelist = new ArrayList<>();
    /**
     * group, groupnum, child, childNum and childId are parallel: index i is one group, and
     * child.get(i).get(j), childNum.get(i).get(j) and childId.get(i).get(j) describe the same
     * question.
     */
    public List<String> group = new ArrayList<>();
    public List<List<String>> child = new ArrayList<>();
    public List<String> groupnum = new ArrayList<>();
    public List<List<String>> childNum = new ArrayList<>();
    public List<List<String>> childId= new ArrayList<>();
    ImageView iv_more;
    ExpandableListView type_list;
    ImageView iv_back;
    public ReDianAdapter typeListAdapter;
    public String[] str;
    @Override
    protected String provideTitle() {
        return "热点试题";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhangjie;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        type_list = findViewById(R.id.type_list);
        iv_more = findViewById(R.id.iv_more);
        iv_more.setVisibility(View.GONE);
        // gethot runs only after type_list is found, because its success callback sets the adapter
        // on that view.
        gethot();
    }


    public void gethot() {
        // The parameters become JSON, are encrypted with AESCrypt and passed through
        // StringUtil.replaceBlank, and the result is sent as the single request argument "args".
        Map<Object, Object> params = new HashMap<>();
        params.put("menberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(params);
        String pas = null;
        try {
            pas = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ssa = StringUtil.replaceBlank(pas);
        HashMap<String, Object> args = new HashMap<>();
        args.put("args", ssa);
        Log.e("okhttp", ssa);
        // The progress dialog is shown before the request, and both completeDialog and onSuccess
        // dismiss it.
        showDialog();
        HttpUtils.hot(new SubscriberRes<ArrayList<TypeBBean>>(tv_head) {
            @Override
            public void completeDialog() {
                dismissDialog();
            }
            @Override
            public void onSuccess(ArrayList<TypeBBean> data) {
                dismissDialog();
                // The lists are only appended to here and never cleared. For example, a group with
                // count 3 and two topics adds its name to group, "共3道题" to groupnum, and a
                // two-item list to each of child, childNum and childId.
                for (int i = 0;i<data.size();i++){
                    group.add(data.get(i).name);
                    groupnum.add("共"+data.get(i).count+"道题");
                    List<String> name = new ArrayList<String>();
                    List<String> count = new ArrayList<>();
                    List<String>id = new ArrayList<>();
                    for (int n = 0;n<data.get(i).topic.size();n++){
                        name.add(data.get(i).topic.get(n).title);
                        count.add(data.get(i).topic.get(n).collect+"人收藏");
                        id.add(data.get(i).topic.get(n).topicId);
                    }
                    child.add(name);
                    childNum.add(count);
                    childId.add(id);
                }
                // The adapter keeps these same list objects, not copies, but it does not get
                // childId, which only the click handler reads.
                typeListAdapter = new ReDianAdapter(getContext(),group,groupnum,child,childNum);
                type_list.setAdapter(typeListAdapter);
                type_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // The limit report with type 2 is sent on every child click, before the
                        // membership check and whether or not a question opens.
                        limits(rootView,2);
                        // bar is increased before the comparison. With nums = 10 and bar starting
                        // at 0, clicks 1 to 10 open questions, and click 11 gives bar 11 > 10, so
                        // the dialog appears. bar still goes up on each later click.
                        BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                        if (BaseApp.getModel().getPower()==0){
                            if (BaseApp.getModel().getBar()>BaseApp.getModel().getNums()){
                                limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                            }else {
                                // The static isover flag on LianXiActivitys is reset to 0 before
                                // each launch, in both branches.
                                LianXiActivitys.isover=0;
                                startActivity(new Intent(getContext(), LianXiActivitys.class)
                                        .putExtra("title",  "热点试题").putExtra("topicId",childId.get(groupPosition).get(childPosition)).putExtra("type",5));
                            }
                        }else {
                            LianXiActivitys.isover=0;
                            startActivity(new Intent(getContext(), LianXiActivitys.class)
                                    .putExtra("title",  "热点试题").putExtra("topicId",childId.get(groupPosition).get(childPosition)).putExtra("type",5));

                        }
                        // Returning false means the click is not reported as consumed by this
                        // listener.
                        return false;
                    }
                });
                // The adapter is refreshed through its handler once the lists are full.
                typeListAdapter.refresh(type_list,0);
            }
        }, args);
    }

    /**
     * 调用 limit 接口，上报当前会员和类型
     */
    public void limits(View view, int type){
        // The key is "memberId" and the type is passed through unchanged. The encryption and
        // "args" packing are the same as in gethot.
        Map<Object, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getId());
        params.put("type", type);
        String json = StringUtil.toJson(params);
        String pas = null;
        try {
            pas = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ssa = StringUtil.replaceBlank(pas);
        Log.e("okhttp", ssa);
        HashMap<String, Object> args = new HashMap<>();
        args.put("args", ssa);
        // Both callbacks are empty, so nothing is done with the response and no progress dialog is
        // shown for this call.
        HttpUtils.limit(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {
            }
            @Override
            public void onSuccess(ArrayList<String> data) {

            }
        }, args);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    public void limit(String str) {
        // The dialog cannot be cancelled, so the user must press one of its two buttons, and both
        // buttons share listener.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setCancelable(false);
        dialog.setMessage(str);
        dialog.setButton("前往充值", listener);
        dialog.setButton2("我知道了", listener);
        dialog.show();

    }

    //点击“前往充值”时跳转到充值页面
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // setButton sets the positive button and setButton2 the negative one, so only the
            // first button opens RechargeActivity. The second one only closes the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                startActivity(RechargeActivity.class);
            }
        }
    };

}
