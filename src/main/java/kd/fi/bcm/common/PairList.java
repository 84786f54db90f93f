/*
 * Keeps an ordered list of Pair entries in an ArrayList, and allows duplicates. The add methods
 * return this so calls can be chained. Lookups and replace depend on Pair.equals, which compares
 * both values.
 */
package kd.fi.bcm.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * (key, value)形式的数组
 */
public class PairList<W, O>implements Iterable<Pair<W, O>> ,Serializable{

	private static final long serialVersionUID = 1L;

	@SdkDeprecated
	public PairList()
	{
	}
	
	private List<Pair<W, O>> pairs = new ArrayList<Pair<W, O>>();

	@SdkDeprecated
	public PairList<W, O> addPair(W w, O o) {
		pairs.add(Pair.onePair(w, o));
		return this;
	}

	public PairList<W, O> add(Pair<W, O> p) {
		pairs.add(p);
		return this;
	}

	/**
	 * The index must be from 0 to size inclusive; otherwise ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public PairList<W, O> addAll(int index, List<Pair<W, O>> p) {
		pairs.addAll(index, p);
		return this;
	}

	public PairList<W, O> addAll(List<Pair<W, O>> p) {
		pairs.addAll(p);
		return this;
	}
	
	public void clear()
	{
	    pairs.clear();
	}

	@SdkDeprecated
	@Override
	public Iterator<Pair<W, O>> iterator() {
		return pairs.iterator();
	}

	public List<Pair<W, O>> toList() {
		// Returns the backing list itself, so changes made through it show up in this PairList.
		return pairs;
	}

	public Pair<W, O> getPair(int index) {
		return pairs.get(index);
	}

	public int size() {
		return pairs.size();
	}

	public void replace(Pair<W, O> old, Pair<W, O> newVal) {
		// Replaces every element equal to old, not just the first. For example, [a,b,a] with a
		// replaced by c becomes [c,b,c].
		Collections.replaceAll(pairs, old, newVal);
	}

	@Override
	public String toString() {
		// Each entry prints with Pair.toString, inside square brackets separated by commas.
		return Arrays.toString(pairs.toArray());
	}

	public static <W, O> PairList<W, O> newWithParam(W w, O o) {
		PairList<W, O> pairs = new PairList<W, O>();
		pairs.addPair(w, o);
		return pairs;
	}

	public boolean contains(Pair pair)
	{
		return pairs.contains(pair);
	}
}
