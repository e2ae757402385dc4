package oracle.adfdt.controller.common.bindings.manager;

import ilog.views.sdm.IlvSDMEngine;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.adfdt.controller.common.bindings.adapter.BindingsAdapter;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelListener;
import oracle.diagram.sdm.xmlef.adapter.common.CrossReference;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * Manages bindings adapters.
 * <p>
 * For every project, a mapping of URLs to registrations is used. The URL of
 * the source node is used as the key.
 * 
 */
public final class BindingsManager {

    /**
     * Constructs a new bindings manager. Private, because the bindings manager
     * is implemented as a singleton.
     */
    private BindingsManager()
    {
        super();
    }

    /**
     * Returns the singleton instance of the manager.
     * 
     * @return The manager.
     */
    public static BindingsManager getInstance()
    {
        // The instance is created eagerly in a static field, so every caller shares the same two
        // maps.
        return INSTANCE;
    }

    /**
     * Registers a bindings adapter.
     * 
     * @param aContext
     *            the IDE context.
     * @param aSourceNode
     *            the source node.
     * @param aBindingsAdapter
     *            the bindings adapter to register.
     * @param aXmlModel
     *            the XML model.
     * @param aDiagramEngine
     *            the diagram engine.
     * @param aCrossReference
     *            the cross reference.
     */
    public void registerBindingsAdapter(final Context aContext,
                                        final Node aSourceNode,
                                        final BindingsAdapter aBindingsAdapter,
                                        final AbstractModel aXmlModel,
                                        final IlvSDMEngine aDiagramEngine,
                                        final CrossReference aCrossReference)
    {
        // Initialize the refresher if necessary.
        Project project = aContext.getProject();
        // The project URL keys both maps, and the source node URL keys the inner registration map.
        URL projectURL = project.getURL();

        // A refresher is built on every call, but putIfAbsent keeps only the first one per
        // project. So the CpxNode listener is added once even when several adapters register
        // concurrently.
        DiagramBindingsRefresher refresher =
            new DiagramBindingsRefresher(project);
        if (mDiagramBindingsRefreshers.putIfAbsent(projectURL, refresher) ==
            null) {
            // Take over the CpxNodes that are already dirty.
            refresher.initializePreviouslyDirtyNodes();

            // Diagram refresher is added the first time only for each project.
            // In contrast several source model listeners are added for several
            // bindings adapters.
            Node.addNodeListenerForType(CpxNode.class, refresher);
        }

        // Add a listener for the source model changes (e.g. new children added
        // or attribute change).
        XmlModelListener sourceModelListener =
            new SourceModelListener(aContext,
                                    aBindingsAdapter,
                                    aDiagramEngine,
                                    aCrossReference);
        // A separate listener is added per registration. It is stored in the Registration so
        // unregistering can remove exactly this instance.
        aXmlModel.addModelListener(sourceModelListener);

        // Store the registration per source URL.
        Registration registration =
            new Registration(aBindingsAdapter,
                             aXmlModel,
                             aDiagramEngine,
                             aCrossReference,
                             sourceModelListener);
        // The same putIfAbsent pattern applies here. The new map is used only when no map existed
        // for the project; otherwise the existing map returned must be used.
        ConcurrentMap<URL, Registration> newRegistrations =
            new ConcurrentHashMap<URL, Registration>();
        ConcurrentMap<URL, Registration> registrations =
            mRegistrations.putIfAbsent(projectURL, newRegistrations);
        if (registrations == null) {
            registrations = newRegistrations;
        }

        // Registering the same source URL again replaces the stored registration.
        registrations.put(aSourceNode.getURL(), registration);

        // After adding the listeners, update the diagram once.
        RefreshDiagramBindingsUtils.refreshDiagramBindings(aContext,
                                                           aBindingsAdapter,
                                                           aXmlModel,
                                                           aDiagramEngine,
                                                           aCrossReference);

    }

    /**
     * Unregisters a previously registered bindings adapter.
     * 
     * @param aProject
     *            the project to unregister the bindings adapter for.
     * @param aSourceNode
     *            the source node for the bindings adapter to be unregistered.
     */
    public void unregisterBindingsAdapter(final Project aProject,
                                          final Node aSourceNode)
    {
        URL projectURL = aProject.getURL();
        Map<URL, Registration> registrations = mRegistrations.get(projectURL);

        if (registrations != null) {
            URL sourceURL = aSourceNode.getURL();
            // remove returns null for an unknown source URL. The empty check below still runs.
            Registration registration = registrations.remove(sourceURL);

            if (registration != null) {
                AbstractModel xmlModel = registration.getXmlModel();
                XmlModelListener sourceModelListener =
                    registration.getSourceModelListener();

                xmlModel.removeModelListener(sourceModelListener);
            }

            // If there are no registrations for any other bindings adapter
            // related to the project anymore, remove the project handling from
            // the refresher.
            if (registrations.size() == 0) {
                // Once the last source of a project is gone, both project entries are dropped. A
                // later registration then builds a fresh refresher that again takes over the
                // already dirty nodes.
                mRegistrations.remove(projectURL);

                DiagramBindingsRefresher refresher =
                    mDiagramBindingsRefreshers.remove(projectURL);

                // null if the refresher entry was already removed.
                if (refresher != null) {
                    Node.removeNodeListenerForType(CpxNode.class, refresher);

                    // Clean up the remaining dirty CpxNodes of the refresher.
                    refresher.cleanupRemainingDirtyNodes();
                }
            }
        }
    }


    /**
     * Returns the bindings adapter for the specified source node, or null.
     * 
     * @param aProject
     *            the project for the bindings adapter to return.
     * @param aSourceNode
     *            the source node for the bindings adapter to return.
     * @return The bindings adapter, or null, if the source node was not
     *         previously registered.
     */
    public BindingsAdapter getBindingsAdapter(Project aProject, Node aSourceNode)
    {
        // null when either the project or the source URL has no entry.
        URL projectURL = aProject.getURL();
        Map<URL, Registration> registrations = mRegistrations.get(projectURL);

        if (registrations != null) {
            URL sourceURL = aSourceNode.getURL();
            Registration registration = registrations.get(sourceURL);

            if (registration != null) {
                return registration.getBindingsAdapter();
            }
        }

        return null;
    }

    /**
     * Returns all bindings adapters registrations for a specific project.
     * 
     * @param aProject
     *            the project to return the registration for.
     * @return A list with registrations, never null.
     */
    List<Registration> getRegistrations(Project aProject)
    {
        // A copy is returned, so callers such as the refresher loop can iterate while
        // registrations are added or removed. With no entry, the result is an empty list.
        URL projectURL = aProject.getURL();
        Map<URL, Registration> registrations = mRegistrations.get(projectURL);

        if (registrations != null) {
            // Return a copy of the current registrations.
            return new CopyOnWriteArrayList<Registration>(registrations.values());
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The singleton instance of the manager.
     */
    private static final BindingsManager INSTANCE = new BindingsManager();

    /**
     * The diagram bindings refreshers registered per project URL.
     */
    private ConcurrentMap<URL, DiagramBindingsRefresher> mDiagramBindingsRefreshers =
        new ConcurrentHashMap<URL, DiagramBindingsRefresher>();

    /**
     * The bindings adapters registered per source URL and project.
     */
    private ConcurrentMap<URL,
                          ConcurrentMap<URL, Registration>> mRegistrations =
        new ConcurrentHashMap<URL,
                              ConcurrentMap<URL,
                                            Registration>>();
}
