package app.action;

import config.ActionConfig;

/**
 * The four configs are built once, when the class is first used. If any setup throws, class
 * initialisation fails and every field of this class becomes unusable.
 */
public abstract class DefaultActions {
    public static final ActionConfig firstAction;
    public static final ActionConfig secondAction;
    public static final ActionConfig thirdAction;
    public static final ActionConfig fourthAction;

    // Each config starts from new ActionConfig(false) and is then set up by its own setup object
    static {
        ActionConfig first = new ActionConfig(false);
        BaseActionSetup.INSTANCE.invoke(first);
        firstAction = first;
        ActionConfig second = new ActionConfig(false);
        ActionSetup.SECOND.invoke(second);
        secondAction = second;
        ActionConfig third = new ActionConfig(false);
        ActionSetup.THIRD.invoke(third);
        thirdAction = third;
        ActionConfig fourth = new ActionConfig(false);
        ActionSetup.FOURTH.invoke(fourth);
        fourthAction = fourth;
    }
}
