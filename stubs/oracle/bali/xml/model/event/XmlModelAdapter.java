// Stand-in for JDeveloper's oracle.bali.xml.model.event.XmlModelAdapter: a listener that ignores changes.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;

public abstract class XmlModelAdapter implements XmlModelListener {
    @Override
    public void modelChanged(XmlModelEvent aEvent)
    {
    }
}
