/*
 * Callback pair that reports drag start/stop and delete state as booleans.
 */
package com.ixvera.logistics.ui.mine.listener;

public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
