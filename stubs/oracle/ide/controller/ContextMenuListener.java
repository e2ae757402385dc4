// Stand-in for JDeveloper's oracle.ide.controller.ContextMenuListener.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener {
    boolean handleDefaultAction(Context aContext);

    /** Adds the listener's items to the menu about to be shown. */
    void menuWillShow(ContextMenu aContextMenu);

    void menuWillHide(ContextMenu aContextMenu);
}
