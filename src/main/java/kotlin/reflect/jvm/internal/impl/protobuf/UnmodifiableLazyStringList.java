/*
 * Read-only view over a LazyStringList. Reads, including get, size, getByteString,
 * getUnderlyingElements and both iterators, go straight to the wrapped list, and each mutator
 * defined here throws UnsupportedOperationException. The list is held by reference, so later
 * changes made through the delegate show through this view. Mutators inherited from AbstractList,
 * such as add(String) and set(int, String), throw as well, because AbstractList's defaults do.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * RandomAccess tells generic list algorithms to walk this list by index rather than by iterator.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements RandomAccess, LazyStringList {
    /**
     * Only read from; the wrapper never writes to it.
     */
    private final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.delegate = list;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList
    public ByteString getByteString(int index) {
        // No bounds check here, so an out-of-range index fails in whatever way the delegate fails.
        return this.delegate.getByteString(index);
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList
    public void add(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractList, java.util.List
    public String get(int index) {
        return this.delegate.get(index);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection, java.lang.Iterable
    public Iterator<String> iterator() {
        // The delegate's iterator is taken once, when this iterator is created, and every read is
        // forwarded to it.
        return new Iterator<String>() {
            Iterator<String> delegateIterator;

            {
                this.delegateIterator = UnmodifiableLazyStringList.this.delegate.iterator();
            }

            @Override // java.util.Iterator
            public String next() {
                return this.delegateIterator.next();
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override // java.util.Iterator
            public void remove() {
                // Removal is refused, so the delegate cannot be changed through iteration either.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public ListIterator<String> listIterator(int index) {
        // index goes unchanged to the delegate's listIterator, so start-position rules and range
        // errors are the delegate's.
        return new ListIterator<String>() {
            ListIterator<String> delegateIterator;

            {
                this.delegateIterator = UnmodifiableLazyStringList.this.delegate.listIterator(index);
            }

            @Override // java.util.ListIterator
            public void add(String e) {
                // add, set and remove all throw, while navigation in both directions still works.
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public String next() {
                return this.delegateIterator.next();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return this.delegateIterator.previous();
            }

            @Override // java.util.ListIterator
            public void set(String e) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious() {
                return this.delegateIterator.hasPrevious();
            }

            @Override // java.util.ListIterator
            public int nextIndex() {
                return this.delegateIterator.nextIndex();
            }

            @Override // java.util.ListIterator
            public int previousIndex() {
                return this.delegateIterator.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList
    public List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public int size() {
        return this.delegate.size();
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList
    public LazyStringList getUnmodifiableView() {
        return this;
    }
}
