/*
 * Stand-in for snow.player.annotation.PersistenceId of the snow player library
 * (com.github.jrfeng.snow:player, not served by the registry): names the player a PlayerService subclass runs. Services with the same name share one
 * player state.
 */
package snow.player.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PersistenceId {
    String value();
}
