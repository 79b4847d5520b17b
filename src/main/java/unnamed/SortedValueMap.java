/*
 * Maps string keys to amounts and keeps a separate key list ordered by descending value. put
 * changes only the values, so sort must be called after the last put before keys() reflects them.
 * keys() returns the internal list itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SortedValueMap implements Comparator<String> {

	private HashMap<String, Double> values;
	private List<String> sortedKeys;

	public SortedValueMap() {
		values = new HashMap<String, Double>();
		sortedKeys = new LinkedList<String>();
	}

	@Override
	public int compare(String object1, String object2) {
		return compareKeys(object1, object2);
	}

	public void put(String key, Double value) {
		values.put(key, value);
	}

	public void sort() {
		sortedKeys.clear();
		sortedKeys.addAll(values.keySet());
		Collections.sort(sortedKeys, this);
	}

	/**
	 * Comparing key2's value with key1's gives descending order: {a: 5, b: 9} sorts to b, a.
	 */
	public int compareKeys(String key1, String key2) {
		return values.get(key2).compareTo(values.get(key1));
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public Iterable<String> keys() {
		return sortedKeys;
	}

	public Double get(String key) {
		return values.get(key);
	}
}
