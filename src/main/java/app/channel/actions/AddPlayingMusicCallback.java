/*
 * Receives a channel id and starts a coroutine that adds the playing song to that channel. The
 * song comes from the activity's player view model. The launch uses the scope of the view model
 * reached through channelLazy, so the work ends when that view model is cleared. The launch lambda
 * calls the job's suspend invoke by handing it the coroutine's continuation, which is how Java
 * calls a Kotlin suspend function.
 */
package app.channel.actions;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;
import com.welveno.radio.ui.mychannel.viewmodel.PlayMusicViewModel;

import app.channel.IdCallback;
import app.channel.task.AddMusicLauncher;
import app.channel.task.EnsureMusicAddedJob;

import snow.player.audio.MusicItem;

/**
 * Called with the chosen channel id. It adds the song currently held by the player view model to
 * that channel.
 */
public final class AddPlayingMusicCallback implements IdCallback {
    public final PlayMusicActivity activity;

    public AddPlayingMusicCallback(PlayMusicActivity playMusicActivity) {
        this.activity = playMusicActivity;
    }

    @Override
    public final void onIdSelected(long id) {
        PlayMusicActivity playMusicActivity = this.activity;
        // getValue returns the LiveData's latest value, which stays null until a song has been
        // set.
        MusicItem musicItem = playMusicActivity.getPlayerViewModel().getPlayingMusicItem().getValue();
        // Nothing happens when no song is current.
        if (musicItem != null) {
            // The cast throws ClassCastException if channelLazy holds anything other than a
            // PlayMusicViewModel.
            PlayMusicViewModel playMusicViewModel = (PlayMusicViewModel) playMusicActivity.channelLazy.getValue();
            AddMusicLauncher launcher = new AddMusicLauncher(playMusicViewModel, musicItem, id, playMusicActivity);
            // AddMusicLauncher is built first and passed, with the song, into EnsureMusicAddedJob.
            BuildersKt.launch(ViewModelKt.getViewModelScope(playMusicViewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> new EnsureMusicAddedJob(musicItem, launcher).invoke(continuation));
        }
    }
}
