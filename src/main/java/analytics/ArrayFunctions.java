/*
 * Implements script built-ins on one class, with the operation fixed by the opcode given at
 * construction: cases 0–19 work on arrays (with case 0 also taking strings), and case 20 onward
 * holds equality, relational, negation and not operators. call switches on that opcode and treats
 * args[0] as the receiver for the array cases. Callbacks are invoked through callable.evaluate
 * with the same call context, followed by element, index and array (reduce variants put the
 * accumulator first). Mutating cases (push, pop, shift, unshift, splice, reverse, sort) change the
 * receiver's elements list in place, while concat, filter, map and slice build new lists whose
 * elements are the same references.
 */
package analytics;

import android.text.TextUtils;

import checks.Asserts;
import com.google.android.gms.internal.measurement.F1_2;
import util.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless apart from the immutable opcode, so one instance can be shared and called repeatedly.
 */
public final class ArrayFunctions extends BaseFunction {
    /**
     * Shared instance bound to opcode 0, so it performs the has-property check of case 0.
     */
    public static final ArrayFunctions INSTANCE = new ArrayFunctions(0);
    /**
     * Selects the switch case in call; any value not listed there, including a negative one,
     * reaches the default loose-inequality branch.
     */
    public final int opcode;

    public ArrayFunctions(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final ScriptValue call(F1_2 callContext, ScriptValue... args) {
        // UNDEFINED doubles as the default result and as the marker for an omitted optional
        // argument; optional arguments are compared to it by reference, so passing that same
        // constant explicitly is treated exactly like leaving the argument out.
        ScriptValue arg = ScriptConstants.UNDEFINED;
        // Scratch integer reused by most cases as argument count, loop index or result index; its
        // value never carries from one call to the next.
        int requiredElementsRepeated;
        switch (this.opcode) {
            case 0: {
                // true for "length", an index inside an array or string, or an own key
                Asserts.checkArgument(args.length == 2);
                ScriptValue left = args[0];
                ScriptValue right = args[1];
                Asserts.checkArgument(!ScriptOps.isTrueTerminal(left));
                Asserts.checkArgument(!ScriptOps.isTrueTerminal(right));
                // The key is compared in its string form, so numeric and string keys for the same
                // index behave alike.
                String needle = ScriptOps.toStringValue(right);
                if (left instanceof ScriptArray) {
                    if ("length".equals(needle)) {
                        return new ScriptBoolean(true);
                    }
                    double dneedle = ScriptOps.toNumber(right);
                    // Index test: the key must be a whole number whose Integer.toString form
                    // equals the original key string, so "2" passes while "1.5" fails the floor
                    // test and "02" fails the string round-trip.
                    if (dneedle == Math.floor(dneedle)) {
                        int i = (int) dneedle;
                        if (needle.equals(Integer.toString(i))) {
                            // Only the list size is checked, not hasElementAt, so an index that is
                            // a hole still reports true; a non-index key on an array falls through
                            // to the own-key lookup below.
                            if (i >= 0 && i < ((ScriptArray) left).elements.size()) {
                                return new ScriptBoolean(true);
                            }
                        }
                    }
                } else if (left instanceof ScriptString) {
                    if ("length".equals(needle)) {
                        return new ScriptBoolean(true);
                    }
                    double dneedle = ScriptOps.toNumber(right);
                    if (dneedle == Math.floor(dneedle)) {
                        int i = (int) dneedle;
                        if (needle.equals(Integer.toString(i))) {
                            if (i >= 0 && i < ((ScriptString) left).value.length()) {
                                return new ScriptBoolean(true);
                            }
                        }
                    }
                    // Strings never consult the own-key map: anything other than "length" or a
                    // valid character index is false.
                    return new ScriptBoolean(false);
                }
                // Any other receiver, or an array whose key matched nothing above, is checked
                // against its own-key map; a null map means no keys and gives false.
                return new ScriptBoolean(left.values != null && left.values.containsKey(needle));
            }

            case 1: {
                // concat: array elements are spread, other values appended
                Asserts.checkArgument(args.length > 0);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray array0 = (ScriptArray) args[0];
                // A fresh list so the receiver is not modified; elements are shared references,
                // not copies.
                ArrayList result = new ArrayList();
                Iterator<ScriptValue> iter0 = array0.elements.iterator();
                while (iter0.hasNext()) {
                    result.add(iter0.next());
                }
                for (int i = 1; i < args.length; i++) {
                    // Flattening is one level deep: concat([1], [2, [3]], 4) yields [1, 2, [3],
                    // 4], with the inner array added as a single element.
                    if (args[i] instanceof ScriptArray) {
                        Iterator<ScriptValue> iter = ((ScriptArray) args[i]).elements.iterator();
                        while (iter.hasNext()) {
                            result.add(iter.next());
                        }
                    } else {
                        result.add(args[i]);
                    }
                }
                return new ScriptArray(result);
            }

            case 2: {
                // every
                Asserts.checkArgument(args.length == 2);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray array1 = (ScriptArray) args[0];
                ScriptCallable c0 = (ScriptCallable) args[1];
                ArrayList list0 = array1.elements;
                // Length is captured before any callback runs, so elements appended by the
                // callback are not visited.
                int length = list0.size();
                boolean z = true;
                // The loop also re-checks the live size, so a callback that shrinks the array ends
                // the walk early; it stops at the first falsy result, and an empty array gives
                // true.
                for (int i = 0; z && i < length && i < array1.elements.size(); i++) {
                    // Holes are skipped without calling the callback, so they count as passing.
                    if (array1.hasElementAt(i)) {
                        z = ScriptOps.isTruthy(c0.callable.evaluate(callContext, (ScriptValue) list0.get(i), new ScriptNumber((double) i), array1));
                    }
                }
                return new ScriptBoolean(z);
            }

            case 3: {
                // filter
                Asserts.checkArgument(args.length == 2);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray array2 = (ScriptArray) args[0];
                ScriptCallable c1 = (ScriptCallable) args[1];
                ArrayList list1 = array2.elements;
                // Captured before iteration; the second bound in the loop stops early if the
                // callback removes elements.
                int length2 = list1.size();
                ArrayList list2 = new ArrayList();
                for (requiredElementsRepeated = 0; requiredElementsRepeated < length2 && requiredElementsRepeated < array2.elements.size(); requiredElementsRepeated++) {
                    // The callback runs only for present elements, and the && short-circuit means
                    // holes are dropped from the result.
                    if (array2.hasElementAt(requiredElementsRepeated) && ScriptOps.isTruthy(c1.callable.evaluate(callContext, (ScriptValue) list1.get(requiredElementsRepeated), new ScriptNumber((double) requiredElementsRepeated), array2))) {
                        // The element is read again after the callback returns, so if the callback
                        // replaced that slot the new value is the one kept.
                        list2.add((ScriptValue) list1.get(requiredElementsRepeated));
                    }
                }
                return new ScriptArray(list2);
            }

            case 4: {
                // forEach
                Asserts.checkArgument(args.length == 2);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray array3 = (ScriptArray) args[0];
                ScriptCallable c2 = (ScriptCallable) args[1];
                ArrayList list3 = array3.elements;
                // Same captured-length plus live-size bounds as every and filter, so growth during
                // iteration is ignored and shrinkage stops the loop.
                int length3 = list3.size();
                for (requiredElementsRepeated = 0; requiredElementsRepeated < length3 && requiredElementsRepeated < array3.elements.size(); requiredElementsRepeated++) {
                    if (array3.hasElementAt(requiredElementsRepeated)) {
                        c2.callable.evaluate(callContext, (ScriptValue) list3.get(requiredElementsRepeated), new ScriptNumber((double) requiredElementsRepeated), array3);
                    }
                }
                // Always returns UNDEFINED; any callback results are discarded.
                return arg;
            }

            case 5: {
                // indexOf
                int argCount = args.length;
                Asserts.checkArgument(argCount > 0 && argCount <= 3);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray searchArray = (ScriptArray) args[0];
                // With no search value given, the search looks for UNDEFINED.
                ScriptValue lookup = argCount < 2 ? arg : args[1];
                ScriptValue idx = argCount < 3 ? arg : args[2];
                ArrayList list9 = searchArray.elements;
                int length9 = list9.size();
                // fromIndex is truncated to an int; a negative value counts from the end and is
                // clamped to 0, e.g. length 5 with -2 starts at 3 and with -9 starts at 0.
                if (idx != arg) {
                    requiredElementsRepeated = (int) ScriptOps.toNumberOrZero(idx);
                    if (requiredElementsRepeated < 0) {
                        requiredElementsRepeated = Math.max(length9 - Math.abs(requiredElementsRepeated), 0);
                    }
                } else {
                    requiredElementsRepeated = 0;
                }
                // Holes are stepped over and matching uses strict equality; a start at or beyond
                // the length skips the loop entirely.
                while (requiredElementsRepeated < length9 && (!searchArray.hasElementAt(requiredElementsRepeated) || !ScriptOps.strictEqualityCompare(lookup, (ScriptValue) list9.get(requiredElementsRepeated)))) {
                    requiredElementsRepeated++;
                }
                // Falling off the end, including on an empty array, gives -1.
                if (requiredElementsRepeated >= length9) {
                    requiredElementsRepeated = -1;
                }
                return new ScriptNumber((double) requiredElementsRepeated);
            }

            case 6: {
                // join; null and undefined elements become empty strings
                requiredElementsRepeated = args.length;
                boolean validParameterCount0 = (requiredElementsRepeated == 1 || requiredElementsRepeated == 2) ? true : false;
                Asserts.checkArgument(validParameterCount0);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ArrayList list4 = ((ScriptArray) args[0]).elements;
                ScriptValue separator = requiredElementsRepeated < 2 ? arg : args[1];
                // The separator defaults to "," when omitted, and any supplied separator is
                // converted to its string value first.
                String separator2 = separator == arg ? "," : ScriptOps.toStringValue(separator);
                ArrayList stringElements = new ArrayList();
                Iterator<ScriptValue> iter2 = list4.iterator();
                while (iter2.hasNext()) {
                    ScriptValue each = iter2.next();
                    // Matched by reference against the two constants, so with separator "-" a
                    // three-element list whose middle is NULL joins as first + "--" + third.
                    if (each == ScriptConstants.NULL || each == arg) {
                        stringElements.add("");
                    } else {
                        stringElements.add(ScriptOps.toStringValue(each));
                    }
                }
                // TextUtils.join puts the separator only between items, so an empty array gives an
                // empty string and a single element has no separator.
                return new ScriptString(TextUtils.join(separator2, stringElements));
            }

            case 7: {
                // lastIndexOf
                int argCount2 = args.length;
                Asserts.checkArgument(argCount2 > 0 && argCount2 <= 3);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray searchArray = (ScriptArray) args[0];
                ScriptValue target = argCount2 < 2 ? arg : args[1];
                ArrayList list12 = searchArray.elements;
                int length12 = list12.size();
                // The optional third argument is the index to search backwards from.
                if (argCount2 == 3) {
                    int i2 = (int) ScriptOps.toNumberOrZero(args[2]);
                    if (i2 < 0) {
                        // Negative fromIndex counts from the end without clamping: length 5 with
                        // -2 starts at 3, while -9 gives -4 and the loop never runs.
                        requiredElementsRepeated = length12 - Math.abs(i2);
                    } else {
                        // A large positive fromIndex is capped at the last index, e.g. 10 with
                        // length 5 starts at 4.
                        requiredElementsRepeated = Math.min(i2, length12 - 1);
                    }
                } else {
                    // Without fromIndex the search starts at the last element; an empty array
                    // starts at -1 and finds nothing.
                    requiredElementsRepeated = length12 - 1;
                }
                while (requiredElementsRepeated >= 0 && (!searchArray.hasElementAt(requiredElementsRepeated) || !ScriptOps.strictEqualityCompare(target, (ScriptValue) list12.get(requiredElementsRepeated)))) {
                    requiredElementsRepeated--;
                }
                // Needed because a very negative fromIndex can leave the index below -1, e.g. -4,
                // which must still be reported as -1.
                if (requiredElementsRepeated < 0) {
                    requiredElementsRepeated = -1;
                }
                return new ScriptNumber((double) requiredElementsRepeated);
            }

            case 8: {
                // map; missing elements stay null
                Asserts.checkArgument(args.length == 2);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray array4 = (ScriptArray) args[0];
                ScriptCallable c3 = (ScriptCallable) args[1];
                ArrayList list5 = array4.elements;
                int length4 = list5.size();
                // Positions are preserved: the result gets one entry per visited index, so it is
                // shorter only if the callback shrank the array.
                ArrayList items = new ArrayList();
                for (requiredElementsRepeated = 0; requiredElementsRepeated < length4 && requiredElementsRepeated < array4.elements.size(); requiredElementsRepeated++) {
                    ScriptValue result2;
                    if (array4.hasElementAt(requiredElementsRepeated)) {
                        result2 = c3.callable.evaluate(callContext, (ScriptValue) list5.get(requiredElementsRepeated), new ScriptNumber((double) requiredElementsRepeated), array4);
                        // The callback result must not satisfy isTrueTerminal, enforced as a state
                        // check rather than an argument check.
                        Asserts.checkState(!ScriptOps.isTrueTerminal(result2));
                    } else {
                        // Holes map to a Java null in the result rather than to UNDEFINED, keeping
                        // later elements at their original indices.
                        result2 = null;
                    }
                    items.add(result2);
                }
                return new ScriptArray(items);
            }

            case 9: {
                // pop
                Asserts.checkArgument(args.length == 1);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ArrayList list6 = ((ScriptArray) args[0]).elements;
                // Mutates the receiver; an empty array returns UNDEFINED instead of failing.
                return !list6.isEmpty() ? (ScriptValue) list6.remove(list6.size() - 1) : arg;
            }

            case 10: {
                // push
                int argCount3 = args.length;
                int baseIdx = argCount3;
                Asserts.checkArgument(baseIdx > 0);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray pushArray = (ScriptArray) args[0];
                // Writing starts at the old size, so values land after the existing elements in
                // argument order.
                int i = pushArray.elements.size();
                // Grows the list up front to old size plus the number of pushed values (args minus
                // the receiver), so the set calls below stay in range.
                pushArray.setLength((i + argCount3) - 1);
                for (int j = 1; j < args.length; j++) {
                    ScriptValue val = args[j];
                    if (i < 0) {
                        throw new IndexOutOfBoundsException();
                    }
                    ArrayList elements = pushArray.elements;
                    // ArrayList.set throws when the index is not below the size, so the list is
                    // extended to cover index i before writing.
                    if (i >= elements.size()) {
                        pushArray.setLength(i + 1);
                    }
                    elements.set(i, val);
                    i++;
                }
                // Returns the new length, e.g. pushing two values onto three elements gives 5;
                // with no values it returns the old size.
                return new ScriptNumber((double) i);
            }

            case 11: {
                // reduce; without an initial value the first present element is used
                requiredElementsRepeated = args.length;
                boolean validParameterCount = (requiredElementsRepeated == 2 || requiredElementsRepeated == 3) ? true : false;
                Asserts.checkArgument(validParameterCount);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray array5 = (ScriptArray) args[0];
                ScriptCallable c4 = (ScriptCallable) args[1];
                ArrayList list7 = array5.elements;
                int length5 = list7.size();
                ScriptValue initialValue;
                // With an initial value, reduction starts at index 0 and an empty array returns
                // that value without calling the callback.
                if (requiredElementsRepeated == 3) {
                    initialValue = args[2];
                    requiredElementsRepeated = 0;
                } else {
                    // Without an initial value the array must be non-empty.
                    Asserts.checkState(length5 > 0);
                    initialValue = array5.getElement(0);
                    int firstIndex = 0;
                    // Finds the first present element to seed the accumulator: for [hole, a, b]
                    // the accumulator becomes a and iteration starts at index 2.
                    while (firstIndex < length5 && !array5.hasElementAt(firstIndex)) {
                        firstIndex++;
                    }
                    if (firstIndex < length5) {
                        initialValue = array5.getElement(firstIndex);
                        requiredElementsRepeated = firstIndex + 1;
                    } else {
                        requiredElementsRepeated = 1;
                    }
                    // Fails when every slot is a hole, so the branch setting the start to 1 is
                    // only reached on that failing path.
                    Asserts.checkState(firstIndex < length5);
                }
                // Bounded by both the captured length and the live size, as in the other iterating
                // cases.
                while (requiredElementsRepeated < length5 && requiredElementsRepeated < array5.elements.size()) {
                    if (array5.hasElementAt(requiredElementsRepeated)) {
                        // Each present element replaces the accumulator with the callback's
                        // result, which receives accumulator, element, index and array in that
                        // order.
                        initialValue = c4.callable.evaluate(callContext, initialValue, (ScriptValue) list7.get(requiredElementsRepeated), new ScriptNumber((double) requiredElementsRepeated), array5);
                    }
                    requiredElementsRepeated++;
                }
                return initialValue;
            }

            case 12: {
                // reduceRight; without an initial value the last present element is used
                requiredElementsRepeated = args.length;
                boolean validParameterCount2 = (requiredElementsRepeated == 2 || requiredElementsRepeated == 3) ? true : false;
                Asserts.checkArgument(validParameterCount2);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray reduceArray = (ScriptArray) args[0];
                ScriptCallable c5 = (ScriptCallable) args[1];
                ArrayList list10 = reduceArray.elements;
                int length6 = list10.size();
                ScriptValue initialValue2;
                if (requiredElementsRepeated == 3) {
                    initialValue2 = args[2];
                    // With an initial value the walk starts at the last index; on an empty array
                    // that is -1, so the initial value is returned unchanged.
                    requiredElementsRepeated = length6 - 1;
                } else {
                    Asserts.checkState(length6 > 0);
                    int lastIndex = length6 - 1;
                    initialValue2 = reduceArray.getElement(lastIndex);
                    requiredElementsRepeated = length6 - 2;
                    // Scans down to the last present element to seed the accumulator: for [a, b,
                    // hole] it uses b and continues from index 0.
                    for (; lastIndex >= 0; lastIndex--) {
                        if (reduceArray.hasElementAt(lastIndex)) {
                            initialValue2 = reduceArray.getElement(lastIndex);
                            requiredElementsRepeated = lastIndex - 1;
                            break;
                        }
                    }
                    // Fails when no element is present, since lastIndex then ends at -1.
                    Asserts.checkState(lastIndex >= 0);
                }
                // Walks down to index 0, skipping holes; the loop has no live-size bound, unlike
                // reduce.
                for (int j2 = requiredElementsRepeated; j2 >= 0; j2--) {
                    if (reduceArray.hasElementAt(j2)) {
                        initialValue2 = c5.callable.evaluate(callContext, initialValue2, (ScriptValue) list10.get(j2), new ScriptNumber((double) j2), reduceArray);
                    }
                }
                return initialValue2;
            }

            case 13:
                // reverse in place
                Asserts.checkArgument(args.length == 1);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                // Reverses the receiver's own list and returns the same array object, not a copy.
                Collections.reverse(((ScriptArray) args[0]).elements);
                return args[0];

            case 14: {
                // shift
                Asserts.checkArgument(args.length == 1);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ArrayList list8 = ((ScriptArray) args[0]).elements;
                // Removes index 0 and moves the rest down one place; an empty array returns
                // UNDEFINED.
                return !list8.isEmpty() ? (ScriptValue) list8.remove(0) : arg;
            }

            case 15: {
                // slice
                requiredElementsRepeated = args.length;
                // The start argument is required here, so a call with only the array is rejected.
                boolean validParameterCount3 = (requiredElementsRepeated == 2 || requiredElementsRepeated == 3) ? true : false;
                Asserts.checkArgument(validParameterCount3);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray sliceArray = (ScriptArray) args[0];
                // Start is truncated to an int; negative counts from the end and is clamped to 0,
                // positive is capped at the size, e.g. size 5 with -2 gives 3.
                int numberOrZero = (int) ScriptOps.toNumberOrZero(args[1]);
                if (numberOrZero < 0) {
                    numberOrZero = Math.max(sliceArray.elements.size() + numberOrZero, 0);
                } else {
                    numberOrZero = Math.min(numberOrZero, sliceArray.elements.size());
                }
                // End defaults to the size, so a two-argument slice runs to the end of the array.
                int numberOrZero2 = sliceArray.elements.size();
                ArrayList items2 = sliceArray.elements;
                if (requiredElementsRepeated == 3) {
                    // End is normalised the same way as start.
                    int end = (int) ScriptOps.toNumberOrZero(args[2]);
                    if (end < 0) {
                        end = Math.max(items2.size() + end, 0);
                    } else {
                        end = Math.min(end, items2.size());
                    }
                    numberOrZero2 = end;
                }
                // Raises end to at least start so subList never gets a reversed range; slice(4, 1)
                // on five elements becomes subList(4, 4) and yields an empty array.
                numberOrZero2 = Math.max(numberOrZero, numberOrZero2);
                List list11 = items2.subList(numberOrZero, numberOrZero2);
                // subList is a view backed by the receiver's list, so it is copied into a new list
                // to keep later changes to either array apart.
                ArrayList elements2 = new ArrayList(list11);
                return new ScriptArray(elements2);
            }

            case 16: {
                // some
                Asserts.checkArgument(args.length == 2);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                Asserts.checkArgument(args[1] instanceof ScriptCallable);
                ScriptArray array = (ScriptArray) args[0];
                ScriptCallable c = (ScriptCallable) args[1];
                ArrayList list = array.elements;
                int length = list.size();
                boolean z2 = false;
                // Stops at the first truthy callback result; an empty array or one with only holes
                // gives false.
                for (requiredElementsRepeated = 0; !z2 && requiredElementsRepeated < length && requiredElementsRepeated < array.elements.size(); requiredElementsRepeated++) {
                    if (array.hasElementAt(requiredElementsRepeated)) {
                        z2 = ScriptOps.isTruthy(c.callable.evaluate(callContext, (ScriptValue) list.get(requiredElementsRepeated), new ScriptNumber((double) requiredElementsRepeated), array));
                    }
                }
                return new ScriptBoolean(z2);
            }

            case 17: {
                // sort in place, with the default comparison when no function is given
                requiredElementsRepeated = args.length;
                boolean validParameterCount4 = (requiredElementsRepeated == 1 || requiredElementsRepeated == 2) ? true : false;
                Asserts.checkArgument(validParameterCount4);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray sortArray = (ScriptArray) args[0];
                ScriptCallable c7;
                if (requiredElementsRepeated == 2) {
                    // A supplied comparator must be callable; it is checked only when present.
                    Asserts.checkArgument(args[1] instanceof ScriptCallable);
                    c7 = (ScriptCallable) args[1];
                } else {
                    // Without a comparator, a ScriptDefaultFunction built with 0 is wrapped and
                    // used in its place.
                    c7 = new ScriptCallable(new ScriptDefaultFunction(0));
                }
                // Collections.sort is stable, so elements the comparator treats as equal keep
                // their relative order; the sort rewrites the receiver's list in place.
                Collections.sort(sortArray.elements, new SortComparator(2, c7, callContext));
                return args[0];
            }

            case 18: {
                // splice: returns the removed elements
                Asserts.checkArgument(args.length >= 3);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray spliceArray = (ScriptArray) args[0];
                // Start is normalised like slice's: negative counts from the end and is clamped to
                // 0, positive is capped at the size.
                int offset = (int) ScriptOps.toNumberOrZero(args[1]);
                if (offset < 0) {
                    requiredElementsRepeated = Math.max(spliceArray.elements.size() + offset, 0);
                } else {
                    requiredElementsRepeated = Math.min(offset, spliceArray.elements.size());
                }
                // The delete count is clamped to between 0 and the elements remaining after start,
                // then turned into an end index: size 5 with splice(-2, 10) gives start 3, count 2
                // and end 5.
                int end2 = Math.min(Math.max((int) ScriptOps.toNumberOrZero(args[2]), 0), spliceArray.elements.size() - requiredElementsRepeated) + requiredElementsRepeated;
                int end3 = end2;
                ArrayList splice0 = spliceArray.elements;
                // The removed range is copied before the next line clears it, because a subList
                // view would not keep those elements once they are cleared.
                ArrayList removed = new ArrayList(splice0.subList(requiredElementsRepeated, end2));
                // Clearing the subList view removes that range from the receiver's list and shifts
                // the later elements down.
                splice0.subList(requiredElementsRepeated, end3).clear();
                ArrayList inserting = new ArrayList();
                for (int j3 = 3; j3 < args.length; j3++) {
                    inserting.add(args[j3]);
                }
                // Inserted values go in at start in argument order, after the deletion, so the
                // removed and inserted ranges don't overlap.
                splice0.addAll(requiredElementsRepeated, inserting);
                return new ScriptArray(removed);
            }

            case 19: {
                // unshift
                Asserts.checkArgument(args.length > 0);
                Asserts.checkArgument(args[0] instanceof ScriptArray);
                ScriptArray unshiftArray = (ScriptArray) args[0];
                ArrayList toInsert = new ArrayList();
                // Values are collected first so one addAll keeps them in argument order:
                // unshifting a, b onto [c] gives [a, b, c].
                for (requiredElementsRepeated = 1; requiredElementsRepeated < args.length; requiredElementsRepeated++) {
                    toInsert.add(args[requiredElementsRepeated]);
                }
                unshiftArray.elements.addAll(0, toInsert);
                // Returns the new length of the receiver.
                return new ScriptNumber((double) unshiftArray.elements.size());
            }

            case 20:
                Asserts.checkArgument(args.length == 2);
                // Loose equality via abstractEqualityCompare, with operands in argument order.
                return new ScriptBoolean(ScriptOps.abstractEqualityCompare(args[0], args[1]));

            case 21:
                Asserts.checkArgument(args.length == 2);
                // Operands are passed swapped, so the result is abstractRelationalCompare applied
                // to the second argument and then the first.
                return new ScriptBoolean(ScriptOps.abstractRelationalCompare(args[1], args[0]));

            case 22: {
                // only two strings or two non-NaN numbers compare; anything else is false
                Asserts.checkArgument(args.length == 2);
                ScriptValue left2 = args[0];
                ScriptValue right2 = args[1];
                // Undefined, arrays and callables are first turned into their string values so the
                // pair can take the string branch, e.g. an array against a string compares as two
                // strings.
                if ((left2 instanceof ScriptUndefined) || (left2 instanceof ScriptArray) || (left2 instanceof ScriptCallable)) {
                    left2 = new ScriptString(ScriptOps.toStringValue(left2));
                }
                if ((right2 instanceof ScriptUndefined) || (right2 instanceof ScriptArray) || (right2 instanceof ScriptCallable)) {
                    right2 = new ScriptString(ScriptOps.toStringValue(right2));
                }
                // True only when the pair is comparable and abstractRelationalCompare(left, right)
                // is false; without the NaN guard the negation could report true for a pair that
                // does not compare.
                return new ScriptBoolean((((left2 instanceof ScriptString) && (right2 instanceof ScriptString)) || (!Double.isNaN(ScriptOps.toNumber(left2)) && !Double.isNaN(ScriptOps.toNumber(right2)))) && !ScriptOps.abstractRelationalCompare(left2, right2));
            }

            case 23:
                Asserts.checkArgument(args.length == 2);
                // Strict equality; the swapped order only matters if strictEqualityCompare is not
                // symmetric.
                return new ScriptBoolean(ScriptOps.strictEqualityCompare(args[1], args[0]));

            case 24:
                Asserts.checkArgument(args.length == 2);
                // Strict inequality: the negation of the case above.
                return new ScriptBoolean(!ScriptOps.strictEqualityCompare(args[1], args[0]));

            case 25:
                Asserts.checkArgument(args.length == 2);
                // abstractRelationalCompare with operands in argument order, the mirror of the
                // swapped case earlier.
                return new ScriptBoolean(ScriptOps.abstractRelationalCompare(args[0], args[1]));

            case 26: {
                // only two strings or two non-NaN numbers compare; anything else is false
                Asserts.checkArgument(args.length == 2);
                ScriptValue a1 = args[0];
                ScriptValue a2comparand = args[1];
                // Same string conversion as the earlier guarded case, so the comparability test
                // sees the converted values.
                if ((a1 instanceof ScriptUndefined) || (a1 instanceof ScriptArray) || (a1 instanceof ScriptCallable)) {
                    a1 = new ScriptString(ScriptOps.toStringValue(a1));
                }
                if ((a2comparand instanceof ScriptUndefined) || (a2comparand instanceof ScriptArray) || (a2comparand instanceof ScriptCallable)) {
                    a2comparand = new ScriptString(ScriptOps.toStringValue(a2comparand));
                }
                // Like the earlier guarded case, but the negated compare takes the operands
                // swapped: abstractRelationalCompare(second, first).
                return new ScriptBoolean((((a1 instanceof ScriptString) && (a2comparand instanceof ScriptString)) || (!Double.isNaN(ScriptOps.toNumber(a1)) && !Double.isNaN(ScriptOps.toNumber(a2comparand)))) && !ScriptOps.abstractRelationalCompare(a2comparand, a1));
            }

            case 27:
                Asserts.checkArgument(args.length == 1);
                // Numeric negation of the argument's number value.
                return new ScriptNumber(-ScriptOps.toNumber(args[0]));

            case 28:
                Asserts.checkArgument(args.length == 1);
                // Logical not of the argument's truthiness.
                return new ScriptBoolean(!ScriptOps.isTruthy(args[0]));

            default:
                Asserts.checkArgument(args.length == 2);
                // Loose inequality, reached by every opcode not matched above.
                return new ScriptBoolean(!ScriptOps.abstractEqualityCompare(args[1], args[0]));
        }
    }
}
