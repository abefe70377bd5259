/*
 * Adapts the parallel lists from ReDianActivity to an ExpandableListView. Group i shows
 * mGroup.get(i) with an expand or collapse icon, and child (i, j) shows a numbered title from
 * mChild and a count from mChildNum. The lists are held by reference, so changes the caller makes
 * show up after refresh, which posts a message to a handler that calls notifyDataSetChanged. Rows
 * are reused through holder objects stored as view tags.
 */
package com.ixvafen.lawtest.activity;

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
import com.ixvafen.lawtest.utils.ToolsUtils;

import java.util.List;

import uk.co.deanwild.flowtextview.FlowTextView;

public class ReDianAdapter extends BaseExpandableListAdapter {
	private Context mContext;
	public  List<String> mGroup;
	public  List<List<String>> mChild;
	public  List<String>mGroupNum;
	public  List<List<String>> mChildNum;
	/**
	 * A Handler made with no arguments uses the looper of the thread that builds the adapter, so
	 * notifyDataSetChanged runs on that thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			notifyDataSetChanged();
			super.handleMessage(msg);
		}
	};


	/**
	 * Parameter order is group, group counts, children, child counts, which differs from the order
	 * of the fields; callers must pass them in this order.
	 */
	public ReDianAdapter(Context mContext, List<String> mGroup, List<String>mGroupNum, List<List<String>> mChild, List<List<String>> mChildNum) {
		this.mContext = mContext;
		this.mGroup = mGroup;
		this.mChild = mChild;
		this.mGroupNum=mGroupNum;
		this.mChildNum=mChildNum;
	}

	@Override
	public int getGroupCount() {
		return mGroup.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// mChild needs one entry for every group index, or this throws IndexOutOfBoundsException.
		return mChild.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroup.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mChild.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, so a child id is unique only within its group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * One shared holder field per kind is reassigned on every getGroupView or getChildView call
	 * before it is used.
	 */
	GroupHolder groupholder;
	ChildHolder childholder;

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
							 ViewGroup parent) {
		if (null == convertView) {
			groupholder = new GroupHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.groups, null);
			groupholder.textGroup = convertView.findViewById(R.id.textGroup);
			groupholder.tv_num=convertView.findViewById(R.id.tv_num);
			// tv_num is hidden once at inflation, so the count text set below is never visible on
			// group rows.
			groupholder.tv_num.setVisibility(View.GONE);
			groupholder.iv_type = convertView.findViewById(R.id.iv_type);
			convertView.setTag(groupholder);
		} else {
			groupholder = (GroupHolder) convertView.getTag();
		}
		// The icon is set on every bind because a recycled row may have been drawn for a group in
		// the other state.
		if (isExpanded) {
			groupholder.iv_type.setImageResource(R.drawable.jian);
		} else {
			groupholder.iv_type.setImageResource(R.drawable.add);
		}
		if (null != mGroup) {
			groupholder.textGroup.setText(mGroup.get(groupPosition));
		}
		if (null != mGroupNum) {
			groupholder.tv_num.setText(mGroupNum.get(groupPosition));
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {
		if (null == convertView) {
			childholder = new ChildHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ui_item_redian, null);
			childholder.tv_num = convertView.findViewById(R.id.tv_num);
			childholder.ftv = convertView.findViewById(R.id.ftv);
			childholder.ftv.setTextColor(mContext.getResources().getColor(R.color.black));
			// The 12sp size is turned into pixels by ToolsUtils.sp2px before it is given to the
			// FlowTextView.
			childholder.ftv.setTextSize(ToolsUtils.sp2px(mContext,12.0F));
			convertView.setTag(childholder);
		} else {
			childholder = (ChildHolder) convertView.getTag();
		}
		if (null != mChild) {
			// Numbering starts at 1 within each group: childPosition 0 with title "X" shows "1.X".
			childholder.ftv.setText((childPosition+1)+"."+mChild.get(groupPosition).get(childPosition));
		}
		if (null != mChildNum) {
			childholder.tv_num.setText(mChildNum.get(groupPosition).get(childPosition));
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void refresh(final ExpandableListView expandableListView, final int groupPosition) {
		// Posts an empty message instead of calling notifyDataSetChanged directly, so the update
		// runs on the handler's looper thread.
		handler.sendMessage(new Message());
	}

	/**
	 * Caches the child row's views so recycled rows skip findViewById.
	 */
	class ChildHolder{

		public TextView tv_num;
		public FlowTextView ftv;
	}
	class GroupHolder {
		public ImageView iv_type;
		public TextView textGroup;
		public TextView tv_num;
	}
}
