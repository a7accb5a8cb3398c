/*
 * A ChannelListDialog callback whose kind chooses the action: kind 0 closes the dialog, and any
 * other kind marks the entries that match a given item.
 */
package app.channel

import com.welveno.radio.dialog.ChannelListDialog
import snow.player.audio.MusicItem

class ChannelListFilterCallback(private val dialog: ChannelListDialog, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val selectedItem = value as MusicItem?

                // Marks the entries matching the given item as selected
                val currentList = dialog.adapter.data
                // Compares by title only, and a null item becomes the empty string, so it selects
                // only entries whose title is empty.
                currentList.forEach { item -> item.select = (item.musicItem.title == selectedItem?.title.orEmpty()) }

                dialog.adapter.setList(currentList)
            }
        }
    }
}
