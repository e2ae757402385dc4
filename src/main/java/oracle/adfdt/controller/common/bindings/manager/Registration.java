package oracle.adfdt.controller.common.bindings.manager;

import ilog.views.sdm.IlvSDMEngine;

import oracle.adfdt.controller.common.bindings.adapter.BindingsAdapter;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelListener;
import oracle.diagram.sdm.xmlef.adapter.common.CrossReference;

/**
 * Represents a registration for a bindings adapter, its XML model, diagram
 * engine, cross reference and source model listener.
 * 
 */
class Registration {
    /**
     * Constructs a new registration.
     * 
     * @param aBindingsAdapter
     *            the bindings adapter.
     * @param aXmlModel
     *            the XML model.
     * @param aDiagramEngine
     *            the diagram engine.
     * @param aCrossReference
     *            the cross reference.
     * @param aSourceModelListener
     *            the source model listener.
     */
    Registration(BindingsAdapter aBindingsAdapter,
                 AbstractModel aXmlModel,
                 IlvSDMEngine aDiagramEngine,
                 CrossReference aCrossReference,
                 XmlModelListener aSourceModelListener)
    {
        // The fields are assigned only here and never changed. One registration is everything
        // needed to refresh a diagram again and to detach its listener.
        super();

        mBindingsAdapter = aBindingsAdapter;
        mXmlModel = aXmlModel;
        mDiagramEngine = aDiagramEngine;
        mCrossReference = aCrossReference;
        mSourceModelListener = aSourceModelListener;
    }

    /**
     * Returns the bindings adapter.
     * 
     * @return The bindings adapter.
     */
    BindingsAdapter getBindingsAdapter()
    {
        return mBindingsAdapter;
    }

    /**
     * Returns the XML model.
     * 
     * @return The XML model.
     */
    AbstractModel getXmlModel()
    {
        return mXmlModel;
    }

    /**
     * Returns the diagram engine.
     * 
     * @return The diagram engine.
     */
    IlvSDMEngine getDiagramEngine()
    {
        return mDiagramEngine;
    }

    /**
     * Returns the cross reference.
     * 
     * @return The cross reference.
     */
    CrossReference getCrossReference()
    {
        return mCrossReference;
    }

    /**
     * Returns the source model listener.
     * 
     * @return The source model listener.
     */
    XmlModelListener getSourceModelListener()
    {
        // This must be the same instance that was added to the XML model, so that
        // removeModelListener in unregisterBindingsAdapter detaches it.
        return mSourceModelListener;
    }

    /**
     * The bindings adapter.
     */
    private BindingsAdapter mBindingsAdapter;

    /**
     * The xml model.
     */
    private AbstractModel mXmlModel;

    /**
     * The diagram engine.
     */
    private IlvSDMEngine mDiagramEngine;

    /**
     * The cross reference.
     */
    private CrossReference mCrossReference;

    /**
     * The source model listener.
     */
    private XmlModelListener mSourceModelListener;
}
