// Stand-in for JDeveloper's oracle.ide.Context: the node, project and view that a command acts on.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;

public class Context {
    /** A context of a view and its node. */
    public Context(View aView, Node aNode)
    {
        mView = aView;
        mNode = aNode;
    }

    /** A context of a node, without a view. */
    public static Context newIdeContext(Node aNode)
    {
        return new Context(null, aNode);
    }

    public Node getNode()
    {
        return mNode;
    }

    public Project getProject()
    {
        return mProject;
    }

    public void setProject(Project aProject)
    {
        mProject = aProject;
    }

    public View getView()
    {
        return mView;
    }

    private final View mView;
    private final Node mNode;
    private Project mProject;
}
