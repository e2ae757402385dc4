/*
 * Drives the bindings extension against a real project layout in a temporary folder. createProject
 * copies the example flow there and builds the project, flow node, diagram editor and adapter;
 * tests that need bindings call writePageDefinitions to write a DataBindings.cpx and two page
 * definitions, then register the adapter. The tests then select a flow element, read or click the
 * context menu, and check the pseudo classes that the shared engine holds for each element.
 * unregister runs after every test, so registrations in the BindingsManager singleton do not carry
 * over into the next test.
 */
package oracle.adfdt.controller.common.bindings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.sdm.IlvSDMEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.bindings.controller.BindingsActions;
import oracle.adfdt.controller.common.bindings.example.TaskFlowBindingsAdapter;
import oracle.adfdt.controller.common.bindings.manager.BindingsManager;
import oracle.adfdt.controller.common.bindings.resources.ExtensionResources;
import oracle.adfdt.controller.common.bindings.resources.ExtensionResources_ja;
import oracle.adfdt.controller.common.util.SourceFileUtils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.diagram.sdm.xmlef.adapter.common.CrossReference;
import oracle.diagram.sdm.xmlef.editor.XmlSDMDiagramEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runs the extension as JDeveloper joins it: the manifest's
 * actions and menu listener, and a task flow diagram with its adapter
 * registered, in a project of a temporary folder.
 */
public class BindingsExtensionTest {

    @Before
    public void createProject()
        throws Exception
    {
        // The TemporaryFolder rule has created the folder before this @Before method runs, and
        // deletes it after the test.
        mFolder = mTemporaryFolder.getRoot();
        // The example flow is read relative to the working directory, so the tests must run from
        // the folder that holds example/project.
        write("public_html/WEB-INF/flow.xml",
              new String(Files.readAllBytes(new File("example/project/public_html/WEB-INF/flow.xml").toPath()),
                         StandardCharsets.UTF_8));
        // Placing the project file in mFolder puts the HTML root that SourceFileUtils derives at
        // mFolder/public_html.
        mProject = new Project(new File(mFolder, "p.jpr").toURI().toURL());
        mFlowNode = new XMLSourceNode(new File(mFolder, "public_html/WEB-INF/flow.xml").toURI().toURL());
        mProject.add(mFlowNode);
        mEditor = new XmlSDMDiagramEditor(mFlowNode, mProject);
        // The trailing slash makes URL resolution stay inside public_html: the page "/home.jspx"
        // loses its leading slash in getSourcePath and resolves to public_html/home.jspx, where
        // without the slash it would replace the last segment.
        mAdapter = new TaskFlowBindingsAdapter(mFlowNode.getURL(),
                                               new File(mFolder, "public_html/").toURI().toURL());
    }

    @After
    public void unregister()
    {
        // This also runs for tests that never registered or have already unregistered.
        BindingsManager.getInstance().unregisterBindingsAdapter(mProject, mFlowNode);
    }

    @Test
    public void manifestDeclaresTheActionsWithTheirLabels()
    {
        assertEquals("Create Page Definition", BindingsActions.ACTION_CREATE_PAGE_DEFINITION.getValue(Action.NAME));
        assertEquals("Edit Binding...", BindingsActions.ACTION_EDIT_BINDING.getValue(Action.NAME));
        assertEquals("Go to Page Definition", BindingsActions.ACTION_GO_TO_PAGE_DEFINITION.getValue(Action.NAME));
        // Each key of the English bundle must also be present in the Japanese one, and the
        // reverse.
        assertEquals(new ExtensionResources().keySet(), new ExtensionResources_ja().keySet());
    }

    @Test
    public void menuOffersTheCommandsThatThePageDefinitionAllows()
        throws Exception
    {
        writePageDefinitions();
        register();
        // search's page has no entry in the page map written here, so only creation is offered.
        assertEquals(Arrays.asList("Create Page Definition"), menu("search"));
        assertEquals(Arrays.asList("Go to Page Definition"), menu("home"));
        // getFlights is a method call, so its page map path is the flow's root-relative path plus
        // its id, "/WEB-INF/flow.xml#getFlights", which maps to usage m; m.xml holds a
        // methodAction with id getFlights, so Edit Binding is offered too.
        assertEquals(Arrays.asList("Go to Page Definition", "Edit Binding..."), menu("getFlights"));
        assertEquals(Arrays.asList(), menu("toSearch"));
    }

    @Test
    public void createPageDefinitionWritesTheApplicationAndOpensThePageDefinition()
        throws Exception
    {
        register();
        menu("home");
        click("Create Page Definition");

        // No page definitions were written first, so every entry checked here must come from the
        // click.
        Application application = ApplicationManager.getDTApplication(mProject);
        assertEquals("homePageDef", application.findPageMapEntry("/home.jspx"));
        assertTrue(application.findPageDefinitionUsage("homePageDef").getPageDefinition() != null);
        assertEquals(url("adfmsrc/pageDefs/homePageDef.xml"), EditorManager.getEditorManager().getOpenedURL());
        // After creation, the DataBindings node is expected to hold no undoable edits.
        assertFalse(NodeManager.getInstance().findApplicationNode(mProject, "DataBindings").getUndoManager().canUndo());
    }

    @Test
    public void goToPageDefinitionOpensItsFile()
        throws Exception
    {
        writePageDefinitions();
        register();
        menu("getFlights");
        click("Go to Page Definition");
        // Usage m has the path pageDefs.m, which the test expects to open as
        // adfmsrc/pageDefs/m.xml.
        assertEquals(url("adfmsrc/pageDefs/m.xml"), EditorManager.getEditorManager().getOpenedURL());
    }

    @Test
    public void editBindingShowsTheBindingsEditor()
        throws Exception
    {
        writePageDefinitions();
        register();
        menu("getFlights");
        // The bindings editor is checked through what it prints, so standard output is captured;
        // the finally block restores it even when the click throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click("Edit Binding...");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Binding editor for getFlights, titled \"Edit Binding: getFlights\""));
    }

    @Test
    public void unregisteredAdapterIsGoneWithItsModelListener()
        throws Exception
    {
        writePageDefinitions();
        register();
        BindingsManager manager = BindingsManager.getInstance();
        assertSame(mAdapter, manager.getBindingsAdapter(mProject, mFlowNode));

        manager.unregisterBindingsAdapter(mProject, mFlowNode);
        assertNull(manager.getBindingsAdapter(mProject, mFlowNode));
        // /other.jspx has no page map entry, so a live listener would clear dataBinding; the
        // indicator staying unchanged shows the model listener went away with the adapter.
        element("home").setAttribute("page", "/other.jspx");
        assertPseudoClasses("home", "dataBinding");
    }

    @Test
    public void indicatorsFollowTheDiagramAndTheApplication()
        throws Exception
    {
        writePageDefinitions();
        register();
        assertPseudoClasses("home", "dataBinding");
        assertPseudoClasses("getFlights", "methodBinding");
        assertPseudoClasses("search");

        // Pointing search at home's page gives it home's page definition, so it gains the
        // indicator without any cpx change.
        element("search").setAttribute("page", "/home.jspx");
        assertPseudoClasses("search", "dataBinding");

        // Both views now map to /home.jspx, so removing that one entry clears the indicator on
        // both.
        homePageMapEntry().getParentNode().removeChild(homePageMapEntry());
        assertPseudoClasses("home");
        assertPseudoClasses("search");
    }

    @Test
    public void cpxChangeThatIsNoStructureChangeRefreshesOnSave()
        throws Exception
    {
        writePageDefinitions();
        register();
        // These are attribute changes to the cpx, not changes to its structure; home's indicator
        // is expected to stay as it was until the DataBindings node is saved.
        homePageMapEntry().getOwnerDocument().getDocumentElement().setAttribute("version", "1");
        homePageMapEntry().setAttribute("path", "/moved.jspx");
        assertPseudoClasses("home", "dataBinding");

        NodeManager.getInstance().findApplicationNode(mProject, "DataBindings").save();
        // After the save, /home.jspx is no longer in the page map, because the entry now says
        // /moved.jspx.
        assertPseudoClasses("home");
    }

    @Test
    public void cpxDirtyBeforeRegistrationIsListenedTo()
        throws Exception
    {
        writePageDefinitions();
        register();
        BindingsManager.getInstance().unregisterBindingsAdapter(mProject, mFlowNode);
        // The cpx becomes dirty while no adapter is registered; registering again must still
        // listen to it, or the removal below would leave home's indicator in place.
        homePageMapEntry().getOwnerDocument().getDocumentElement().setAttribute("version", "1");
        register();

        homePageMapEntry().getParentNode().removeChild(homePageMapEntry());
        assertPseudoClasses("home");
    }

    @Test
    public void menuIsEmptyWhereTheBindingsDoNotApply()
        throws Exception
    {
        writePageDefinitions();
        register();
        menu("home");
        // A plain view and an editor of another project get no commands, even though home is
        // selected.
        assertEquals(Arrays.asList(), labels(new View(mFlowNode, mProject)));
        assertEquals(Arrays.asList(), labels(new XmlSDMDiagramEditor(mFlowNode, new Project(url("other.jpr")))));

        // With two elements selected there is no single selected element, so the menu stays empty.
        mFlowNode.getModel().setSelection(Arrays.<Node>asList(element("home"), element("search")));
        assertEquals(Arrays.asList(), labels(mEditor));
    }

    @Test
    public void createPageDefinitionIsDisabledOutsideAProject()
    {
        // A view without a project: the action must end up disabled.
        IdeAction action =
            BindingsActions.ACTION_CREATE_PAGE_DEFINITION.newLocalAction(new View(mFlowNode, null));
        action.actionPerformed(null);
        assertFalse(action.isEnabled());
    }

    @Test
    public void pageMapPathIsRelativeToTheHtmlRootOnly()
        throws Exception
    {
        // "public_html2" starts with the text "public_html", but the root compared against ends
        // with a separator, so the check fails and the result is null.
        assertNull(SourceFileUtils.getHtmlRootRelativeSourceFileName(mProject, url("public_html2/home.jspx")));
        assertNull(SourceFileUtils.getHtmlRootRelativeSourceFileName(mProject, null));
    }

    private void register()
    {
        AbstractModel model = mFlowNode.getModel();
        CrossReference crossReference = new CrossReference();
        // The id string itself becomes the diagram object of each element, which is why
        // assertPseudoClasses can ask the engine by id; only these four elements get one.
        for (String id : new String[] { "home", "search", "getFlights", "toSearch" }) {
            crossReference.put(element(id), id);
        }
        BindingsManager.getInstance().registerBindingsAdapter(mEditor.getContext(), mFlowNode, mAdapter,
                                                              model, mEngine, crossReference);
    }

    private void writePageDefinitions()
        throws Exception
    {
        // The page map links paths to usage ids, and the usages link ids to page definition paths
        // in dotted form.
        write("adfmsrc/DataBindings.cpx",
              "<Application><pageMap><page path=\"/home.jspx\" usageId=\"homePageDef\"/>" +
              "<page path=\"/WEB-INF/flow.xml#getFlights\" usageId=\"m\"/></pageMap><pageDefinitionUsages>" +
              "<page id=\"homePageDef\" path=\"pageDefs.homePageDef\"/><page id=\"m\" path=\"pageDefs.m\"/>" +
              "</pageDefinitionUsages></Application>");
        write("adfmsrc/pageDefs/homePageDef.xml", "<pageDefinition><bindings/></pageDefinition>");
        // The methodAction id equals the method call's id, which is what the adapter's getBinding
        // looks up.
        write("adfmsrc/pageDefs/m.xml", "<pageDefinition><bindings><methodAction id=\"getFlights\"/></bindings></pageDefinition>");
    }

    private Element homePageMapEntry()
    {
        Document cpx = NodeManager.getInstance().findApplicationNode(mProject, "DataBindings").getModel().getDocument();
        // The first page element in document order is the page map entry for /home.jspx, because
        // pageMap comes before pageDefinitionUsages; this holds only after writePageDefinitions.
        return (Element)cpx.getElementsByTagName("page").item(0);
    }

    private List<String> menu(String aId)
    {
        // The selection goes into the flow's model, which the editor's context menu then reads.
        mFlowNode.getModel().setSelection(Arrays.<Node>asList(element(aId)));
        return labels(mEditor);
    }

    private List<String> labels(View aView)
    {
        // The menu shown last is kept, because click works on mMenu.
        mMenu = new ContextMenu(aView.getContext());
        mMenu.show();
        List<String> labels = new ArrayList<String>();
        for (JMenuItem item : mMenu.getItems()) {
            labels.add(item.getText());
        }
        return labels;
    }

    private void click(String aLabel)
    {
        // Every item with the label is clicked; if none matches, nothing happens and nothing
        // fails.
        for (JMenuItem item : mMenu.getItems()) {
            if (item.getText().equals(aLabel)) {
                item.doClick(0);
            }
        }
    }

    private void assertPseudoClasses(String aId, String... aPseudoClasses)
    {
        // With no pseudo classes given, the object is expected to have none; assertArrayEquals
        // also compares their order.
        assertArrayEquals(aPseudoClasses, mEngine.getPseudoClasses(aId));
    }

    private Element element(String aId)
    {
        // Gives null if no element of the flow has the id.
        NodeList elements = mFlowNode.getModel().getDocument().getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            if (aId.equals(((Element)elements.item(i)).getAttribute("id"))) {
                return (Element)elements.item(i);
            }
        }
        return null;
    }

    private void write(String aPath, String aContent)
        throws Exception
    {
        File file = new File(mFolder, aPath);
        // Creates any missing folders of the path, such as adfmsrc/pageDefs.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), aContent.getBytes(StandardCharsets.UTF_8));
    }

    private URL url(String aPath)
        throws Exception
    {
        // The file need not exist; url("other.jpr") names a project that is never written.
        return new File(mFolder, aPath).toURI().toURL();
    }

    @Rule
    public TemporaryFolder mTemporaryFolder = new TemporaryFolder();
    private File mFolder;
    private Project mProject;
    private XMLSourceNode mFlowNode;
    private XmlSDMDiagramEditor mEditor;
    private TaskFlowBindingsAdapter mAdapter;
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty engine, shared
     * by register and assertPseudoClasses.
     */
    private IlvSDMEngine mEngine = new IlvSDMEngine();
    private ContextMenu mMenu;
}
