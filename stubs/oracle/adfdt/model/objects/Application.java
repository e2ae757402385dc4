// Stand-in for JDeveloper's ADF design time: an application, read from and written to the DOM of its
// DataBindings.cpx: <Application><pageMap><page path="/home.jspx" usageId="homePageDef"/></pageMap>
// <pageDefinitionUsages><page id="homePageDef" path="pageDefs.homePageDef"/></pageDefinitionUsages></Application>
package oracle.adfdt.model.objects;

import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Application {
    /** The full name of every application here. */
    public static final String FULL_NAME = "DataBindings";

    public Application(Project aProject, CpxNode aNode)
    {
        mProject = aProject;
        mDocument = aNode.getModel().getDocument();
    }

    public String getFullName()
    {
        return FULL_NAME;
    }

    /** The usage id that the page map gives for the path, or null. */
    public String findPageMapEntry(String aPath)
    {
        Element page = findPage("pageMap", "path", aPath);
        return page == null ? null : page.getAttribute("usageId");
    }

    /** The page definition usage with the id, or null. */
    public PageDefinitionUsage findPageDefinitionUsage(String aId)
    {
        Element page = findPage("pageDefinitionUsages", "id", aId);
        return page == null ? null : new PageDefinitionUsage(mProject, page);
    }

    public void addPageMapEntry(String aPath, String aUsageId)
    {
        addPage("pageMap", "path", aPath, "usageId", aUsageId);
    }

    public PageDefinitionUsage addPageDefinitionUsage(String aId, String aPath)
    {
        return new PageDefinitionUsage(mProject, addPage("pageDefinitionUsages", "id", aId, "path", aPath));
    }

    private Element findPage(String aSection, String aAttribute, String aValue)
    {
        NodeList pages = mDocument.getElementsByTagName("page");
        for (int i = 0; i < pages.getLength(); i++) {
            Element page = (Element)pages.item(i);
            if (aSection.equals(page.getParentNode().getNodeName()) &&
                aValue.equals(page.getAttribute(aAttribute))) {
                return page;
            }
        }
        return null;
    }

    private Element addPage(String aSection, String aName1, String aValue1, String aName2, String aValue2)
    {
        Element page = mDocument.createElement("page");
        page.setAttribute(aName1, aValue1);
        page.setAttribute(aName2, aValue2);
        return (Element)getSection(aSection).appendChild(page);
    }

    private Element getSection(String aSection)
    {
        Element root = mDocument.getDocumentElement();
        NodeList sections = root.getElementsByTagName(aSection);
        return sections.getLength() > 0 ? (Element)sections.item(0) :
               (Element)root.appendChild(mDocument.createElement(aSection));
    }

    private final Project mProject;
    private final Document mDocument;
}
