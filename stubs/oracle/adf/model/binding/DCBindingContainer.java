// Stand-in for JDeveloper's ADF design time: oracle.adf.model.binding.DCBindingContainer.
package oracle.adf.model.binding;

public class DCBindingContainer {
    /** The levels of validation of a binding container. */
    public enum ValidationLevel { none }
}
