// Stand-in for JDeveloper's diagram engine: oracle.diagram.sdm.xmlef.adapter.common.CrossReference,
// which diagram object shows which source element.
package oracle.diagram.sdm.xmlef.adapter.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

public class CrossReference {
    /** The diagram object shows the source element. */
    public void put(Element aSourceElement, Object aDiagramObject)
    {
        mDiagramObjects.put(aSourceElement, aDiagramObject);
    }

    /** The diagram object that shows the source element, or null. */
    public Object resolveDiagramObject(Element aSourceElement)
    {
        return mDiagramObjects.get(aSourceElement);
    }

    private final Map<Element, Object> mDiagramObjects = new ConcurrentHashMap<Element, Object>();
}
