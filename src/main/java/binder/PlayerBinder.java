/*
 * A static helper that gives a PlayerViewModel its own connected PlayerClient the first time. The
 * initialized flag makes later calls return at once.
 */
package binder;

import android.content.Context;

import com.welveno.radio.service.MyPlayerService;

import snow.player.PlayerClient;
import snow.player.lifecycle.PlayerViewModel;

/**
 * Connects a screen's PlayerViewModel to the app's player service, MyPlayerService. Each screen calls
 * it before reading the view model; a view model already set up is left as it is.
 */
public final class PlayerBinder {

    private PlayerBinder() {
    }

    public static void bind(Context context, PlayerViewModel playerViewModel) {
        if (playerViewModel.initialized) {
            return;
        }
        PlayerClient playerClient = PlayerClient.newInstance(context, MyPlayerService.class);
        // connect is called before init, so the view model receives a client that has already
        // started connecting.
        playerClient.connect();
        playerViewModel.init(context, playerClient);
    }
}
