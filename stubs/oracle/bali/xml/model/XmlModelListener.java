// Stand-in for JDeveloper's oracle.bali.xml.model.XmlModelListener.
package oracle.bali.xml.model;

public interface XmlModelListener {
    /** A change to the model's DOM is done. */
    void modelChanged(XmlModelEvent aEvent);
}
