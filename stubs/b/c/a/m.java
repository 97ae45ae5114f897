// Stands in for joda-time LocalDate (obfuscated name m); hands on to org.joda.time.LocalDate.
package b.c.a;

import org.joda.time.LocalDate;

import java.util.Date;

public class m {

    private final LocalDate date;

    private m(LocalDate date) {
        this.date = date;
    }

    public static m a() {
        return new m(LocalDate.now());
    }

    public static m a(Date date) {
        return new m(LocalDate.fromDateFields(date));
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
