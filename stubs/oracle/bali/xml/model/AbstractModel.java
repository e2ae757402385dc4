// Stand-in for JDeveloper's oracle.bali.xml.model.AbstractModel: a DOM document, its selection, and
// its listeners, told of each change to the DOM (seen through its mutation events) once it is done.
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class AbstractModel {
    /** A model of the document. */
    public AbstractModel(Document aDocument)
    {
        mDocument = aDocument;
        EventListener domListener = this::domChanged;
        for (String type : new String[] { "DOMAttrModified", "DOMNodeInserted", "DOMNodeRemoved",
                                          "DOMCharacterDataModified", "DOMSubtreeModified" }) {
            ((EventTarget)aDocument).addEventListener(type, domListener, false);
        }
    }

    public Document getDocument()
    {
        return mDocument;
    }

    /** The selected DOM nodes. */
    public List<Node> getSelection()
    {
        return mSelection;
    }

    public void setSelection(List<Node> aSelection)
    {
        mSelection = aSelection;
    }

    public void addModelListener(XmlModelListener aListener)
    {
        mListeners.add(aListener);
    }

    public void removeModelListener(XmlModelListener aListener)
    {
        mListeners.remove(aListener);
    }

    /** Notes the kind of change, and passes it on once DOMSubtreeModified says it is done. */
    private void domChanged(Event aEvent)
    {
        String type = aEvent.getType();
        if (type.equals("DOMSubtreeModified")) {
            XmlModelEvent event = new XmlModelEvent(this, mPendingKind);
            for (XmlModelListener listener : mListeners) {
                listener.modelChanged(event);
            }
        } else if (type.equals("DOMAttrModified")) {
            mPendingKind = XmlModelEvent.Kind.ATTRIBUTE;
        } else if (type.equals("DOMCharacterDataModified")) {
            mPendingKind = XmlModelEvent.Kind.TREE;
        } else if (((Node)aEvent.getTarget()).getParentNode() == mDocument) {
            mPendingKind = XmlModelEvent.Kind.DOCUMENT;
        } else {
            mPendingKind = XmlModelEvent.Kind.STRUCTURE;
        }
    }

    private final Document mDocument;
    private final List<XmlModelListener> mListeners = new CopyOnWriteArrayList<XmlModelListener>();
    private List<Node> mSelection = Collections.emptyList();
    private XmlModelEvent.Kind mPendingKind;
}
