/*
 * Shows a bottom sheet with two wheel pickers, a type from 0 to 3 and a minute count from 1 to 60,
 * and passes the pair to the callback on confirm. Each wheel's listener writes the picked value
 * into a local variable captured by the confirm handler, so confirm sends whatever was last
 * picked. Cancel only dismisses. After the content is set, the sheet's own background is made
 * transparent so that the layout's background shows.
 */
package com.welveno.radio.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.welveno.radio.databinding.DialogTimedOffBinding
import com.welveno.radio.ui.mine.TimedOffActivity
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ext.onClick

class TimedOffDialog(activity: TimedOffActivity, callback: (Pair<Int, Int>) -> Unit) : BottomSheetDialog(activity) {
    val callback: (Pair<Int, Int>) -> Unit = callback

    companion object {
        const val defaultPosition: Int = 0
    }

    init {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val binding = DialogTimedOffBinding.inflate(inflater)
        var typePosition: Int = defaultPosition
        // Starts at 20 to match the time wheel's default value set below, so a user who never
        // touches that wheel still sends 20.
        var time: Int = 20
        val typeList: ArrayList<Int> = arrayListOf(0, 1, 2, 3)
        val typeWheelLayout: OptionWheelLayout = binding.wheelType
        typeWheelLayout.setData(typeList)
        val timeRange = IntRange(1, 60)
        val timeList: List<Int> = timeRange.map { it }
        val timeWheelLayout: OptionWheelLayout = binding.wheelTime
        timeWheelLayout.setData(timeList)
        timeWheelLayout.setDefaultValue(20)
        // The positions map back through the lists. Because typeList is 0..3, the type sent equals
        // the wheel position, and for time, position 0 gives 1 minute.
        typeWheelLayout.setOnOptionSelectedListener { position, _ -> typePosition = typeList[position] }
        timeWheelLayout.setOnOptionSelectedListener { position, _ -> time = timeList[position] }
        val cancel: TextView = binding.tvCancel
        cancel.onClick { dismiss() }
        val cancelOff: TextView = binding.tvConfirm
        cancelOff.onClick {
            callback(typePosition to time)
            dismiss()
        }
        setContentView(binding.getRoot())
        val window: Window? = this.window
        if (window != null) {
            // The sheet container is looked up only after setContentView, which places the layout
            // inside it.
            val sheet: View? = window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
