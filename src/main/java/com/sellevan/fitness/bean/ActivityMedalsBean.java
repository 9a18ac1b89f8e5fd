package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * The medals of the user from the competitions.
 */
public class ActivityMedalsBean extends BaseBean<ActivityMedalsBean> {
    /**
     * The medals in the order the response gives them.
     */
    public List<MedalsDTO> list;

    public List<MedalsDTO> getList() {
        return list;
    }

    /**
     * One medal; medalNumber is the user's medal count, the same on every medal of the list.
     */
    public static class MedalsDTO extends BaseBean<MedalsDTO> {
        public int id;
        public String name;
        public String iconUrl;
        public String description;
        public String getTime;
        public int medalNumber;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The field is named getTime, so its getter reads getGetTime.
         */
        public String getGetTime() {
            return getTime;
        }

        public int getMedalNumber() {
            return medalNumber;
        }
    }
}
