/*
 * Carries the data of a recommendation page: three lists of RecommDTO entries, a list of teacher
 * entries and a count. Each RecommDTO names what it points to by its type and content id, with
 * display texts for that content; MastersDTO carries a teacher's texts, images and a choosen flag.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * Recommendation lists of a page (banner, course blocks, records) and the unread message count.
 */
public class HomeRecommendBean extends BaseBean<HomeRecommendBean> {
    public int count;
    public List<RecommDTO> recomm1;
    public List<RecommDTO> recomm2;
    public List<RecommDTO> records;
    public List<MastersDTO> masters;

    public int getCount() {
        return count;
    }

    /**
     * The outer bean's only setter; the lists can be replaced only through their public fields.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public List<RecommDTO> getRecomm1() {
        return recomm1;
    }

    public List<RecommDTO> getRecomm2() {
        return recomm2;
    }

    public List<RecommDTO> getRecords() {
        return records;
    }

    /** The top teachers, on the home page's recommendations. */
    public List<MastersDTO> getMasters() {
        return masters;
    }

    /**
     * One recommended entry. type says what content is: 0 lesson, 1 plan, 2 activity page
     * (link), others goods; content is the id of that lesson, plan or activity.
     */
    public static class RecommDTO extends BaseBean<RecommDTO> {
        /**
         * A primitive int defaulting to 0, so an entry whose type is missing falls into the lesson
         * case.
         */
        public int type;
        /**
         * Boxed and may be null; unboxing it to int throws NullPointerException, so check it
         * before use.
         */
        public Integer content;
        public String name;
        public String link;
        public CoverInfo coverShort;
        public String contentName;
        /**
         * The content's consume, duration and level come as strings, so they can be shown as
         * given; any arithmetic on them needs parsing first.
         */
        public String contentConsume;
        public String contentDuration;
        public String contentLevel;

        public int getType() {
            return type;
        }

        public Integer getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public CoverInfo getCoverShort() {
            return coverShort;
        }

        public String getContentName() {
            return contentName;
        }

        public String getContentConsume() {
            return contentConsume;
        }

        public String getContentDuration() {
            return contentDuration;
        }

        public String getContentLevel() {
            return contentLevel;
        }
    }

    /**
     * A top teacher: name, title, introduction, avatar and posters.
     */
    public static class MastersDTO extends BaseBean<MastersDTO> {
        /**
         * Boxed, so it is null when no id is given.
         */
        public Integer id;
        public String name;
        public String title;
        public String intro;
        public CoverInfo avatarShort;
        public List<CoverInfo> posterShort;
        public List<CoverInfo> topPosterShort;
        /**
         * A plain flag defaulting to false, with a getter but no setter; it changes only through
         * the public field.
         */
        public boolean choosen;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public CoverInfo getAvatarShort() {
            return avatarShort;
        }

        public List<CoverInfo> getPosterShort() {
            return posterShort;
        }

        public List<CoverInfo> getTopPosterShort() {
            return topPosterShort;
        }

        public boolean isChoosen() {
            return choosen;
        }
    }
}
