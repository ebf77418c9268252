/*
 * Base RecyclerView adapter holding its items in one private list that it owns. refreshList,
 * appendToList and clear change that list and redraw every row, and getItemCount reads its size.
 * Creating and binding view holders go straight to the two abstract methods, and a shared item
 * click listener is stored for subclasses to call.
 */
package com.ixvera.logistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items; subclasses make and fill the rows.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected Activity mActivity;
    protected OnItemClickListener<T> mOnItemClickListener;
    /**
     * The list object is never replaced, so the reference from getList stays valid, but changes
     * made through it are not shown until an adapter notify call.
     */
    private final List<T> mList = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Activity activity) {
        mActivity = activity;
        mContext = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public void refreshList(List<T> list) {
        // Items are copied in, so later changes to the caller's list do not reach the adapter.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    /**
     * Callback for taps on a row; subclasses decide when each method fires and which item is
     * passed.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);

        void onItemLongClick(View view, int position, T t);
    }
}
