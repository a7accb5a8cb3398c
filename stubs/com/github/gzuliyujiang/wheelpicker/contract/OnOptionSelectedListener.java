/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener of the
 * AndroidPicker wheel picker (not served by the registry): told the position and the item of the
 * option the wheel settles on.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
