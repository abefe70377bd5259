/*
 * Feeds an ExpandableListView of collected questions grouped under headings, where each heading
 * shows a name and a count and each child shows a numbered question text with its answer. The
 * lists run in parallel: mGroup and mGroupNum by group index, and mChild, mChildNum and childId by
 * group then child index, and every lookup assumes their shapes match. Each child row has a
 * fold-out panel toggled by its more icon and an out button that hands the question's id to the
 * presenter. refresh posts a message whose handler redraws the list.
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
import com.ixvafen.lawtest.presenter.CollectPresenter;

import java.util.List;

public class CollectAdapter  extends BaseExpandableListAdapter {
    private Context mContext;
    public List<String> mGroup;
    public List<List<String>> mChild;
    public List<String> mGroupNum;
    public List<List<String>> mChildNum;
    /**
     * Question ids parallel to mChild; they supply the stable child ids and the id handed to the
     * presenter.
     */
    public List<List<String>> childId;
    /**
     * Whether the panel of the row whose more icon was tapped last is now open; each tap reads it
     * from that row's own panel.
     */
    boolean isopen = false;//默认关闭

    /**
     * A Handler built with no looper argument binds to the looper of the thread that creates the
     * adapter, so notifyDataSetChanged runs on that thread even when refresh is called from
     * another.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    /**
     * The lists are stored by reference, so changes the caller makes to them show after the next
     * refresh.
     */
    public CollectAdapter(Context pContext, List<String> pGroup, List<String> pGroupNum , List<List<String>> pChild, List<List<String>> pChildNum, List<List<String>> pChildId, CollectPresenter pCollectPresenter) {
        mContext = pContext;
        mGroup = pGroup;
        mChild = pChild;
        mGroupNum = pGroupNum ;
        mChildNum = pChildNum;
        this.childId=pChildId;
        collectPresenter=pCollectPresenter;
    }

    @Override
    public Object getGroup(int position) {
        return mGroup.get(position);
    }

    public  CollectPresenter collectPresenter;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChild.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int pGroupPos) {
        // Taken from the group's name and the question's id, so the ids follow the data when rows
        // shift, as hasStableIds declares.
        return mGroup.get(pGroupPos).hashCode();
    }

    @Override
    public long getChildId(int pGroupPos, int pChildPos) {
        // Two questions with equal id strings, or with ids whose hashes collide, get the same
        // child id.
        return childId.get(pGroupPos).get(pChildPos).hashCode();
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChild.get(groupPosition).size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        GroupHolder holder;
        // Each row is inflated once and its views are cached in a holder stored as the tag, so a
        // recycled row reuses that holder without new lookups.
        if(convertView==null){
            holder=new GroupHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.groups, null);
            holder.textGroup=view.findViewById(R.id.textGroup);
            holder.tv_num=view.findViewById(R.id.tv_num);
            holder.iv_type=view.findViewById(R.id.iv_type);
            view.setTag(holder);
        }else {
            view=convertView;
            holder=(GroupHolder)view.getTag();
        }

        // Set on every bind because rows are recycled, so the icon always matches this group's
        // expanded state.
        if (isExpanded) {
            holder.iv_type.setImageResource(R.drawable.jian);
        } else {
            holder.iv_type.setImageResource(R.drawable.add);
        }
        if (mGroup != null) {
            holder.textGroup.setText(mGroup.get(groupPosition));
        }
        if(mGroupNum != null){
            holder.tv_num.setText(mGroupNum.get(groupPosition));
        }
        return view;
    }

    @Override
    public View getChildView(final int pGroupPos, final int pChildPos, boolean pIsLastChild, View pConvertView, ViewGroup pViewGroup) {
        ChildHolder holder;
        if (pConvertView == null) {
            holder = new ChildHolder();
            pConvertView = LayoutInflater.from(mContext).inflate(R.layout.ui_item_collect, null);
            holder.tv_content=pConvertView.findViewById(R.id.tv_content);
            holder.tv_answer=pConvertView.findViewById(R.id.tv_answer);
            holder.tv_enter=pConvertView.findViewById(R.id.tv_enter);
            holder.tv_out=pConvertView.findViewById(R.id.tv_out);
            holder.iv_more=pConvertView.findViewById(R.id.iv_more);
            holder.ll_more=pConvertView.findViewById(R.id.ll_more);

            pConvertView.setTag(holder);
        }else {
            holder = (ChildHolder) pConvertView.getTag();
        }

        if (mChild != null && mChild.size()!=0) {
            // The int sum is evaluated before the string joins, so numbering starts at 1 within
            // each group: child position 2 shows as 3. followed by its text.
            holder.tv_content.setText(pChildPos + 1 + "." + mChild.get(pGroupPos).get(pChildPos));
        }

        if (mChildNum != null &&  mChildNum.size()!=0) {
            holder.tv_answer.setText(mChildNum.get(pGroupPos).get(pChildPos));
        }

        // A recycled row starts folded, whatever the question it showed before had open.
        holder.ll_more.setVisibility(View.GONE);
        // A final copy lets the listeners below reach this row's holder; every bind replaces the
        // listeners, so a recycled row acts on the question it shows now.
        final ChildHolder finalHolder = holder;
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what the panel shows now, so repeated taps on
                // one row alternate between open and closed.
                isopen=finalHolder.ll_more.getVisibility()!=View.VISIBLE;
                if (isopen){
                    finalHolder.ll_more.setVisibility(View.VISIBLE);
                }else {
                    finalHolder.ll_more.setVisibility(View.GONE);
                }
            }
        });

        holder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pGroupPos and pChildPos are captured from this bind, so the id sent is that of
                // the question the row currently shows.
                collectPresenter.collect(finalHolder.tv_out,childId.get(pGroupPos).get(pChildPos));

            }
        });

        return pConvertView;
    }

    @Override
    public boolean isChildSelectable(int pGroupPosition, int pChildPosition) {
        return true;
    }

    /**
     * Both parameters are ignored; the call only queues a message so the handler redraws all rows
     * on its own thread.
     */
    public void refresh(ExpandableListView pListView, int pIndex) {
        handler.sendMessage(new Message());

    }
    /**
     * Holders are kept in each row's tag so that getGroupView and getChildView skip findViewById
     * when a row is reused.
     */
    class GroupHolder{
        public TextView textGroup,tv_num;
        public ImageView iv_type;
    }
    class ChildHolder{
        public TextView tv_content,tv_answer,tv_enter,tv_out;
        public ImageView iv_more;
        public LinearLayout ll_more;
    }
}
