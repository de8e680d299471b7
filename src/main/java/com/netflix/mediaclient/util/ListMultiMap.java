/*
 * Map that keeps every value put under a key in an ArrayList, with keys held in a LinkedHashMap so
 * iteration follows first insertion. The Map methods are reinterpreted: get and remove answer with
 * the newest value, size counts keys rather than values, and entrySet and values flatten all
 * lists. Example: after put(a,1), put(a,2) and put(b,3), size is 2, get(a) is 2 and values() is
 * [1,2,3].
 */
package com.netflix.mediaclient.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ListMultiMap<K, V> implements MultiValueMap<K, V> {
    /**
     * Each present key maps to an ArrayList, either created by put or copied from getValues in
     * putAll; get and remove cast it to ArrayList.
     */
    private LinkedHashMap<K, Collection<V>> backingMap;

    public ListMultiMap() {
        this.backingMap = new LinkedHashMap();
    }

    public ListMultiMap(int initialCapacity) {
        this.backingMap = new LinkedHashMap(initialCapacity);
    }

    @Override // com.netflix.mediaclient.util.MultiValueMap
    public final Collection<V> getValues(K key) {
        // Returns the stored collection itself, or null for an unknown key, so adding to the
        // result changes the map.
        return this.backingMap.get(key);
    }

    @Override // java.util.Map
    public final void clear() {
        this.backingMap.clear();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        return this.backingMap.containsKey(key);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        // Scans every key's collection, so the cost grows with the total number of values.
        for (K key : this.backingMap.keySet()) {
            Collection collection = this.backingMap.get(key);
            if (collection != null && collection.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set<Entry<K, V>> entrySet() {
        // Pairs go into a LinkedHashSet of SimpleEntry, so duplicates collapse: putting (a,1)
        // twice yields one entry here, although values() holds 1 twice. Changing a returned entry
        // does not affect the map.
        Set linkedHashSet = new LinkedHashSet();
        for (Entry entry : this.backingMap.entrySet()) {
            for (Object value : (Collection) entry.getValue()) {
                linkedHashSet.add(new SimpleEntry(entry.getKey(), value));
            }
        }
        return linkedHashSet;
    }

    // Returns the most recently added value for the key
    @Override // java.util.Map
    public final V get(Object key) {
        Collection collection = this.backingMap.get(key);
        if (collection == null || collection.size() <= 0) {
            return null;
        }
        // A missing key and an empty list both give null, so null cannot tell an absent key from a
        // stored null value.
        return (V) ((ArrayList) collection).get(collection.size() - 1);
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override // java.util.Map
    public final Set<K> keySet() {
        return this.backingMap.keySet();
    }

    @Override // java.util.Map
    public final V put(K key, V value) {
        Collection collection = this.backingMap.get(key);
        if (collection == null) {
            collection = new ArrayList();
            this.backingMap.put(key, collection);
        }
        collection.add(value);
        // Returns the value just added, not a previous one as Map.put would, because earlier
        // values are kept.
        return value;
    }

    @Override // java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        // Another MultiValueMap contributes every value per key: the values are appended to an
        // existing list, or copied into a new list for a new key. Any other Map
        // contributes one value per key through put.
        if (map instanceof MultiValueMap) {
            MultiValueMap multiValueMap = (MultiValueMap) map;
            for (K key : map.keySet()) {
                Collection values = multiValueMap.getValues(key);
                Collection collection = this.backingMap.get(key);
                if (collection != null) {
                    collection.addAll(values);
                } else {
                    this.backingMap.put(key, new ArrayList(values));
                }
            }
            return;
        }
        for (K key : map.keySet()) {
            put(key, map.get(key));
        }
    }

    @Override // java.util.Map
    public final V remove(Object key) {
        // Drops all values for the key at once and reports only the newest one.
        Collection collection = this.backingMap.remove(key);
        if (collection == null || collection.size() <= 0) {
            return null;
        }
        return (V)((ArrayList) collection).get(collection.size() - 1);
    }

    @Override // java.util.Map
    public final int size() {
        // Counts keys, so three values under one key give 1.
        return this.backingMap.size();
    }

    @Override // java.util.Map
    public final Collection<V> values() {
        Collection arrayList = new ArrayList();
        for (Entry<K, Collection<V>> entry : this.backingMap.entrySet()) {
            for (V v : entry.getValue()) {
                arrayList.add(v);
            }
        }
        return arrayList;
    }

    /**
     * Detached key-value pair built for entrySet; setValue changes only this object and returns
     * the new value.
     */
    static class SimpleEntry<K, V> implements Entry<K, V> {
        private K key;
        private V value;

        public SimpleEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.value;
        }

        @Override // java.util.Map.Entry
        public V setValue(V value) {
            this.value = value;
            return value;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                SimpleEntry simpleEntry = (SimpleEntry) obj;
                K k = this.key;
                if (k != null ? !k.equals(simpleEntry.key) : simpleEntry.key != null) {
                    return false;
                }
                Object ownValue = this.value;
                Object otherValue = simpleEntry.value;
                if (ownValue != null) {
                    equal = ownValue.equals(otherValue);
                } else if (otherValue != null) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            K k = this.key;
            int valueHash = 0;
            // The hash is 31 times the key hash plus the value hash, with null counting as 0,
            // which matches equals.
            int hashCode = (k != null ? k.hashCode() : 0) * 31;
            Object ownValue = this.value;
            if (ownValue != null) {
                valueHash = ownValue.hashCode();
            }
            return hashCode + valueHash;
        }
    }
}
