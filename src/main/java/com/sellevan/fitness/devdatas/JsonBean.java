/*
 * Province entry for a picker. It holds an id, a name and a list of CityBean entries, and each
 * CityBean has its own id, name and list of strings. Equality and ordering use only the province
 * name: equals and compareTo both go through getName, and getPickerViewText shows the same name.
 */
package com.sellevan.fitness.devdatas;

import picker.view.model.PickerViewData;

import java.util.List;

public class JsonBean implements PickerViewData, Comparable{

    private String province_id;
    private String province;
    private List<CityBean> city;

    @Override
    public int compareTo(Object o) {

        if((o == null) || !(o instanceof JsonBean)){
            return -1;
        }

        JsonBean jsonBean = (JsonBean)o;

        return getName().compareTo(jsonBean.getName());
    }

    @Override
    public boolean equals(Object obj) {

        if((obj == null) || !(obj instanceof JsonBean)){
            return false;
        }

        JsonBean jsonBean = (JsonBean)obj;

        if(jsonBean.getName().equals(getName())){
            return true;
        }else{
            return false;
        }
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return province;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String province) {
        this.province = province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public static class CityBean {

        private String city_id;
        private String name;
        private List<String> county;

        /**
         * getArea and getCounty, and their two setters, read and write the same county list.
         */
        public List<String> getArea() {
            return county;
        }

        public String getCity_id() {
            return city_id;
        }

        public List<String> getCounty() {
            return county;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> county) {
            this.county = county;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCounty(List<String> county) {
            this.county = county;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
