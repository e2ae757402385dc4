// Stand-in for JDeveloper's oracle.ide.model.Node: a document at a URL, its dirty state and undo history.
package oracle.ide.model;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.undo.UndoManager;

public class Node {
    public Node(URL aURL)
    {
        mURL = aURL;
    }

    public URL getURL()
    {
        return mURL;
    }

    /** Whether the content has unsaved changes. */
    public boolean isDirty()
    {
        return mDirty;
    }

    /** Changes the dirty state, telling the listeners registered for this node's types. */
    protected void setDirty(boolean aDirty)
    {
        if (mDirty != aDirty) {
            mDirty = aDirty;
            for (Map.Entry<Class<?>, List<NodeListener>> entry : LISTENERS.entrySet()) {
                if (entry.getKey().isInstance(this)) {
                    for (NodeListener listener : entry.getValue()) {
                        listener.dirtyChanged(this);
                    }
                }
            }
        }
    }

    /** The undo history: an edit for each change. */
    public UndoManager getUndoManager()
    {
        return mUndoManager;
    }

    public static void addNodeListenerForType(Class<? extends Node> aType, NodeListener aListener)
    {
        LISTENERS.computeIfAbsent(aType, type -> new CopyOnWriteArrayList<NodeListener>()).add(aListener);
    }

    public static void removeNodeListenerForType(Class<? extends Node> aType, NodeListener aListener)
    {
        LISTENERS.getOrDefault(aType, new CopyOnWriteArrayList<NodeListener>()).remove(aListener);
    }

    private static final Map<Class<?>, List<NodeListener>> LISTENERS =
        new ConcurrentHashMap<Class<?>, List<NodeListener>>();
    private final URL mURL;
    private final UndoManager mUndoManager = new UndoManager();
    private boolean mDirty;
}
