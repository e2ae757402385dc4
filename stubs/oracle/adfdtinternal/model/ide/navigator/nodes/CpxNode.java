// Stand-in for JDeveloper's ADF design time: the node of an application's DataBindings.cpx.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

public class CpxNode extends XMLSourceNode {
    public CpxNode(URL aURL)
    {
        super(aURL);
    }
}
