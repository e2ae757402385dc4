package oracle.adfdt.controller.common.source.navigator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.ide.model.Node;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;

/**
 * Listens to the XML models of the applicable nodes of a project while they
 * are dirty, and passes each change on.
 * 
 */
public abstract class NodeAndModelListener implements NodeListener {

    /**
     * Constructs a new node and model listener.
     * 
     * @param aProject
     *            the project whose nodes are listened to.
     */
    protected NodeAndModelListener(Project aProject)
    {
        super();

        mProject = aProject;
    }

    /**
     * Returns the project.
     * 
     * @return The project.
     */
    public Project getProject()
    {
        return mProject;
    }

    /**
     * Indicates whether the node is listened to.
     * 
     * @param aNode
     *            the node.
     * @return true, if the node is applicable.
     */
    public abstract boolean isNodeApplicable(Node aNode);

    /**
     * Called for each change to the model of an applicable dirty node, and
     * without an event when the node becomes dirty or clean.
     * 
     * @param aNode
     *            the node.
     * @param aEvent
     *            the model event, or null.
     */
    public abstract void modelChanged(Node aNode, XmlModelEvent aEvent);

    /**
     * Starts listening to the applicable nodes of the project that are dirty
     * already.
     */
    public void initializePreviouslyDirtyNodes()
    {
        // Nodes that were dirty before this listener was added get no dirtyChanged, so they are
        // picked up here or their changes are missed.
        for (Node node : mProject.getChildren()) {
            if (node.isDirty() && isNodeApplicable(node)) {
                startListening(node);
            }
        }
    }

    /**
     * Stops listening to all nodes still listened to.
     */
    public void cleanupRemainingDirtyNodes()
    {
        // stopListening removes entries during this loop; the key set of a ConcurrentHashMap
        // allows that without a ConcurrentModificationException.
        for (Node node : mModelListeners.keySet()) {
            stopListening(node);
        }
    }

    /**
     * Starts listening while an applicable node of the project is dirty, and
     * stops when it is clean again.
     * 
     * @param aNode
     *            the node.
     */
    @Override
    public void dirtyChanged(Node aNode)
    {
        // Nodes of other projects and nodes that are not applicable are ignored entirely, with no
        // null event either.
        if (mProject.getChildren().contains(aNode) && isNodeApplicable(aNode)) {
            if (aNode.isDirty()) {
                startListening(aNode);
            } else {
                stopListening(aNode);
            }
            // Sent after every dirty change, even when listening had already started or stopped,
            // so subclasses must tolerate repeats.
            modelChanged(aNode, null);
        }
    }

    /**
     * Starts listening to the model of a node.
     * 
     * @param aNode
     *            the node.
     */
    private void startListening(final Node aNode)
    {
        // This very instance is kept in the map, because removing a listener needs the same object
        // that was added.
        XmlModelListener modelListener =
            aEvent -> modelChanged(aNode, aEvent);

        // putIfAbsent keeps one listener per node, so a node found dirty twice still reports each
        // event once. Applicable nodes must be XMLSourceNodes for this cast.
        if (mModelListeners.putIfAbsent(aNode, modelListener) == null) {
            ((XMLSourceNode)aNode).getModel().addModelListener(modelListener);
        }
    }

    /**
     * Stops listening to the model of a node.
     * 
     * @param aNode
     *            the node.
     */
    private void stopListening(Node aNode)
    {
        // Removing from the map first makes a second stop for the same node do nothing.
        XmlModelListener modelListener = mModelListeners.remove(aNode);

        if (modelListener != null) {
            ((XMLSourceNode)aNode).getModel().removeModelListener(modelListener);
        }
    }

    /**
     * The project.
     */
    private Project mProject;

    /**
     * The model listeners per dirty node.
     */
    private Map<Node, XmlModelListener> mModelListeners =
        new ConcurrentHashMap<Node, XmlModelListener>();
}
