/*
 * Adapts parallel string lists into a two-level expandable list with display only and no row
 * actions. Group rows show a title from mGroup, a second text from mGroupNum and an icon for the
 * expanded state. Child rows show a text from mChild and a text from mChildNum, read by group and
 * then child position. Because the lists are indexed in parallel, each must cover the positions
 * that mGroup and mChild report. refresh queues a message whose handler calls notifyDataSetChanged
 * on the thread that built the adapter, which must have a Looper.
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

/**
 * 自定义ExpandableListView的适配器
 */

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Group titles. Their size is the group count, so mGroupNum must be at least as long.
     */
    public List<String> mGroup;
    /**
     * Child texts by group and then child. Each inner size is that group's child count.
     */
    public List<List<String>> mChild;
    /**
     * Second text per group. When it is null, tv_num keeps whatever text the recycled row held.
     */
    public List<String> mGroupNum;
    /**
     * Second text per child, indexed like mChild.
     */
    public List<List<String>> mChildNum;

    public ExpandableListAdapter(Context context, List<String> group, List<String> groupnum, List<List<String>> child, List<List<String>> childNum) {
        //传入上下文和数据源
        mContext = context;
        mGroup = group;
        mChild = child;
        mGroupNum = groupnum;
        mChildNum = childNum;
    }

    //获取组位置的方法
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    //获取指定组位置、子列表位置的方法
    public Object getChild(int groupPosition, int childPosition) {
        return mChild.get(groupPosition).get(childPosition);
    }

    //获取组的个数
    public int getGroupCount() {
        return mGroup.size();
    }

    //获取指定组中的子元素个数
    public int getChildrenCount(int groupPosition) {
        return mChild.get(groupPosition).size();
    }

    /**
     * 获取显示指定组的视图对象
     * groupPosition:组位置
     * convertView:重用的视图对象
     * parent：父视图
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder groupHolder;
        // A recycled convertView must come from this method, because its tag is cast to
        // GroupHolder.
        if (convertView == null) {
            //inflate指定布局
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.groups, null);
            groupHolder.textGroup = convertView.findViewById(R.id.textGroup);
            groupHolder.tv_num = convertView.findViewById(R.id.tv_num);
            groupHolder.iv_type = convertView.findViewById(R.id.iv_type);
            convertView.setTag(groupHolder);

        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The icon is reset on every bind, so recycled group rows always match their current
        // expanded state.
        if (isExpanded) {
            //设置ImageView显示的图标,如果组展开就会显示一个图标，否则显示默认图标
            groupHolder.iv_type.setImageResource(R.drawable.jian);
        } else {
            groupHolder.iv_type.setImageResource(R.drawable.add);
        }
        if (mGroup != null) {
            //设置TextView文本
            groupHolder.textGroup.setText(mGroup.get(groupPosition));
        }
        if (mGroupNum != null) {
            groupHolder.tv_num.setText(mGroupNum.get(groupPosition));
        }
        return convertView;
    }

    /**
     * 获得一个视图对象，显示指定组中的指定子元素数据。
     *
     * @param groupPosition  组位置
     * @param childPosition  子元素位置
     * @param isLastChild    子元素是否处于组中的最后一个
     * @param convertView    重用已有的视图(View)对象
     * @param parent         返回的视图(View)对象始终依附于的视图组
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            // Child rows inflate R.layout.childs, and their holder is stored in the view's tag for
            // reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.childs, null);
            childHolder.textChild = convertView.findViewById(R.id.textChild);
            childHolder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Only null is checked. The inner list for groupPosition must reach childPosition, or get
        // throws.
        if (mChild != null) {
            //设置textView文本。获取第某组中的第某子元素值
            childHolder.textChild.setText(mChild.get(groupPosition).get(childPosition));
        }
        // When mChildNum is null, tv_num keeps the text from the row's previous use.
        if (mChildNum != null) {
            childHolder.tv_num.setText(mChildNum.get(groupPosition).get(childPosition));
        }
        return convertView;
    }

    /**
     * Caches the group row's title, second text and icon views.
     */
    class GroupHolder {

        TextView textGroup, tv_num;
        ImageView iv_type;
    }

    /**
     * Caches the child row's two text views.
     */
    class ChildHolder {
        TextView textChild, tv_num;
    }

    //获取指定子元素id
    public long getChildId(int parentPos, int childPos) {
        // The id is the position within the group only, so it repeats across groups.
        return childPos;
    }

    //获取指定组id
    public long getGroupId(int parentPos) {
        return parentPos;
    }

    //组和子元素是否持有稳定的id,也就是底层数据的改变会不会影响到它们。
    public boolean hasStableIds() {
        return true;
    }

    //设置子元素可选中
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Any message at all triggers notifyDataSetChanged for the whole list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);

        }
    };

    public void refresh(ExpandableListView expandableListView, int groupPosition) {

        // The redraw happens when the handler's queue processes this message, not during this
        // call.
        handler.sendMessage(new Message());
    }
}
