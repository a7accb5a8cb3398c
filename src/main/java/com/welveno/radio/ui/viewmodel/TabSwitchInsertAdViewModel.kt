/*
 * Both properties return the same HashMap, so a write through either name shows in the other. A
 * tab that was never set reads as null.
 */
package com.welveno.radio.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Per-tab flag: whether switching to that tab shows an interstitial ad.
 */
class TabSwitchInsertAdViewModel : ViewModel() {
    val insertAdSwitch: MutableMap<Int, Boolean> = HashMap()

    val tabAdFlags: MutableMap<Int, Boolean>
        get() = insertAdSwitch
}
