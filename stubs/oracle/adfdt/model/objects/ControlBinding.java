// Stand-in for JDeveloper's ADF design time: a binding of a page definition.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class ControlBinding {
    public ControlBinding(Element aElement)
    {
        mElement = aElement;
    }

    public String getId()
    {
        return mElement.getAttribute("id");
    }

    /** The title of the binding's editor, naming the binding. */
    public String getCustomDialogTitle()
    {
        return "Edit Binding: " + getId();
    }

    private final Element mElement;
}
