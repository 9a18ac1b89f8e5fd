/*
 * Plain data holder for one workout's totals, its type and its time. It has a getter and a setter
 * for each field and a constructor that sets all nine fields at once.
 */
package unnamed;

/**
 * One finished workout, stored in table "single_record".
 */
public class SingleRecord {
    /**
     * A Long rather than a long, so a record that has not been stored yet can carry null; toString
     * then prints id=null.
     */
    public Long id;
    public float calorie;
    public int distance;
    public int avgPower;
    public int duration;
    public int type;
    public int matchCount;
    public String date;
    /**
     * Holds the moment as a number beside date, which holds it as text. The two are set
     * separately, and nothing here keeps them in step.
     */
    public long timestamp;

    /**
     * Leaves every number at 0 and id and date at null, for callers that fill the fields through
     * the setters.
     */
    public SingleRecord() {
    }

    /**
     * The arguments follow the field order. Swapping two int arguments, such as distance and
     * duration, still compiles but stores the values crossed.
     */
    public SingleRecord(Long id, float calorie, int distance, int avgPower, int duration, int type, int matchCount, String date, long timestamp) {
        this.id = id;
        this.calorie = calorie;
        this.distance = distance;
        this.avgPower = avgPower;
        this.duration = duration;
        this.type = type;
        this.matchCount = matchCount;
        this.date = date;
        this.timestamp = timestamp;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public void setAvgPower(int avgPower) {
        this.avgPower = avgPower;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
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

    @Override
    public String toString() {
        return "SingleRecord{" + "id=" + id + ", " + "calorie=" + calorie + ", " + "distance=" + distance + ", " + "avgPower=" + avgPower + ", " + "duration=" + duration + ", " + "type=" + type + ", " + "matchCount=" + matchCount + ", " + "date=" + date + ", " + "timestamp=" + timestamp + "}";
    }
}
