/*
 * Immutable value holding four corner radii, one long per corner, with value-based equality,
 * hashing and text form. All three treat the fields in the order topLeft, topRight, bottomLeft,
 * bottomRight. Each long is compared and printed through ValueUtils rather than directly. If a
 * field is added or its encoding changes, equals, hashCode and toString must be changed together.
 */
package dradeza;

import app.core.Replacer;

import strings.StringConcat;

import geometry.ValueUtils;

import utils.MathUtils;

public final class CornerRadiusSet {
    public final long topLeft;
    public final long topRight;
    public final long bottomLeft;
    public final long bottomRight;

    public CornerRadiusSet(long topLeft, long topRight, long bottomLeft, long bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean topLeftEqual;
        boolean topRightEqual;
        boolean bottomLeftEqual;
        boolean bottomRightEqual;
        boolean result = false;
        // Identity short-circuits to true; a null or non-CornerRadiusSet argument fails the
        // instanceof test and returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadiusSet)) {
            return false;
        }
        // Fields are compared one at a time in declaration order, and the method returns at the
        // first mismatch; result becomes true only when the fourth comparison also matches.
        topLeftEqual = ValueUtils.areEqual(this.topLeft, ((CornerRadiusSet) obj).topLeft);
        if (!topLeftEqual) {
            return false;
        }
        topRightEqual = ValueUtils.areEqual(this.topRight, ((CornerRadiusSet) obj).topRight);
        if (!topRightEqual) {
            return false;
        }
        bottomLeftEqual = ValueUtils.areEqual(this.bottomLeft, ((CornerRadiusSet) obj).bottomLeft);
        if (!bottomLeftEqual) {
            return false;
        }
        bottomRightEqual = ValueUtils.areEqual(this.bottomRight, ((CornerRadiusSet) obj).bottomRight);
        if (bottomRightEqual) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long topLeft = this.topLeft;
        long topRight = this.topRight;
        long bottomLeft = this.bottomLeft;
        long bottomRight = this.bottomRight;
        // The hash is built inside out: topLeft's hash times 31 is folded with topRight, then with
        // bottomLeft, each time through MathUtils.combineHash with 31 as the middle argument, and
        // bottomRight's hash is added last.
        return Long.hashCode(bottomRight) + MathUtils.combineHash(MathUtils.combineHash(Long.hashCode(topLeft) * 31, 31, topRight), 31, bottomLeft);
    }

    @Override
    public final String toString() {
        long topLeft = this.topLeft;
        String topLeftText = ValueUtils.format(topLeft);
        long topRight = this.topRight;
        String topRightText = ValueUtils.format(topRight);
        long bottomLeft = this.bottomLeft;
        String bottomLeftText = ValueUtils.format(bottomLeft);
        long bottomRight = this.bottomRight;
        String bottomRightText = ValueUtils.format(bottomRight);
        // The text is assembled in two helper calls. The first writes up to the bottomLeft label,
        // and the second appends the remaining values and the closing parenthesis, giving
        // CornerRadiusSet(topLeft=..., topRight=..., bottomLeft=..., bottomRight=...).
        StringBuilder builder = Replacer.startBuilder("CornerRadiusSet(topLeft=", topLeftText, ", topRight=", topRightText, ", bottomLeft=");
        return StringConcat.finish(builder, bottomLeftText, ", bottomRight=", bottomRightText, ")");
    }
}
