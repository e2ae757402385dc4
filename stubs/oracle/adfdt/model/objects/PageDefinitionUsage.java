// Stand-in for JDeveloper's ADF design time: a page definition usage of DataBindings.cpx, whose path
// (pageDefs.homePageDef) names the page definition file (adfmsrc/pageDefs/homePageDef.xml).
package oracle.adfdt.model.objects;

import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PageDefinitionUsage {
    public PageDefinitionUsage(Project aProject, Element aElement)
    {
        mProject = aProject;
        mElement = aElement;
    }

    /** The page definition where its file exists or was created, else null. */
    public PageDefinition getPageDefinition()
    {
        BindingContainerXmlNode node = getNode();
        return node.getModel().getDocument().getDocumentElement() == null ?
               null : new PageDefinition(mElement.getAttribute("path"), node);
    }

    /** The page definition, created where it does not exist. */
    public PageDefinition findOrCreatePageDefinition()
    {
        BindingContainerXmlNode node = getNode();
        Document document = node.getModel().getDocument();
        if (document.getDocumentElement() == null) {
            Element root = document.createElement("pageDefinition");
            root.setAttribute("id", mElement.getAttribute("id"));
            root.appendChild(document.createElement("bindings"));
            document.appendChild(root);
        }
        return new PageDefinition(mElement.getAttribute("path"), node);
    }

    private BindingContainerXmlNode getNode()
    {
        return NodeManager.getInstance().findPageDefinitionNode(mProject, mElement.getAttribute("path"));
    }

    private final Project mProject;
    private final Element mElement;
}
