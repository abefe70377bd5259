/*
 * Adapts parallel string lists into a two-level expandable list. Group rows show a title from
 * mGroup, a second text from mGroupNum and an icon that follows the expanded state. Child rows
 * show a one-based numbered text from mChild, a text from mChildNum and a fold-out panel whose out
 * action hands the row's id from childId to the presenter's delect. The lists are read by position
 * on every bind, so mChild, mChildNum and childId must have the same nested shape. refresh posts a
 * message whose handler calls notifyDataSetChanged. The adapter must be built on a thread with a
 * Looper, because the no-argument Handler binds to the creating thread's looper.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.presenter.KeMuErrorPresenter;

import java.util.List;

/**
 * error
 */

public class ErrorAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Group titles, one per group. Their count is getGroupCount, so every other per-group list
     * must be at least this long.
     */
    public List<String> mGroup;
    /**
     * Ids parallel to mChild, indexed by group and then child. They are read only when the out
     * action is tapped.
     */
    public List<List<String>> childId;
    /**
     * Child texts, indexed by group and then child. Each inner size is that group's
     * getChildrenCount.
     */
    public List<List<String>> mChild;
    /**
     * Second text per group. When it is null, tv_num keeps whatever text the recycled row last
     * held.
     */
    public List<String> mGroupNum;
    /**
     * Second text per child, indexed like mChild.
     */
    public List<List<String>> mChildNum;
    /**
     * Receives the out action; this adapter calls only delect on it.
     */
    public KeMuErrorPresenter presenter;

    public ErrorAdapter(Context context, List<String> group, List<String> groupnum, List<List<String>> child, List<List<String>> childNum, List<List<String>> childId, KeMuErrorPresenter presenter
    ) {
        //传入上下文和数据源
        mContext = context;
        mGroup = group;
        mChild = child;
        mGroupNum = groupnum;
        mChildNum = childNum;
        this.childId = childId;
        this.presenter = presenter;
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
        // A null convertView means no recycled row is available. Any other view must be one
        // inflated here, because its tag is cast to GroupHolder.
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
        // The icon is set on every bind, so a recycled row never keeps the icon of the group it
        // showed before.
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
        // Only the outer reference is checked, so a non-null list must hold an entry at every
        // group position.
        if (mGroupNum != null) {
            groupHolder.tv_num.setText(mGroupNum.get(groupPosition));
        }
        return convertView;
    }

    boolean isopen = false;

    /**
     * 获得一个视图对象，显示指定组中的指定子元素数据。
     *
     * @param groupPosition  组位置
     * @param childPosition  子元素位置
     * @param isLastChild    子元素是否处于组中的最后一个
     * @param convertView    重用已有的视图(View)对象
     * @param parent         返回的视图(View)对象始终依附于的视图组
     */
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Declared final so the click listeners created below can capture this bind's holder.
        final ChildHolder finalHolder;
        if (convertView == null) {
            finalHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ui_item_collect, null);
            finalHolder.tv_content = convertView.findViewById(R.id.tv_content);
            finalHolder.tv_answer = convertView.findViewById(R.id.tv_answer);
            finalHolder.tv_enter = convertView.findViewById(R.id.tv_enter);
            finalHolder.tv_out = convertView.findViewById(R.id.tv_out);
            finalHolder.iv_more = convertView.findViewById(R.id.iv_more);
            finalHolder.ll_more = convertView.findViewById(R.id.ll_more);
            convertView.setTag(finalHolder);

        } else {
            finalHolder = (ChildHolder) convertView.getTag();
        }
        // Numbering is one-based: childPosition 2 with text "Q" shows "3.Q". The check covers only
        // the outer list, so the inner list must reach childPosition.
        if (mChild != null && mChild.size() != 0) {
            finalHolder.tv_content.setText((childPosition + 1) + "." + mChild.get(groupPosition).get(childPosition));
        }
        // The inner list of mChildNum for this group must be at least as long as the same group's
        // list in mChild.
        if (mChildNum != null && mChildNum.size() != 0) {
            finalHolder.tv_answer.setText(mChildNum.get(groupPosition).get(childPosition));
        }
        // A recycled row starts folded, whatever the row it showed before had open.
        finalHolder.ll_more.setVisibility(View.GONE);
        // isopen is written on each tap and read at once, so it carries nothing from one tap to
        // the next.
        finalHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taken from this row's own panel, so a tap opens or folds only the tapped row.
                isopen = finalHolder.ll_more.getVisibility() != View.VISIBLE;
                if (isopen) {
                    finalHolder.ll_more.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.ll_more.setVisibility(View.GONE);
                }
            }
        });
        finalHolder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Listeners are replaced on every bind, so a recycled row's out action uses this bind's
        // groupPosition and childPosition.
        finalHolder.tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's lists are not changed here. The row only goes away if the lists
                // change and the adapter is notified.
                presenter.delect(finalHolder.tv_out, childId.get(groupPosition).get(childPosition));
            }
        });
        return convertView;
    }

    /**
     * Caches the group row's views in its tag, so recycled rows skip the findViewById lookups.
     */
    class GroupHolder {

        TextView textGroup, tv_num;
        ImageView iv_type;
    }

    /**
     * Caches the child row's views, including the fold-out panel ll_more and its toggle iv_more.
     */
    class ChildHolder {
        TextView tv_content, tv_answer, tv_enter, tv_out;
        LinearLayout ll_more;
        ImageView iv_more;
    }

    //获取指定子元素id
    public long getChildId(int parentPos, int childPos) {
        // The id is the child's position alone, so child 2 of group 0 and child 2 of group 1 both
        // get id 2.
        return childPos;
    }

    //获取指定组id
    public long getGroupId(int parentPos) {
        // The group id is the group's position.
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
     * Any message at all triggers a full notifyDataSetChanged; the message contents are not read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    public void refresh(ExpandableListView expandableListView, int groupPosition) {
        // The redraw runs later, when the handler's thread processes the queued message, not
        // during this call.
        handler.sendMessage(new Message());
    }
}
