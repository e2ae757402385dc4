package oracle.adfdt.controller.common.bindings.menu;

import java.io.IOException;
import java.net.URL;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.bindings.adapter.BindingsAdapter;
import oracle.adfdt.controller.common.bindings.controller.BindingsActions;
import oracle.adfdt.controller.common.bindings.manager.BindingsManager;
import oracle.adfdt.controller.common.util.SourceFileUtils;
import oracle.adfdt.controller.common.util.XmlUtils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.diagram.sdm.xmlef.editor.XmlSDMDiagramEditor;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;

import org.w3c.dom.Element;

/**
 * Context menu listener for creating the menu commands that are
 * specific to the bindings logic. The menu commands are shown for XML source
 * nodes in the XML diagram editor.
 */
public class BindingsContextMenuListener implements ContextMenuListener
{
    /**
     * This listener never handles the default action, so returning false leaves it to other
     * listeners.
     */
    @Override
    public boolean handleDefaultAction(Context context)
    {
        return false;
    }

    @Override
    public void menuWillShow(ContextMenu contextMenu)
    {
        // Entries are added only when every precondition below holds; any early return leaves the
        // menu unchanged.
        final Context context = contextMenu.getContext();
        final Project project = context.getProject();
        final Node sourceNode = context.getNode();
        final View ideView = context.getView();

        // This menu extension only applies to an XMLSourceNode shown
        // in an XmlSDMDiagramEditor within a project
        if ( !(sourceNode instanceof XMLSourceNode) || !(ideView instanceof XmlSDMDiagramEditor) || project == null )
            return;

        final BindingsManager bindingsManager = BindingsManager.getInstance();
        final BindingsAdapter bindingsAdapter = bindingsManager.getBindingsAdapter(project, sourceNode);

        // If the adapter was not found, no bindings logic should be applied
        if ( bindingsAdapter == null )
            return;

        // Extract the source model
        final XmlContext xmlContext = XMLSourceNode.getXmlContext(context);
        // The model passed to the adapter calls below is the XML source model, not the diagram.
        final AbstractModel xmlModel = xmlContext.getModel();

        // Get the currently selected node in the source object model.
        // The menu options applies only if the selected node is a relevant source element.
        final Element sourceElement = XmlUtils.getSingleSelectedElement(xmlModel);

        // With no selected element, or one the adapter does not consider relevant, no bindings
        // entries are added at all.
        if ( sourceElement != null && bindingsAdapter.isRelevantSourceElement(xmlModel, sourceElement) )
        {
            // Set only when the full lookup chain yields a page definition; while false, the
            // create entry may be offered instead.
            boolean isPageDefinitionFound = false;

            // Get the source file of the selected element
            final URL pageDefinitionSourceFileURL = bindingsAdapter.getSourcePath(xmlModel, sourceElement);
            String pageMapEntryPath = null;

            // An IOException leaves the path null, which suppresses both the go-to and the create
            // entries.
            try
            {
                pageMapEntryPath = SourceFileUtils.getHtmlRootRelativeSourceFileName(project, pageDefinitionSourceFileURL);
            }
            catch (IOException ex) {}

            // Customize the source file path by the bindings adapter if necessary
            if ( pageMapEntryPath != null )
                pageMapEntryPath = bindingsAdapter.customizePageMapEntryPath(pageMapEntryPath, xmlModel, sourceElement);

            // The create branch below does not require this to be non-null, so it can receive a
            // null application model.
            final Application dtApplicationModel = ApplicationManager.getDTApplication(project);

            // A page definition may already exist, create the "Go to page definition" menu entry if it is found
            if ( dtApplicationModel != null && pageMapEntryPath != null )
            {
                // Retrieve the page definition based on the page map entry of the source file
                final String pageDefinitionUsageId = dtApplicationModel.findPageMapEntry(pageMapEntryPath);

                // Each lookup from page map entry to usage to definition can return null; any null
                // skips the go-to entry and keeps the flag false.
                if ( pageDefinitionUsageId != null )
                {
                    final PageDefinitionUsage pageDefinitionUsageModel = dtApplicationModel.findPageDefinitionUsage(pageDefinitionUsageId);

                    if ( pageDefinitionUsageModel != null )
                    {
                        final PageDefinition pageDefinitionModel = pageDefinitionUsageModel.getPageDefinition();

                        if ( pageDefinitionModel != null )
                        {
                            isPageDefinitionFound = true;

                            // Create the "Go to page definition" menu entry
                            final IdeAction goToAction = BindingsActions.ACTION_GO_TO_PAGE_DEFINITION.newLocalAction(ideView);

                            // The action handler reads the target page definition from this key.
                            goToAction.putValue(BindingsActions.ACTION_KEY_PAGE_DEFINITION, pageDefinitionModel);

                            final JMenuItem goToMenuItem = contextMenu.createMenuItem(goToAction);

                            contextMenu.add(goToMenuItem, MenuConstants.SECTION_NAVIGATE_CTXT_MENU);

                            // Try to get the binding for the selected node
                            final ControlBinding bindingModel = bindingsAdapter.getBinding(pageDefinitionModel, xmlModel, sourceElement);

                            // The edit entry is only ever added alongside the go-to entry, since
                            // it needs the found page definition.
                            if ( bindingModel != null )
                            {
                                // Create the "Edit Bindings" menu entry if the binding is found and belongs to the page definition
                                final IdeAction editBindingActionEntry = BindingsActions.ACTION_EDIT_BINDING.newLocalAction(ideView);

                                editBindingActionEntry.putValue(BindingsActions.ACTION_KEY_BINDING, bindingModel);

                                final JMenuItem editMenuItem = contextMenu.createMenuItem(editBindingActionEntry);

                                contextMenu.add(editMenuItem, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
                            }
                        }
                    }
                }
            }

            // A page definition was not found, create the "Create page definition" menu entry if necessary
            if ( !isPageDefinitionFound && pageMapEntryPath != null &&
                 bindingsAdapter.isPageDefinitionCreationAllowed(xmlModel, sourceElement) )
            {
                // The adapter may replace the generated default name before it is stored on the
                // action.
                String pageDefinitionName = PageDefinitionManager.generateDefaultPageDefinitionName(dtApplicationModel, project, pageDefinitionSourceFileURL);
                pageDefinitionName = bindingsAdapter.customizePageDefinitionName(pageDefinitionName, xmlModel, sourceElement);

                final IdeAction createAction = BindingsActions.ACTION_CREATE_PAGE_DEFINITION.newLocalAction(ideView);

                // Path and name travel with the action under these keys for its handler to use.
                createAction.putValue(BindingsActions.ACTION_KEY_PAGE_MAP_ENTRY_PATH, pageMapEntryPath);
                createAction.putValue(BindingsActions.ACTION_KEY_PAGE_DEFINITION_NAME, pageDefinitionName);

                final JMenuItem createMenuItem = contextMenu.createMenuItem(createAction);

                // Unlike the other entries, this one is placed by a numeric section value rather
                // than a MenuConstants section.
                contextMenu.add(createMenuItem, 1.0F);
            }
        }
    }

    @Override
    public void menuWillHide(ContextMenu contextMenu) {}
}
