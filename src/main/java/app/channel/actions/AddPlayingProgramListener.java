/*
 * Builds a ChannelProgram from the playing song's id and the chosen id, then runs
 * AddProgramToChannelJob for it in the play view model's scope. The job does the duplicate check
 * and the sort numbering, so this listener only prepares the pair.
 */
package app.channel.actions;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;
import com.welveno.radio.ui.mychannel.viewmodel.PlayMusicViewModel;

import app.channel.IdListener;
import entity.ChannelProgram;
import app.channel.task.AddProgramToChannelJob;

import snow.player.audio.MusicItem;

/**
 * Called with a chosen id, which it pairs with the song currently held by the player.
 */
public final class AddPlayingProgramListener implements IdListener {
    public final PlayMusicActivity activity;

    public AddPlayingProgramListener(PlayMusicActivity playMusicActivity) {
        this.activity = playMusicActivity;
    }

    @Override
    public final void onIdSelected(long id) {
        PlayMusicActivity playMusicActivity = this.activity;
        // Example: a current song whose musicId is "1024" yields a program for music 1024 paired
        // with the chosen id.
        MusicItem musicItem = playMusicActivity.getPlayerViewModel().getPlayingMusicItem().getValue();
        // Nothing happens when no song is current.
        if (musicItem != null) {
            // musicItem.musicId must hold a decimal long. Otherwise Long.parseLong throws
            // NumberFormatException and no job starts.
            ChannelProgram program = new ChannelProgram(Long.parseLong(musicItem.musicId), id);
            PlayMusicViewModel playMusicViewModel = (PlayMusicViewModel) playMusicActivity.channelLazy.getValue();
            // The activity is the job's context, and the job casts it to FragmentActivity for its
            // toasts. As in the Java launch above, the lambda hands its continuation to the job's
            // suspend invoke.
            BuildersKt.launch(ViewModelKt.getViewModelScope(playMusicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddProgramToChannelJob(program, playMusicActivity).invoke(continuation));
        }
    }
}
