/*
 * Gives a MeasurementStore a lookup from a string key to a client object. lookup makes sure the
 * store is initialized, then refreshes the config for that key and reads the client from the
 * store's clientCache. It returns null for an empty key, for a key with no stored config, and for
 * a config whose q() returns 0.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import Na.m_2;
import cache.SizedCache;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.v_2;
import keystore.AndroidKeystoreClient;
import m6.E_2;

public final class ClientCache extends SizedCache
{
	public final MeasurementStore owner;
	
	public ClientCache(MeasurementStore store) {
		super(20);
		owner = store;
	}
	
	@Override
	public final Object lookup(Object object)
	{
		String string = (String) object;
		E_2.f(string);
		MeasurementStore owner = this.owner;
		owner.ensureInitialized();
		E_2.f(string);
		if (!TextUtils.isEmpty(string)) {
			K0_2 s = (K0_2) owner.configs.get(string);
			if ((s == null) || (s.q() == 0)) {
			} else {
				// If the map has no usable entry for the key, the config is loaded from the store;
				// otherwise the stored config is applied again, before the cache is read.
				if ((!owner.configs.containsKey(string)) || (owner.configs.get(string) == null)) {
					owner.loadConfig(string);
				} else {
					owner.applyConfig(string, (K0_2) owner.configs.get(string));
				}
				SizedCache cache = owner.clientCache;
				LinkedHashMap snapshot;
				// Copy the cache entries under its lock, then read the client from the copy.
				synchronized (cache.lock) {
					Set set1 = ((LinkedHashMap) ((AndroidKeystoreClient) cache.entries).map).entrySet();
					m_2.d(set1, "<get-entries>(...)");
					int size = set1.size();
					snapshot = new LinkedHashMap<>(size);
					Set set2 = ((LinkedHashMap) ((AndroidKeystoreClient) cache.entries).map).entrySet();
					m_2.d(set2, "<get-entries>(...)");
					Iterator iterator = set2.iterator();
					while (iterator.hasNext()) {
						Map.Entry element = (Map.Entry) iterator.next();
						snapshot.put(element.getKey(), element.getValue());
					}
				}
				// Gives null when the snapshot has no entry for the key; a stored value that is
				// not a v_2 throws ClassCastException here.
				return (v_2) snapshot.get(string);
			}
		}
		return null;
	}
}
