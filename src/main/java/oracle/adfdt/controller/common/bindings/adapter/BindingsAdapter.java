package oracle.adfdt.controller.common.bindings.adapter;

import java.net.URL;
import java.util.List;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Element;

/**
 * Adapter to plug in bindings related functionality.
 * 
 */
public interface BindingsAdapter {

    /**
     * Returns all source elements that are relevant for bindings.
     * 
     * @param aModel
     *            the XML model.
     * @return A list with the identified source elements.
     */
    public List<Element> getRelevantSourceElements(AbstractModel aModel);

    /**
     * Indicates whether the source element is relevant for bindings.
     * 
     * @param aModel
     *            the XML model.
     * @param aSourceElement
     *            the source element.
     * @return true, if the source element is relevant.
     */
    public boolean isRelevantSourceElement(AbstractModel aModel, Element aSourceElement);

    /**
     * Indicates whether page definition creation is allowed for a specific
     * source element.
     * 
     * @param aModel
     *            the XML model.
     * @param aSourceElement
     *            the source element.
     * @return true, if page definition creation is allowed for the specific
     *         source element. Otherwise the method returns false.
     */
    public boolean isPageDefinitionCreationAllowed(AbstractModel aModel, Element aSourceElement);

    /**
     * Returns the source path for bindings purposes.
     * 
     * @param aModel
     *            the XML model.
     * @param aSourceElement
     *            the source element.
     * @return The bindings source path.
     */
    public URL getSourcePath(AbstractModel aModel, Element aSourceElement);

    /**
     * Customizes the page map entry path for bindings purposes.
     * 
     * @param aSourcePath
     *            the source path for bindings purposes.
     * @param aModel
     *            the model.
     * @param aSourceElement
     *            the source element that triggers the page map entry path
     *            customization.
     * 
     * @return The customized page map entry path.
     */
    public String customizePageMapEntryPath(String aSourcePath,
                                            AbstractModel aModel,
                                            Element aSourceElement);

    /**
     * Customizes the page definition name.
     * 
     * @param aName
     *            the name to be customized.
     * @param aModel
     *            the model.
     * @param aSourceElement
     *            the source element that triggers the page definition name
     *            customization.
     * @return The customized page definition name.
     */
    public String customizePageDefinitionName(String aName,
                                              AbstractModel aModel,
                                              Element aSourceElement);

    /**
     * Returns the binding for a specific source element, if present.
     * 
     * @param aPageDefinition
     *            the page definition.
     * @param aModel
     *            the XML model.
     * @param aSourceElement
     *            the source element.
     * @return The binding, or null, if no binding exists.
     */
    public ControlBinding getBinding(PageDefinition aPageDefinition,
                                     AbstractModel aModel,
                                     Element aSourceElement);

    /**
     * Returns the binding indicator for a specific source element.
     * 
     * @param aModel
     *            the model.
     * @param aSourceElement
     *            the source element.
     * @return The binding indicator, or null.
     */
    public BindingIndicator getBindingIndicator(AbstractModel aModel,
                                                Element aSourceElement);
}
