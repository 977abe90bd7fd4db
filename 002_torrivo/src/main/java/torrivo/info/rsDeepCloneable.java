package torrivo.info;

/**
 *A Java interface that identifies all other classes as being deep cloneable (i.e. that
 *the clone only differs from the original object as far as object references are concerned--that
 *any and all objects reachable from the referenced object has caused a total copy of the
 *internal structures and collections).
 */
public interface rsDeepCloneable extends Cloneable {

    /**
     * Declared public, unlike Object.clone, so callers can clone through this interface without a
     * cast to the concrete type.
     */
    public Object clone ();

}
