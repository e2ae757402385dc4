// Stand-in for JDeveloper's ADF design time: a binding editor. There is no dialog here: it says which
// binding it shows under which title, and answers as if OK was pressed.
package oracle.adfdtinternal.model.ide.objects.editors;

import java.awt.Window;

import oracle.adfdt.model.objects.ControlBinding;

public class JUDTObjectEditor {
    JUDTObjectEditor(ControlBinding aBinding)
    {
        mBinding = aBinding;
    }

    public boolean showEditorInDialog(Window aOwner, String aTitle)
    {
        System.out.println("Binding editor for " + mBinding.getId() + ", titled \"" + aTitle + "\"");
        return true;
    }

    private final ControlBinding mBinding;
}
