/*
 * Adapts an underlying iterator to several element views chosen by mode: plain strings, JsString
 * wrappers, map-entry values, or entries whose lazy values are wrapped. Each constructor fixes the
 * mode and the source. hasNext always delegates, while next and remove branch on the mode.
 */
package analytics;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.measurement.EventParams;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyField;
import kotlin.reflect.jvm.internal.impl.protobuf.UnmodifiableLazyStringList;
import lazyfield.EntryWrapper;

public final class MultiIterator implements Iterator {
    public final int mode;
    /**
     * Left null by the no-argument constructor, so it must be assigned before iteration.
     */
    public Iterator delegate;
    
    public MultiIterator(EventParams eventParams) {
    	// Walks the keys of the event parameters; removal is refused.
    	mode = 3;
        Set keys = eventParams.contents.keySet();
        this.delegate = keys.iterator();
    }

    public MultiIterator(Iterator delegate, int mode) {
    	this.mode = mode;
    	
    	switch (mode) {
    	
    	case 1:
    		// Throws NullPointerException for a null delegate in modes 1 and 2; other modes accept
    		// null until first use.
    		delegate.getClass();
    		this.delegate = delegate;
        	return;
    	case 2:
    		delegate.getClass();
    		this.delegate = delegate;
        	return;
        default:
        	this.delegate = delegate;
        	return;
    	}
    }
    

    public MultiIterator() {
    	mode = 5;
    }
    
    public MultiIterator(com.google.android.gms.internal.clearcut.e0_2 parcel) {
    	mode = 4;
        this.delegate = parcel.X.iterator();
    }
    
    public MultiIterator(UnmodifiableLazyStringList lazyList) {
    	mode = 6;
        this.delegate = lazyList.list.iterator();
    }
	
	@Override
	public boolean hasNext() {
		
		switch (mode) {
		case 0:
			return this.delegate.hasNext();
		case 1:
			return this.delegate.hasNext();
		case 2:
			return this.delegate.hasNext();
		case 3:
			return this.delegate.hasNext();
		case 4:
			return this.delegate.hasNext();
		case 5:
			return this.delegate.hasNext();
		default:
			return this.delegate.hasNext();
		}
	}
	
	@Override
	public Object next() {
		Object next = null; 
		
		switch (mode) {
		case 0:
			// Mode 0 expects String elements and wraps each one in a JsString.
			return new JsString((String) this.delegate.next());
		case 1:
			// Modes 1 and 2 expect Map.Entry elements and yield only their values.
			return ((Map.Entry)this.delegate.next()).getValue();
		case 2:
			return ((Map.Entry)this.delegate.next()).getValue();
		case 3:
			return (String) this.delegate.next();
		case 4:
			return (String) this.delegate.next();
		case 5:
			next = this.delegate.next();
            Map.Entry entry = (Map.Entry) next;
            next = entry.getValue();
            // An entry whose value is a LazyField comes back wrapped in an EntryWrapper; any other
            // entry is returned as the entry itself.
            if (!(next instanceof LazyField)) {
                next = entry;
            } else {
                EntryWrapper wrapper = new EntryWrapper();
                wrapper.entry = entry;
                next = wrapper;
            }
            return next;
		default:
			return (String) this.delegate.next();
		}
        
	}
	
	@Override
	public void remove() {
		switch (mode) {
		case 0:
			this.delegate.remove();
			return;
		case 1:
			this.delegate.remove();
			return;
		case 2:
			this.delegate.remove();
			return;
		case 3:
			// Modes 3, 4, 6 and any other unlisted mode refuse removal; modes 0, 1, 2 and 5 pass
			// it to the delegate.
			throw new UnsupportedOperationException("Remove not supported");
		case 4:
			throw new UnsupportedOperationException();
		case 5:
			this.delegate.remove();
			return;
		default:
			throw new UnsupportedOperationException();
		}
	}
}
