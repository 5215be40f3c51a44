/*
 * An iterator over nothing: whatever mode it is built with, hasNext reports no elements, next
 * throws NoSuchElementException and remove throws UnsupportedOperationException.
 */
package analytics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
   
	/**
	 * Stored for callers to read; no mode changes how this iterator behaves.
	 */
	public final int mode;
	
	public EmptyIterator (int mode) {
		this.mode = mode;
	}
	
	@Override
	public boolean hasNext() {
		
		switch (mode) {
		case 0:
			return false;
		default:
			return false;
		}
	}
	
	@Override
	public Object next() {
		
		switch (mode) {
		case 0:
			throw new NoSuchElementException();
		default:
			throw new NoSuchElementException();
		}
	}
	
	@Override
	public void remove() {
		
		switch (mode) {
		case 0:
			throw new UnsupportedOperationException();
		default:
			throw new UnsupportedOperationException();
		}
	}
}
