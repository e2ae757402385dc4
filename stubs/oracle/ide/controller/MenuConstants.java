// Stand-in for JDeveloper's oracle.ide.controller.MenuConstants: context menu sections.
package oracle.ide.controller;

public interface MenuConstants {
    float SECTION_NAVIGATE_CTXT_MENU = 0.5f;
    float SECTION_ADDITIONAL_CTXT_MENU = 2.0f;
}
