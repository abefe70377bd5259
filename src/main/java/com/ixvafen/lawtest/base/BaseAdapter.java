package com.ixvafen.lawtest.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with an optional header (view type 0, position 0), the items (type 1) and a
 * footer (type 2, last position, shown unless setShowFooter(false)). Subclasses bind only type 1;
 * with a header, item i sits at position i + 1.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    public List<M> mData = new ArrayList<>();
    protected Context context;
    protected OnItemClickListener mOnItemClickListener;
    private View headerView;
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, View headerView) {
        this.context = context;
        this.headerView = headerView;
    }

    public abstract VH createVH(View itemView);

    public abstract int provideItemLayoutId();

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * flag 1 (first page) makes data itself the adapter's list; any other flag appends data.
     */
    public void addDatas(List<M> data, int flag) {
        if (flag == 1) {
            mData = data;
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 0;
        }
        if (showFooter && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (headerView != null ? 1 : 0) + (showFooter ? 1 : 0);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return createVH(headerView);
        }
        if (viewType == 2) {
            TextView footer = new TextView(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            VH holder = createVH(footer);
            // The footer is only a spacer: holders listen for taps, the footer has no item to open.
            footer.setOnClickListener(null);
            return holder;
        }
        return createVH(LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false));
    }
}
