// Stand-in for JDeveloper's oracle.ide.Ide.
package oracle.ide;

import java.awt.Window;

public final class Ide {
    private Ide()
    {
    }

    /** There is no main window here. */
    public static Window getMainWindow()
    {
        // Null in this stub, unlike JDeveloper, which returns its main window.
        return null;
    }
}
