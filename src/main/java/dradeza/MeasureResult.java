/*
 * Result of a measurement pass: the laid-out items and a bottom coordinate, with value equality
 * over both.
 */
package dradeza;

import app.core.Replacer;

import java.util.List;

public final class MeasureResult {
    public final Object layoutItems;
    public final int bottom;

    public MeasureResult(int bottom, List layoutItems) {
        // Stored as Object although the constructor takes a List. It must be non-null because
        // equals and hashCode call it directly. Note that the constructor takes bottom first.
        this.layoutItems = layoutItems;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasureResult)) {
            return false;
        }
        MeasureResult measureResult = (MeasureResult) obj;
        if (!this.layoutItems.equals(measureResult.layoutItems)) {
            return false;
        }
        return this.bottom == measureResult.bottom;
    }

    @Override
    public final int hashCode() {
        // For bottom 40 the hash is 40 plus 31 times the list's hash.
        return Integer.hashCode(this.bottom) + (this.layoutItems.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MeasureResult(layoutItems=");
        sb.append(this.layoutItems);
        sb.append(", bottom=");
        return Replacer.appendIntAndBuild(sb, this.bottom, ")");
    }
}
