/*
 * Implements the built-in operations of a small script interpreter as one callable whose integer
 * opcode, fixed at construction, picks the operation on each call. invoke receives an execution
 * object and an argument array, checks arity and argument types through Asserts.assertTrue, and
 * returns a ScriptValue. The block, loop, if and switch cases evaluate nested instruction lists
 * through ScriptOps.evaluate or ScriptOps.evaluateConditions and pass BREAK, RETURN or terminal
 * ScriptConstants outward so an enclosing case can stop early. The assignment and loop cases read
 * and write variables through the execution object, and the arithmetic and string cases handle
 * NaN, infinities, signed zeros and out-of-range indices explicitly.
 */
package analytics;

import com.google.android.gms.internal.measurement.F1_2;

import app.core.Replacer;
import strings.Messages;
import checks.Asserts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BuiltinFunction extends BaseFunction {
    /**
     * Chooses the branch of invoke: 0 through 28 have their own cases, and every other value,
     * negative ones included, reaches the default substring case. Being final, it stays the same
     * for the object's whole life.
     */
    public final int opcode;

    public BuiltinFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Arguments arrive already as ScriptValues. Only the block, loop, if and switch cases and the
     * end bound of the default case evaluate further instructions themselves. Count and type rules
     * differ per case and are asserted before any argument is used.
     */
    @Override
    public final ScriptValue invoke(F1_2 execution, ScriptValue... arguments) {
        ScriptValue returnValue;
        ScriptValue undefined = ScriptConstants.UNDEFINED;
        // Each opcode selects one built-in operation of the script interpreter.
        switch (opcode) {
            // Takes exactly two arguments and yields the first; the second is checked for count
            // but never read.
            case 0:
                Asserts.assertTrue(arguments.length == 2);
                return arguments[0];
            // Takes exactly one argument and yields it unchanged.
            case 1:
                Asserts.assertTrue(arguments.length == 1);
                return arguments[0];
            // Type-name query. NaN values and anything ScriptOps.isTrueTerminal accepts are
            // rejected first. The tests then run in the order shown, so undefined is caught by
            // identity before any instanceof test, and a value matching none of the listed classes
            // gets "object".
            case 2:
                boolean flag = true;
                Asserts.assertTrue(arguments.length == 1);
                Asserts.assertTrue(!(arguments[0] instanceof ScriptNaN));
                // flag starts true and is cleared for a terminal argument, so the assertion below
                // fails exactly when the argument is terminal.
                if (ScriptOps.isTrueTerminal(arguments[0])) {
                    flag = false;
                }
                Asserts.assertTrue(flag);
                if (arguments[0] == ScriptConstants.UNDEFINED) {
                    returnValue = new ScriptString("undefined");
                } else if (arguments[0] instanceof ScriptBoolean) {
                    returnValue = new ScriptString("boolean");
                } else if (arguments[0] instanceof ScriptNumber) {
                    returnValue = new ScriptString("number");
                } else if (arguments[0] instanceof ScriptString) {
                    returnValue = new ScriptString("string");
                } else if (arguments[0] instanceof ScriptCallable) {
                    returnValue = new ScriptString("function");
                } else {
                    returnValue = new ScriptString("object");
                }
                return returnValue;
            // Method call by name, with arguments receiver, method name string and an array of
            // call arguments. An entry in the receiver's properties map takes precedence over a
            // native method of the same name. An entry that is present but not callable throws
            // instead of falling back to the native method.
            case 3:
                Asserts.assertTrue(arguments.length == 3);
                Asserts.assertTrue(arguments[1] instanceof ScriptString);
                Asserts.assertTrue(arguments[2] instanceof ScriptArray);
                ScriptValue thisValue = arguments[0];
                String methodName = ((ScriptString) arguments[1]).value;
                List<ScriptValue> argList = ((ScriptArray) arguments[2]).value;
                HashMap properties = thisValue.properties;
                // A null properties map counts as having no own entry, so lookup moves on to
                // native methods.
                if (properties != null && properties.containsKey(methodName)) {
                    ScriptValue property = thisValue.getProperty(methodName);
                    if (property instanceof ScriptCallable) {
                        ScriptCallable func = (ScriptCallable) property;
                        // An own callable property gets only the listed arguments, with no
                        // receiver in front.
                        returnValue = func.reference.call(execution, (ScriptValue[]) argList.toArray(new ScriptValue[argList.size()]));
                    } else {
                        throw new IllegalArgumentException(Messages.format("Apply TypeError: ", methodName, " is not a function"));
                    }
                } else if (thisValue.hasNativeMethod(methodName)) {
                    Function2 function = thisValue.getNativeMethod(methodName);
                    // A native method gets the receiver as its first argument: for receiver r and
                    // list [a, b] the call sees [r, a, b]. The insert goes into the list held by
                    // the ScriptArray argument itself.
                    argList.add(0, thisValue);
                    returnValue = function.call(execution, (ScriptValue[]) argList.toArray(new ScriptValue[argList.size()]));
                } else {
                    throw new IllegalArgumentException(Messages.format("Apply TypeError: object has no ", methodName, " property"));
                }
                return returnValue;
            // Assignment: the first argument names the variable and the second is the value. That
            // value is also the result, so an assignment can sit inside a larger expression.
            case 4:
                Asserts.assertTrue(arguments.length == 2);
                Asserts.assertTrue(arguments[0] instanceof ScriptString);
                String identifier = ((ScriptString) arguments[0]).value;
                // The write only goes ahead when execution.C accepts the name; otherwise the
                // exception is thrown before execution.A is reached.
                if (!execution.C(identifier)) {
                    throw new IllegalStateException("Attempting to assign to undefined variable ".concat(String.valueOf(identifier)));
                }
                execution.A(identifier, arguments[1]);
                return arguments[1];
            // Block: runs each instruction of the single array argument in order.
            case 5:
                Asserts.assertTrue(arguments.length == 1);
                Asserts.assertTrue(arguments[0] instanceof ScriptArray);
                // The result stays undefined unless a control signal stops the block, so a plain
                // value from the last instruction is not returned.
                returnValue = ScriptConstants.UNDEFINED;
                for (ScriptValue instruction : ((ScriptArray) arguments[0]).value) {
                    ScriptValue blockResult = ScriptOps.evaluate(execution, instruction);
                    // Stopping here hands BREAK, RETURN or a terminal constant to the enclosing
                    // construct, and later instructions are not evaluated.
                    if (blockResult instanceof ScriptConstants && (blockResult == ScriptConstants.BREAK || blockResult == ScriptConstants.RETURN || ((ScriptConstants) blockResult).terminal)) {
                        returnValue = blockResult;
                        break;
                    }
                }
                return returnValue;
            // Array literal: arguments become elements in order, and any count, including zero, is
            // allowed. The only ScriptConstants accepted are UNDEFINED and NULL, so control
            // signals cannot be stored as elements.
            case 6:
                List<ScriptValue> elements = new ArrayList<>();
                for (ScriptValue value : arguments) {
                    Asserts.assertTrue(!(value instanceof ScriptConstants) || value == ScriptConstants.UNDEFINED || value == ScriptConstants.NULL);
                    elements.add(value);
                }
                return new ScriptArray(elements);
            // Object literal: arguments alternate key and value, and keys go through
            // ScriptOps.toStringValue. A repeated key keeps the later value, because HashMap.put
            // overwrites.
            case 7:
                HashMap<String, ScriptValue> table = new HashMap<>();
                // The bound arguments.length - 1 drops an unpaired trailing argument. With three
                // arguments only i = 0 runs, and the third is ignored.
                for (int i = 0; i < arguments.length - 1; i += 2) {
                    String key = ScriptOps.toStringValue(arguments[i]);
                    ScriptValue value = arguments[i + 1];
                    // Same rule as the array literal: a control-signal constant as a value throws
                    // rather than being stored.
                    if (!(value instanceof ScriptConstants) || value == ScriptConstants.NULL || value == ScriptConstants.UNDEFINED) {
                        table.put(key, value);
                    } else {
                        throw new IllegalStateException("Illegal InternalType found in CreateObject.");
                    }
                }
                return new ScriptObject(table);
            // Sequence: needs at least one argument and yields the last; the others are not read.
            case 8:
                boolean ret = true;
                ScriptValue[] values = arguments;
                // ret is cleared for an empty array, so the assertion fails before
                // values[values.length - 1] would be indexed at -1.
                if (values.length <= 0) {
                    ret = false;
                }
                Asserts.assertTrue(ret);
                returnValue = values[values.length - 1];
                return returnValue;
            // Loop over a collection, with arguments loop variable name, iterable value and body
            // instruction array. The name must be accepted by execution.C before the first
            // iteration.
            case 9:
                Asserts.assertTrue(arguments.length == 3);
                Asserts.assertTrue(arguments[0] instanceof ScriptString);
                String refName = ((ScriptString) arguments[0]).value;
                Asserts.assertTrue(execution.C(refName));
                ScriptValue iterList = arguments[1];
                Asserts.assertNotNull(iterList);
                ScriptValue loopBody = arguments[2];
                Asserts.assertTrue(loopBody instanceof ScriptArray);
                List<ScriptValue> loopSet = ((ScriptArray) loopBody).value;
                // Each element from valueIterator is written to the named variable with
                // execution.A before the body runs for it.
                Iterator<ScriptValue> cursor = iterList.valueIterator();
                returnValue = undefined;
                while (cursor.hasNext()) {
                    execution.A(refName, (ScriptValue) cursor.next());
                    ScriptConstants loopResult = ScriptOps.evaluateConditions(execution, loopSet);
                    // BREAK ends the loop but leaves the result undefined. Any other terminal
                    // result ends it and is returned to the enclosing construct. Non-terminal
                    // results go on to the next element.
                    if (loopResult == ScriptConstants.BREAK) {
                        break;
                    } else if (loopResult.terminal) {
                        returnValue = loopResult;
                        break;
                    }
                }
                return returnValue;
            // Property read. The base must be a string or a value ScriptOps.isPrimitive rejects,
            // and neither base nor key may be terminal. The key is turned into a string once and
            // used for every lookup below.
            case 10:
                Asserts.assertTrue(arguments.length == 2);
                ScriptValue baseValue = arguments[0];
                ScriptValue propertyValue = arguments[1];
                Asserts.assertTrue(!(baseValue instanceof ScriptString) ? !ScriptOps.isPrimitive(baseValue) : true);
                Asserts.assertTrue(!ScriptOps.isTrueTerminal(baseValue));
                Asserts.assertTrue(!ScriptOps.isTrueTerminal(propertyValue));
                String propertyName = ScriptOps.toStringValue(propertyValue);
                // For arrays, "length" gives the element count. Another key counts as an index
                // only when its number is integral and, truncated to int, prints back as exactly
                // the key text, so keys like "02" or "2.0" never read an element. An element that
                // reads as undefined also falls through to getProperty.
                if (baseValue instanceof ScriptArray) {
                    ScriptArray arrayValue = (ScriptArray) baseValue;
                    if ("length".equals(propertyName)) {
                        return new ScriptNumber((double) arrayValue.value.size());
                    }
                    double number = ScriptOps.toNumber(propertyValue);
                    if (number == Math.floor(number) && propertyName.equals(Integer.toString((int) number))) {
                        ScriptValue elementFound = arrayValue.getElement((int) number);
                        if (elementFound != ScriptConstants.UNDEFINED) {
                            return elementFound;
                        }
                    }
                } else if (baseValue instanceof ScriptString) {
                    // Strings answer "length" and in-range integer indices, the latter with a
                    // one-character string. Every other key, including out-of-range indices, gives
                    // undefined rather than a property lookup.
                    ScriptString stringValue = (ScriptString) baseValue;
                    if ("length".equals(propertyName)) {
                        return new ScriptNumber((double) stringValue.value.length());
                    }
                    double number2 = ScriptOps.toNumber(propertyValue);
                    if (number2 == Math.floor(number2) && propertyName.equals(Integer.toString((int) number2))) {
                        int index = (int) number2;
                        if (index >= 0 && index < stringValue.value.length()) {
                            return new ScriptString(String.valueOf(stringValue.value.charAt(index)));
                        }
                    }
                    // Strings expose only indices and length.
                    return undefined;
                }
                // Non-array, non-string bases, and array keys that found no element, read through
                // getProperty.
                return baseValue.getProperty(propertyName);
            // If statement, with arguments condition, then-branch array and optional else-branch
            // array. A false condition with no else evaluates an empty list.
            case 11:
                boolean flag2;
                int length = arguments.length;
                boolean ok = false;
                if (length == 2) {
                    ok = true;
                } else if (length == 3) {
                    length = 3;
                    ok = true;
                }
                Asserts.assertTrue(ok);
                Asserts.assertTrue(arguments[1] instanceof ScriptArray);
                if (length == 3) {
                    Asserts.assertTrue(arguments[2] instanceof ScriptArray);
                }
                List<ScriptValue> branchBody = new ArrayList<>();
                // Which branch runs depends on ScriptOps.isTruthy, not on the condition's class.
                if (ScriptOps.isTruthy(arguments[0])) {
                    branchBody = ((ScriptArray) arguments[1]).value;
                } else if (length > 2) {
                    branchBody = ((ScriptArray) arguments[2]).value;
                }
                ScriptValue branchResult = ScriptOps.evaluateConditions(execution, branchBody);
                // Only a terminal result leaves the if statement; any other branch result becomes
                // undefined.
                if (ScriptOps.isTrueTerminal(branchResult)) {
                    flag2 = true;
                } else {
                    flag2 = false;
                }
                if (flag2) {
                    returnValue = branchResult;
                } else {
                    returnValue = undefined;
                }
                return returnValue;
            // Return: takes zero or one argument and wraps it in a new ScriptConstants rather than
            // returning it bare. ScriptConstants is the type the block, loop and switch cases test
            // results against. With no argument, the wrapped value is undefined.
            case 12:
                boolean flag3;
                int length2 = arguments.length;
                if (length2 <= 1) {
                    flag3 = true;
                } else {
                    flag3 = false;
                }
                Asserts.assertTrue(flag3);
                if (length2 > 0) {
                    returnValue = arguments[0];
                } else {
                    returnValue = undefined;
                }
                return new ScriptConstants(returnValue);
            // Property write, with arguments target, key and value; the value is the result on
            // every path. Null and undefined targets are rejected. Other primitive targets pass
            // the assertions, and their write is skipped without error.
            case 13:
                Asserts.assertTrue(arguments.length == 3);
                ScriptValue targetObj = arguments[0];
                ScriptValue propKey = arguments[1];
                ScriptValue value = arguments[2];
                Asserts.assertTrue(targetObj != ScriptConstants.NULL);
                Asserts.assertTrue(targetObj != ScriptConstants.UNDEFINED);
                Asserts.assertTrue(!ScriptOps.isTrueTerminal(targetObj));
                Asserts.assertTrue(!ScriptOps.isTrueTerminal(propKey));
                Asserts.assertTrue(!ScriptOps.isTrueTerminal(value));
                if (!ScriptOps.isPrimitive(targetObj)) {
                    String propName = ScriptOps.toStringValue(propKey);
                    if (targetObj instanceof ScriptObject) {
                        ScriptObject objectValue = (ScriptObject) targetObj;
                        // A frozen ScriptObject ignores the write without raising an error.
                        if (!objectValue.frozen) {
                            objectValue.setProperty(propName, value);
                        }
                    } else {
                        if (targetObj instanceof ScriptArray) {
                            ScriptArray arrayObj = (ScriptArray) targetObj;
                            // Writing "length" resizes through setLength and needs a finite
                            // integral number: 3.0 passes, while 2.5 fails the assertion.
                            if ("length".equals(propName)) {
                                double dbl = ScriptOps.toNumber(value);
                                Asserts.assertTrue(!Double.isInfinite(dbl) && dbl == Math.floor(dbl));
                                arrayObj.setLength((int) dbl);
                                return value;
                            }
                            double indexValue = ScriptOps.toNumber(propKey);
                            // Index keys must be non-negative, finite and print back identically
                            // as integers. Keys such as "-1" or "1.5" skip this block and become
                            // named properties through setProperty below.
                            if ((!Double.isInfinite(indexValue) && indexValue >= 0.0d) && propName.equals(Integer.toString((int) indexValue))) {
                                int elementIndex = (int) indexValue;
                                if (elementIndex < 0) {
                                    throw new IndexOutOfBoundsException();
                                }
                                List<ScriptValue> elementList = arrayObj.value;
                                // Grow the array so the index can be written.
                                if (elementIndex >= elementList.size()) {
                                    arrayObj.setLength(1 + elementIndex);
                                }
                                // List.set replaces in place, so the size only changes through
                                // setLength above: size 2 and index 5 give setLength(6) before
                                // set(5).
                                elementList.set(elementIndex, value);
                                return value;
                            }
                        }
                        // Non-array, non-ScriptObject targets, and arrays with non-index keys,
                        // take the generic setProperty.
                        targetObj.setProperty(propName, value);
                    }
                }
                return value;
            // Switch, with arguments tested value, array of case expressions and array of case
            // bodies. There may be at most one more body than there are cases, and that extra last
            // body is the default.
            case 14:
                boolean flag4;
                Asserts.assertTrue(arguments.length == 3);
                Asserts.assertTrue(arguments[1] instanceof ScriptArray);
                Asserts.assertTrue(arguments[2] instanceof ScriptArray);
                ScriptValue switchValue = arguments[0];
                List<ScriptValue> patterns = ((ScriptArray) arguments[1]).value;
                List<ScriptValue> patternsBodies = ((ScriptArray) arguments[2]).value;
                if (patternsBodies.size() <= patterns.size() + 1) {
                    flag4 = true;
                } else {
                    flag4 = false;
                }
                Asserts.assertTrue(flag4);
                int index2 = 0;
                boolean fallThru = false;
                while (true) {
                    ScriptValue result2 = ScriptConstants.UNDEFINED;
                    if (index2 >= patterns.size()) {
                        break;
                    }
                    // Case expressions are evaluated one per iteration and compared with
                    // ScriptOps.strictEqualityCompare. Once fallThru is set, later cases skip both
                    // evaluation and comparison, and their bodies run directly.
                    if (fallThru || ScriptOps.strictEqualityCompare(switchValue, ScriptOps.evaluate(execution, patterns.get(index2)))) {
                        ScriptValue result = ScriptOps.evaluate(execution, patternsBodies.get(index2));
                        // RETURN or a terminal constant leaves the switch carrying that signal,
                        // while BREAK leaves it with undefined. fallThru is set only when a body
                        // yields something that is not a ScriptConstants.
                        if (result instanceof ScriptConstants) {
                            if (result == ScriptConstants.RETURN || ((ScriptConstants) result).terminal) {
                                return result;
                            }
                            if (result == ScriptConstants.BREAK) {
                                return result2;
                            }
                        } else {
                            fallThru = true;
                        }
                    }
                    index2++;
                }
                // A trailing extra body is the default branch.
                if (patterns.size() < patternsBodies.size()) {
                    // The default body runs after the loop whenever no body returned or broke,
                    // whether or not any case matched.
                    ScriptValue finalResult = ScriptOps.evaluate(execution, patternsBodies.get(patternsBodies.size() - 1));
                    if ((finalResult instanceof ScriptConstants) && (finalResult == ScriptConstants.RETURN || ((ScriptConstants) finalResult).terminal)) {
                        return finalResult;
                    }
                }
                return ScriptConstants.UNDEFINED;
            // Addition. Control-signal constants other than undefined and null throw. Objects,
            // arrays and callables are first turned into strings. If either side is then a string,
            // the two sides are joined as text; otherwise ScriptOps.addOperands adds them as
            // numbers.
            case 15:
                Asserts.assertTrue(arguments.length == 2);
                ScriptValue value1 = arguments[0];
                ScriptValue value2 = arguments[1];
                if (((value1 instanceof ScriptConstants) && value1 != ScriptConstants.UNDEFINED && value1 != ScriptConstants.NULL) || ((value2 instanceof ScriptConstants) && value2 != ScriptConstants.UNDEFINED && value2 != ScriptConstants.NULL)) {
                    throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                }
                if ((value1 instanceof ScriptObject) || (value1 instanceof ScriptArray) || (value1 instanceof ScriptCallable)) {
                    value1 = new ScriptString(ScriptOps.toStringValue(value1));
                }
                if ((value2 instanceof ScriptObject) || (value2 instanceof ScriptArray) || (value2 instanceof ScriptCallable)) {
                    value2 = new ScriptString(ScriptOps.toStringValue(value2));
                }
                if ((value1 instanceof ScriptString) || (value2 instanceof ScriptString)) {
                    returnValue = new ScriptString(String.valueOf(ScriptOps.toStringValue(value1)).concat(String.valueOf(ScriptOps.toStringValue(value2))));
                } else {
                    returnValue = new ScriptNumber(Double.valueOf(ScriptOps.addOperands(value1, value2)));
                }
                return returnValue;
            // Division on numbers from ScriptOps.toNumber, with each special case checked before
            // plain division. sign is the XOR of the operands' negativity, and Double.compare
            // counts -0.0 as negative, so 5 divided by -0.0 gives negative infinity.
            case 16:
                Asserts.assertTrue(arguments.length == 2);
                double ldivisor = ScriptOps.toNumber(arguments[0]);
                double rdivisor = ScriptOps.toNumber(arguments[1]);
                if ((Double.isNaN(ldivisor)) || (Double.isNaN(rdivisor))) {
                    return new ScriptNumber(Double.NaN);
                }
                if ((Double.isInfinite(ldivisor)) && (Double.isInfinite(rdivisor))) {
                    return new ScriptNumber(Double.NaN);
                }
                int sign = 0;
                if (Double.compare(ldivisor, 0.0d) < 0) {
                    sign = 0 ^ 1;
                }
                if (Double.compare(rdivisor, 0.0d) < 0) {
                    sign ^= 1;
                }
                // An infinite dividend over a finite divisor keeps the infinity with the combined
                // sign: -Infinity / 2 gives -Infinity. A finite dividend over infinity gives 0.
                if ((Double.isInfinite(ldivisor)) && (!Double.isInfinite(rdivisor))) {
                    return new ScriptNumber(sign == 1 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                } else if ((!Double.isInfinite(ldivisor)) && (Double.isInfinite(rdivisor))) {
                    return new ScriptNumber(0.0d);
                } else {
                    // A zero dividend gives NaN for 0/0 and positive 0 otherwise, because both
                    // -0.0 and 0.0 compare equal to 0.0 here.
                    if (ldivisor == 0.0d) {
                        return rdivisor == 0.0d ? new ScriptNumber(Double.NaN) : new ScriptNumber(Double.valueOf(0.0d));
                    } else if ((!Double.isInfinite(ldivisor)) && ldivisor != 0.0d && rdivisor == 0.0d) {
                        return new ScriptNumber(sign == 1 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                    } else {
                        return new ScriptNumber(ldivisor / rdivisor);
                    }
                }
            case 17:
                // Remainder. NaN operands, an infinite dividend or a zero divisor give NaN. A
                // finite dividend over infinity, and a zero dividend, are returned as they are: 7
                // % Infinity gives 7.
                Asserts.assertTrue(arguments.length == 2);
                double ldivisor2 = ScriptOps.toNumber(arguments[0]);
                double rdivisor2 = ScriptOps.toNumber(arguments[1]);
                if ((Double.isNaN(ldivisor2)) || (Double.isNaN(rdivisor2))) {
                    return new ScriptNumber(Double.valueOf(Double.NaN));
                } else if ((Double.isInfinite(ldivisor2)) || rdivisor2 == 0.0d) {
                    return new ScriptNumber(Double.valueOf(Double.NaN));
                } else {
                    if ((!Double.isInfinite(ldivisor2)) && (Double.isInfinite(rdivisor2))) {
                        return new ScriptNumber(Double.valueOf(ldivisor2));
                    } else if (ldivisor2 == 0.0d && rdivisor2 != 0.0d && (!Double.isInfinite(rdivisor2))) {
                        return new ScriptNumber(Double.valueOf(ldivisor2));
                    } else {
                        // Otherwise Java's % applies, whose result takes the dividend's sign: -7 %
                        // 3 gives -1.
                        return new ScriptNumber(Double.valueOf(ldivisor2 % rdivisor2));
                    }
                }
            case 18:
                // Multiplication. Infinity times zero, in either order, gives NaN. Any other
                // product with an infinite factor gives infinity signed by the XOR of the factors'
                // signs: -Infinity * 3 gives -Infinity.
                Asserts.assertTrue(arguments.length == 2);
                double lfactor = ScriptOps.toNumber(arguments[0]);
                double rfactor = ScriptOps.toNumber(arguments[1]);
                if ((Double.isNaN(lfactor)) || (Double.isNaN(rfactor))) {
                    return new ScriptNumber(Double.NaN);
                }
                if ((Double.isInfinite(lfactor) && rfactor == 0.0d) || (lfactor == 0.0d && Double.isInfinite(rfactor))) {
                    return new ScriptNumber(Double.NaN);
                }
                if ((Double.isInfinite(lfactor)) || (Double.isInfinite(rfactor))) {
                    int sign2 = 0;
                    if (Double.compare(lfactor, 0.0d) < 0) {
                        sign2 = 0 ^ 1;
                    }
                    if (Double.compare(rfactor, 0.0d) < 0) {
                        sign2 ^= 1;
                    }
                    return new ScriptNumber(sign2 == 1 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                }
                return new ScriptNumber(lfactor * rfactor);
            case 19:
                // Subtraction: the left operand goes to addOperands unconverted, together with the
                // negated number of the right operand.
                Asserts.assertTrue(arguments.length == 2);
                return new ScriptNumber(ScriptOps.addOperands(arguments[0], new ScriptNumber(-ScriptOps.toNumber(arguments[1]))));
            case 20:
                // Character at a position. The string is followed by an optional index, which
                // defaults to 0 and is converted through toNumberOrZero and truncated to int. Any
                // index outside the string gives the empty string: "abc" with 5 gives "".
                ScriptValue[] values2 = arguments;
                int length3 = values2.length;
                boolean z = true;
                if (!(length3 == 1 || length3 == 2)) {
                    z = false;
                }
                Asserts.assertTrue(z);
                Asserts.assertTrue(values2[0] instanceof ScriptString);
                String string = ((ScriptString) arguments[0]).value;
                int fetch = 0;
                if (length3 == 2) {
                    fetch = (int) ScriptOps.toNumberOrZero(arguments[1]);
                }
                if (fetch >= 0 && fetch < string.length()) {
                    return new ScriptString(String.valueOf(string.charAt(fetch)));
                }
                return new ScriptString("");
            case 21:
                // Concatenation: the first argument must be a string, and the result is that
                // string with each further argument's ScriptOps.toStringValue form appended in
                // order.
                Asserts.assertTrue(arguments.length > 0);
                Asserts.assertTrue(arguments[0] instanceof ScriptString);
                StringBuilder text = new StringBuilder(((ScriptString) arguments[0]).value);
                for (int i2 = 1; i2 < arguments.length; i2++) {
                    text.append(ScriptOps.toStringValue(arguments[i2]));
                }
                return new ScriptString(text.toString());
            case 22:
                // Forward search, with arguments string, query and optional start. The start is
                // clamped into 0..length before String.indexOf: "abcabc", "c", 3 gives 5, and a
                // negative start searches from 0.
                ScriptValue[] values3 = arguments;
                int length4 = values3.length;
                boolean z2 = true;
                if (!(length4 == 2 || length4 == 3)) {
                    z2 = false;
                }
                Asserts.assertTrue(z2);
                Asserts.assertTrue(values3[0] instanceof ScriptString);
                String input = ((ScriptString) arguments[0]).value;
                String queryString = ScriptOps.toStringValue(arguments[1]);
                double startIndex = length4 < 3 ? 0.0d : ScriptOps.toNumberOrZero(arguments[2]);
                return new ScriptNumber((double) input.indexOf(queryString, (int) Math.min(Math.max(startIndex, 0.0d), (double) input.length())));
            case 23:
                // Backward search. The start defaults to positive infinity, which clamps to the
                // string length and so covers the whole string. A third argument whose number is
                // NaN is ignored. "abcabc", "c", 3 gives 2.
                ScriptValue[] values4 = arguments;
                int length5 = values4.length;
                boolean z3 = true;
                if (!(length5 == 2 || length5 == 3)) {
                    z3 = false;
                }
                Asserts.assertTrue(z3);
                Asserts.assertTrue(values4[0] instanceof ScriptString);
                String haystack = ((ScriptString) arguments[0]).value;
                String needle = ScriptOps.toStringValue(arguments[1]);
                double start = Double.POSITIVE_INFINITY;
                if (length5 == 3 && !Double.isNaN(ScriptOps.toNumber(arguments[2]))) {
                    start = ScriptOps.toNumberOrZero(arguments[2]);
                }
                return new ScriptNumber((double) haystack.lastIndexOf(needle, (int) Math.min(Math.max(start, 0.0d), (double) haystack.length())));
            case 24:
                // Regex match. The second argument is compiled as a java.util.regex pattern, or an
                // empty pattern when absent. Only the first match is returned, as a one-element
                // array of its text, and no match gives NULL. An invalid pattern makes
                // Pattern.compile throw.
                ScriptValue[] values5 = arguments;
                int length6 = values5.length;
                boolean z4 = true;
                if (!(length6 == 1 || length6 == 2)) {
                    z4 = false;
                }
                Asserts.assertTrue(z4);
                Asserts.assertTrue(values5[0] instanceof ScriptString);
                String input2 = ((ScriptString) arguments[0]).value;
                Matcher match = Pattern.compile(length6 >= 2 ? ScriptOps.toStringValue(arguments[1]) : "").matcher(input2);
                returnValue = ScriptConstants.NULL;
                if (match.find()) {
                    List<ScriptValue> matches = new ArrayList<>();
                    matches.add(new ScriptString(match.group()));
                    returnValue = new ScriptArray(matches);
                }
                return returnValue;
            case 25:
                // Replace, taking one to three arguments. With only the input, an equal string
                // comes back. A missing replacement converts undefined through toStringValue.
                ScriptValue[] values6 = arguments;
                int length7 = values6.length;
                boolean z5 = true;
                if (length7 <= 0 || length7 > 3) {
                    z5 = false;
                }
                Asserts.assertTrue(z5);
                Asserts.assertTrue(values6[0] instanceof ScriptString);
                String input3 = ((ScriptString) arguments[0]).value;
                if (length7 == 1) {
                    returnValue = new ScriptString(input3);
                } else {
                    String query = ScriptOps.toStringValue(arguments[1]);
                    ScriptValue replacement = undefined;
                    if (length7 >= 3) {
                        replacement = arguments[2];
                    }
                    // indexOf works on plain text, so regex characters in the query have no
                    // special meaning, and only the first occurrence is replaced.
                    int index3 = input3.indexOf(query);
                    if (index3 == -1) {
                        returnValue = new ScriptString(input3);
                    } else {
                        // A callable replacement receives the match, its position and the whole input.
                        String newSubstring = ScriptOps.toStringValue(replacement instanceof ScriptCallable
                                ? ((ScriptCallable) replacement).reference.call(execution, new ScriptString(query), new ScriptNumber(Double.valueOf((double) index3)), new ScriptString(input3))
                                : replacement);
                        // The text before the match, the replacement text and the text after it
                        // are handed to Replacer.join. For example, "a-b-c" with "-" and "+" gives
                        // the pieces "a", "+" and "b-c".
                        returnValue = new ScriptString(Replacer.join(input3.substring(0, index3), newSubstring, input3.substring(query.length() + index3)));
                    }
                }
                return returnValue;
            case 26:
                // Regex search: the result is the index where the first match of the compiled
                // pattern starts, or -1 when there is none. With no pattern argument, the empty
                // pattern matches at 0.
                ScriptValue[] values7 = arguments;
                int length8 = values7.length;
                boolean z6 = true;
                if (!(length8 == 1 || length8 == 2)) {
                    z6 = false;
                }
                Asserts.assertTrue(z6);
                Asserts.assertTrue(values7[0] instanceof ScriptString);
                String input4 = ((ScriptString) arguments[0]).value;
                Matcher reMatcher = Pattern.compile(length8 >= 2 ? ScriptOps.toStringValue(arguments[1]) : "").matcher(input4);
                if (reMatcher.find()) {
                    returnValue = new ScriptNumber(Double.valueOf((double) reMatcher.start()));
                } else {
                    returnValue = new ScriptNumber(-1.0d);
                }
                return returnValue;
            case 27:
                // Slice, with a start and an optional end, either of which may be negative to
                // count back from the end. On "hello", start -3 becomes 2 and the default end is
                // 5, giving "llo". An undefined third argument keeps the default end.
                int start2;
                ScriptValue[] values8 = arguments;
                int length9 = values8.length;
                boolean z7 = true;
                if (length9 <= 0 || length9 > 3) {
                    z7 = false;
                }
                Asserts.assertTrue(z7);
                Asserts.assertTrue(values8[0] instanceof ScriptString);
                String input5 = ((ScriptString) arguments[0]).value;
                double start3 = 0.0d;
                if (length9 >= 2) {
                    start3 = ScriptOps.toNumberOrZero(arguments[1]);
                }
                double end2 = (double) input5.length();
                if (length9 == 3 && arguments[2] != undefined) {
                    end2 = ScriptOps.toNumberOrZero(arguments[2]);
                }
                if (start3 < 0.0d) {
                    start2 = (int) Math.max(((double) input5.length()) + start3, 0.0d);
                } else {
                    start2 = (int) Math.min(start3, (double) input5.length());
                }
                // The substring length is max(0, end - start), so an end before the start yields
                // "": start 3 and end 1 on "hello".
                return new ScriptString(input5.substring(start2, Math.max(0, (end2 < 0.0d ? (int) Math.max(((double) input5.length()) + end2, 0.0d) : (int) Math.min(end2, (double) input5.length())) - start2) + start2));
            case 28:
                // Split. With one argument, the result is an array holding the input ScriptString
                // itself. Otherwise the delimiter is used as a regex by String.split.
                ScriptValue[] values9 = arguments;
                int length10 = values9.length;
                boolean z8 = true;
                if (!(length10 == 1 || length10 == 2)) {
                    z8 = false;
                }
                Asserts.assertTrue(z8);
                Asserts.assertTrue(values9[0] instanceof ScriptString);
                List<ScriptValue> collection = new ArrayList<>();
                if (length10 == 1) {
                    collection.add(arguments[0]);
                } else {
                    String input6 = ((ScriptString) arguments[0]).value;
                    String delim = ScriptOps.toStringValue(arguments[1]);
                    boolean z9 = true;
                    if (delim.length() != 0) {
                        z9 = false;
                    }
                    int startIdx = 0;
                    // An empty delimiter may yield a leading empty piece, which is skipped.
                    for (String item : input6.split(delim, !z9 ? -1 : 0)) {
                        if (z9 && startIdx == 0 && item.isEmpty()) {
                            startIdx = 1;
                        } else {
                            collection.add(new ScriptString(item));
                        }
                    }
                }
                return new ScriptArray(collection);
            default:
                // Substring for every other opcode. Start and optional end are clamped into
                // 0..length and swapped when out of order: "hello" with 4 and 1 gives "ell". A
                // missing start converts UNDEFINED through toNumberOrZero.
                ScriptValue[] values10 = arguments;
                int length11 = values10.length;
                boolean z10 = true;
                if (length11 <= 0 || length11 > 3) {
                    z10 = false;
                }
                Asserts.assertTrue(z10);
                Asserts.assertTrue(values10[0] instanceof ScriptString);
                String input7 = ((ScriptString) arguments[0]).value;
                double start4 = ScriptOps.toNumberOrZero(length11 < 2 ? ScriptConstants.UNDEFINED : arguments[1]);
                double end3 = (double) input7.length();
                if (length11 == 3 && arguments[2] != ScriptConstants.UNDEFINED) {
                    // Unlike the start, the end argument goes through ScriptOps.evaluate before
                    // conversion.
                    end3 = ScriptOps.toNumberOrZero(ScriptOps.evaluate(execution, arguments[2]));
                }
                int start5 = (int) start4;
                int minimum = Math.min(Math.max(start5, 0), input7.length());
                int maximum = Math.min(Math.max((int) end3, 0), input7.length());
                return new ScriptString(input7.substring(Math.min(minimum, maximum), Math.max(minimum, maximum)));
        }
    }
}
