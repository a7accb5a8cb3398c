package app.action;

import org.koin.core.module.Module;

/**
 * The four configs are built once, when the class is first used. If any setup throws, class
 * initialisation fails and every field of this class becomes unusable.
 */
public abstract class DefaultActions {
    public static final Module firstAction;
    public static final Module secondAction;
    public static final Module thirdAction;
    public static final Module fourthAction;

    // Each config starts from new ActionConfig(false) and is then set up by its own setup object
    static {
        Module first = new Module(false);
        BaseActionSetup.INSTANCE.invoke(first);
        firstAction = first;
        Module second = new Module(false);
        ActionSetup.SECOND.invoke(second);
        secondAction = second;
        Module third = new Module(false);
        ActionSetup.THIRD.invoke(third);
        thirdAction = third;
        Module fourth = new Module(false);
        ActionSetup.FOURTH.invoke(fourth);
        fourthAction = fourth;
    }
}
