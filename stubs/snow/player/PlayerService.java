/*
 * Stand-in for snow.player.PlayerService of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): the service an app subclasses to run its player. In the library the
 * service owns the media player and the notification; this stand-in plays no sound, and the player
 * state it stands for lives in-process (PlayerEngine), reached through PlayerClient.newInstance with
 * the service class. Binding to it gives a plain Binder.
 */
package snow.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class PlayerService extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
