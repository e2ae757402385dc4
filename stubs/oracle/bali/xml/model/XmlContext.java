// Stand-in for JDeveloper's oracle.bali.xml.model.XmlContext.
package oracle.bali.xml.model;

public class XmlContext {
    public XmlContext(AbstractModel aModel)
    {
        mModel = aModel;
    }

    public AbstractModel getModel()
    {
        return mModel;
    }

    private final AbstractModel mModel;
}
