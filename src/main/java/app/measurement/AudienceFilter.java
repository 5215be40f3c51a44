/*
 * Evaluates audience filter conditions against a single data point: matchString handles string
 * filters, and matchNumeric wraps a long into a BigDecimal for matchDecimal, which handles numeric
 * filters. Each matcher first checks the filter's flags and operation code, then parses or
 * normalizes the operands, then maps the operation through EnumValues.ordinal and
 * OperationSwitchMap to a switch case. A missing or unparsable operand yields null rather than
 * false, so there are three outcomes: match, no match and unknown. negate flips a result but keeps
 * null, so an unknown result stays unknown.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.z0_2;
import common.Asserts;
import util.EnumValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Contains utility methods used for evaluating audience filters.
 */
public final class AudienceFilter {

    public final int version;
    public c2_2 filterData;

    public Boolean stringResult;
    public Boolean numericResult;
    public Long decimalResult;
    public Long negatedResult;

    /** Constructor. */
    public AudienceFilter(int v) {
        version = v;
    }

    /**
     * Negates the result when {@code negated} is true; a null result stays null.
     */
    public static Boolean negate(Boolean result, boolean negated) {
        if (result == null) {
            return null;
        }
        // Works as an exclusive-or: true with negated=true gives false, false with negated=true
        // gives true, and negated=false returns the result unchanged.
        return result.booleanValue() != negated;
    }

    public static Boolean matchNumeric(long value, w0_2 filter) {
        try {
            // A long converts to BigDecimal exactly, and the zero margin makes the equality case
            // an exact compareTo test.
            return matchDecimal(new BigDecimal(value), filter, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Match a string-valued data point against a string-valued filter.
     *
     * @param value The data point to match against the filter.
     * @param filter The string filter.
     * @param logger Receives invalid regular expressions.
     * @return The result of {@code value <filter operation> filter}, or null if one of the operands is
     *         invalid.
     */
    public static Boolean matchString(String value, z0_2 filter, AudienceLogger logger) {
        Asserts.checkNotNull(filter);

        // Returns null, meaning unknown, when the value is null, when filter.y() is false, or when
        // the operation code r() is 1.
        if (value == null || !filter.y() || filter.r() == 1) {
            return null;
        }
        // Operation 7 works on the list of patterns and needs q() to be non-zero; every other
        // operation needs x() to be true.
        if (filter.r() != 7) {
            if (!filter.x()) {
                return null;
            }
        } else if (filter.q() == 0) {
            return null;
        }

        int matchOperation = filter.r();
        boolean caseSensitive = filter.v();

        String normalizedPattern;

        // Only a case-insensitive filter whose operation is neither 2 nor 7 gets its single
        // pattern upper-cased with the English locale; operation 2 keeps the regular expression as
        // written and leaves case folding to the compile flags.
        if (caseSensitive || matchOperation == 2 || matchOperation == 7) {
            normalizedPattern = filter.t();
        } else {
            normalizedPattern = filter.t().toUpperCase(Locale.ENGLISH);
        }

        String pattern = null;
        List<String> pattern_list = null;
        // When q() is non-zero the pattern list is read, and for a case-insensitive filter each
        // entry is upper-cased into a new unmodifiable list, so ["a","B"] becomes ["A","B"] and
        // can be compared with the upper-cased input.
        if (filter.q() != 0) {
            pattern_list = filter.u();
            if (!caseSensitive) {
                List<String> lowercasePatterns = new ArrayList<>(pattern_list.size());
                for (String pat : pattern_list) {
                    lowercasePatterns.add(pat.toUpperCase(Locale.ENGLISH));
                }
                pattern_list = Collections.unmodifiableList(lowercasePatterns);
            }
        }
        // Only operation 2 fills pattern, so the REGEXP case returns null whenever it was not
        // filled here.
        if (matchOperation == 2) {
            pattern = normalizedPattern;
        }
        // Operation 7 needs a non-empty pattern list; every other operation needs a non-null
        // single pattern.
        if ((matchOperation == 7 ? (pattern_list == null || pattern_list.isEmpty()) : normalizedPattern == null)) {
            return null;
        }

        String input = value;
        // The input is upper-cased exactly when the pattern was, so both sides compare in the same
        // case: with a case-insensitive filter, "abc" against pattern "aB" becomes "ABC" against
        // "AB", and a prefix test succeeds.
        if (!caseSensitive && matchOperation != 2) {
            input = input.toUpperCase(Locale.ENGLISH);
        }

        // The raw operation number becomes an ordinal that is looked up in
        // OperationSwitchMap.stringCases; any case without a branch falls to default and yields
        // null.
        switch (OperationSwitchMap.stringCases[EnumValues.ordinal(matchOperation)]) {
            case 1://REGEXP
                if (pattern == null) {
                    return null;
                }
                int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                try {
                    // matches() requires the whole input to fit the expression, not just a
                    // substring; a syntax error is logged together with the expression and treated
                    // as unknown.
                    Pattern p = Pattern.compile(pattern, flags);
                    return p.matcher(input).matches();
                } catch (PatternSyntaxException e) {
                    logger.errorLogger.log(pattern, "Invalid regular expression in REGEXP audience filter. expression");
                    return null;
                }
            case 2://BEGINS_WITH
                return input.startsWith(normalizedPattern);
            case 3://ENDS_WITH
                return input.endsWith(normalizedPattern);
            case 4://PARTIAL
                return input.contains(normalizedPattern);
            case 5://EXACT
                return input.equals(normalizedPattern);
            case 6://IN_LIST
                if (pattern_list == null) {
                    return null;
                }
                // Membership is an exact equality test against each entry, after the optional
                // upper-casing.
                return pattern_list.contains(input);
            default:
                return null;
        }
    }

    /**
     * Compares a decimal value with the filter's bound or bounds; downlong is a tolerance that
     * only the equality case uses, and as in matchString any missing or unparsable operand gives
     * null.
     */
    public static Boolean matchDecimal(BigDecimal value, w0_2 filter, double downlong) {
        Asserts.checkNotNull(filter);

        // Returns null when w() is false or the operation q() is 1; operation 5 then needs both
        // A() and z(), and every other operation needs x().
        if (!filter.w() || filter.q() == 1) {
            return null;
        }

        if (filter.q() != 5) {
            if (!filter.x()) {
                return null;
            }
        } else if (!filter.A() || !filter.z()) {
            return null;
        }

        int matchOperation = filter.q();

        BigDecimal bigdecimalSubstractV2 = null;
        BigDecimal bigdecimalAddV1 = null;
        BigDecimal bigdecimal = null;
        
        // Operation 5 parses two bounds, from u() and t(); every other operation parses one bound
        // from s(). Each string must pass Helper.isNumeric and also parse as a BigDecimal, or the
        // result is null.
        if (filter.q() == 5) {
            if (!Helper.isNumeric(filter.u()) || !Helper.isNumeric(filter.t())) {
                return null;
            }
            try {
                bigdecimalSubstractV2 = new BigDecimal(filter.u());
                bigdecimalAddV1 = new BigDecimal(filter.t());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!Helper.isNumeric(filter.s())) {
                return null;
            }
            try {
                bigdecimal = new BigDecimal(filter.s());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (matchOperation == 5) {
            if (bigdecimalSubstractV2 == null) {
                return null;
            }
        } else if (bigdecimal == null) {
            return null;
        }
        
        switch (OperationSwitchMap.numberCases[EnumValues.ordinal(matchOperation)]) {
            case 1:
            //LESS_THAN
                if (bigdecimal == null) {
                    return null;
                }
                // Strictly less than, so a value equal to the bound gives false.
                return value.compareTo(bigdecimal) >= 0 ? false : true;
            case 2:
            //GREATER_THAN 
                if (bigdecimal == null) {
                    return null;
                }
                // Strictly greater than, so a value equal to the bound also gives false.
                return value.compareTo(bigdecimal) <= 0 ? false : true;
            case 3:
            //EQUAL
                if (bigdecimal == null) {
                    return null;
                }
                // A non-zero margin accepts values within twice the margin on either side.
                if (downlong != 0.0) {
                    // Both ends are excluded: with bound 10 and margin 0.5 the accepted range is
                    // strictly between 9 and 11, so 9 and 11 give false and 10.9 gives true. new
                    // BigDecimal(double) takes the exact binary value of the margin, so a margin
                    // such as 0.1 is very slightly above one tenth.
                    return value.compareTo(
                            bigdecimal.subtract(new BigDecimal(downlong).multiply(new BigDecimal(2)))) <= 0 ||
                            value.compareTo(bigdecimal.add(
                                    new BigDecimal(downlong).multiply(new BigDecimal(2)))) >= 0 ?
                            false : true;
                }
                // compareTo ignores scale, so 10 and 10.00 count as equal.
                return value.compareTo(bigdecimal) != 0 ? false : true;
            case 4:
            //BETWEEN
                if (bigdecimalSubstractV2 == null) {
                    return null;
                }
                // Both bounds are inclusive: with u()="1" and t()="5", the values 1 and 5 give
                // true and 5.01 gives false.
                return value.compareTo(bigdecimalSubstractV2) < 0 ||
                        value.compareTo(bigdecimalAddV1) > 0 ? false : true;
            default:
                return null;
        }
    }
}
