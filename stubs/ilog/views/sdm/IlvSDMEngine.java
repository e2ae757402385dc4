// Stand-in for the ILOG diagram engine (ilog.views.sdm.IlvSDMEngine): the pseudo classes of each diagram object.
package ilog.views.sdm;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class IlvSDMEngine {
    public void addPseudoClass(Object aObject, String aPseudoClass)
    {
        mPseudoClasses.computeIfAbsent(aObject, object -> new CopyOnWriteArraySet<String>()).add(aPseudoClass);
    }

    public void removePseudoClass(Object aObject, String aPseudoClass)
    {
        getPseudoClassSet(aObject).remove(aPseudoClass);
    }

    public String[] getPseudoClasses(Object aObject)
    {
        return getPseudoClassSet(aObject).toArray(new String[0]);
    }

    private Set<String> getPseudoClassSet(Object aObject)
    {
        return mPseudoClasses.getOrDefault(aObject, new CopyOnWriteArraySet<String>());
    }

    private final Map<Object, Set<String>> mPseudoClasses = new ConcurrentHashMap<Object, Set<String>>();
}
