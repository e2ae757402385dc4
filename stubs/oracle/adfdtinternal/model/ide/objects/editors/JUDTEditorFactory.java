// Stand-in for JDeveloper's ADF design time: the factory of binding editors.
package oracle.adfdtinternal.model.ide.objects.editors;

import oracle.adfdt.model.objects.ControlBinding;

public final class JUDTEditorFactory {
    private JUDTEditorFactory()
    {
    }

    public static JUDTEditorFactory getInstance()
    {
        return INSTANCE;
    }

    public JUDTObjectEditor getEditorForBinding(ControlBinding aBinding)
    {
        return new JUDTObjectEditor(aBinding);
    }

    private static final JUDTEditorFactory INSTANCE = new JUDTEditorFactory();
}
