// Stand-in for JDeveloper's oracle.ide.controller.IdeAction, and for its loading of extensions:
// every META-INF/extension.xml on the class path is read once, for its actions and context menu
// listeners, with ${KEY} values resolved through its rsbundle-class for the default locale.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.view.View;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IdeAction extends AbstractAction {
    private IdeAction(Controller aController, View aView)
    {
        mController = aController;
        mView = aView;
    }

    /** The action declared under the id, or null. */
    public static synchronized IdeAction find(String aId)
    {
        loadExtensions();
        return ACTIONS.get(aId);
    }

    /** The context menu listeners declared by the extensions. */
    static synchronized List<ContextMenuListener> getContextMenuListeners()
    {
        loadExtensions();
        return LISTENERS;
    }

    /** A copy of this action for the view, with values of its own. */
    public IdeAction newLocalAction(View aView)
    {
        IdeAction action = new IdeAction(mController, aView);
        for (Object key : getKeys()) {
            action.putValue((String)key, getValue((String)key));
        }
        return action;
    }

    /** As a click on its menu item: update, then handleEvent when enabled, in the view's context. */
    @Override
    public void actionPerformed(ActionEvent aEvent)
    {
        mController.update(this, mView.getContext());
        if (isEnabled()) {
            mController.handleEvent(this, mView.getContext());
        }
    }

    private static void loadExtensions()
    {
        if (ACTIONS != null) {
            return;
        }
        ACTIONS = new HashMap<String, IdeAction>();
        LISTENERS = new ArrayList<ContextMenuListener>();
        try {
            ClassLoader loader = IdeAction.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources("META-INF/extension.xml"))) {
                Element extension = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(url.toString()).getDocumentElement();
                ResourceBundle bundle = ResourceBundle.getBundle(extension.getAttribute("rsbundle-class"));
                NodeList actions = extension.getElementsByTagName("action");
                for (int i = 0; i < actions.getLength(); i++) {
                    Element element = (Element)actions.item(i);
                    String controller = element.getElementsByTagName("controller-class").item(0).getTextContent();
                    IdeAction action = new IdeAction((Controller)newInstance(loader, controller.trim()), null);
                    NodeList properties = element.getElementsByTagName("property");
                    for (int j = 0; j < properties.getLength(); j++) {
                        Element property = (Element)properties.item(j);
                        String value = property.getTextContent().trim();
                        if (value.startsWith("${")) {
                            value = bundle.getString(value.substring(2, value.length() - 1));
                        }
                        action.putValue(property.getAttribute("name"), value);
                    }
                    ACTIONS.put(element.getAttribute("id"), action);
                }
                NodeList listeners = extension.getElementsByTagName("listener-class");
                for (int i = 0; i < listeners.getLength(); i++) {
                    String listener = listeners.item(i).getTextContent().trim();
                    LISTENERS.add((ContextMenuListener)newInstance(loader, listener));
                }
            }
        } catch (Exception exception) {
            throw new IllegalStateException("cannot load the extensions", exception);
        }
    }

    private static Object newInstance(ClassLoader aLoader, String aClassName)
        throws Exception
    {
        return aLoader.loadClass(aClassName).getDeclaredConstructor().newInstance();
    }

    private static Map<String, IdeAction> ACTIONS;
    private static List<ContextMenuListener> LISTENERS;
    private final Controller mController;
    private final View mView;
}
