/*
 * Makes add and set final and always throw UnsupportedOperationException, so no subclass can
 * insert or replace elements through this iterator.
 */
package app.drm.license;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends DelegatingIterator<E> implements ListIterator<E> {

    protected ReadOnlyListIterator() {}

    @Deprecated
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
