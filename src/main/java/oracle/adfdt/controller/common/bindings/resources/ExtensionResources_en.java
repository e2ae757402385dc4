/*
 * Declares no members, so all its contents come from ExtensionResources.
 */
package oracle.adfdt.controller.common.bindings.resources;

public class ExtensionResources_en extends ExtensionResources {
}
