/*
 * Opens the page definition stored on the action under the page definition key in its default
 * editor. The definition's full name is resolved to a navigator node within the context's project
 * through the node manager, and that node's URL is handed to the editor manager. Unlike page
 * definition creation, nothing is created or flushed here, so only a definition that already has a
 * node in the project can be opened.
 */
package oracle.adfdt.controller.common.bindings.controller;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;

/**
 * Provides functionality for opening page definitions.
 * 
 */
public class GoToPageDefinitionController implements Controller {
    @Override
    public boolean update(final IdeAction aAction,
                          final Context aContext)
    {
        // Always enabled; a missing page definition only makes handleEvent return false.
        aAction.setEnabled(true);
        return true;
    }

    @Override
    public boolean handleEvent(final IdeAction aAction,
                               final Context aContext)
    {
        PageDefinition pageDefinition =
            (PageDefinition)aAction.getValue(BindingsActions.ACTION_KEY_PAGE_DEFINITION);

        if (pageDefinition != null) {
            // Open the page definition in its default editor.
            NodeManager nodeManager = NodeManager.getInstance();
            // The node lookup is scoped to this project, so the definition must belong to the
            // project of the current context.
            Project project = aContext.getProject();
            BindingContainerXmlNode pageDefinitionNode =
                nodeManager.findPageDefinitionNode(project,
                                                   pageDefinition.getFullName());

            // The node may be absent, in which case no editor opens and false is returned.
            if (pageDefinitionNode != null) {
                EditorManager editorManager =
                    EditorManager.getEditorManager();
                editorManager.openDefaultEditorInFrame(pageDefinitionNode.getURL());
                return true;
            }
        }

        // Reached when no page definition was set or no node was found for it.
        return false;
    }
}
