package oracle.adfdt.controller.common.bindings.resources;

import java.util.ListResourceBundle;

/**
 * Default (English) resources for the bindings extension.
 */
public class ExtensionResources extends ListResourceBundle {

    /**
     * Returns the resources as key and value pairs.
     * 
     * @return The resources.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The resources as key and value pairs.
     */
    static final Object[][] contents = {
        {"EXTENSION_NAME", "Controller for ADF Bindings Bridge"},
        {"EXTENSION_OWNER", "Oracle"},
        {"CREATE_PAGE_DEFINITION_ACTION_LABEL", "Create Page Definition"},
        {"EDIT_BINDING_ACTION_LABEL", "Edit Binding..."},
        {"GO_TO_PAGE_DEFINITION_ACTION_LABEL", "Go to Page Definition"},
    };
}
