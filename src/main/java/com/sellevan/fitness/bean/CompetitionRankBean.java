/*
 * Holds one page of a competition ranking: the ranked users in list order and a flag marking the
 * final page, which a pager can check before asking for the next one.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * One page of a competition ranking.
 */
public class CompetitionRankBean extends BaseBean<CompetitionRankBean> {
    /**
     * Kept in the order received; nothing here sorts the entries by rank.
     */
    public List<RankDTO> list;
    public boolean isLastPage;

    public List<RankDTO> getList() {
        return list;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }

    /**
     * A ranked user. isContest is 0 when the user has not taken part.
     */
    public static class RankDTO extends BaseBean<RankDTO> {
        public int rank;
        public String userId;
        public String nickName;
        public String avatarUrl;
        public String formatScore;
        public int likes;
        /**
         * A plain int defaulting to 0, so a record that lacks the field counts as not having taken
         * part.
         */
        public int isContest;

        public int getRank() {
            return rank;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getFormatScore() {
            return formatScore;
        }

        public int getLikes() {
            return likes;
        }

        public int getIsContest() {
            return isContest;
        }
    }
}
