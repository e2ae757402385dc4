// Stand-in for JDeveloper's oracle.bali.xml.addin.XMLSourceNode: a node for an XML file, its model loaded
// from the file on first use (an empty document where there is none yet); each change makes it dirty.
package oracle.bali.xml.addin;

import java.io.File;
import java.net.URL;

import javax.swing.undo.AbstractUndoableEdit;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

import org.w3c.dom.Document;

public class XMLSourceNode extends Node {
    public XMLSourceNode(URL aURL)
    {
        super(aURL);
    }

    /** The XML context of the context's node. */
    public static XmlContext getXmlContext(Context aContext)
    {
        return new XmlContext(((XMLSourceNode)aContext.getNode()).getModel());
    }

    /** The model, loaded from the file on first use. */
    public synchronized AbstractModel getModel()
    {
        if (mModel == null) {
            try {
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                File file = new File(getURL().toURI());
                Document document = file.exists() ? builder.parse(file) : builder.newDocument();
                mModel = new AbstractModel(document);
            } catch (Exception exception) {
                throw new IllegalStateException("cannot read " + getURL(), exception);
            }
            mModel.addModelListener(event -> {
                getUndoManager().addEdit(new AbstractUndoableEdit());
                setDirty(true);
            });
        }
        return mModel;
    }

    /** Writes the model to the file; the node is clean again. */
    public void save()
        throws Exception
    {
        File file = new File(getURL().toURI());
        file.getParentFile().mkdirs();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(getModel().getDocument()), new StreamResult(file));
        setDirty(false);
    }

    private AbstractModel mModel;
}
