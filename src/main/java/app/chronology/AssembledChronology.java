/*
 * Builds a chronology whose duration and field slots are all fixed during construction. The
 * constructor copies from the base chronology each unit that reports itself supported, then lets
 * the subclass replace or fill slots through assemble. It then gives each slot that is still null
 * a default: fa.n_2.g of a ca.j constant for durations, and BaseChronology's method for fields.
 * Durations are settled before fields because the default fields are built from this object's
 * duration getters. Afterwards the getters just return the stored values; only k() is not final,
 * and it defers to the base.
 */
package app.chronology;

public abstract class AssembledChronology extends BaseChronology {
    /**
     * Source of the copied units. It may be null, in which case only assemble and the defaults
     * supply slots, and k() returns null.
     */
    public final ca.a_2 iBase;
    /**
     * Every slot field is transient, so Java serialization skips them and writes only iBase and
     * iZone from this class.
     */
    public final transient ca.i_2 iCenturies;
    public final transient ca.c_2 iCenturyOfEraField;
    public final transient ca.c_2 iDayField;
    public final transient ca.c_2 iDayOfMonthField;
    public final transient ca.c_2 iDayOfWeekField;
    public final transient ca.c_2 iDayOfYearField;
    public final transient ca.i_2 iDays;
    public final transient ca.i_2 iEras;
    public final transient ca.c_2 iEraYearField;
    public final transient ca.c_2 iHalfdayField;
    public final transient ca.i_2 iHalfdays;
    public final transient ca.c_2 iHourField;
    public final transient ca.c_2 iHourOfDayField;
    public final transient ca.i_2 iHours;
    public final transient ca.c_2 iMillisField;
    public final transient ca.c_2 iMillisOfSecondField;
    public final transient ca.i_2 iMillis;
    public final transient ca.c_2 iMinuteField;
    public final transient ca.c_2 iMinuteOfHourField;
    public final transient ca.i_2 iMinutes;
    public final transient ca.c_2 iMonthField;
    public final transient ca.c_2 iMonthOfYearField;
    public final transient ca.i_2 iMonths;
    public final transient ca.c_2 iSecondField;
    public final transient ca.c_2 iSecondOfMinuteField;
    public final transient ca.i_2 iSeconds;
    public final transient ca.c_2 iWeekOfWeekyearField;
    public final transient ca.i_2 iWeeks;
    public final transient ca.c_2 iWeekyearField;
    public final transient ca.c_2 iWeekyearOfCenturyField;
    public final transient ca.i_2 iWeekyears;
    public final transient ca.c_2 iYearField;
    public final transient ca.c_2 iYearOfCenturyField;
    public final transient ca.c_2 iYearOfEraField;
    public final transient ca.i_2 iYears;
    /**
     * Stored as given; k() answers from iBase, not from this field.
     */
    public final ca.h_2 iZone;

    public AssembledChronology(ca.a_2 chronology, ca.h_2 dateTimeZone) {
        // Both are assigned before any copying, so an assemble override already sees iBase and
        // iZone set.
        this.iBase = chronology;
        this.iZone = dateTimeZone;
        // Scratch holder that starts all-null; it collects the base's supported units and is then
        // handed to assemble.
        ChronologyFields fields = new ChronologyFields();
        // With no base nothing is copied, so every slot is either set by assemble or falls to its
        // default.
        if (chronology != null) {
            ca.i_2 eras = chronology.q();
            // Only supported durations are copied: isSupportedDuration rejects null and any value
            // whose f() is false and leaves that slot null. For example, a base whose eras report
            // unsupported leaves fields.eras null for assemble or the default to fill.
            if (ChronologyFields.isSupportedDuration(eras)) {
                fields.eras = eras;
            }
            ca.i_2 centuries = chronology.A();
            if (ChronologyFields.isSupportedDuration(centuries)) {
                fields.centuries = centuries;
            }
            ca.i_2 weekyears = chronology.v();
            if (ChronologyFields.isSupportedDuration(weekyears)) {
                fields.weekyears = weekyears;
            }
            ca.i_2 years = chronology.p();
            if (ChronologyFields.isSupportedDuration(years)) {
                fields.years = years;
            }
            ca.i_2 months = chronology.m();
            if (ChronologyFields.isSupportedDuration(months)) {
                fields.months = months;
            }
            ca.i_2 weeks = chronology.h();
            if (ChronologyFields.isSupportedDuration(weeks)) {
                fields.weeks = weeks;
            }
            ca.i_2 days = chronology.C();
            if (ChronologyFields.isSupportedDuration(days)) {
                fields.days = days;
            }
            ca.i_2 halfdays = chronology.F();
            if (ChronologyFields.isSupportedDuration(halfdays)) {
                fields.halfdays = halfdays;
            }
            ca.i_2 hours = chronology.x();
            if (ChronologyFields.isSupportedDuration(hours)) {
                fields.hours = hours;
            }
            ca.i_2 minutes = chronology.L();
            if (ChronologyFields.isSupportedDuration(minutes)) {
                fields.minutes = minutes;
            }
            ca.i_2 seconds = chronology.a();
            if (ChronologyFields.isSupportedDuration(seconds)) {
                fields.seconds = seconds;
            }
            ca.i_2 millis = chronology.j();
            if (ChronologyFields.isSupportedDuration(millis)) {
                fields.millis = millis;
            }
            // Fields use the same rule through isSupportedField, which tests t(). For example, a
            // base yearOfEra field with t() false leaves the slot null, so unless assemble sets it
            // the slot ends up as super.s(). Every copy finishes before assemble runs, so the
            // order of these blocks does not matter.
            ca.c_2 yearOfEraField = chronology.s();
            if (ChronologyFields.isSupportedField(yearOfEraField)) {
                fields.yearOfEraField = yearOfEraField;
            }
            ca.c_2 centuryOfEraField = chronology.r();
            if (ChronologyFields.isSupportedField(centuryOfEraField)) {
                fields.centuryOfEraField = centuryOfEraField;
            }
            ca.c_2 yearOfCenturyField = chronology.z();
            if (ChronologyFields.isSupportedField(yearOfCenturyField)) {
                fields.yearOfCenturyField = yearOfCenturyField;
            }
            ca.c_2 weekyearOfCenturyField = chronology.y();
            if (ChronologyFields.isSupportedField(weekyearOfCenturyField)) {
                fields.weekyearOfCenturyField = weekyearOfCenturyField;
            }
            ca.c_2 yearField = chronology.u();
            if (ChronologyFields.isSupportedField(yearField)) {
                fields.yearField = yearField;
            }
            ca.c_2 monthOfYearField = chronology.t();
            if (ChronologyFields.isSupportedField(monthOfYearField)) {
                fields.monthOfYearField = monthOfYearField;
            }
            ca.c_2 dayOfMonthField = chronology.n();
            if (ChronologyFields.isSupportedField(dayOfMonthField)) {
                fields.dayOfMonthField = dayOfMonthField;
            }
            ca.c_2 dayOfWeekField = chronology.c();
            if (ChronologyFields.isSupportedField(dayOfWeekField)) {
                fields.dayOfWeekField = dayOfWeekField;
            }
            ca.c_2 halfdayField = chronology.o();
            if (ChronologyFields.isSupportedField(halfdayField)) {
                fields.halfdayField = halfdayField;
            }
            ca.c_2 hourOfDayField = chronology.d();
            if (ChronologyFields.isSupportedField(hourOfDayField)) {
                fields.hourOfDayField = hourOfDayField;
            }
            ca.c_2 minuteOfHourField = chronology.l();
            if (ChronologyFields.isSupportedField(minuteOfHourField)) {
                fields.minuteOfHourField = minuteOfHourField;
            }
            ca.c_2 secondOfMinuteField = chronology.f();
            if (ChronologyFields.isSupportedField(secondOfMinuteField)) {
                fields.secondOfMinuteField = secondOfMinuteField;
            }
            ca.c_2 millisOfSecondField = chronology.e();
            if (ChronologyFields.isSupportedField(millisOfSecondField)) {
                fields.millisOfSecondField = millisOfSecondField;
            }
            ca.c_2 weekOfWeekyearField = chronology.g();
            if (ChronologyFields.isSupportedField(weekOfWeekyearField)) {
                fields.weekOfWeekyearField = weekOfWeekyearField;
            }
            ca.c_2 dayOfYearField = chronology.B();
            if (ChronologyFields.isSupportedField(dayOfYearField)) {
                fields.dayOfYearField = dayOfYearField;
            }
            ca.c_2 weekyearField = chronology.D();
            if (ChronologyFields.isSupportedField(weekyearField)) {
                fields.weekyearField = weekyearField;
            }
            ca.c_2 eraYearField = chronology.E();
            if (ChronologyFields.isSupportedField(eraYearField)) {
                fields.eraYearField = eraYearField;
            }
            ca.c_2 monthField = chronology.w();
            if (ChronologyFields.isSupportedField(monthField)) {
                fields.monthField = monthField;
            }
            ca.c_2 dayField = chronology.I();
            if (ChronologyFields.isSupportedField(dayField)) {
                fields.dayField = dayField;
            }
            ca.c_2 hourField = chronology.K();
            if (ChronologyFields.isSupportedField(hourField)) {
                fields.hourField = hourField;
            }
            ca.c_2 minuteField = chronology.J();
            if (ChronologyFields.isSupportedField(minuteField)) {
                fields.minuteField = minuteField;
            }
            ca.c_2 secondField = chronology.b();
            if (ChronologyFields.isSupportedField(secondField)) {
                fields.secondField = secondField;
            }
            ca.c_2 millisField = chronology.i();
            if (ChronologyFields.isSupportedField(millisField)) {
                fields.millisField = millisField;
            }
        }
        // assemble runs while this object is still under construction, and every i-slot is still
        // null here. Because the getters are final and return those slots, an override must read
        // and write only the holder, not this object's getters. Fields declared in the subclass
        // are not yet initialized either. Whatever assemble leaves in a slot wins over the base's
        // copy, since the slots below are read from the holder afterwards.
        assemble(fields);
        ca.i_2 eras = fields.eras;
        // Each duration slot that is still null gets fa.n_2.g of the same ca.j constant that
        // BaseChronology's matching method uses. For example, no supported eras and none from
        // assemble gives fa.n_2.g(ca.j.C), exactly what BaseChronology.q() would return.
        this.iEras = eras == null ? fa.n_2.g(ca.j.C) : eras;
        ca.i_2 centuries = fields.centuries;
        this.iCenturies = centuries == null ? fa.n_2.g(ca.j.B) : centuries;
        ca.i_2 weekyears = fields.weekyears;
        this.iWeekyears = weekyears == null ? fa.n_2.g(ca.j.A) : weekyears;
        ca.i_2 years = fields.years;
        this.iYears = years == null ? fa.n_2.g(ca.j.z) : years;
        ca.i_2 months = fields.months;
        this.iMonths = months == null ? fa.n_2.g(ca.j.y) : months;
        ca.i_2 weeks = fields.weeks;
        this.iWeeks = weeks == null ? fa.n_2.g(ca.j.x) : weeks;
        ca.i_2 days = fields.days;
        this.iDays = days == null ? fa.n_2.g(ca.j.w) : days;
        ca.i_2 halfdays = fields.halfdays;
        this.iHalfdays = halfdays == null ? fa.n_2.g(ca.j.e) : halfdays;
        ca.i_2 hours = fields.hours;
        this.iHours = hours == null ? fa.n_2.g(ca.j.v) : hours;
        ca.i_2 minutes = fields.minutes;
        this.iMinutes = minutes == null ? fa.n_2.g(ca.j.f) : minutes;
        ca.i_2 seconds = fields.seconds;
        this.iSeconds = seconds == null ? fa.n_2.g(ca.j.d) : seconds;
        ca.i_2 millis = fields.millis;
        this.iMillis = millis == null ? fa.n_2.g(ca.j.c) : millis;
        ca.c_2 yearOfEraField = fields.yearOfEraField;
        // Field defaults call BaseChronology's methods through super, because this class's own
        // getters would return the still-null slot. Those methods call q(), p(), h() and the other
        // duration getters virtually; the calls land in this class and return the slots just set,
        // e.g. a null yearOfEraField becomes fa.m_2.z(ca.d_2.O, iEras). Moving these lines above
        // the duration block would hand null durations to fa.m_2.z.
        this.iYearOfEraField = yearOfEraField == null ? super.s() : yearOfEraField;
        ca.c_2 centuryOfEraField = fields.centuryOfEraField;
        this.iCenturyOfEraField = centuryOfEraField == null ? super.r() : centuryOfEraField;
        ca.c_2 yearOfCenturyField = fields.yearOfCenturyField;
        this.iYearOfCenturyField = yearOfCenturyField == null ? super.z() : yearOfCenturyField;
        ca.c_2 weekyearOfCenturyField = fields.weekyearOfCenturyField;
        this.iWeekyearOfCenturyField = weekyearOfCenturyField == null ? super.y() : weekyearOfCenturyField;
        ca.c_2 yearField = fields.yearField;
        // super.u() pairs ca.d_2.K with v(), so the default year field is built on iWeekyears, the
        // slot filled from v().
        this.iYearField = yearField == null ? super.u() : yearField;
        ca.c_2 monthOfYearField = fields.monthOfYearField;
        this.iMonthOfYearField = monthOfYearField == null ? super.t() : monthOfYearField;
        ca.c_2 dayOfMonthField = fields.dayOfMonthField;
        this.iDayOfMonthField = dayOfMonthField == null ? super.n() : dayOfMonthField;
        ca.c_2 dayOfWeekField = fields.dayOfWeekField;
        this.iDayOfWeekField = dayOfWeekField == null ? super.c() : dayOfWeekField;
        ca.c_2 halfdayField = fields.halfdayField;
        this.iHalfdayField = halfdayField == null ? super.o() : halfdayField;
        ca.c_2 hourOfDayField = fields.hourOfDayField;
        this.iHourOfDayField = hourOfDayField == null ? super.d() : hourOfDayField;
        ca.c_2 minuteOfHourField = fields.minuteOfHourField;
        this.iMinuteOfHourField = minuteOfHourField == null ? super.l() : minuteOfHourField;
        ca.c_2 secondOfMinuteField = fields.secondOfMinuteField;
        this.iSecondOfMinuteField = secondOfMinuteField == null ? super.f() : secondOfMinuteField;
        ca.c_2 millisOfSecondField = fields.millisOfSecondField;
        this.iMillisOfSecondField = millisOfSecondField == null ? super.e() : millisOfSecondField;
        ca.c_2 weekOfWeekyearField = fields.weekOfWeekyearField;
        this.iWeekOfWeekyearField = weekOfWeekyearField == null ? super.g() : weekOfWeekyearField;
        ca.c_2 dayOfYearField = fields.dayOfYearField;
        // super.B() builds on C(), so the default dayOfYear field rests on the iDays slot set
        // above.
        this.iDayOfYearField = dayOfYearField == null ? super.B() : dayOfYearField;
        ca.c_2 weekyearField = fields.weekyearField;
        this.iWeekyearField = weekyearField == null ? super.D() : weekyearField;
        ca.c_2 eraYearField = fields.eraYearField;
        this.iEraYearField = eraYearField == null ? super.E() : eraYearField;
        ca.c_2 monthField = fields.monthField;
        this.iMonthField = monthField == null ? super.w() : monthField;
        ca.c_2 dayField = fields.dayField;
        this.iDayField = dayField == null ? super.I() : dayField;
        ca.c_2 hourField = fields.hourField;
        this.iHourField = hourField == null ? super.K() : hourField;
        ca.c_2 minuteField = fields.minuteField;
        this.iMinuteField = minuteField == null ? super.J() : minuteField;
        ca.c_2 secondField = fields.secondField;
        this.iSecondField = secondField == null ? super.b() : secondField;
        ca.c_2 millisField = fields.millisField;
        this.iMillisField = millisField == null ? super.i() : millisField;
        if (chronology != null) {
            // The results of these comparisons are not used.
            if (this.iDayOfMonthField == chronology.n() && this.iYearField == chronology.u() && this.iYearOfCenturyField == chronology.z()) {
                ca.c_2 yearOfEra = this.iYearOfEraField;
                chronology.s();
            }
            chronology.r();
            if (this.iDayField == chronology.I() && this.iMonthField == chronology.w()) {
                chronology.e();
            }
        }
    }

    /**
     * Each getter below returns the slot the constructor fixed, under the same letter as the base
     * method it was copied from, e.g. A() returns iCenturies, which came from chronology.A(). All
     * getters but k() are final, so subclasses change units only through assemble.
     */
    @Override
    public final ca.i_2 A() {
        return this.iCenturies;
    }

    @Override
    public final ca.c_2 B() {
        return this.iDayOfYearField;
    }

    @Override
    public final ca.i_2 C() {
        return this.iDays;
    }

    @Override
    public final ca.c_2 D() {
        return this.iWeekyearField;
    }

    @Override
    public final ca.c_2 E() {
        return this.iEraYearField;
    }

    @Override
    public final ca.i_2 F() {
        return this.iHalfdays;
    }

    @Override
    public final ca.c_2 I() {
        return this.iDayField;
    }

    @Override
    public final ca.c_2 J() {
        return this.iMinuteField;
    }

    @Override
    public final ca.c_2 K() {
        return this.iHourField;
    }

    @Override
    public final ca.i_2 L() {
        return this.iMinutes;
    }

    @Override
    public final ca.i_2 a() {
        return this.iSeconds;
    }

    @Override
    public final ca.c_2 b() {
        return this.iSecondField;
    }

    @Override
    public final ca.c_2 c() {
        return this.iDayOfWeekField;
    }

    @Override
    public final ca.c_2 d() {
        return this.iHourOfDayField;
    }

    @Override
    public final ca.c_2 e() {
        return this.iMillisOfSecondField;
    }

    @Override
    public final ca.c_2 f() {
        return this.iSecondOfMinuteField;
    }

    @Override
    public final ca.c_2 g() {
        return this.iWeekOfWeekyearField;
    }

    @Override
    public final ca.i_2 h() {
        return this.iWeeks;
    }

    @Override
    public final ca.c_2 i() {
        return this.iMillisField;
    }

    @Override
    public final ca.i_2 j() {
        return this.iMillis;
    }

    /**
     * Not final; with a base it delegates, and with a null base it returns null.
     */
    @Override
    public ca.h_2 k() {
        ca.a_2 chronology = this.iBase;
        if (chronology != null) {
            return chronology.k();
        }
        return null;
    }

    @Override
    public final ca.c_2 l() {
        return this.iMinuteOfHourField;
    }

    @Override
    public final ca.i_2 m() {
        return this.iMonths;
    }

    @Override
    public final ca.c_2 n() {
        return this.iDayOfMonthField;
    }

    @Override
    public final ca.c_2 o() {
        return this.iHalfdayField;
    }

    @Override
    public final ca.i_2 p() {
        return this.iYears;
    }

    @Override
    public final ca.i_2 q() {
        return this.iEras;
    }

    @Override
    public final ca.c_2 r() {
        return this.iCenturyOfEraField;
    }

    @Override
    public final ca.c_2 s() {
        return this.iYearOfEraField;
    }

    @Override
    public final ca.c_2 t() {
        return this.iMonthOfYearField;
    }

    @Override
    public final ca.c_2 u() {
        return this.iYearField;
    }

    @Override
    public final ca.i_2 v() {
        return this.iWeekyears;
    }

    @Override
    public final ca.c_2 w() {
        return this.iMonthField;
    }

    @Override
    public final ca.i_2 x() {
        return this.iHours;
    }

    @Override
    public final ca.c_2 y() {
        return this.iWeekyearOfCenturyField;
    }

    @Override
    public final ca.c_2 z() {
        return this.iYearOfCenturyField;
    }

    /**
     * Called from the constructor before any default is applied. Slots left null get defaults, and
     * slots already holding the base's copies may be overwritten.
     */
    public abstract void assemble(ChronologyFields fields);
}
