/*
 * Adds one method that swaps in a new set of displayed strings. It resets the value range to match
 * the new list and selects index 0.
 */
package cn.miteren.kou.dai.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker whose displayed values can be swapped for a list of a different length.
 */
public class SelectZoneNumberPicker extends NumberPicker {

    public SelectZoneNumberPicker(Context context) {
        super(context);
    }

    public SelectZoneNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectZoneNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows values and selects the first one. The old values are cleared before the range changes,
     * since a shorter new list would otherwise not cover the old max.
     */
    public void setMyselfDisplayedValues(String[] values) {
        // NumberPicker checks the displayed array against the range. With the old values cleared,
        // changing min and max cannot trip that check.
        setDisplayedValues(null);
        setMinValue(0);
        // The range is 0 to length - 1, so 3 values give indices 0, 1 and 2.
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(0);
    }
}
