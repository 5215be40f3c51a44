// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

import java.util.HashMap;
import java.util.Map;

/** The schema of each model class, filled by the schema classes when they load. */
public class Schemas {
    public static final Map<Class<?>, Schema<?>> map = new HashMap<>();
}
