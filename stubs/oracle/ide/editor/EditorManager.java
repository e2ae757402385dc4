// Stand-in for JDeveloper's oracle.ide.editor.EditorManager: says which URL it opened, and keeps it.
package oracle.ide.editor;

import java.net.URL;

public final class EditorManager {
    private EditorManager()
    {
    }

    public static EditorManager getEditorManager()
    {
        return INSTANCE;
    }

    /** Opens the URL in its default editor: says so, and keeps the URL. */
    public void openDefaultEditorInFrame(URL aURL)
    {
        // This stub opens no editor, unlike JDeveloper, which does.
        System.out.println("Opened in editor: " + aURL);
        mOpenedURL = aURL;
    }

    /** The URL opened last, or null. */
    public URL getOpenedURL()
    {
        return mOpenedURL;
    }

    private static final EditorManager INSTANCE = new EditorManager();
    private URL mOpenedURL;
}
