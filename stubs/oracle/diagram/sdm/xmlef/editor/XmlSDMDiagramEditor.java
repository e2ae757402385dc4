// Stand-in for JDeveloper's oracle.diagram.sdm.xmlef.editor.XmlSDMDiagramEditor: the view of a diagram
// of an XML source node in a project.
package oracle.diagram.sdm.xmlef.editor;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;
import oracle.ide.view.View;

public class XmlSDMDiagramEditor extends View {
    public XmlSDMDiagramEditor(XMLSourceNode aNode, Project aProject)
    {
        super(aNode, aProject);
    }
}
