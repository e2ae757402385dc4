package oracle.adfdt.controller.common.bindings.controller;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adfdt.controller.common.source.controller.CantUndoUtils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;

/**
 * Provides functionality for page definition creation.
 * 
 */
public class CreatePageDefinitionController implements Controller {
    /**
     * The project check matters because handleEvent uses aContext.getProject() without testing it
     * for null.
     */
    @Override
    public boolean update(final IdeAction aAction,
                          final Context aContext)
    {
        // Only enabled within a project.
        aAction.setEnabled(aContext.getProject() != null);
        return true;
    }

    @Override
    public boolean handleEvent(final IdeAction aAction,
                               final Context aContext)
    {
        Project project = aContext.getProject();

        // Create the application, in case it does not exist yet.
        Application application =
            ApplicationManager.findOrCreateApplication(project);

        // Find or create the page definition usage.
        String pageMapEntryPath =
            (String)aAction.getValue(BindingsActions.ACTION_KEY_PAGE_MAP_ENTRY_PATH);
        // The path and name are read from the action's values, so the caller must set both under
        // the BindingsActions keys before firing.
        String pageDefinitionName =
            (String)aAction.getValue(BindingsActions.ACTION_KEY_PAGE_DEFINITION_NAME);
        // Runs after the application exists, because the usage is created within that application.
        PageDefinitionUsage pageDefinitionUsage =
            PageDefinitionManager.findOrCreatePageDefinitionUsageFromPath(project,
                                                                          pageMapEntryPath,
                                                                          pageDefinitionName,
                                                                          application);

        // Flush the command processor of the application node.
        NodeManager nodeManager = NodeManager.getInstance();
        CpxNode appNode =
            nodeManager.findApplicationNode(project, application.getFullName());
        CantUndoUtils.flushCommandProcessor(appNode);

        // Find or create the page definition.
        PageDefinition pageDefinition =
            pageDefinitionUsage.findOrCreatePageDefinition();

        // If no page definition is found or created, or it has no node, the method returns false
        // and no editor opens.
        if (pageDefinition != null) {
            // Skip validation for the page definition.
            pageDefinition.setSkipValidationLevel(DCBindingContainer.ValidationLevel.none);

            // Look up the node of the page definition.
            BindingContainerXmlNode pageDefinitionNode =
                nodeManager.findPageDefinitionNode(project,
                                                   pageDefinition.getFullName());

            // The page definition node's command processor is flushed before the editor opens on
            // it.
            if (pageDefinitionNode != null) {
                // Flush the command processor of the page definition node.
                CantUndoUtils.flushCommandProcessor(pageDefinitionNode);

                // Open page definition.
                EditorManager editorManager =
                    EditorManager.getEditorManager();
                editorManager.openDefaultEditorInFrame(pageDefinitionNode.getURL());
                // True only when the editor was actually opened.
                return true;
            }
        }

        return false;
    }
}
