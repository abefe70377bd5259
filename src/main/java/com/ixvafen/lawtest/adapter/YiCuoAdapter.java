/*
 * Feeds an ExpandableListView from parallel lists: group titles with matching counts, and for each
 * group a list of question texts with matching percentage values. Groups and children are looked
 * up by index into these lists. So mGroupNum must be at least as long as mGroup, and each inner
 * list of mChildNum at least as long as the same group's list in mChild. Views are inflated once,
 * and their sub-views are kept in a GroupHolder or ChildHolder tag for reuse. refresh posts a
 * message that runs notifyDataSetChanged on the handler's thread.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.lawtest.R;

import java.util.List;

public class YiCuoAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    public List<List<String>> mChild;
    public List<List<String>> mChildNum;
    public List<String> mGroup;
    public List<String> mGroupNum;
    public List<List<String>> childId;
    boolean isopen=false;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created the adapter. A refresh called from another thread still redraws on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };
    public YiCuoAdapter(Context context, List<String> group,List<String> groupnum, List<List<String>> child,List<List<String>> childNum,List<List<String>> childId) {
        this.mContext = context;
        this.mGroup = group;
        this.mChild = child;
        this.mGroupNum = groupnum;
        this.mChildNum = childNum;
        this.childId = childId;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChild.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A groupPosition past the end of mChild throws IndexOutOfBoundsException.
        return mChild.get(groupPosition).size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            // Inflated without a parent, so layout_ attributes on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.groups, null);
            groupHolder.textGroup = convertView.findViewById(R.id.textGroup);
            groupHolder.tv_num = convertView.findViewById(R.id.tv_num);
            // Hidden once, when the row is made; later binds still set its text but never show it
            // again.
            groupHolder.tv_num.setVisibility(View.GONE);
            groupHolder.iv_type = convertView.findViewById(R.id.iv_type);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        if (isExpanded) {//根据组是否展开，设置组后面图标
            groupHolder.iv_type.setImageResource(R.drawable.jian);
        } else {
            groupHolder.iv_type.setImageResource(R.drawable.add);
        }

        if (mGroup != null) {
            groupHolder.textGroup.setText(mGroup.get(groupPosition));
        }
        // When mGroupNum is null the count text is skipped, so a reused view keeps its old count.
        if (mGroupNum !=null) {
            groupHolder.tv_num.setText(mGroupNum.get(groupPosition));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ui_item_yicuo, null);
            childHolder.tv_content = convertView.findViewById(R.id.tv_content);
            childHolder.tv_gailv = convertView.findViewById(R.id.tv_gailv);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Position 0 shows as "1." before the text. Only the outer list is checked, so when it is
        // null or empty a reused view keeps the question it showed before.
        if (mChild != null && mChild.size() != 0) {
            childHolder.tv_content.setText(childPosition + 1 + "." + mChild.get(groupPosition).get(childPosition));
        }
        if (mChildNum != null && mChildNum.size() != 0) {
            // A stored value of "35" shows as "35%".
            childHolder.tv_gailv.setText(mChildNum.get(groupPosition).get(childPosition) + "%");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }//判断是否可以选择子项
    public void refresh(ExpandableListView listView, int group) {
        // The message carries no data; its arrival alone triggers notifyDataSetChanged, after
        // refresh has returned.
        handler.sendMessage(handler.obtainMessage());
    }
    class GroupHolder {
        public TextView textGroup;
        public TextView tv_num;
        public ImageView iv_type;


    }
    class ChildHolder {
        public TextView tv_content;
        public TextView tv_gailv;
    }
}
