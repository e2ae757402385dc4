// Stand-in for JDeveloper's ADF design time: a page definition, <pageDefinition><bindings>...</bindings>.
package oracle.adfdt.model.objects;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PageDefinition {
    public PageDefinition(String aFullName, BindingContainerXmlNode aNode)
    {
        mFullName = aFullName;
        mNode = aNode;
    }

    /** The usage's path, such as pageDefs.homePageDef. */
    public String getFullName()
    {
        return mFullName;
    }

    /** Validation is not modelled here. */
    public void setSkipValidationLevel(DCBindingContainer.ValidationLevel aLevel)
    {
    }

    /** The binding with the id among the children of <bindings>, or null. */
    public ControlBinding findControlBinding(String aId)
    {
        Element root = mNode.getModel().getDocument().getDocumentElement();
        Node bindings = root.getElementsByTagName("bindings").item(0);
        for (Node child = bindings == null ? null : bindings.getFirstChild(); child != null;
             child = child.getNextSibling()) {
            if (child instanceof Element && aId.equals(((Element)child).getAttribute("id"))) {
                return new ControlBinding((Element)child);
            }
        }
        return null;
    }

    private final String mFullName;
    private final BindingContainerXmlNode mNode;
}
