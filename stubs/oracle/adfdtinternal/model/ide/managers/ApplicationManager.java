// Stand-in for JDeveloper's ADF design time: the application of a project, its adfmsrc/DataBindings.cpx.
package oracle.adfdtinternal.model.ide.managers;

import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.model.Project;

import org.w3c.dom.Document;

public final class ApplicationManager {
    private ApplicationManager()
    {
    }

    /** The project's application where its DataBindings.cpx exists, else null. */
    public static Application getDTApplication(Project aProject)
    {
        CpxNode node = NodeManager.getInstance().findApplicationNode(aProject, Application.FULL_NAME);
        return node.getModel().getDocument().getDocumentElement() == null ?
               null : new Application(aProject, node);
    }

    /** The project's application, its DataBindings.cpx created where it does not exist. */
    public static Application findOrCreateApplication(Project aProject)
    {
        CpxNode node = NodeManager.getInstance().findApplicationNode(aProject, Application.FULL_NAME);
        Document document = node.getModel().getDocument();
        if (document.getDocumentElement() == null) {
            document.appendChild(document.createElement("Application"));
        }
        return new Application(aProject, node);
    }
}
