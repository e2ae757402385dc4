package oracle.adfdt.controller.common.bindings.example;

import ilog.views.sdm.IlvSDMEngine;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.bindings.manager.BindingsManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.diagram.sdm.xmlef.adapter.common.CrossReference;
import oracle.diagram.sdm.xmlef.editor.XmlSDMDiagramEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays JDeveloper's part: opens a task flow of a project as a diagram,
 * registers its bindings adapter, and clicks through the context menu of one
 * of its elements.
 * <p>
 * Arguments: the project folder, the flow file within it, the id of the
 * element to select, and the labels of the menu items to click in turn.
 * 
 */
public final class BindingsExample {

    /**
     * Prevents instantiation.
     */
    private BindingsExample()
    {
        super();
    }

    /**
     * Runs the example.
     * 
     * @param aArguments
     *            the project folder, the flow file, the id of the element to
     *            select, and the menu labels to click.
     * @throws Exception
     *             if a file cannot be read or written.
     */
    public static void main(String[] aArguments)
        throws Exception
    {
        File folder = new File(aArguments[0]).getAbsoluteFile();
        Project project =
            new Project(new File(folder, folder.getName() + ".jpr").toURI().toURL());
        XMLSourceNode flowNode =
            new XMLSourceNode(new File(folder, aArguments[1]).toURI().toURL());
        project.add(flowNode);

        // Open the flow as a diagram: one diagram object per element with an id.
        XmlSDMDiagramEditor editor = new XmlSDMDiagramEditor(flowNode, project);
        AbstractModel model = flowNode.getModel();
        IlvSDMEngine engine = new IlvSDMEngine();
        CrossReference crossReference = new CrossReference();
        NodeList elements = model.getDocument().getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element)elements.item(i);
            if (element.hasAttribute("id")) {
                crossReference.put(element, element.getAttribute("id"));
            }
        }

        TaskFlowBindingsAdapter adapter =
            new TaskFlowBindingsAdapter(flowNode.getURL(),
                                        new File(folder, "public_html").toURI().toURL());
        BindingsManager.getInstance().registerBindingsAdapter(editor.getContext(),
                                                              flowNode,
                                                              adapter,
                                                              model,
                                                              engine,
                                                              crossReference);
        print(model, engine, crossReference);

        // Select the element and show its menu.
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element)elements.item(i);
            if (element.getAttribute("id").equals(aArguments[2])) {
                model.setSelection(Collections.<org.w3c.dom.Node>singletonList(element));
            }
        }
        ContextMenu menu = showMenu(editor);

        for (String label : Arrays.asList(aArguments).subList(3, aArguments.length)) {
            System.out.println("Click: " + label);
            for (JMenuItem item : menu.getItems()) {
                if (item.getText().equals(label)) {
                    item.doClick(0);
                }
            }

            // Save the open nodes, as the user would.
            for (Node node : project.getChildren()) {
                if (node.isDirty()) {
                    ((XMLSourceNode)node).save();
                }
            }
            print(model, engine, crossReference);
            menu = showMenu(editor);
        }
    }

    /**
     * Prints the pseudo classes of each diagram object.
     * 
     * @param aModel
     *            the XML model.
     * @param aEngine
     *            the diagram engine.
     * @param aCrossReference
     *            the cross reference.
     */
    private static void print(AbstractModel aModel,
                              IlvSDMEngine aEngine,
                              CrossReference aCrossReference)
    {
        NodeList elements = aModel.getDocument().getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Object diagramObject =
                aCrossReference.resolveDiagramObject((Element)elements.item(i));
            if (diagramObject != null) {
                System.out.println("  " + diagramObject + " " +
                                   Arrays.toString(aEngine.getPseudoClasses(diagramObject)));
            }
        }
    }

    /**
     * Shows the context menu of the editor and prints its labels.
     * 
     * @param aEditor
     *            the diagram editor.
     * @return The menu.
     */
    private static ContextMenu showMenu(XmlSDMDiagramEditor aEditor)
    {
        ContextMenu menu = new ContextMenu(aEditor.getContext());
        menu.show();
        System.out.print("Menu:");
        for (JMenuItem item : menu.getItems()) {
            System.out.print(" [" + item.getText() + "]");
        }
        System.out.println();
        return menu;
    }
}
