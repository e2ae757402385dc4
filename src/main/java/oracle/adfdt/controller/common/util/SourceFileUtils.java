package oracle.adfdt.controller.common.util;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import oracle.ide.model.Project;

/**
 * Resolves source files relative to the HTML root of a project.
 * 
 */
public final class SourceFileUtils {

    /**
     * Prevents instantiation.
     */
    private SourceFileUtils()
    {
        super();
    }

    /**
     * Returns the path of a source file relative to the HTML root of the
     * project, the folder <code>public_html</code> beside the project file.
     * The file need not exist.
     * 
     * @param aProject
     *            the project.
     * @param aSourceFileURL
     *            the URL of the source file.
     * @return The path, separated and started by <code>/</code>, or null, if
     *         the URL is null or not a file under the HTML root.
     * @throws IOException
     *             if a path cannot be resolved.
     */
    public static String getHtmlRootRelativeSourceFileName(Project aProject,
                                                           URL aSourceFileURL)
        throws IOException
    {
        if (aSourceFileURL == null ||
            !"file".equals(aSourceFileURL.getProtocol())) {
            return null;
        }

        File projectFolder = toFile(aProject.getURL()).getParentFile();
        String htmlRoot =
            new File(projectFolder, HTML_ROOT).getCanonicalPath() +
            File.separator;
        String sourceFile = toFile(aSourceFileURL).getCanonicalPath();

        if (!sourceFile.startsWith(htmlRoot)) {
            return null;
        }

        return "/" + sourceFile.substring(htmlRoot.length()).replace(File.separatorChar,
                                                                     '/');
    }

    /**
     * Returns the file of a file URL.
     * 
     * @param aURL
     *            the file URL.
     * @return The file.
     * @throws IOException
     *             if the URL is malformed.
     */
    private static File toFile(URL aURL)
        throws IOException
    {
        try {
            return new File(aURL.toURI());
        } catch (URISyntaxException exception) {
            throw new IOException(exception);
        }
    }

    /**
     * The name of the HTML root folder beside the project file.
     */
    private static final String HTML_ROOT = "public_html";
}
