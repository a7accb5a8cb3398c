package com.welveno.radio.ui.mychannel.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The player page's scope for its "add to channel" jobs.
 */
class PlayMusicViewModel : ViewModel()
