/*
 * Holds a calendar day as year, 1-based month and day, plus display data such as label, festival,
 * type, events, status and the enabled and selected flags. Equality and hashing use only year,
 * month and day. toString gives a yyyyMMdd string, and compareTo orders dates through that string.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public final class CalendarDate implements Serializable, Comparable<CalendarDate> {
  public static final long serialVersionUID = 141315161718191143L;
  public int day;
  public int month;
  public int year;
  public String label;
  public String festival;
  public int type;
  public List<Object> events;
  public int status;
  public boolean enabled;
  public boolean selected = false;

  public void setYear(int year) {
    this.year = year;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public void setFestival(String festival) {
    this.festival = festival;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setEvents(List<Object> events) {
    this.events = events;

  }

  public void setVacationStatus(int vacationStatus) {


  }

  public void setSolarTerm(String solarTerm) {


  }


  public void setAlmanac(String yi) {


  }

  public void setLunarText(String lunarText) {


  }

  public void setWeekend(boolean weekend) {


  }

  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * Resets festival to empty, type to 0 and events to null; copyDetailsFrom refills the same three
   * fields.
   */
  public final void clearExtras() {
    setFestival("");
    setType(0);
    setEvents(null);

  }

  @Override
  public int compareTo(CalendarDate other) {

    if (other == null) return 1;
    // Compares the yyyyMMdd strings, whose order matches date order while years have four digits;
    // for example "20240305" sorts before "20241001". A null argument sorts lower.
    return toString().compareTo(other.toString());
  }

  public void setRelatedDate(CalendarDate other) {

  }

  public final int compareDate(CalendarDate date) {
    return CalendarUtils.compare(this, date);
  }

  public int getDay() {
    return day;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public boolean equals(Object object) {
    // Two dates with the same year, month and day are equal whatever their label or flags;
    // anything else falls back to identity.
    if (object != null && object instanceof CalendarDate) {
      CalendarDate date = (CalendarDate) object;
      if (date.getYear() == year && date.getMonth() == month && date.getDay() == day) {
        return true;
      }

    }
    return super.equals(object);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals; for example 2024-3-5 gives (2024*31+3)*31+5 = 1945162.
    return (year * 31 + month) * 31 + day;
  }

  public int getMonth() {
    return month;
  }

  public String getFestival() {
    return festival;
  }

  public int getType() {
    return type;
  }

  public List<Object> getEvents() {
    return events;
  }

  public long toTimeMillis() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, this.year);
    // Calendar months are 0-based, so month 3 becomes MARCH; hour, minute and second keep the
    // current time of day from getInstance.
    calendar.set(Calendar.MONTH, this.month - 1);
    calendar.set(Calendar.DAY_OF_MONTH, this.day);
    return calendar.getTimeInMillis();

  }

  public int getStatus() {
    return status;
  }

  public int getYear() {
    return year;
  }

  public boolean hasEventsOrFestival() {
    if (events != null && events.size() != 0) return true;
    return !TextUtils.isEmpty(festival);
  }

  /**
   * Checks each field's range on its own, so a day up to 31 passes in any month; years are limited
   * to 1900 to 2099.
   */
  public boolean isValidDate() {
    return (year > 0)
      & (month > 0)
      & (day > 0)
      & day <= 31
      & month <= 12
      & year >= 1900 & year <= 2099;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isSameMonth(CalendarDate other) {

    // other must be non-null; day is not compared.
    return year == other.getYear() && month == other.getMonth();
  }

  public void setSelected(boolean selected) {

    this.selected = selected;
  }

  public final void copyDetailsFrom(CalendarDate calendarDate, String defaultFestival) {
    if (calendarDate == null) return;
    // A null or empty source festival is replaced by defaultFestival; the events list is shared
    // with the source rather than copied.
    setFestival(TextUtils.isEmpty(calendarDate.getFestival()) ? defaultFestival : calendarDate.getFestival());
    setType(calendarDate.getType());
    setEvents(calendarDate.getEvents());
  }

  public void setToday(boolean today) {

  }

  public void setDay(int day) {
    this.day = day;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    // Zero-pads month and day; for example 2024, 3, 5 gives "20240305".
    return year + "" + (month < 10 ? ("0" + month) : month) + "" + (day < 10 ? ("0" + day) : day);
  }

}
