package oracle.adfdt.controller.common.bindings.adapter;

/**
 * Indicates whether a databinding or methodbinding exists for a source
 * element.
 * 
 */
public enum BindingIndicator {

    // Pseudo classes to indicate databinding or methodbinding.
    DATA_BINDING("dataBinding"), METHOD_BINDING("methodBinding");

    /**
     * Constructs a new binding indicator.
     * 
     * @param aPseudoClass
     *            the pseudo class.
     */
    private BindingIndicator(String aPseudoClass)
    {
        // Each constant's string is added to and removed from diagram objects during a refresh, so
        // the two values must stay distinct.
        mPseudoClass = aPseudoClass;
    }

    /**
     * Returns the pseudo class.
     * 
     * @return The pseudo class.
     */
    public String getPseudoClass()
    {
        return mPseudoClass;
    }

    /**
     * The pseudo class.
     */
    private String mPseudoClass;
}
