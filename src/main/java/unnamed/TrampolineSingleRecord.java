/*
 * Plain record of one session's figures, with public fields and matching getters and setters that
 * read and write them directly, with no checks or conversion. The full constructor assigns all
 * thirteen fields in declaration order, and toString prints them in that same order.
 */
package unnamed;

/**
 * One finished trampoline session, stored in table "tr_single_record".
 */
public class TrampolineSingleRecord {
    /**
     * A boxed Long, so unlike the other numbers it can be null; the empty constructor leaves it
     * null, and toString then prints "null".
     */
    public Long id;
    /**
     * The only float; every other figure except id, date and timestamp is an int.
     */
    public float calorie;
    public int avgFreq;
    public int maxFreq;
    public int minFreq;
    public int duration;
    public int count;
    public int tripCount;
    public int mode;
    public int modeValue;
    /**
     * date and timestamp are separate fields; nothing here derives one from the other or checks
     * that they agree.
     */
    public String date;
    public long timestamp;
    public int maxNoneTrip;

    /**
     * Leaves id and date null and every number at zero until the setters run.
     */
    public TrampolineSingleRecord() {
    }

    /**
     * Several neighbouring parameters are ints, so passing two in swapped order still compiles;
     * match the field order exactly.
     */
    public TrampolineSingleRecord(Long id, float calorie, int avgFreq, int maxFreq, int minFreq, int duration, int count, int tripCount, int mode, int modeValue, String date, long timestamp, int maxNoneTrip) {
        this.id = id;
        this.calorie = calorie;
        this.avgFreq = avgFreq;
        this.maxFreq = maxFreq;
        this.minFreq = minFreq;
        this.duration = duration;
        this.count = count;
        this.tripCount = tripCount;
        this.mode = mode;
        this.modeValue = modeValue;
        this.date = date;
        this.timestamp = timestamp;
        this.maxNoneTrip = maxNoneTrip;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getAvgFreq() {
        return avgFreq;
    }

    public void setAvgFreq(int avgFreq) {
        this.avgFreq = avgFreq;
    }

    public int getMaxFreq() {
        return maxFreq;
    }

    public void setMaxFreq(int maxFreq) {
        this.maxFreq = maxFreq;
    }

    public int getMinFreq() {
        return minFreq;
    }

    public void setMinFreq(int minFreq) {
        this.minFreq = minFreq;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTripCount() {
        return tripCount;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getModeValue() {
        return modeValue;
    }

    public void setModeValue(int modeValue) {
        this.modeValue = modeValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMaxNoneTrip() {
        return maxNoneTrip;
    }

    public void setMaxNoneTrip(int maxNoneTrip) {
        this.maxNoneTrip = maxNoneTrip;
    }

    @Override
    public String toString() {
        // Each field is printed as name=value, joined by commas, with date unquoted.
        return "TrampolineSingleRecord{" + "id=" + id + ", " + "calorie=" + calorie + ", " + "avgFreq=" + avgFreq + ", " + "maxFreq=" + maxFreq + ", " + "minFreq=" + minFreq + ", " + "duration=" + duration + ", " + "count=" + count + ", " + "tripCount=" + tripCount + ", " + "mode=" + mode + ", " + "modeValue=" + modeValue + ", " + "date=" + date + ", " + "timestamp=" + timestamp + ", " + "maxNoneTrip=" + maxNoneTrip + "}";
    }
}
