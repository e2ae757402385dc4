/*
 * Supplies the Japanese text for the bindings extension as a ListResourceBundle: getContents hands
 * back a fixed key and value table, and the public constants below name the keys a caller passes
 * to look up each label.
 */
package oracle.adfdt.controller.common.bindings.resources;

import java.util.ListResourceBundle;

/**
 * Japanese resources for the bindings extension.
 */
public class ExtensionResources_ja extends ListResourceBundle {

    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy.
        return contents;
    }

    /**
     * Each row is a key and its text; every key string must equal one of the constants below for a
     * lookup by that constant to find it.
     */
    static final Object[][] contents = {
        {"EXTENSION_NAME", "ADFバインディング・ブリッジに対するコントローラ"},
        {"EXTENSION_OWNER", "Oracle"},
        {"CREATE_PAGE_DEFINITION_ACTION_LABEL", "ページ定義の作成"},
        {"EDIT_BINDING_ACTION_LABEL", "バインディングの編集..."},
        {"GO_TO_PAGE_DEFINITION_ACTION_LABEL", "ページ定義に移動"},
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
