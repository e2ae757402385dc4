// Stand-in for JDeveloper's ADF design time: the nodes of the files under adfmsrc/ beside the project
// file, named by their full names (pageDefs.homePageDef: adfmsrc/pageDefs/homePageDef.xml), opened once.
package oracle.adfdtinternal.model.ide.managers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.function.Function;

import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public final class NodeManager {
    private NodeManager()
    {
    }

    public static NodeManager getInstance()
    {
        return INSTANCE;
    }

    /** The node of the application's .cpx file. */
    public CpxNode findApplicationNode(Project aProject, String aFullName)
    {
        return findNode(aProject, aFullName, ".cpx", CpxNode::new);
    }

    /** The node of the page definition's file. */
    public BindingContainerXmlNode findPageDefinitionNode(Project aProject, String aFullName)
    {
        return findNode(aProject, aFullName, ".xml", BindingContainerXmlNode::new);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T extends Node> T findNode(Project aProject, String aFullName,
                                                     String aExtension, Function<URL, T> aOpener)
    {
        URL url;
        try {
            url = new URL(aProject.getURL(), "adfmsrc/" + aFullName.replace('.', '/') + aExtension);
        } catch (MalformedURLException exception) {
            throw new IllegalArgumentException(exception);
        }
        for (Node node : aProject.getChildren()) {
            if (node.getURL().equals(url)) {
                return (T)node;
            }
        }
        T node = aOpener.apply(url);
        aProject.add(node);
        return node;
    }

    private static final NodeManager INSTANCE = new NodeManager();
}
