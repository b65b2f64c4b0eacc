/*
 * Mutable holder that AssembledChronology's constructor fills from the base and passes to
 * assemble. It has twelve ca.i_2 duration slots and twenty-three ca.c_2 field slots, all public
 * and starting null; a slot still null after assemble gets its default. The two static tests
 * decide which base values are copied.
 */
package app.chronology;

public final class ChronologyFields {
    public ca.i_2 eras;
    public ca.i_2 centuries;
    public ca.i_2 weekyears;
    public ca.i_2 years;
    public ca.i_2 months;
    public ca.i_2 weeks;
    public ca.i_2 days;
    public ca.i_2 halfdays;
    public ca.i_2 hours;
    public ca.i_2 minutes;
    public ca.i_2 seconds;
    public ca.i_2 millis;
    public ca.c_2 yearOfEraField;
    public ca.c_2 centuryOfEraField;
    public ca.c_2 yearOfCenturyField;
    public ca.c_2 weekyearOfCenturyField;
    public ca.c_2 yearField;
    public ca.c_2 monthOfYearField;
    public ca.c_2 dayOfMonthField;
    public ca.c_2 dayOfWeekField;
    public ca.c_2 halfdayField;
    public ca.c_2 hourOfDayField;
    public ca.c_2 minuteOfHourField;
    public ca.c_2 secondOfMinuteField;
    public ca.c_2 millisOfSecondField;
    public ca.c_2 weekOfWeekyearField;
    public ca.c_2 dayOfYearField;
    public ca.c_2 weekyearField;
    public ca.c_2 eraYearField;
    public ca.c_2 monthField;
    public ca.c_2 dayField;
    public ca.c_2 hourField;
    public ca.c_2 minuteField;
    public ca.c_2 secondField;
    public ca.c_2 millisField;

    /**
     * A null field counts as unsupported, so a base's result can be passed in unchecked; otherwise
     * the field's own t() decides.
     */
    public static boolean isSupportedField(ca.c_2 field) {
        if (field == null) {
            return false;
        }
        return field.t();
    }

    public static boolean isSupportedDuration(ca.i_2 duration) {
        if (duration == null) {
            return false;
        }
        return duration.f();
    }
}
