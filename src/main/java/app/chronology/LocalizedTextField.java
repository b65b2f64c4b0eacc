/*
 * Converts this field's values to and from text through the per-locale names table from
 * LocaleData: f returns names[i], k returns the table's maxLength, and x parses text back into a
 * value.
 */
package app.chronology;

import java.util.Locale;

import org.joda.time.IllegalFieldValueException;

public final class LocalizedTextField extends fa.i_2 {
    @Override
    public final String f(int i, Locale locale) {
        return LocaleData.forLocale(locale).names[i];
    }

    @Override
    public final int k(Locale locale) {
        return LocaleData.forLocale(locale).maxLength;
    }

    @Override
    public final long x(long instant, String text, Locale locale) {
        String[] names = LocaleData.forLocale(locale).names;
        // Scans downward and ignores case, so with duplicate names the higher index wins, e.g.
        // matches at 2 and 5 give 5, which w then sets on the instant.
        for (int length = names.length - 1; length >= 0; length--) {
            if (names[length].equalsIgnoreCase(text)) {
                return w(length, instant);
            }
        }
        throw new IllegalFieldValueException(ca.d_2.E, text);
    }

    public LocalizedTextField(ca.d_2 fieldType, ca.i_2 durationField, ca.i_2 rangeField) {
        super(fieldType, durationField, rangeField);
    }
}
