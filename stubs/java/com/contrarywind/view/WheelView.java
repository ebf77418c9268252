// Stand-in for PickerView's WheelView.
package com.contrarywind.view;

import android.content.Context;
import android.util.*;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // An empty or null adapter still leaves one blank item here, unlike PickerView's wheel,
        // which shows nothing.
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    // NumberPicker has no such settings.
    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setDividerColor(int color) {
    }

    public void setTextColorOut(int color) {
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    // Takes sp, not pixels.
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
