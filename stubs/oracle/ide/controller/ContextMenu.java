// Stand-in for JDeveloper's oracle.ide.controller.ContextMenu: shown for a context, it asks the
// listeners declared in the extension manifests for their items and keeps them in section order.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.ide.Context;

public class ContextMenu {
    /** A menu for the context. */
    public ContextMenu(Context aContext)
    {
        mContext = aContext;
    }

    public Context getContext()
    {
        return mContext;
    }

    /** Calls menuWillShow of each declared listener. */
    public void show()
    {
        for (ContextMenuListener listener : IdeAction.getContextMenuListeners()) {
            listener.menuWillShow(this);
        }
    }

    /** An item that performs the action when clicked. */
    public JMenuItem createMenuItem(IdeAction aAction)
    {
        return new JMenuItem(aAction);
    }

    /** Adds the item after the others of its section and those before. */
    public void add(JMenuItem aItem, float aSection)
    {
        int index = 0;
        while (index < mSections.size() && mSections.get(index) <= aSection) {
            index++;
        }
        mItems.add(index, aItem);
        mSections.add(index, aSection);
    }

    /** The items in section order. */
    public List<JMenuItem> getItems()
    {
        return mItems;
    }

    private final Context mContext;
    private final List<JMenuItem> mItems = new ArrayList<JMenuItem>();
    private final List<Float> mSections = new ArrayList<Float>();
}
