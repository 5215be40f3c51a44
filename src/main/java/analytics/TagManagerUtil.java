/*
 * Provides static helpers for a small JavaScript-like value model built from wrapper types such as
 * JsString, DoubleWrapper, BooleanWrapper, JsArray, JsObject and the InternalType constants.
 * parseFunction and parseFunctionCall turn JSON into JsSpecialValue statement trees. evaluate
 * sends those trees through evaluateFunction to the callable that the F1_2 environment returns.
 * The comparison, truthiness and conversion helpers all classify operands through typeName,
 * isIllegalType, toNumber and toStringValue. Other helpers move values between wrappers and
 * Bundles, Maps and Lists, parse rule and value JSON, and write Android log output. The shared
 * static state is a lazily built executor, a cached service-enabled flag and a logger.
 */
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.F1_2;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import checks.Asserts;
import app.core.Replacer;
import app.core.SlotHolder;
import crash.CrashReporter;
import logging.Logger;
import loggers.DefaultLogger;
import matching.PatternMatcher;
import paths.PathParser;
import text.Messages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and keeps no per-instance state; the mutable statics below are shared
 * by every caller in the process.
 */
public abstract class TagManagerUtil {
    /**
     * Created at most once by getExecutor under the class lock; volatile so a thread that sees a
     * non-null value also sees a fully constructed executor.
     */
    public static volatile TagThreadPoolExecutor executor;
    public static Boolean cachedValue;
    /**
     * Null until isAnalyticsServiceEnabled first runs, then holds that answer for the rest of the
     * process, including a false caused by a missing service entry.
     */
    public static Boolean analyticsServiceEnabled;
    /**
     * Its level decides whether logErrorWithDetail falls back to Android logging, and that method
     * hands every message to it as well.
     */
    public static volatile Logger logger = new DefaultLogger(4);
    public static final PatternMatcher patternMatcher = new PatternMatcher(4);
    public static final PathParser pathParser = new PathParser(4);

    /**
     * Recursively turns each nested Bundle into a HashMap via bundleToMap and each nested List
     * into a fresh ArrayList. Other elements are added as they are, so the result mirrors the
     * input's order and length.
     */
    public static ArrayList convertList(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (next instanceof Bundle) {
                arrayList.add(bundleToMap((Bundle) next));
            } else if (next instanceof List) {
                arrayList.add(convertList((List) next));
            } else {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Builds a Bundle from a map of wrapper values, recursing into JsObject properties for nested
     * bundles; a null map yields null, which also makes a nested JsObject with null properties
     * store a null bundle.
     */
    public static Bundle toBundle(HashMap hashMap) {
        if (hashMap == null) {
            return null;
        }
        Bundle bundle = new Bundle(hashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // Keys are cast to String, so a non-String key fails with ClassCastException before
            // any type check on the value.
            if (entry.getValue() instanceof JsString) {
                bundle.putString((String) entry.getKey(), ((JsString) entry.getValue()).value);
            } else if (entry.getValue() instanceof BooleanWrapper) {
                bundle.putBoolean((String) entry.getKey(), ((BooleanWrapper) entry.getValue()).Value.booleanValue());
            } else if (entry.getValue() instanceof DoubleWrapper) {
                bundle.putDouble((String) entry.getKey(), ((DoubleWrapper) entry.getValue()).Value.doubleValue());
            } else if (entry.getValue() instanceof JsObject) {
                bundle.putBundle((String) entry.getKey(), toBundle(((JsObject) entry.getValue()).properties));
            } else {
                // Any other wrapper, such as JsArray, NULL or UNDEFINED, aborts the whole
                // conversion; the partly filled bundle is discarded.
                throw new IllegalArgumentException(String.format("Invalid param type for key '%s'. Only boolean, double and string types and maps of thereof are supported.", entry.getKey()));
            }
        }
        return bundle;
    }

    /**
     * Adds two values after coercing each with toNumber, so strings, booleans and null take part
     * numerically, for example true plus "2" gives 1.0 plus 2.0 = 3.0.
     */
    public static double addOperands(AbstractWrapper abstractWrapper, AbstractWrapper abstractWrapper2) {
        Asserts.checkArgument(abstractWrapper != null);
        Asserts.checkArgument(abstractWrapper2 != null);
        double number = toNumber(abstractWrapper);
        double number2 = toNumber(abstractWrapper2);
        if (Double.isNaN(number) || Double.isNaN(number2)) {
            return Double.NaN;
        }
        // Opposite infinities give NaN; a single infinite operand is returned unchanged. Example:
        // +Infinity with 5 gives +Infinity, and +Infinity with -Infinity gives NaN.
        return ((number == Double.POSITIVE_INFINITY && number2 == Double.NEGATIVE_INFINITY) || (number == Double.NEGATIVE_INFINITY && number2 == Double.POSITIVE_INFINITY)) ? Double.NaN : Double.isInfinite(number) ? number : Double.isInfinite(number2) ? number2 : number + number2;
    }

    /**
     * Loose equality in the JavaScript style. Illegal operands (statements and control markers)
     * throw. Operands of the same type compare directly; mixed types are coerced one step at a
     * time, and the method calls itself again until the types match or no rule applies.
     */
    public static boolean abstractEqualityCompare(AbstractWrapper abstractWrapper, AbstractWrapper abstractWrapper2) {
        Asserts.checkArgument(abstractWrapper != null);
        Asserts.checkArgument(abstractWrapper2 != null);
        if (isIllegalType(abstractWrapper)) {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to abstractEqualityCompare: ", abstractWrapper.toString(), "."));
        } else if (!isIllegalType(abstractWrapper2)) {
            String typeName = typeName(abstractWrapper);
            String typeName2 = typeName(abstractWrapper2);
            if (typeName.equals(typeName2)) {
                // 65535 marks an unmatched type name; every name typeName can return is listed, so
                // the default branch is reached only if typeName gains a new name.
                char c = 65535;
                switch (typeName) {
                    case "Undefined":
                        c = 0;
                        break;
                    case "Null":
                        c = 1;
                        break;
                    case "Number":
                        c = 2;
                        break;
                    case "String":
                        c = 3;
                        break;
                    case "Boolean":
                        c = 4;
                        break;
                    case "Object":
                        c = 5;
                        break;
                }
                switch (c) {
                    case 0:
                    case 1:
                        return true;
                    case 2:
                        double d = ((DoubleWrapper) abstractWrapper).Value.doubleValue();
                        double d2 = ((DoubleWrapper) abstractWrapper2).Value.doubleValue();
                        // NaN never equals anything, itself included, matching JavaScript.
                        return !Double.isNaN(d) && !Double.isNaN(d2) && d == d2;
                    case 3:
                        return ((JsString) abstractWrapper).value.equals(((JsString) abstractWrapper2).value);
                    case 4:
                        return ((BooleanWrapper) abstractWrapper).Value.equals(((BooleanWrapper) abstractWrapper2).Value);
                    case 5:
                        // Objects, arrays and functions compare by identity, so two distinct
                        // JsObjects with equal properties are not equal.
                        return abstractWrapper == abstractWrapper2;
                    default:
                        return false;
                }
            }
            // Reached only when the type names differ. Undefined and Null have different names, so
            // the guard below is false only for one undefined operand and one null operand, which
            // are loosely equal.
            InternalType internalType2 = InternalType.UNDEFINED;
            InternalType internalType3 = InternalType.NULL;
            if ((abstractWrapper != internalType2 && abstractWrapper != internalType3) || (abstractWrapper2 != internalType2 && abstractWrapper2 != internalType3)) {
                // Example: Number 1 vs String "1" turns "1" into 1.0 through toNumber, and the
                // recursive call compares 1.0 with 1.0 and returns true.
                if (typeName.equals("Number") && typeName2.equals("String")) {
                    return abstractEqualityCompare(abstractWrapper, new DoubleWrapper(toNumber(abstractWrapper2)));
                }
                if (typeName.equals("String") && typeName2.equals("Number")) {
                    return abstractEqualityCompare(new DoubleWrapper(toNumber(abstractWrapper)), abstractWrapper2);
                }
                // A boolean on either side becomes 1.0 or 0.0 first. Example: true vs "1" becomes
                // 1.0 vs "1", then 1.0 vs 1.0, which is true.
                if (typeName.equals("Boolean")) {
                    return abstractEqualityCompare(new DoubleWrapper(toNumber(abstractWrapper)), abstractWrapper2);
                }
                if (typeName2.equals("Boolean")) {
                    return abstractEqualityCompare(abstractWrapper, new DoubleWrapper(toNumber(abstractWrapper2)));
                }
                // The object side becomes its string form, for example "[object Object]" for a
                // JsObject or a comma-joined list for a JsArray, and that string is compared
                // again.
                if ((typeName.equals("String") || typeName.equals("Number")) && typeName2.equals("Object")) {
                    return abstractEqualityCompare(abstractWrapper, new JsString(toStringValue(abstractWrapper2)));
                }
                // Every remaining mixed pair, for example null vs 0 or undefined vs "", is
                // unequal.
                if (!typeName.equals("Object") || (!typeName2.equals("String") && !typeName2.equals("Number"))) {
                    return false;
                }
                return abstractEqualityCompare(new JsString(toStringValue(abstractWrapper)), abstractWrapper2);
            }
            // undefined and null are loosely equal to each other
            return true;
        } else {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to abstractEqualityCompare: ", abstractWrapper2.toString(), "."));
        }
    }

    /**
     * Returns whether the first operand is less than the second. Objects, arrays and functions
     * first become strings. Two strings compare by String.compareTo order. Otherwise both sides go
     * through toNumber, and any NaN makes the result false.
     */
    public static boolean abstractRelationalCompare(AbstractWrapper abstractWrapper, AbstractWrapper abstractWrapper2) {
        Asserts.checkArgument(abstractWrapper != null);
        Asserts.checkArgument(abstractWrapper2 != null);
        if (isIllegalType(abstractWrapper)) {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to abstractRelationalCompare: ", abstractWrapper.toString(), "."));
        } else if (!isIllegalType(abstractWrapper2)) {
            if ((abstractWrapper instanceof JsObject) || (abstractWrapper instanceof JsArray) || (abstractWrapper instanceof InstructionReferenceWrapper)) {
                abstractWrapper = new JsString(toStringValue(abstractWrapper));
            }
            if ((abstractWrapper2 instanceof JsObject) || (abstractWrapper2 instanceof JsArray) || (abstractWrapper2 instanceof InstructionReferenceWrapper)) {
                abstractWrapper2 = new JsString(toStringValue(abstractWrapper2));
            }
            if ((abstractWrapper instanceof JsString) && (abstractWrapper2 instanceof JsString)) {
                // Lexicographic, so "10" < "9" is true, whereas "10" against Number 9 goes to the
                // numeric path and gives 10 < 9, which is false.
                return ((JsString) abstractWrapper).value.compareTo(((JsString) abstractWrapper2).value) < 0;
            }
            double number = toNumber(abstractWrapper);
            double number2 = toNumber(abstractWrapper2);
            if (!Double.isNaN(number) && !Double.isNaN(number2)) {
                // Two zeros are never less than each other, and nothing is less than +Infinity on
                // the left side.
                if ((number == 0.0d && number2 == 0.0d) || ((number == 0.0d && number2 == 0.0d) || number == Double.POSITIVE_INFINITY)) {
                    return false;
                }
                if (number2 == Double.POSITIVE_INFINITY) {
                    return true;
                }
                if (number2 == Double.NEGATIVE_INFINITY) {
                    return false;
                }
                if (number == Double.NEGATIVE_INFINITY) {
                    return true;
                }
                // Finite values only reach here. Double.compare orders -0.0 before 0.0, but both
                // zeros were already handled above.
                return Double.compare(number, number2) < 0;
            }
            return false;
        } else {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to abstractRelationalCompare: ", abstractWrapper2.toString(), "."));
        }
    }

    /**
     * Truthiness in the JavaScript style. Undefined, null, false, 0, NaN and "" are falsy. Any
     * other legal value, including empty arrays and objects, is truthy. Statements and control
     * markers throw.
     */
    public static boolean isTruthy(AbstractWrapper abstractWrapper) {
        Asserts.checkArgument(abstractWrapper != null);
        if (abstractWrapper == InternalType.UNDEFINED || abstractWrapper == InternalType.NULL) {
            return false;
        }
        if (abstractWrapper instanceof BooleanWrapper) {
            return ((BooleanWrapper) abstractWrapper).Value.booleanValue();
        }
        if (abstractWrapper instanceof DoubleWrapper) {
            DoubleWrapper doubleWrapper = (DoubleWrapper) abstractWrapper;
            // Java's == treats -0.0 and 0.0 as equal, so both zeros count as falsy here.
            if (doubleWrapper.Value.doubleValue() == 0.0d || doubleWrapper.Value.doubleValue() == 0.0d || Double.isNaN(doubleWrapper.Value.doubleValue())) {
                return false;
            }
            return true;
        } else if (abstractWrapper instanceof JsString) {
            return !((JsString) abstractWrapper).value.isEmpty();
        } else {
            if (isIllegalType(abstractWrapper)) {
                throw new IllegalArgumentException(Messages.concat("Illegal type given to isTruthy: ", abstractWrapper.toString(), "."));
            }
            return true;
        }
    }

    /**
     * True for BREAK, CONTINUE and any InternalType whose terminates flag is set;
     * evaluateConditions uses this to stop a statement sequence early.
     */
    public static boolean isTrueTerminal(AbstractWrapper abstractWrapper) {
        return abstractWrapper == InternalType.BREAK || abstractWrapper == InternalType.CONTINUE || ((abstractWrapper instanceof InternalType) && ((InternalType) abstractWrapper).terminates);
    }

    /**
     * Copies a Bundle into a HashMap, recursing into nested Bundles and Lists; other values,
     * including arrays, are stored as they are, so the result shares those objects with the
     * bundle.
     */
    public static HashMap bundleToMap(Bundle bundle) {
        HashMap hashMap = new HashMap();
        for (String next : bundle.keySet()) {
            Object obj = bundle.get(next);
            if (obj instanceof Bundle) {
                hashMap.put(next, bundleToMap((Bundle) obj));
            } else if (obj instanceof List) {
                hashMap.put(next, convertList((List) obj));
            } else {
                hashMap.put(next, obj);
            }
        }
        return hashMap;
    }

    /**
     * Decodes a hex string of either letter case into bytes. Odd length or any non-hex character
     * throws IllegalArgumentException; an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String str) {
        if (str.length() % 2 == 0) {
            byte[] bArr = new byte[(str.length() / 2)];
            for (int i = 0; i < str.length(); i += 2) {
                int digit = Character.digit(str.charAt(i), 16);
                int digit2 = Character.digit(str.charAt(i + 1), 16);
                if (digit == -1 || digit2 == -1) {
                    throw new IllegalArgumentException("purported base16 string has illegal char");
                }
                // Example: "0A1f" decodes pairs (0,10) and (1,15) into bytes 0x0A and 0x1F.
                bArr[i / 2] = (byte) ((digit << 4) + digit2);
            }
            return bArr;
        }
        throw new IllegalArgumentException("purported base16 string has odd number of characters");
    }

    /**
     * Undefined and null count as primitives alongside booleans, numbers and strings; arrays,
     * objects and function references do not.
     */
    public static boolean isPrimitive(AbstractWrapper abstractWrapper) {
        return (abstractWrapper instanceof BooleanWrapper) || (abstractWrapper instanceof DoubleWrapper) || (abstractWrapper instanceof JsString) || abstractWrapper == InternalType.NULL || abstractWrapper == InternalType.UNDEFINED;
    }

    /**
     * The first call asks PackageManager whether the named service component exists and is
     * enabled. Later calls return the cached field without touching the context, although the
     * non-null context check still runs every time.
     */
    public static boolean isAnalyticsServiceEnabled(Context context) {
        Asserts.checkNotNull(context);
        Boolean enabled = analyticsServiceEnabled;
        if (enabled != null) {
            return enabled.booleanValue();
        }
        boolean z = false;
        try {
            ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.analytics.AnalyticsService"), 0);
            if (serviceInfo != null && serviceInfo.enabled) {
                z = true;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        analyticsServiceEnabled = Boolean.valueOf(z);
        return z;
    }

    /**
     * Evaluates each statement in order and returns the first result that isTrueTerminal accepts,
     * such as BREAK or CONTINUE. Any other results are dropped, and UNDEFINED is returned when the
     * list ends, including for an empty list.
     */
    public static InternalType evaluateConditions(F1_2 environment, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AbstractWrapper abstractWrapper = (AbstractWrapper) it.next();
            // Every element must be an unevaluated JsSpecialValue; anything else fails the
            // argument check before evaluation.
            Asserts.checkArgument(abstractWrapper instanceof JsSpecialValue);
            AbstractWrapper evaluate = evaluate(environment, abstractWrapper);
            if (isTrueTerminal(evaluate)) {
                return (InternalType) evaluate;
            }
        }
        return InternalType.UNDEFINED;
    }

    /**
     * Primitives, function references, arrays and objects are returned as they are. A
     * JsSpecialValue is run through evaluateFunction. Any other type throws. The result must be
     * non-null and must not itself be a statement.
     */
    public static AbstractWrapper evaluate(F1_2 environment, AbstractWrapper abstractWrapper) {
        Asserts.checkNotNull(abstractWrapper);
        if (!isPrimitive(abstractWrapper) && !(abstractWrapper instanceof InstructionReferenceWrapper) && !(abstractWrapper instanceof JsArray) && !(abstractWrapper instanceof JsObject)) {
            if (abstractWrapper instanceof JsSpecialValue) {
                abstractWrapper = evaluateFunction(environment, (JsSpecialValue) abstractWrapper);
            } else {
                throw new UnsupportedOperationException("Attempting to evaluate unknown type");
            }
        }
        if (abstractWrapper == null) {
            throw new IllegalArgumentException("AbstractType evaluated to Java null");
        } else if (!(abstractWrapper instanceof JsSpecialValue)) {
            return abstractWrapper;
        } else {
            // A callable that returns another JsSpecialValue instead of a value ends up here.
            throw new IllegalArgumentException("AbstractType evaluated to illegal type Statement.");
        }
    }

    /**
     * Asks the environment's s method for the value bound to the statement's name; that value must
     * be a non-null InstructionReferenceWrapper, or UnsupportedOperationException is thrown.
     */
    public static AbstractWrapper evaluateFunction(F1_2 environment, JsSpecialValue jsSpecialValue) {
        String str = jsSpecialValue.name;
        AbstractWrapper s = environment.s(str);
        if (s == null) {
            throw new UnsupportedOperationException(Messages.concat("Function '", str, "' is not supported"));
        } else if (!(s instanceof InstructionReferenceWrapper)) {
            throw new UnsupportedOperationException(Messages.concat("Function '", str, "' is not a function"));
        } else {
            // Arguments are handed over unevaluated, as the raw wrapper trees parsed from JSON, so
            // the callable decides whether and when to evaluate each one.
            List list = jsSpecialValue.arguments;
            AbstractWrapper[] abstractWrapperArr = new AbstractWrapper[list.size()];
            list.toArray(abstractWrapperArr);
            JsCallable jsCallable = ((InstructionReferenceWrapper) s).reference;
            return jsCallable.call(environment, abstractWrapperArr);
        }
    }

    /**
     * Maps a value to a JavaScript-like type name. Arrays, objects, function references and any
     * other wrapper all report "Object", so callers reject statements and control markers via
     * isIllegalType first.
     */
    public static String typeName(AbstractWrapper abstractWrapper) {
        if (abstractWrapper == InternalType.UNDEFINED) {
            return "Undefined";
        }
        if (abstractWrapper == InternalType.NULL) {
            return "Null";
        }
        if (abstractWrapper instanceof BooleanWrapper) {
            return "Boolean";
        }
        if (abstractWrapper instanceof DoubleWrapper) {
            return "Number";
        }
        if (abstractWrapper instanceof JsString) {
            return "String";
        }
        return "Object";
    }

    /**
     * Each element is a property array of a keyword followed by indices. "if" and "unless" indices
     * select from predicates, "add" and "block" indices select from tags. Example: ["if", 0, 2]
     * adds predicates 0 and 2 to the if-list.
     */
    public static Rule parseRule(JSONArray jSONArray, ArrayList tags, ArrayList predicates) throws ResourceFormatException, JSONException {
        ArrayList ifPredicates = new ArrayList();
        ArrayList unlessPredicates = new ArrayList();
        ArrayList addTags = new ArrayList();
        ArrayList blockTags = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONArray property = jSONArray.getJSONArray(i);
            if (property.getString(0).equals("if")) {
                for (int i1 = 1; i1 < property.length(); i1++) {
                    // An index outside the list throws IndexOutOfBoundsException; a
                    // non-FunctionCall element throws ClassCastException.
                    ifPredicates.add((FunctionCall) predicates.get(property.getInt(i1)));
                }
            } else if (property.getString(0).equals("unless")) {
                for (int i1 = 1; i1 < property.length(); i1++) {
                    unlessPredicates.add((FunctionCall) predicates.get(property.getInt(i1)));
                }
            } else if (property.getString(0).equals("add")) {
                for (int i1 = 1; i1 < property.length(); i1++) {
                    addTags.add((FunctionCall) tags.get(property.getInt(i1)));
                }
            } else if (property.getString(0).equals("block")) {
                for (int i1 = 1; i1 < property.length(); i1++) {
                    blockTags.add((FunctionCall) tags.get(property.getInt(i1)));
                }
            } else {
                // Any other keyword is logged and rejected, so one bad property fails the whole
                // rule.
                String message = "Unknown Rule property: ".concat(String.valueOf(property.getString(0)));
                logError(message);
                throw new ResourceFormatException(message);
            }
        }
        return new Rule(ifPredicates, unlessPredicates, addTags, blockTags);
    }

    /**
     * Turns each JSON object into a FunctionCall whose map holds every key's parsed value. The key
     * "push_after_evaluate" is kept out of that map and passed separately; it stays null when the
     * key is absent. The second list is handed to parseValue for "macro" references.
     */
    public static ArrayList parseRuleList(JSONArray jSONArray, ArrayList arrayList) throws ResourceFormatException, JSONException {
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            HashMap hashMap = new HashMap();
            Iterator<String> keys = jSONObject.keys();
            ValueHolder valueHolder = null;
            while (keys.hasNext()) {
                String next = keys.next();
                // Every value is parsed and built before the key is checked, so an invalid value
                // under any key throws ResourceFormatException.
                ValueHolder valueHolder2 = parseValue(jSONObject.get(next), arrayList).build();
                if ("push_after_evaluate".equals(next)) {
                    valueHolder = valueHolder2;
                } else {
                    hashMap.put(next, valueHolder2);
                }
            }
            arrayList2.add(new FunctionCall(hashMap, valueHolder));
        }
        return arrayList2;
    }

    /**
     * Converts resource JSON into a SlotHolder tagged by kind: 1 string, 2 list, 3 map, 4 macro, 6
     * integer, 7 template, 8 boolean. Arrays are tagged by their first element. Nested entries are
     * parsed recursively and built before being stored.
     */
    public static SlotHolder parseValue(Object obj, ArrayList arrayList) throws ResourceFormatException, JSONException {
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            String string = jSONArray.getString(0);
            // ["escape", value, codes...] parses the inner value and appends each following
            // integer to that holder's escapes list, so escape codes attach to the wrapped value
            // rather than to a new holder.
            if (string.equals("escape")) {
                SlotHolder parseValue = parseValue(jSONArray.get(1), arrayList);
                for (int i = 2; i < jSONArray.length(); i++) {
                    ((ArrayList) parseValue.escapes).add(Integer.valueOf(jSONArray.getInt(i)));
                }
                return parseValue;
            } else if (string.equals("list")) {
                ArrayList arrayList2 = new ArrayList();
                for (int i2 = 1; i2 < jSONArray.length(); i2++) {
                    arrayList2.add(parseValue(jSONArray.get(i2), arrayList).build());
                }
                return new SlotHolder(2, (Object) arrayList2);
            } else if (string.equals("map")) {
                HashMap hashMap = new HashMap();
                // Keys and values alternate from index 1. Example: ["map","a",1,"b",2] yields a→1
                // and b→2; an odd element count makes get(i3 + 1) throw JSONException.
                for (int i3 = 1; i3 < jSONArray.length(); i3 += 2) {
                    hashMap.put(parseValue(jSONArray.get(i3), arrayList).build(), parseValue(jSONArray.get(i3 + 1), arrayList).build());
                }
                return new SlotHolder(3, (Object) hashMap);
            } else if (string.equals("macro")) {
                // Stores the element of the given list at the index found in position 1, not a
                // parsed value.
                return new SlotHolder(4, arrayList.get(jSONArray.getInt(1)));
            } else {
                if (string.equals("template")) {
                    ArrayList arrayList3 = new ArrayList();
                    for (int i4 = 1; i4 < jSONArray.length(); i4++) {
                        arrayList3.add(parseValue(jSONArray.get(i4), arrayList).build());
                    }
                    return new SlotHolder(7, (Object) arrayList3);
                }
                String sb = "Invalid value type: ".concat(String.valueOf(obj));
                logError(sb);
                throw new ResourceFormatException(sb);
            }
        } else if (obj instanceof Boolean) {
            return new SlotHolder(8, obj);
        } else {
            // Only Integer is accepted among numbers, so a JSON value that org.json reads as Long
            // or Double is rejected below.
            if (obj instanceof Integer) {
                return new SlotHolder(6, (Object) (Integer) obj);
            }
            if (obj instanceof String) {
                return new SlotHolder(1, (Object) (String) obj);
            }
            String sb2 = "Invalid value type: ".concat(String.valueOf(obj));
            logError(sb2);
            throw new ResourceFormatException(sb2);
        }
    }

    // Converts a value to its string form the way JavaScript's String() does.
    public static String toStringValue(AbstractWrapper abstractWrapper) {
        // Numbers follow a JavaScript-like layout. Double.toString gives plain text for moderate
        // magnitudes, and the code trims a trailing ".0". Its E-notation output is rewritten to
        // plain decimals when the exponent lies between -6 and 20, and kept as exponent text with
        // a lower-case e otherwise.
        Asserts.checkArgument(abstractWrapper != null);
        InternalType internalType = InternalType.UNDEFINED;
        if (abstractWrapper == internalType) {
            return "undefined";
        }
        InternalType internalType2 = InternalType.NULL;
        if (abstractWrapper == internalType2) {
            return "null";
        }
        if (abstractWrapper instanceof BooleanWrapper) {
            return true == ((BooleanWrapper) abstractWrapper).Value.booleanValue() ? "true" : "false";
        }
        if (abstractWrapper instanceof DoubleWrapper) {
            String d = Double.toString(((DoubleWrapper) abstractWrapper).Value.doubleValue());
            int indexOf = d.indexOf("E");
            if (indexOf > 0) {
                int parseInt = Integer.parseInt(d.substring(indexOf + 1, d.length()));
                if (parseInt < 0) {
                    // Exponents -1 to -6 are written out in full. Example: "1.5E-5" gives digits
                    // "15"; the loop appends four zeros after "0." to give "0.000015".
                    if (parseInt > -7) {
                        String replace = d.substring(0, indexOf).replace(".", "");
                        boolean negative = replace.startsWith("-");
                        StringBuilder sb = new StringBuilder(negative ? "-0." : "0.");
                        while (true) {
                            parseInt++;
                            if (parseInt >= 0) {
                                break;
                            }
                            sb.append("0");
                        }
                        sb.append(negative ? replace.substring(1) : replace);
                        return sb.toString();
                    }
                    // Exponents of -7 or below keep exponent form, for example "1.5E-8" becomes
                    // "1.5e-8".
                    d = d.replace("E", "e");
                } else if (parseInt >= 21) {
                    // Exponents of 21 or more gain an explicit plus sign, for example "1.0E21"
                    // becomes "1.0e+21".
                    d = d.replace("E", "e+");
                } else {
                    // Exponents 0 to 20 are expanded. The digits without the point are compared
                    // with the exponent plus one to find how many zeros to append or where the
                    // point goes. A leading minus is excluded from the count.
                    String replace2 = d.substring(0, indexOf).replace(".", "");
                    int length = replace2.length();
                    if (replace2.startsWith("-")) {
                        length--;
                    }
                    int i = length;
                    int i2 = 1 + parseInt;
                    // number of zeros to append, or (if negative) how far the decimal point sits from the end
                    int i3 = i2 - i;
                    StringBuilder sb2 = new StringBuilder();
                    // Example: "1.23456789E7" has 9 digits and i2 = 8, so i3 = -1 and the point
                    // goes before the last digit, giving "12345678.9". For "1.2345E7", i3 = 3,
                    // which appends three zeros to give "12345000".
                    if (i3 < 0) {
                        int pointIndex = replace2.length() + i3;
                        sb2.append(replace2.substring(0, pointIndex));
                        sb2.append(".");
                        sb2.append(replace2.substring(pointIndex, replace2.length()));
                    } else {
                        sb2.append(replace2);
                        for (; i3 > 0; i3--) {
                            sb2.append("0");
                        }
                    }
                    return sb2.toString();
                }
            } else if (d.endsWith(".0")) {
                d = d.substring(0, d.length() - 2);
                if (d.equals("-0")) {
                    return "0";
                }
            }
            return d;
        }
        // A function reference prints as its JsFunction name. Other callables fall through to the
        // error at the end.
        if (abstractWrapper instanceof InstructionReferenceWrapper) {
            JsCallable jsCallable = ((InstructionReferenceWrapper) abstractWrapper).reference;
            if (jsCallable instanceof JsFunction) {
                return ((JsFunction) jsCallable).name;
            }
        } else {
            if (abstractWrapper instanceof JsArray) {
                ArrayList arrayList = new ArrayList();
                Iterator<AbstractWrapper> it = ((JsArray) abstractWrapper).elements.iterator();
                while (it.hasNext()) {
                    AbstractWrapper next = it.next();
                    // Null and undefined elements print as empty strings, so [1, null, 2] joins to
                    // "1,,2".
                    if (next == internalType2 || next == internalType) {
                        arrayList.add("");
                    } else {
                        arrayList.add(toStringValue(next));
                    }
                }
                return TextUtils.join(",", arrayList);
            } else if (abstractWrapper instanceof JsObject) {
                return "[object Object]";
            } else if (abstractWrapper instanceof JsString) {
                return ((JsString) abstractWrapper).value;
            }
        }
        String str;
        if (isIllegalType(abstractWrapper)) {
            str = Messages.concat("Illegal type given to stringEquivalent: ", abstractWrapper.toString(), ".");
        } else {
            str = "Unknown type in stringEquivalent.";
        }
        throw new IllegalArgumentException(str);
    }

    /**
     * Accepts either {"name","params","instructions"} or an array [tag, name, paramArray,
     * instruction...]. In the array form, element 0 of the array itself and element 0 of
     * paramArray are ignored. Each non-empty instruction becomes a statement tree through
     * parseFunctionCall.
     */
    public static JsFunction parseFunction(Object obj) throws JSONException {
        String string;
        JSONArray params;
        JSONArray instructions;
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            string = jSONObject.getString("name");
            params = jSONObject.getJSONArray("params");
            instructions = jSONObject.getJSONArray("instructions");
        } else if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            // At least three elements are needed: the ignored tag, the name and the parameter
            // array.
            Asserts.checkArgument(jSONArray.length() >= 3);
            string = jSONArray.getString(1);
            JSONArray paramArray = jSONArray.getJSONArray(2);
            params = new JSONArray();
            for (int i1 = 1; i1 < paramArray.length(); i1++) {
                // Every parameter in the array form must already be a string.
                Asserts.checkArgument(paramArray.get(i1) instanceof String);
                params.put(paramArray.get(i1));
            }
            instructions = new JSONArray();
            for (int i2 = 3; i2 < jSONArray.length(); i2++) {
                instructions.put(jSONArray.get(i2));
            }
        } else {
            throw new IllegalArgumentException("invalid JSON in runtime section");
        }
        ArrayList paramNames = new ArrayList();
        for (int i1 = 0; i1 < params.length(); i1++) {
            paramNames.add(params.getString(i1));
        }
        ArrayList statements = new ArrayList();
        for (int i = 0; i < instructions.length(); i++) {
            JSONArray instruction = instructions.getJSONArray(i);
            // Empty instruction arrays are skipped rather than parsed, because parseFunctionCall
            // requires a name at index 0.
            if (instruction.length() != 0) {
                statements.add(parseFunctionCall(instruction));
            }
        }
        return new JsFunction(string, paramNames, statements);
    }

    /**
     * The first non-null value for a key wins; later calls with the same key, and calls with a
     * null value, leave the map unchanged.
     */
    public static void putIfNotNullAndAbsent(String str, String str2, HashMap hashMap) {
        if (str2 != null && !hashMap.containsKey(str)) {
            hashMap.put(str, str2);
        }
    }

    /**
     * Example: a locale with language "en" and country "US" gives "en-us". Both parts are
     * lower-cased with the locale's own rules, and a locale with no language gives null.
     */
    public static String localeToTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(language.toLowerCase(locale));
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            sb.append("-");
            sb.append(country.toLowerCase(locale));
        }
        return sb.toString();
    }

    public static void logErrorWithException(String str, Throwable th) {
        // Each log method checks Log.isLoggable for the shared tag at its own level (2 verbose, 4
        // info, 5 warn, 6 error) before writing through LogInstrumentation.
        if (isLoggable(6)) {
            LogInstrumentation.e("GoogleTagManager", str, th);
        }
    }

    public static void logInfo(String str) {
        if (isLoggable(4)) {
            LogInstrumentation.i("GoogleTagManager", str);
        }
    }

    /**
     * Statements and every InternalType except UNDEFINED and NULL, such as BREAK and CONTINUE,
     * count as illegal operands for the comparison and conversion helpers.
     */
    public static boolean isIllegalType(AbstractWrapper abstractWrapper) {
        return (abstractWrapper instanceof JsSpecialValue) || ((abstractWrapper instanceof InternalType) && abstractWrapper != InternalType.UNDEFINED && abstractWrapper != InternalType.NULL);
    }

    /**
     * Logs at error level and then passes the throwable to CrashReporter with the given context.
     */
    public static void reportException(String str, Throwable th, Context context) {
        logErrorWithException(str, th);
        CrashReporter.report(context, th);
        logVerbose("Failed to report crash");
    }

    /**
     * The first element names the call and the rest become arguments. Non-empty nested arrays
     * become nested calls, JSON null becomes NULL, and other values go through toValue. Empty
     * nested arrays are dropped, which shifts the positions of later arguments.
     */
    public static JsSpecialValue parseFunctionCall(JSONArray jSONArray) throws JSONException {
        Asserts.checkArgument(jSONArray.length() > 0);
        String string = jSONArray.getString(0);
        ArrayList arrayList = new ArrayList();
        for (int i = 1; i < jSONArray.length(); i++) {
            Object obj = jSONArray.get(i);
            if (obj instanceof JSONArray) {
                JSONArray jSONArray2 = (JSONArray) obj;
                if (jSONArray2.length() != 0) {
                    arrayList.add(parseFunctionCall(jSONArray2));
                }
            } else if (obj == JSONObject.NULL) {
                arrayList.add(InternalType.NULL);
            } else {
                arrayList.add(toValue(obj));
            }
        }
        return new JsSpecialValue(string, arrayList);
    }

    /**
     * Strict equality: different type names are never equal, with no coercion. Illegal operands
     * throw as in the loose version.
     */
    public static boolean strictEqualityCompare(AbstractWrapper abstractWrapper, AbstractWrapper abstractWrapper2) {
        Asserts.checkArgument(abstractWrapper != null);
        Asserts.checkArgument(abstractWrapper2 != null);
        if (isIllegalType(abstractWrapper)) {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to strictEqualityCompare: ", abstractWrapper.toString(), "."));
        } else if (!isIllegalType(abstractWrapper2)) {
            String typeName = typeName(abstractWrapper);
            if (!typeName.equals(typeName(abstractWrapper2))) {
                return false;
            }
            char c = 65535;
            switch (typeName) {
                case "Undefined":
                    c = 0;
                    break;
                case "Null":
                    c = 1;
                    break;
                case "Number":
                    c = 2;
                    break;
                case "String":
                    c = 3;
                    break;
                case "Boolean":
                    c = 4;
                    break;
            }
            // Undefined and Null skip to the final return true, since any two values of those
            // types are identical.
            if (!(c == 0 || c == 1)) {
                if (c == 2) {
                    double d = ((DoubleWrapper) abstractWrapper).Value.doubleValue();
                    double d2 = ((DoubleWrapper) abstractWrapper2).Value.doubleValue();
                    return !Double.isNaN(d) && !Double.isNaN(d2) && d == d2;
                } else if (c == 3) {
                    if (((JsString) abstractWrapper).value.equals(((JsString) abstractWrapper2).value)) {
                        return true;
                    }
                    return false;
                } else if (c == 4) {
                    return ((BooleanWrapper) abstractWrapper).Value.equals(((BooleanWrapper) abstractWrapper2).Value);
                } else {
                    // "Object" has no case in the switch, so c stays 65535 and arrays, objects and
                    // function references land here and compare by identity.
                    return abstractWrapper == abstractWrapper2;
                }
            }
            return true;
        } else {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to strictEqualityCompare: ", abstractWrapper2.toString(), "."));
        }
    }

    /**
     * Numeric coercion in the JavaScript style: undefined becomes NaN, null 0, booleans 1 or 0,
     * empty arrays and empty strings 0. Unparsable strings, objects and longer arrays become NaN.
     * Statements and control markers throw.
     */
    public static double toNumber(AbstractWrapper abstractWrapper) {
        boolean z = false;
        Asserts.checkArgument(abstractWrapper != null);
        if (abstractWrapper == InternalType.UNDEFINED) {
            return Double.NaN;
        }
        if (abstractWrapper == InternalType.NULL) {
            return 0.0d;
        }
        if (abstractWrapper instanceof BooleanWrapper) {
            return ((BooleanWrapper) abstractWrapper).Value.booleanValue() ? 1.0d : 0.0d;
        }
        if (abstractWrapper instanceof DoubleWrapper) {
            return ((DoubleWrapper) abstractWrapper).Value.doubleValue();
        }
        if (abstractWrapper instanceof JsArray) {
            JsArray jsArray2 = (JsArray) abstractWrapper;
            if (jsArray2.elements.isEmpty()) {
                return 0.0d;
            }
            // A single-element array converts through its string form. Example: ["7"] becomes "7"
            // and then 7.0, and [null] becomes "" and then 0.0.
            if (jsArray2.elements.size() == 1) {
                return toNumber(new JsString(toStringValue(jsArray2.getElement(0))));
            }
        } else if (abstractWrapper instanceof JsString) {
            JsString jsString = (JsString) abstractWrapper;
            if (jsString.value.isEmpty()) {
                return 0.0d;
            }
            try {
                // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3"
                // and "Infinity"; other text becomes NaN through the catch.
                return Double.parseDouble(jsString.value);
            } catch (NumberFormatException unused) {
                return Double.NaN;
            }
        }
        if (isIllegalType(abstractWrapper)) {
            z = true;
        }
        if (z) {
            throw new IllegalArgumentException(Messages.concat("Illegal type given to numberEquivalent: ", abstractWrapper.toString(), "."));
        }
        return Double.NaN;
    }

    /**
     * Like toNumber, but NaN becomes 0 and finite values are truncated toward zero. Example: -3.7
     * gives signum -1 times floor(3.7) = 3, so -3.0. Infinities and zeros pass through unchanged.
     */
    public static double toNumberOrZero(AbstractWrapper abstractWrapper) {
        double number = toNumber(abstractWrapper);
        if (Double.isNaN(number)) {
            return 0.0d;
        }
        if (number != 0.0d && number != 0.0d && !Double.isInfinite(number)) {
            double signum = Math.signum(number);
            number = signum * Math.floor(Math.abs(number));
        }
        return number;
    }

    /**
     * Wraps a Java or Android value. Java null becomes NULL, and values that are already wrappers
     * are returned as they are. Numeric boxes become DoubleWrapper, Lists become JsArray, and Maps
     * and Bundles become JsObject, recursively. Unsupported classes throw
     * UnsupportedOperationException.
     */
    public static AbstractWrapper toValue(Object obj) {
        if (obj == null) {
            return InternalType.NULL;
        }
        if (obj instanceof AbstractWrapper) {
            return (AbstractWrapper) obj;
        }
        if (obj instanceof Boolean) {
            return new BooleanWrapper((Boolean) obj);
        }
        if (obj instanceof Short) {
            return new DoubleWrapper((double) ((Short) obj).shortValue());
        }
        if (obj instanceof Integer) {
            return new DoubleWrapper((double) ((Integer) obj).intValue());
        }
        if (obj instanceof Long) {
            // Long values beyond 2^53 in magnitude lose precision when widened to double.
            return new DoubleWrapper((double) ((Long) obj).longValue());
        }
        if (obj instanceof Float) {
            return new DoubleWrapper((double) ((Float) obj).floatValue());
        }
        if (obj instanceof Double) {
            return new DoubleWrapper((Double) obj);
        }
        // Byte and Character become strings rather than numbers, for example Byte 5 becomes "5".
        if (obj instanceof Byte) {
            return new JsString(obj.toString());
        }
        if (obj instanceof Character) {
            return new JsString(obj.toString());
        }
        if (obj instanceof String) {
            return new JsString((String) obj);
        }
        if (obj instanceof List) {
            ArrayList arrayList = new ArrayList();
            for (Object value : (List) obj) {
                arrayList.add(toValue(value));
            }
            return new JsArray(arrayList);
        } else if (obj instanceof Map) {
            HashMap hashMap = new HashMap();
            for (Map.Entry next : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Every map key must be a String; the first non-String key fails the argument
                // check.
                Asserts.checkArgument(next.getKey() instanceof String);
                hashMap.put((String) next.getKey(), toValue(next.getValue()));
            }
            return new JsObject(hashMap);
        } else if (obj instanceof Bundle) {
            HashMap hashMap2 = new HashMap();
            Bundle bundle = (Bundle) obj;
            for (String next2 : bundle.keySet()) {
                hashMap2.put(next2, toValue(bundle.get(next2)));
            }
            return new JsObject(hashMap2);
        } else {
            String valueOf = String.valueOf(obj.getClass());
            StringBuilder sb = new StringBuilder(valueOf.length() + 26);
            sb.append("Type not supported: ");
            sb.append(valueOf);
            throw new UnsupportedOperationException(sb.toString());
        }
    }

    /**
     * Reverses toValue for hand-off to plain Java code. Null and NULL map to null. Booleans and
     * strings map directly. Arrays and objects are converted recursively, and whole numbers become
     * Integer while other numbers become their decimal string.
     */
    public static Serializable convertToObject(AbstractWrapper abstractWrapper) {
        if (abstractWrapper == null) {
            return null;
        }
        if (abstractWrapper == InternalType.NULL) {
            return null;
        }
        if (abstractWrapper instanceof BooleanWrapper) {
            return ((BooleanWrapper) abstractWrapper).Value;
        }
        if (abstractWrapper instanceof DoubleWrapper) {
            Double d = ((DoubleWrapper) abstractWrapper).Value;
            // Example: 3.000001 differs from floor 3 by 1.0E-6 and becomes Integer 3, whereas
            // 2.99999 differs from floor 2 by 0.99999 and becomes the string "2.99999"; NaN fails
            // the comparison and becomes "NaN".
            double doubleValue = d.doubleValue();
            // whole numbers (within a small tolerance) are returned as integers
            return (!Double.isInfinite(doubleValue) && doubleValue - Math.floor(doubleValue) < 1.0E-5d) ? Integer.valueOf((int) doubleValue) : d.toString();
        } else if (abstractWrapper instanceof JsString) {
            return ((JsString) abstractWrapper).value;
        } else {
            if (abstractWrapper instanceof JsArray) {
                ArrayList arrayList = new ArrayList();
                Iterator<AbstractWrapper> it = ((JsArray) abstractWrapper).elements.iterator();
                while (it.hasNext()) {
                    AbstractWrapper next = it.next();
                    Object convertToObject = convertToObject(next);
                    // A single element that converts to null, including a NULL element, discards
                    // the whole list and returns null.
                    if (convertToObject != null) {
                        arrayList.add(convertToObject);
                    } else {
                        Object[] objArr = {next, next.getClass().getCanonicalName()};
                        logError(String.format("Failure to convert a list element to object: %s (%s)", objArr));
                        return null;
                    }
                }
                return arrayList;
            } else if (abstractWrapper instanceof JsObject) {
                HashMap hashMap = new HashMap();
                for (Map.Entry next2 : (Set<Map.Entry>) ((JsObject) abstractWrapper).properties.entrySet()) {
                    Object convertToObject2 = convertToObject((AbstractWrapper) next2.getValue());
                    // As with lists, one unconvertible property value makes the whole map null.
                    if (convertToObject2 != null) {
                        hashMap.put((String) next2.getKey(), convertToObject2);
                    } else {
                        Object[] objArr2 = {next2.getValue(), ((AbstractWrapper) next2.getValue()).getClass().getCanonicalName()};
                        logError(String.format("Failure to convert a map's value to object: %s (%s)", objArr2));
                        return null;
                    }
                }
                return hashMap;
            } else {
                // UNDEFINED, function references and control markers reach this branch; each is
                // logged and yields null.
                String valueOf = String.valueOf(abstractWrapper.getClass());
                logError(valueOf.length() != 0 ? "Converting to Object from unknown abstract type: ".concat(valueOf) : new String("Converting to Object from unknown abstract type: "));
                return null;
            }
        }
    }

    /**
     * Removes properties whose value is UNDEFINED from a JsObject in place; any other value is
     * left untouched.
     */
    public static void removeUndefinedEntries(AbstractWrapper abstractWrapper) {
        if (abstractWrapper instanceof JsObject) {
            HashSet hashSet = new HashSet();
            HashMap hashMap = ((JsObject) abstractWrapper).properties;
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                if (entry.getValue() == InternalType.UNDEFINED) {
                    hashSet.add((String) entry.getKey());
                }
            }
            // Keys are collected first and removed afterwards, since removing from the map while
            // iterating its entry set would throw ConcurrentModificationException.
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                hashMap.remove((String) it.next());
            }
        }
    }

    /**
     * Double-checked lazy creation. Only the context passed by the first call that builds the
     * executor is used, and every later call returns that same instance whatever context it
     * passes.
     */
    public static ExecutorService getExecutor(Context context) {
        if (executor == null) {
            synchronized (TagManagerUtil.class) {
                if (executor == null) {
                    executor = new TagThreadPoolExecutor(context, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new TagThreadFactory(0));
                }
            }
        }
        return executor;
    }

    /**
     * Same as reportCrash but logs the message at warning level instead of error level.
     */
    public static void reportCrashWithMessage(Context context, String str) {
        logWarning(str);
        CrashReporter.report(context, new RuntimeException(str));
        logVerbose("Failed to report crash");
    }

    /**
     * Produces upper-case hex, two characters per byte. Example: byte 10 has no high nibble, so
     * "0" is prepended to "a", giving "0A"; byte -1 masks to 255, giving "FF". The output is
     * accepted back by hexToBytes.
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b2 : bArr) {
            if ((b2 & 240) == 0) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b2 & 255));
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * True only for a declared, enabled receiver; when the flag is set, the receiver must also be
     * exported. An undeclared receiver gives false.
     */
    public static boolean isReceiverEnabled(Context context, String str, boolean z) {
        try {
            ActivityInfo receiverInfo = context.getPackageManager().getReceiverInfo(new ComponentName(context, str), 0);
            if (receiverInfo != null && receiverInfo.enabled) {
                return !z || receiverInfo.exported;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return false;
    }

    /**
     * A registered ErrorLoggerHolder.errorLogger receives the message and detail. Otherwise, if
     * the logger's level is 3 or lower, they are passed with ":" to Replacer.join and logged under
     * the tag held in LogConfig.tag. Either way, logger.error receives the message alone.
     */
    public static void logErrorWithDetail(String str, String str2) {
        ErrorLogger errorLogger = ErrorLoggerHolder.errorLogger;
        if (errorLogger != null) {
            errorLogger.logErrorWithCause(str, str2);
        } else if (logger.getLogLevel() <= 3) {
            String j = str2 != null ? Replacer.join(str, ":", str2) : str;
            LogInstrumentation.e((String) LogConfig.tag.get(), j);
        }
        logger.error(str);
    }

    public static void logWarningWithException(String str, Exception exc) {
        if (isLoggable(5)) {
            LogInstrumentation.w("GoogleTagManager", str, exc);
        }
    }

    public static void logWarning(String str) {
        if (isLoggable(5)) {
            LogInstrumentation.w("GoogleTagManager", str);
        }
    }

    /**
     * Logs the message at error level, then reports a new RuntimeException carrying it through
     * CrashReporter.
     */
    public static void reportCrash(Context context, String str) {
        logError(str);
        CrashReporter.report(context, new RuntimeException(str));
        logVerbose("Failed to report crash");
    }

    public static void logError(String str) {
        if (isLoggable(6)) {
            LogInstrumentation.e("GoogleTagManager", str);
        }
    }

    /**
     * Android's default level for a tag is INFO, so verbose output needs the tag's level lowered
     * on the device.
     */
    public static final boolean isLoggable(int i) {
        if (Log.isLoggable("GoogleTagManager", i)) {
            return true;
        }
        return false;
    }

    public static void logVerbose(String str) {
        if (isLoggable(2)) {
            LogInstrumentation.v("GoogleTagManager", str);
        }
    }
}
