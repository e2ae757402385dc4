// Stand-in for JDeveloper's oracle.ide.model.NodeListener.
package oracle.ide.model;

public interface NodeListener {
    /** The node became dirty, or clean. */
    void dirtyChanged(Node aNode);
}
