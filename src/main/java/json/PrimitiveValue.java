/*
 * Holds one JSON primitive, a Boolean, Number or String that is rejected if null, and converts it
 * on demand to a Number, BigInteger or String. Strings become numbers through ParsedNumber, and
 * non-integral values reach BigInteger through their string form. equals compares numbers by
 * value: integral types as long or BigInteger, two BigDecimals with compareTo, and any other pair
 * of numbers as doubles, with NaN equal to NaN. hashCode folds the long value, or the bits of the
 * double, into an int.
 */
package json;

import internal.NumberStrings;
import internal.ParsedNumber;

import j$.util.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class PrimitiveValue extends JsonValue {
  /**
   * Each constructor passes its argument through requireNonNull, so this field is never null after
   * construction.
   */
  public final Serializable value;

  public PrimitiveValue(Boolean bool) {
    value = Objects.requireNonNull(bool);
  }

  public PrimitiveValue(Number number) {
    value = Objects.requireNonNull(number);
  }

  public PrimitiveValue(String str) {
    value = Objects.requireNonNull(str);
  }

  /**
   * Only BigInteger, Long, Integer, Short and Byte count as integral; Double, Float, BigDecimal,
   * other Number subclasses and digit strings do not.
   */
  public static boolean isIntegralNumber(PrimitiveValue primitiveValue) {
    var serializable = primitiveValue.value;
    return serializable instanceof Number number
        && (number instanceof BigInteger
            || number instanceof Long
            || number instanceof Integer
            || number instanceof Short
            || number instanceof Byte);
  }

  public BigInteger getAsBigInteger() {
    BigInteger bigInteger;
    var serializable = value;
    if (serializable instanceof BigInteger) {
      bigInteger = (BigInteger) serializable;
    } else if (isIntegralNumber(this)) {
      // The non-BigInteger integral types all fit in a long, so longValue loses nothing.
      bigInteger = BigInteger.valueOf(getAsNumber().longValue());
    } else {
      // Everything else, including decimals and booleans, goes through its string form; a string
      // with a fraction such as "2.5" is not accepted by the BigInteger constructor.
      var asString = getAsString();
      NumberStrings.checkNumberString(asString);
      bigInteger = new BigInteger(asString);
    }
    return bigInteger;
  }

  public Number getAsNumber() {
    Number number;
    var serializable = value;
    if (serializable instanceof Number) {
      number = (Number) serializable;
    } else if (serializable instanceof String) {
      number = new ParsedNumber((String) serializable);
    } else {
      // Reached only for a Boolean.
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
    return number;
  }

  public String getAsString() {
    String str;
    var serializable = value;
    if (serializable instanceof String) {
      str = (String) serializable;
    } else if (serializable instanceof Number) {
      str = getAsNumber().toString();
    } else if (serializable instanceof Boolean) {
      str = serializable.toString();
    } else {
      // The constructors accept only Boolean, Number and String, so this branch cannot be reached
      // through them.
      throw new AssertionError("Unexpected value type: " + serializable.getClass());
    }
    return str;
  }

  @Override
  public boolean equals(Object obj) {
    var returnVal = true;
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    var target = (PrimitiveValue) obj;
    var thisPrimitive = value;
    var thatPrimitive = target.value;
    if (thisPrimitive == null) {
      returnVal = thatPrimitive == null;
    }
    else if (isIntegralNumber(this) && isIntegralNumber(target)) {
      // Integer 7 and Long 7 compare as longs and are equal; if either side is a BigInteger, both
      // sides are compared as BigInteger.
      returnVal = (!(thisPrimitive instanceof BigInteger) && !(thatPrimitive instanceof BigInteger))
          ? getAsNumber().longValue() == target.getAsNumber().longValue()
          : getAsBigInteger().equals(target.getAsBigInteger());
    }
    else if (thisPrimitive instanceof Number && thatPrimitive instanceof Number) {
      if (thisPrimitive instanceof BigDecimal && thatPrimitive instanceof BigDecimal) {
        var a = (thisPrimitive instanceof BigDecimal
            ? (BigDecimal) thisPrimitive
            : NumberStrings.parseBigDecimal(getAsString()));
        var b = (thatPrimitive instanceof BigDecimal
            ? (BigDecimal) thatPrimitive
            : NumberStrings.parseBigDecimal(target.getAsString()));
        // compareTo ignores scale, so 1.0 and 1.00 count as equal here, although BigDecimal.equals
        // would treat them as different.
        returnVal = a.compareTo(b) == 0;
      } else {
        var a = thisPrimitive instanceof Number
                ? getAsNumber().doubleValue()
                : Double.parseDouble(getAsString());
        var b = thatPrimitive instanceof Number
                ? target.getAsNumber().doubleValue()
                : Double.parseDouble(target.getAsString());
        // NaN is never == to itself, so it is matched explicitly; Long 1 and Double 1.0 both
        // become 1.0 and are equal.
        returnVal = (a == b) ||
            (Double.isNaN(a) && Double.isNaN(b));
      }
    }
    else {
      // Covers booleans, strings, and a number compared with a string, so "1" and Long 1 are not
      // equal.
      returnVal = thisPrimitive.equals(thatPrimitive);
    }
    return returnVal;
  }

  @Override
  public int hashCode() {
    var serializable = value;
    if (serializable == null) {
      return 31;
    }
    long longValue;
    if (isIntegralNumber(this)) {
      longValue = getAsNumber().longValue();
    } else {
      if (!(serializable instanceof Number)) {
        return serializable.hashCode();
      }
      longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
    }
    // Folds the high 32 bits into the low 32: Long 5 hashes to 5, and Long -1 gives 0xFFFFFFFF ^
    // 0xFFFFFFFF, which is 0.
    return (int) (longValue ^ (longValue >>> 32));
  }
}
