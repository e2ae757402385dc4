package oracle.adfdt.controller.common.bindings.example;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.common.bindings.adapter.BindingIndicator;
import oracle.adfdt.controller.common.bindings.adapter.BindingsAdapter;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The bindings adapter that a task flow diagram hands in: <code>view</code>
 * elements are bound through their pages, <code>method-call</code> elements
 * through a page definition of their own.
 * 
 */
public class TaskFlowBindingsAdapter implements BindingsAdapter {

    /**
     * Constructs a new task flow bindings adapter.
     * 
     * @param aFlowURL
     *            the URL of the task flow file.
     * @param aHtmlRootURL
     *            the URL of the HTML root folder, ending with a slash.
     */
    public TaskFlowBindingsAdapter(URL aFlowURL, URL aHtmlRootURL)
    {
        mFlowURL = aFlowURL;
        mHtmlRootURL = aHtmlRootURL;
    }

    @Override
    public List<Element> getRelevantSourceElements(AbstractModel aModel)
    {
        List<Element> elements = new ArrayList<Element>();
        NodeList nodes = aModel.getDocument().getElementsByTagName("*");

        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element)nodes.item(i);

            if (isRelevantSourceElement(aModel, element)) {
                elements.add(element);
            }
        }

        return elements;
    }

    @Override
    public boolean isRelevantSourceElement(AbstractModel aModel, Element aSourceElement)
    {
        return isView(aSourceElement) || isMethodCall(aSourceElement);
    }

    @Override
    public boolean isPageDefinitionCreationAllowed(AbstractModel aModel, Element aSourceElement)
    {
        return true;
    }

    @Override
    public URL getSourcePath(AbstractModel aModel, Element aSourceElement)
    {
        if (isMethodCall(aSourceElement)) {
            return mFlowURL;
        }

        try {
            // Resolve the page under the HTML root.
            return new URL(mHtmlRootURL,
                           aSourceElement.getAttribute("page").replaceFirst("^/", ""));
        } catch (MalformedURLException exception) {
            return null;
        }
    }

    @Override
    public String customizePageMapEntryPath(String aSourcePath,
                                            AbstractModel aModel,
                                            Element aSourceElement)
    {
        return isMethodCall(aSourceElement) ?
               aSourcePath + "#" + aSourceElement.getAttribute("id") : aSourcePath;
    }

    @Override
    public String customizePageDefinitionName(String aName,
                                              AbstractModel aModel,
                                              Element aSourceElement)
    {
        // Each method call gets a page definition of its own.
        return isMethodCall(aSourceElement) ?
               aName + "_" + aSourceElement.getAttribute("id") : aName;
    }

    @Override
    public ControlBinding getBinding(PageDefinition aPageDefinition,
                                     AbstractModel aModel,
                                     Element aSourceElement)
    {
        return isMethodCall(aSourceElement) ?
               aPageDefinition.findControlBinding(aSourceElement.getAttribute("id")) :
               null;
    }

    @Override
    public BindingIndicator getBindingIndicator(AbstractModel aModel,
                                                Element aSourceElement)
    {
        return isMethodCall(aSourceElement) ? BindingIndicator.METHOD_BINDING :
               BindingIndicator.DATA_BINDING;
    }

    /**
     * Indicates whether the element is a view.
     * 
     * @param aElement
     *            the element.
     * @return true, if the element is a view.
     */
    private static boolean isView(Element aElement)
    {
        return "view".equals(aElement.getTagName());
    }

    /**
     * Indicates whether the element is a method call.
     * 
     * @param aElement
     *            the element.
     * @return true, if the element is a method call.
     */
    private static boolean isMethodCall(Element aElement)
    {
        return "method-call".equals(aElement.getTagName());
    }

    /**
     * The URL of the task flow file.
     */
    private URL mFlowURL;

    /**
     * The URL of the HTML root folder.
     */
    private URL mHtmlRootURL;
}
