package com.ixvera.logistics.ui.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press callback for RecyclerView items, passing the holder, its position and the pressed
 * view.
 */
public interface OnItemLongClickListener {
    /**
     * item长按回调
     *
     * @param holder longClick事件发生于该holder
     * @param pos longClick事件位置
     * @param item 被长按的view
     */
    void onItemLongClick(RecyclerView.ViewHolder holder, int pos, View item);
}
