// Stand-in for JDeveloper's ADF design time: the node of a page definition file.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

public class BindingContainerXmlNode extends XMLSourceNode {
    public BindingContainerXmlNode(URL aURL)
    {
        super(aURL);
    }
}
