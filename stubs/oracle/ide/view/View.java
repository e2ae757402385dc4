// Stand-in for JDeveloper's oracle.ide.view.View: a view of a node in a project, with its context.
package oracle.ide.view;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class View {
    /** A view of the node in the project. */
    public View(Node aNode, Project aProject)
    {
        mContext = new Context(this, aNode);
        mContext.setProject(aProject);
    }

    public Context getContext()
    {
        return mContext;
    }

    private final Context mContext;
}
