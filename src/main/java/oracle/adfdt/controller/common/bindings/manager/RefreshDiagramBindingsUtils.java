/*
 * Recomputes the binding pseudo classes on diagram objects for the source elements the adapter
 * marks as relevant. For each element that maps to a diagram object, every indicator pseudo class
 * is first cleared; one is added back only when the element's source path, made relative to the
 * HTML root and customized by the adapter, is found in the application's page map and leads
 * through a page definition usage to an existing page definition. The renderer is then customized
 * with the resulting set. It runs on adapter registration and from both model listeners, so
 * repeated calls must give the same result, which the clear-then-add order provides.
 */
package oracle.adfdt.controller.common.bindings.manager;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvRendererUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.adfdt.controller.common.bindings.adapter.BindingIndicator;
import oracle.adfdt.controller.common.bindings.adapter.BindingsAdapter;
import oracle.adfdt.controller.common.util.SourceFileUtils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.bali.xml.model.AbstractModel;
import oracle.diagram.sdm.xmlef.adapter.common.CrossReference;
import oracle.ide.Context;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

/**
 * Refreshes the diagram pseudo classes regarding to the diagram bindings.
 * 
 */
final class RefreshDiagramBindingsUtils {

    /**
     * Prevents instantiation.
     */
    private RefreshDiagramBindingsUtils()
    {
        super();
    }
    
    /**
     * Refreshes the pseudo classes in the diagram.
     * 
     * @param aContext
     *            the IDE context.
     * @param aBindingsAdapter
     *            the bindings adapter.
     * @param aXmlModel
     *            the XML model.
     * @param aDiagramEngine
     *            the diagram engine.
     * @param aCrossReference
     *            the cross reference.
     */
    static void refreshDiagramBindings(Context aContext,
                                       BindingsAdapter aBindingsAdapter,
                                       AbstractModel aXmlModel,
                                       IlvSDMEngine aDiagramEngine,
                                       CrossReference aCrossReference)
    {
        // Only these elements are touched; any element the adapter does not return keeps whatever
        // pseudo classes it already had.
        List<Element> sourceElements = aBindingsAdapter.getRelevantSourceElements(aXmlModel);

        // Iterates all source elements contained in the diagram to refresh the
        // pseudo classes.
        for (Element sourceElement : sourceElements) {
            // Elements with no diagram object are skipped entirely.
            Object diagramObject = aCrossReference.resolveDiagramObject(sourceElement);

            if (diagramObject != null) {
                // First remove any pseudo classes.
                for (BindingIndicator indicator : BindingIndicator.values()) {
                    // Clearing every indicator first ensures a removed binding loses its marker
                    // and a change from data to method binding never leaves both.
                    aDiagramEngine.removePseudoClass(diagramObject,
                                                  indicator.getPseudoClass());
                }

                // Only an existing application is considered.
                Project project = aContext.getProject();
                Application application =
                    ApplicationManager.getDTApplication(project);

                // Without an application the pseudo classes stay removed and the renderer is not
                // customized for this object.
                if (application != null) {
                    // Add the new pseudo classes regarding the source element
                    // bindings.
                    URL sourcePath =
                        aBindingsAdapter.getSourcePath(aXmlModel,
                                                       sourceElement);
                    String pageMapEntryPath = null;
                    // An IOException leaves the path null, which is treated the same as having no
                    // binding.
                    try {
                        // Resolve the source path relative to the HTML root.
                        pageMapEntryPath =
                                SourceFileUtils.getHtmlRootRelativeSourceFileName(project,
                                                                                  sourcePath);
                    } catch (IOException exception) {
                        // The source path is ignored.
                    }
                    if (pageMapEntryPath != null) {
                        // The adapter may rewrite the relative path so the lookup key matches the
                        // form used in its page map entries.
                        pageMapEntryPath =
                                aBindingsAdapter.customizePageMapEntryPath(pageMapEntryPath,
                                                                           aXmlModel,
                                                                           sourceElement);
                        // The page map yields a usage id for the path; null means no page
                        // definition is registered for this source.
                        String pageDefinitionUsageId =
                            application.findPageMapEntry(pageMapEntryPath);

                        if (pageDefinitionUsageId != null) {
                            PageDefinitionUsage pageDefinitionUsage =
                                application.findPageDefinitionUsage(pageDefinitionUsageId);

                            if (pageDefinitionUsage != null) {
                                PageDefinition pageDefinition =
                                    pageDefinitionUsage.getPageDefinition();

                                // A usage can exist without its page definition, which also counts
                                // as unbound.
                                if (pageDefinition != null) {
                                    BindingIndicator indicator =
                                        aBindingsAdapter.getBindingIndicator(aXmlModel,
                                                                             sourceElement);

                                    // A null indicator leaves the object without any binding
                                    // pseudo class even though a page definition exists.
                                    if (indicator != null) {
                                        aDiagramEngine.addPseudoClass(diagramObject,
                                                                     indicator.getPseudoClass());
                                    }
                                }
                            }
                        }
                    }

                    // Customize the renderer accordingly.
                    String[] pseudoClasses = aDiagramEngine.getPseudoClasses(diagramObject);
                    // Runs after both removal and addition so the renderer reflects the final
                    // pseudo class set, including an empty one.
                    IlvRendererUtil.customize(aDiagramEngine,
                                              diagramObject,
                                              pseudoClasses,
                                              true);
                }
            }
        }
    }
}
