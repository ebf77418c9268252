// Stand-in for PickerView's ArrayWheelAdapter.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * An out-of-range index throws here; PickerView's adapter returns an empty string instead.
     */
    public T getItem(int index) {
        return items.get(index);
    }
}
