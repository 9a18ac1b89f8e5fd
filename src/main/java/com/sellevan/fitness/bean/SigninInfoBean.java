package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

public class SigninInfoBean extends BaseBean<SigninInfoBean> {

    /**
     * The dates of a month on which the user signed in.
     */
    public static class SignDicDTO extends BaseBean<SignDicDTO> {
        /**
         * One entry per day signed in; the strings are dates within that month.
         */
        public List<String> signed;

        public List<String> getSigned() {
            return signed;
        }

        public void setSigned(List<String> signed) {
            this.signed = signed;
        }
    }
}
