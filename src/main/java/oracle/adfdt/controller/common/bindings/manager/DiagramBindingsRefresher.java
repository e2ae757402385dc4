package oracle.adfdt.controller.common.bindings.manager;

import java.util.List;

import oracle.adfdt.controller.common.source.navigator.NodeAndModelListener;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * Refreshes diagrams that contain bindings in case the application nodes
 * have changed.
 * 
 */
class DiagramBindingsRefresher extends NodeAndModelListener {

    /**
     * Constructs a new diagram bindings refresher. Called within the bindings
     * manager, once a bindings adapter is registered for a project.
     * 
     * @param aProject
     *            the project.
     */
    DiagramBindingsRefresher(Project aProject)
    {
        // One instance is kept per project URL by BindingsManager and listens to CpxNode changes
        // only.
        super(aProject);
    }

    @Override
    public boolean isNodeApplicable(Node aNode)
    {
        return aNode instanceof CpxNode;
    }

    /**
     * A null event always triggers a refresh. With an event, only DOM structure changes do, so
     * attribute-only edits of the application nodes are ignored.
     */
    @Override
    public void modelChanged(Node aNode,
                             XmlModelEvent aEvent)
    {
        // Consider changes to the DOM structure only; without an event,
        // always refresh.
        boolean doRefresh = true;

        if (aEvent != null) {
            if (!aEvent.isDomStructureChanged()) {
                doRefresh = false;
            }
        }
        if (doRefresh) {
            Project project = getProject();
            // The project is set explicitly because refreshDiagramBindings reads it from the
            // context to find the application.
            Context context = Context.newIdeContext(aNode);
            context.setProject(project);

            BindingsManager bindingsManager = BindingsManager.getInstance();

            // Refresh all registrations of the project, regardless of which
            // node has changed.
            List<Registration> registrations =
                bindingsManager.getRegistrations(project);
            // Every registration of the project is refreshed, since any CpxNode change may affect
            // any diagram's bindings.
            for (Registration registration : registrations) {
                RefreshDiagramBindingsUtils.refreshDiagramBindings(context,
                                                                   registration.getBindingsAdapter(),
                                                                   registration.getXmlModel(),
                                                                   registration.getDiagramEngine(),
                                                                   registration.getCrossReference());
            }
        }
    }
}
