package oracle.adfdt.controller.common.bindings.manager;

import ilog.views.sdm.IlvSDMEngine;

import oracle.adfdt.controller.common.bindings.adapter.BindingsAdapter;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.diagram.sdm.xmlef.adapter.common.CrossReference;
import oracle.ide.Context;

/**
 * A source model listener. For each bindings adapter a separate listener is
 * created.
 * 
 */
class SourceModelListener extends XmlModelAdapter {
    /**
     * Constructs a new source model listener.
     * 
     * @param aContext
     *            the IDE context.
     * @param aBindingsAdapter
     *            the bindings adapter.
     * @param aDiagramEngine
     *            the diagram engine.
     * @param aCrossReference
     *            the cross reference.
     */
    SourceModelListener(Context aContext,
                        BindingsAdapter aBindingsAdapter,
                        IlvSDMEngine aDiagramEngine,
                        CrossReference aCrossReference)
    {
        // The context is captured at registration time and reused for every refresh, so its
        // project decides which application is consulted.
        mContext = aContext;
        mBindingsAdapter = aBindingsAdapter;
        mDiagramEngine = aDiagramEngine;
        mCrossReference = aCrossReference;
    }


    @Override
    public void modelChanged(XmlModelEvent aEvent)
    {
        // Attribute, document, structure and tree changes trigger a refresh; other event kinds do
        // nothing.
        if (aEvent.isDomAttributeChanged() ||
            aEvent.isDomDocumentChanged() ||
            aEvent.isDomStructureChanged() ||
            aEvent.isDomTreeChanged()) {
            // The model comes from the event, since this listener keeps no model of its own.
            AbstractModel xmlModel = aEvent.getModel();
            RefreshDiagramBindingsUtils.refreshDiagramBindings(mContext,
                                                               mBindingsAdapter,
                                                               xmlModel,
                                                               mDiagramEngine,
                                                               mCrossReference);
        }
    }

    /**
     * The IDE context.
     */
    private Context mContext;

    /**
     * The bindings adapter.
     */
    private BindingsAdapter mBindingsAdapter;

    /**
     * The diagram engine.
     */
    private IlvSDMEngine mDiagramEngine;

    /**
     * The cross reference.
     */
    private CrossReference mCrossReference;
}
