// Stand-in for JDeveloper's oracle.ide.controller.Controller.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
    /** Updates the action's state for the context. */
    boolean update(IdeAction aAction, Context aContext);

    /** Performs the action in the context. */
    boolean handleEvent(IdeAction aAction, Context aContext);
}
