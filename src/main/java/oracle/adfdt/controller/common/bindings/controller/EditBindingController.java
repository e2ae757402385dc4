/*
 * Opens a dialog editor for a control binding that the caller has stored on the action under the
 * binding key before firing it. The action is always enabled. handleEvent asks the editor factory
 * for an editor matching that binding, shows it over the IDE main window titled with the binding's
 * custom dialog title, and returns the dialog call's boolean.
 */
package oracle.adfdt.controller.common.bindings.controller;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTEditorFactory;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Provides editing support for bindings.
 * 
 */
public class EditBindingController implements Controller {
    @Override
    public boolean update(final IdeAction aAction,
                          final Context aContext)
    {
        // Enabled unconditionally, unlike page definition creation which needs a project; a
        // missing binding is handled in handleEvent instead.
        aAction.setEnabled(true);
        return true;
    }

    @Override
    public boolean handleEvent(final IdeAction aAction,
                               final Context aContext)
    {
        // Whoever fires the action must put the binding under ACTION_KEY_BINDING; storing another
        // type there makes this cast throw.
        ControlBinding binding =
                      (ControlBinding)aAction.getValue(BindingsActions.ACTION_KEY_BINDING);
        if (binding != null) {
            JUDTEditorFactory bindingEditorFactory =
                JUDTEditorFactory.getInstance();
            JUDTObjectEditor bindingEditor =
                bindingEditorFactory.getEditorForBinding(binding);
            // The factory can return no editor for a binding, in which case nothing is shown.
            if (bindingEditor != null) {
                // Show the binding editor in a dialog.
                return bindingEditor.showEditorInDialog(Ide.getMainWindow(),
                                                        binding.getCustomDialogTitle());
            }
        }

        // Reached when no binding was set or no editor was found.
        return false;
    }
}
