// Stand-in for JDeveloper's oracle.ide.model.Project: a node at the project file, keeping the nodes opened in it.
package oracle.ide.model;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Project extends Node {
    /** A project whose file, which need not exist, is at the URL. */
    public Project(URL aURL)
    {
        super(aURL);
    }

    /** Adds a node opened in the project. */
    public void add(Node aNode)
    {
        mChildren.add(aNode);
    }

    /** The nodes opened in the project. */
    public List<Node> getChildren()
    {
        return mChildren;
    }

    private final List<Node> mChildren = new CopyOnWriteArrayList<Node>();
}
