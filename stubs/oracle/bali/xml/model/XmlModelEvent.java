// Stand-in for JDeveloper's oracle.bali.xml.model.XmlModelEvent: a done change to a model's DOM, and its kind.
package oracle.bali.xml.model;

public class XmlModelEvent {
    /** The kinds of change. */
    enum Kind { ATTRIBUTE, STRUCTURE, TREE, DOCUMENT }

    XmlModelEvent(AbstractModel aModel, Kind aKind)
    {
        mModel = aModel;
        mKind = aKind;
    }

    public AbstractModel getModel()
    {
        return mModel;
    }

    /** An attribute changed. */
    public boolean isDomAttributeChanged()
    {
        return mKind == Kind.ATTRIBUTE;
    }

    /** A node was inserted or removed. */
    public boolean isDomStructureChanged()
    {
        return mKind == Kind.STRUCTURE;
    }

    /** Text changed. */
    public boolean isDomTreeChanged()
    {
        return mKind == Kind.TREE;
    }

    /** The document element was replaced. */
    public boolean isDomDocumentChanged()
    {
        return mKind == Kind.DOCUMENT;
    }

    private final AbstractModel mModel;
    private final Kind mKind;
}
