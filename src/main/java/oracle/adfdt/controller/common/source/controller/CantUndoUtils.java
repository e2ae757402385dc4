package oracle.adfdt.controller.common.source.controller;

import oracle.ide.model.Node;

/**
 * Utilities for changes that cannot be undone.
 * 
 */
public final class CantUndoUtils {

    /**
     * Prevents instantiation.
     */
    private CantUndoUtils()
    {
        super();
    }

    /**
     * Discards the undo history of a node, so that a command's changes to it
     * are not undone piece by piece.
     * 
     * @param aNode
     *            the node.
     */
    public static void flushCommandProcessor(Node aNode)
    {
        aNode.getUndoManager().discardAllEdits();
    }
}
