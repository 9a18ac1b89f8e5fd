/*
 * Holds two nullable Integer counts, fav and learned, each null until its setter runs.
 */
package com.sellevan.fitness.entities;

public class FavLearnedCountInfo extends BaseInfo {
    Integer fav, learned;

    public Integer getFav() {
        return fav;
    }

    public Integer getLearned() {
        return learned;
    }

    public void setFav(Integer fav) {
        this.fav = fav;
    }

    public void setLearned(Integer learned) {
        this.learned = learned;
    }

    @Override
    public String toString() {
        // Prints learned first, then fav.
        return "FavLearnedCountInfo{" +
                "learned='" + learned + '\'' +
                ", fav=" + fav;
    }
}
