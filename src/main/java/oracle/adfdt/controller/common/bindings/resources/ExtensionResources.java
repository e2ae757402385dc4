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

    /*---------------------------------------------------------------
     Resource keys.
    ---------------------------------------------------------------*/    
    public static final String EXTENSION_NAME     = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER    = "EXTENSION_OWNER";

    public static final String CREATE_PAGE_DEFINITION_ACTION_LABEL = "CREATE_PAGE_DEFINITION_ACTION_LABEL";
    public static final String EDIT_BINDING_ACTION_LABEL = "EDIT_BINDING_ACTION_LABEL";
    public static final String GO_TO_PAGE_DEFINITION_ACTION_LABEL = "GO_TO_PAGE_DEFINITION_ACTION_LABEL";
}
