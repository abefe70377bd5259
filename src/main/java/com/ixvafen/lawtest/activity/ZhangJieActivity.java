/*
 * Shows the chapters and sections of one subject as a two-level expandable list and opens the
 * practice screen for a tapped section. The subject list arrives as an intent extra, and the
 * header shows the current subject. Choosing another subject, through the wheel picker or the
 * selection popup, empties the shared list fields and calls getTypebc. getTypebc sends the
 * encrypted class id to the server and, on success, fills five parallel lists that back a new
 * ExpandableListAdapter and the child click handler. Separate popups offer to resume the last
 * saved practice position and to ask the server to clear data for the current member.
 */
package com.ixvafen.lawtest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ExpandableListAdapter;
import com.ixvafen.lawtest.adapter.SelectAdapter;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.JiXuBean;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wheel.FenLeiPicker;
import wheel.OptionPicker;

public class ZhangJieActivity extends ToolBarActivity {
    /**
     * Subjects passed in by the caller; indexes here match typeNames and the positions used by the
     * selection popup.
     */
    public ArrayList<TypeaBean> typelist = new ArrayList<>();
    ImageView iv_back,iv_more;
    public String[] typeNames;
    LinearLayout ll_head;
    TextView tv_head;
    ExpandableListView type_list;
    public ExpandableListAdapter typeListAdapter;
    public SelectAdapter selectAdapter;
    /**
     * group, groupnum, child, childNum and childId are parallel: the outer index is a chapter row,
     * and inside child, childNum and childId the inner index is a section row, so
     * childId.get(g).get(c) is the id of the row shown as child.get(g).get(c). onSuccess only
     * appends to them, so every caller empties them before a new fetch.
     */
    public List<String> group = new ArrayList<>();
    public List<List<String>> child = new ArrayList<>();
    public List<String> groupnum = new ArrayList<>();
    public List<List<String>> childNum = new ArrayList<>();
    public List<List<String>> childId = new ArrayList<>();
    /**
     * Holds whichever popup was created last; each of the three popup builders overwrites it, and
     * their listeners dismiss through this field.
     */
    public PopupWindow window;
    /**
     * Class id of the subject last requested by getTypebc, forwarded as topClassId when a section
     * is opened.
     */
    String topClassId;
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "清除";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhangjie;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        iv_back = findViewById(R.id.iv_back);
        iv_more = findViewById(R.id.iv_more);
        ll_head = findViewById(R.id.ll_head);
        type_list = findViewById(R.id.type_list);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_head = findViewById(R.id.tv_head);
        // The subject list is read from the "list" extra and cast to ArrayList<TypeaBean>.
        typelist = (ArrayList<TypeaBean>) getIntent().getSerializableExtra("list");
        // typeNames holds typelist's names in the same order and feeds the wheel picker.
        typeNames = new String[typelist.size()];
        for (int i = 0; i < typelist.size(); i++) {
            typeNames[i] = typelist.get(i).name;
        }
        // With an empty list the header keeps its layout text and nothing is fetched; otherwise
        // the first subject is shown and loaded.
        if (typelist.size() > 0) {
          TextUtil.setText(tv_head, typelist.get(0).name);
            getTypebc(typelist.get(0).classId);

        }
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is rebuilt on each tap from typeNames and reports the chosen name,
                // not its index.
                FenLeiPicker picker = new FenLeiPicker(ZhangJieActivity.this,typeNames);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_head, option);
                        // Matching is by display name. The lists are cleared before each fetch
                        // because onSuccess appends to them rather than replacing them, and the
                        // bound list is told at once, so no row stays over the emptied lists.
                        for (int i = 0; i < typelist.size(); i++) {
                            if (option.equals(typelist.get(i).name)){
                                child.clear();
                                childId.clear();
                                childNum.clear();
                                group.clear();
                                groupnum.clear();
                                if (typeListAdapter != null) typeListAdapter.notifyDataSetChanged();
                                getTypebc(typelist.get(i).classId);
                            }
                        }

                    }
                });
                picker.show();

            }
        });

        // A non-empty saved resume record triggers message 1 after 100 ms, so the resume popup is
        // anchored to tv_head after setup instead of during it.
        if(!StringUtil.isEmpty(BaseApp.getModel().getJixu())){
            showPopWindowHandler.sendEmptyMessageDelayed(1,100);
        }
    }

    /**
     * Butter Knife wires tv_edit to this method through ZhangJieActivity_ViewBinding; a tap there
     * opens the clear confirmation popup.
     */
    @OnClick({R.id.tv_edit})
    protected void message(View view){
        switch (view.getId()) {
            case R.id.tv_edit:
                showPopwindowClean();
                break;

        }
    }


    /**
     * Message 0 opens the subject selection popup. Message 1 parses the saved resume record from
     * BaseApp's model as JSON into a JiXuBean and passes its fields to showPopwindowJixu.
     */
    private Handler showPopWindowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showPopwindowSelect();
                    break;
                case 1:
                    JiXuBean bean = new Gson().fromJson(BaseApp.getModel().getJixu(),JiXuBean.class);
                    showPopwindowJixu(bean.title,bean.zhang,bean.kemu,bean.topicId,bean.topClassId,bean.index);
                    break;
            }
        }
    };


    /**
     * Full-screen popup with a translucent black backdrop, anchored under tv_head through
     * ToolsUtils. Confirming calls clear_bar and then closes; cancelling or tapping ll_setting
     * only closes.
     */
    private void showPopwindowClean() {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_clean, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window,tv_head,0,0,0);
        TextView tv_no = popupView.findViewById(R.id.tv_no);
        TextView tv_sure = popupView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear_bar();
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        LinearLayout ll_setting = popupView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Lists typelist through SelectAdapter in mode 1, dropped under ll_head. A tap is resolved by
     * position rather than by name as in the picker path.
     */
    private void showPopwindowSelect() {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_select, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.ll_head));
        RecyclerView recycle_view = popupView.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        selectAdapter = new SelectAdapter(getContext());
        selectAdapter.addDatas(typelist,1);
        recycle_view.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // These must be emptied before getTypebc runs, since its onSuccess appends to
                // them; the bound list is told at once.
                child.clear();
                childId.clear();
                childNum.clear();
                group.clear();
                groupnum.clear();
                if (typeListAdapter != null) typeListAdapter.notifyDataSetChanged();
                TextUtil.setText(tv_head, typelist.get(position).name);
                getTypebc(typelist.get(position).classId);
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }

    /**
     * Builds the resume prompt from the saved record. topClassId1 is kept apart from the
     * topClassId field, which tracks the subject loaded on this screen. An empty title selects the
     * shorter prompt (kemu-zhang, then index) and sss "zhang". A non-empty title adds the title
     * segment and uses sss "jie".
     */
    private void showPopwindowJixu(String title, String zhang, String kemu,String topicId,String topClassId1,String index) {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_jixu, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window,tv_head,0,0,0);
        TextView content = popupView.findViewById(R.id.tv_content);
        TextView tv_no = popupView.findViewById(R.id.tv_no);
        TextView tv_continue = popupView.findViewById(R.id.tv_continue);
        if(StringUtil.isEmpty(title)){
            // Html.fromHtml turns the font tags into coloured spans, so kemu, zhang and index
            // stand out within the sentence.
            content.setText(Html.fromHtml("您上次做到<font color='#48CDF6'>" + kemu + "</font>-<font color='#48CDF6'>" + zhang + "</font>的第<font color='#48CDF6'>"+index+"</font>道题"));
        }else{
            content.setText(Html.fromHtml("您上次做到<font color='#48CDF6'>" + kemu + "</font>-<font color='#48CDF6'>" + zhang + "</font>-<font color='#48CDF6'>"+title+"</font>的第<font color='#48CDF6'>"+index+"</font>道题"));
        }

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining sets the saved record to null; the continue path below leaves it in
                // place.
                BaseApp.getModel().setJixu(null);
                window.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(title)){
                    // Both launches pass topicId as classId together with the saved topClassId;
                    // type 0 and one_type 1 match the values used when a section is opened from
                    // the list.
                    startActivity(new Intent(getContext(),LianXiActivitys.class).putExtra("title",title).putExtra("classId",topicId).putExtra("topClassId",topClassId1).putExtra("kemu",kemu).putExtra("zhang",zhang).putExtra("type",0).putExtra("one_type",1).putExtra("sss","zhang"));
                }else{
                    startActivity(new Intent(getContext(),LianXiActivitys.class).putExtra("title",title).putExtra("classId",topicId).putExtra("topClassId",topClassId1).putExtra("kemu",kemu).putExtra("zhang",zhang).putExtra("type",0).putExtra("one_type",1).putExtra("sss","jie"));
                }
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }
    /**
     * Requests the chapters of one subject. The body {"classId": classId} is turned into JSON,
     * AES-encrypted by AESCrypt, stripped of blanks by StringUtil.replaceBlank and sent as the
     * single "args" parameter. A loading dialog shows until onSuccess or completeDialog dismisses
     * it.
     */
    public void getTypebc(String classId) {
        // Recorded before the request, so the child click handler forwards the subject that was
        // asked for.
        topClassId = classId;
        String args = null;
        Map map = new HashMap<>();
        map.put("classId", classId);
        String json = StringUtil.toJson(map);
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args = StringUtil.replaceBlank(args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        Log.e("okhttp", args);
        showDialog();
        HttpUtils.typebc(new SubscriberRes<ArrayList<TypeBBean>>(tv_head){
            @Override
            public void onSuccess(ArrayList<TypeBBean> model) {
                dismissDialog();
                // Empties the previous adapter's own lists and refreshes the view before the new
                // data is appended to the shared fields.
                if (typeListAdapter != null) {
                    typeListAdapter.mGroup.clear();
                    typeListAdapter.mGroupNum.clear();
                    typeListAdapter.mChild.clear();
                    typeListAdapter.mChildNum.clear();
                    typeListAdapter.refresh(type_list, 0);
                }
                // Each TypeBBean becomes one chapter row labelled with its count in the form
                // "共N道题", and each of its son entries becomes one section row. For example, two
                // chapters with 3 and 0 sons give group size 2 and child lists of sizes 3 and 0.
                for (int i=0;i<model.size();i++){
                    group.add(model.get(i).name);
                    groupnum.add("共"+model.get(i).count+"道题");
                    List<String> childs = new ArrayList<>();
                    List<String> childsnum = new ArrayList<>();
                    List<String> childIds = new ArrayList<>();
                    for (int j=0;j<model.get(i).son.size();j++){
                        childs.add(model.get(i).son.get(j).name);
                        childsnum.add("共"+model.get(i).son.get(j).count+"道题");
                        childIds.add(model.get(i).son.get(j).classId);
                    }
                    child.add(childs);
                    childNum.add(childsnum);
                    childId.add(childIds);
                }
                // A new adapter is built on every success over the same list objects, and the
                // child click handler is attached again to read them.
                typeListAdapter = new ExpandableListAdapter(getContext(), group, groupnum, child,childNum);
                type_list.setAdapter(typeListAdapter);
//                二级条目点击事件
                type_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Indexes the parallel lists with the clicked positions. kemu comes from
                        // the header text, so it names the subject currently shown.
                        startActivity(new Intent(getContext(), com.ixvafen.lawtest.activity.LianXiActivitys.class).putExtra("title", child.get(groupPosition).get(childPosition)).putExtra("zhang", group.get(groupPosition)).putExtra("classId", childId.get(groupPosition).get(childPosition)).putExtra("type",0).putExtra("one_type",1).putExtra("kemu",tv_head.getText().toString()).putExtra("topClassId",topClassId).putExtra("sss","jie"));
                        // Returning false tells ExpandableListView that the click was not
                        // consumed.
                        return false;
                    }
                });
                typeListAdapter.refresh(type_list, 0);
            }

            // Also closes the loading dialog from SubscriberRes's completion path.
            @Override
            public void completeDialog() {
                dismissDialog();
            }
        },params);
    }

    /**
     * Asks the server to clear data for the logged-in member. {"memberId": id} goes through the
     * same encrypt-and-strip steps as getTypebc and is sent as "args". No loading dialog is shown,
     * so completeDialog has nothing to close, and success only shows a toast.
     */
    public void clear_bar(){
        String args = null;
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args = StringUtil.replaceBlank(args);
        Log.e("okhttp", args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        HttpUtils.clear_bar(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> obj) {
                ToolsUtils.toast(getContext(),"清除成功");
            }

            @Override
            public void completeDialog() {

            }
        },params);
    }


}
