// Stand-in for the ILOG diagram engine's renderer utilities: there is nothing to draw here.
package ilog.views.sdm.renderer;

import ilog.views.sdm.IlvSDMEngine;

public final class IlvRendererUtil {
    private IlvRendererUtil()
    {
    }

    /** Would restyle the object for its pseudo classes; draws nothing. */
    public static void customize(IlvSDMEngine aEngine, Object aObject, String[] aPseudoClasses,
                                 boolean aRedraw)
    {
    }
}
