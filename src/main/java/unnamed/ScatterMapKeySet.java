/*
 * Exposes a ScatterSet as a java.util.Set. Reads go through map and writes through builder, which
 * are the same set, so every change shows at once. The bulk methods report whether the set's size
 * changed, and retainAll walks the set's metadata directly and removes slots in place.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Mutable set view backed by a {@link ScatterSet}.
 */
public final class ScatterMapKeySet implements kotlin.jvm.internal.markers.KMutableSet, Set, kotlin.jvm.internal.markers.KMappedMarker {
    public final ScatterSet map;
    public final ScatterSet builder;

    public ScatterMapKeySet(ScatterSet map) {
        this.map = map;
        this.builder = map;
    }

    @Override
    public final boolean add(Object obj) {
        return builder.add(obj);
    }

    @Override
    public final boolean addAll(Collection objects) {
        // Touching the collection throws a NullPointerException for null before the set is
        // changed.
        objects.getClass();
        ScatterSet set = builder;
        int oldSize = set.size;
        Iterator<Object> it = objects.iterator();
        while (it.hasNext()) {
            set.plusAssign(it.next());
        }
        // True when at least one element was new, judged by comparing the size before and after.
        return oldSize != set.size;
    }

    @Override
    public final void clear() {
        builder.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection objects) {
        objects.getClass();
        Iterator<Object> it = objects.iterator();
        while (it.hasNext()) {
            if (!map.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another instance of this class with an equal backing set counts as equal; any other
        // Set implementation never does.
        if (obj != null && ScatterMapKeySet.class == obj.getClass()) {
            return map.equals(((ScatterMapKeySet) obj).map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return builder.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection objects) {
        objects.getClass();
        ScatterSet set = builder;
        int oldSize = set.size;
        for (Object obj : objects) {
            set.minusAssign(obj);
        }
        return oldSize != set.size;
    }

    @Override
    public final boolean retainAll(Collection objects) {
        objects.getClass();
        ScatterSet set = builder;
        Object[] elements = set.elements;
        int oldSize = set.size;
        long[] metadata = set.metadata;
        // Each metadata long holds eight one-byte slot codes. lastIndex is the last group visited,
        // so three longs give groups 0 and 1.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // Skip groups whose slots are all empty or deleted.
                if (((((~group) << 7) & group) & (-9187201950435737472L)) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastIndex and 7 for the last one. With
                    // lastIndex 1: at group 0, ~(-1) >>> 31 is 0; at group 1, ~0 >>> 31 is 1.
                    int slotCount = 8 - (((groupIndex - lastIndex) ^ -1) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks an occupied slot, and its element is removed
                        // when objects does not contain it.
                        if ((255 & group) < 128) {
                            int index = (groupIndex << 3) + slot;
                            if (!kotlin.collections.CollectionsKt.contains(objects, elements[index])) {
                                set.removeElementAt(index);
                            }
                        }
                        group >>= 8;
                    }
                    // Only the last group has fewer than eight slots, so the walk ends right after
                    // it.
                    if (slotCount != 8) {
                        break;
                    }
                }
                // Also ends the walk when the last group was skipped for having no live slots.
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return oldSize != set.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return map.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        return map.toString();
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }
}
