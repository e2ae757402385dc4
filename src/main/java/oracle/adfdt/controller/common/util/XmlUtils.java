package oracle.adfdt.controller.common.util;

import java.util.List;

import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utilities for XML models.
 * 
 */
public final class XmlUtils {

    /**
     * Prevents instantiation.
     */
    private XmlUtils()
    {
        super();
    }

    /**
     * Returns the single element selected in the model.
     * 
     * @param aModel
     *            the XML model.
     * @return The selected element, or null, if nothing, more than one node,
     *         or a node that is not an element is selected.
     */
    public static Element getSingleSelectedElement(AbstractModel aModel)
    {
        List<Node> selection = aModel.getSelection();

        if (selection.size() == 1 && selection.get(0) instanceof Element) {
            return (Element)selection.get(0);
        }

        return null;
    }
}
