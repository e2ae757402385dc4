package oracle.adfdt.controller.common.bindings.controller;

import oracle.ide.controller.IdeAction;

/**
 * Contains all actions related to the bindings.
 * 
 */
public final class BindingsActions {

    /**
     * Constructs a new binding actions.
     */
    private BindingsActions()
    {
        // Holds only constants and is never instantiated. The ACTION_KEY_* names are the value
        // keys the controllers read with IdeAction.getValue. Whoever fires an action must store
        // its values under the same keys. Otherwise the edit and go-to controllers find null and
        // return false.
        super();
    }

    /**
     * Prefix for the bindings actions.
     */
    private static final String ACTION_PREFIX =
    "oracle.adfdt.controller.common.bindings.controller.";

    /**
     * Creates the page definition.
     */
    public static final IdeAction ACTION_CREATE_PAGE_DEFINITION =
        IdeAction.find(ACTION_PREFIX + "CreatePageDefinition");

    /**
     * Edits the binding.
     */
    public static final IdeAction ACTION_EDIT_BINDING =
        IdeAction.find(ACTION_PREFIX + "EditBinding");

    /**
     * Goes to the page definition.
     */
    public static final IdeAction ACTION_GO_TO_PAGE_DEFINITION =
        IdeAction.find(ACTION_PREFIX + "GoToPageDefinition");

    /**
     * The action key for the page map entry path.
     */
    public static final String ACTION_KEY_PAGE_MAP_ENTRY_PATH =
        "__pageMapEntryPath";

    /**
     * The action key for the page definition name.
     */
    public static final String ACTION_KEY_PAGE_DEFINITION_NAME =
        "__pageDefinitionName";

    /**
     * The action key for the page definition.
     */
    public static final String ACTION_KEY_PAGE_DEFINITION =
        "__pageDefinition";

    /**
     * The action key for the binding.
     */
    public static final String ACTION_KEY_BINDING = "__binding";
}
