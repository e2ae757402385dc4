// Stand-in for JDeveloper's ADF design time: naming page definitions and finding their usages.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.ide.model.Project;

public final class PageDefinitionManager {
    private PageDefinitionManager()
    {
    }

    /** The file's base name and PageDef: /home.jspx gives homePageDef. */
    public static String generateDefaultPageDefinitionName(Application aApplication, Project aProject,
                                                           URL aSourceURL)
    {
        String name = aSourceURL.getPath().substring(aSourceURL.getPath().lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return (dot < 0 ? name : name.substring(0, dot)) + "PageDef";
    }

    /** The usage that the page map gives for the path, else a new usage and page map entry. */
    public static PageDefinitionUsage findOrCreatePageDefinitionUsageFromPath(Project aProject,
                                                                              String aPath,
                                                                              String aName,
                                                                              Application aApplication)
    {
        String usageId = aApplication.findPageMapEntry(aPath);
        PageDefinitionUsage usage = usageId == null ? null : aApplication.findPageDefinitionUsage(usageId);
        if (usage == null) {
            aApplication.addPageMapEntry(aPath, aName);
            usage = aApplication.addPageDefinitionUsage(aName, "pageDefs." + aName);
        }
        return usage;
    }
}
