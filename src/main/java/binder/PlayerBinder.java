package binder;

import android.content.Context;

import com.welveno.radio.service.MyPlayerService;

import snow.player.h_2;
import snow.player.lifecycle.PlayerViewModel;

/**
 * Connects a screen's PlayerViewModel to the app's player service, MyPlayerService. Each screen calls
 * it before reading the view model; a view model already set up is left as it is.
 */
public final class PlayerBinder {

    private PlayerBinder() {
    }

    public static void bind(Context context, PlayerViewModel playerViewModel) {
        if (playerViewModel.P) {
            return;
        }
        h_2 playerClient = h_2.newInstance(context, MyPlayerService.class);
        playerClient.connect();
        playerViewModel.init(context, playerClient);
    }
}
