/*
 * Evaluates each argument through ScriptOps and hands the results to the subclass's invoke,
 * asserting that no argument or evaluated value is null, BREAK or CONTINUE.
 */
package analytics;

import com.google.android.gms.internal.measurement.F1_2;

import checks.Asserts;

public abstract class BaseFunction implements JsCallable {
  public abstract ScriptValue invoke(F1_2 scopeFactory, ScriptValue... args);

  @Override
  public final ScriptValue evaluate(F1_2 scopeFactory, ScriptValue... args) {
    Asserts.check(args != null);
    // Results go into a new array, so the caller's args array stays unchanged.
    ScriptValue[] newargs = new ScriptValue[args.length];
    for (int i = 0; i < args.length; i++) {
      Asserts.check(args[i] != null);
      Asserts.check(args[i] != ScriptConstants.BREAK);
      Asserts.check(args[i] != ScriptConstants.CONTINUE);
      newargs[i] = ScriptOps.evaluate(scopeFactory, args[i]);
      Asserts.check(newargs[i] != ScriptConstants.BREAK);
      Asserts.check(newargs[i] != ScriptConstants.CONTINUE);
    }
    ScriptValue returnValue = invoke(scopeFactory, newargs);
    Asserts.verify(returnValue != null);
    return returnValue;
  }
}
