/*
 * Holds a user's competition summary: five int counts or scores, plus a nested page of competition
 * entries whose items in turn carry lists of medal records. Values come in through the public
 * fields or the setters and go out through the getters. No method derives one field from another
 * or checks a range, so any agreement between fields is up to whoever fills the bean. The
 * top-level bean extends BaseBean, and five of its six setters call the inherited
 * notifyPropertyChanged with a fixed integer id after storing the value; the nested classes are
 * plain holders with no notifications.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * Each score or count setter stores the value first and notifies second, so any read of the getter
 * made during or after that call already sees the new value.
 */
public class UserCompetitionBean  extends BaseBean<UserCompetitionBean> {
    /**
     * These fields are public, so assigning one directly, for example bean.finishNumber = 5,
     * changes the getter's result but skips the notifyPropertyChanged call that the matching
     * setter makes. Int fields read as 0 when never set.
     */
    public int finishNumber;
    public int fiveScore;
    /**
     * Null until setPage or a direct assignment fills it; getPage returns it as is, so a caller
     * reaching page.list must check both the page and the list for null.
     */
    public PageDTO page;
    public int signUpNumber;
    public int tenScore;
    public int threeScore;

    public int getFinishNumber() {
        return finishNumber;
    }

    public int getFiveScore() {
        return fiveScore;
    }

    public PageDTO getPage() {
        return page;
    }

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public int getTenScore() {
        return tenScore;
    }

    public int getThreeScore() {
        return threeScore;
    }

    /**
     * The literal id is the only link between this field and its notification; setFiveScore,
     * setSignUpNumber, setTenScore and setThreeScore each pass their own distinct literal in the
     * same store-then-notify order.
     */
    public void setFinishNumber(int finishNumber) {
        this.finishNumber = finishNumber;
        notifyPropertyChanged(30);
    }

    public void setFiveScore(int fiveScore) {
        this.fiveScore = fiveScore;
        notifyPropertyChanged(31);
    }

    /**
     * Unlike the five int setters, this one stores the page without calling notifyPropertyChanged,
     * so the change is seen only by code that reads getPage afterwards.
     */
    public void setPage(PageDTO page) {
        this.page = page;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
        notifyPropertyChanged(67);
    }

    public void setTenScore(int tenScore) {
        this.tenScore = tenScore;
        notifyPropertyChanged(75);
    }

    public void setThreeScore(int threeScore) {
        this.threeScore = threeScore;
        notifyPropertyChanged(77);
    }

    /**
     * Pagination data for one page of competitions; every field is independent, and no method here
     * recomputes one field from the others.
     */
    public static class PageDTO {

        public int endRow;
        /**
         * These four flags are Boolean objects rather than boolean, so they are null when never
         * set, and unboxing one in a test such as if (page.getHasNextPage()) throws
         * NullPointerException in that case.
         */
        public Boolean hasNextPage;
        public Boolean hasPreviousPage;
        public Boolean isFirstPage;
        public Boolean isLastPage;
        /**
         * The entries on this page; setList stores the caller's list reference itself, so later
         * changes to that list object show up here too.
         */
        public List<CompetitionBean> list;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        /**
         * The list and its Integer elements may be null, and nothing here checks that these
         * numbers fall between navigateFirstPage and navigateLastPage.
         */
        public List<Integer> navigatepageNums;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        /**
         * total, pageSize, pages and size are not tied together here; setting total to 25 with
         * pageSize 10 does not set pages to 3, so pages holds only what was last assigned.
         */
        public int total;

        public int getEndRow() {
            return endRow;
        }

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public Boolean getHasPreviousPage() {
            return hasPreviousPage;
        }

        public Boolean getIsFirstPage() {
            return isFirstPage;
        }

        public Boolean getIsLastPage() {
            return isLastPage;
        }

        public List<CompetitionBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Setters in this class only assign; PageDTO does not extend BaseBean and calls no
         * notifyPropertyChanged, so changing a page field is not announced.
         */
        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(Boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(Boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(Boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setList(List<CompetitionBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * pageNum, prePage and nextPage are separate ints: calling setPageNum(3) on a fresh
         * instance leaves prePage and nextPage at 0 rather than 2 and 4.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One competition entry; times are kept as raw strings and status values as ints or
         * strings with no parsing or validation, so comparing them is left to callers.
         */
        public static class CompetitionBean {
            public String activityLink;
            public String activityStatus;
            public int amount;
            public String award;
            public String cover;
            /**
             * coverImages and detailImages are both lists of CoverInfo stored by reference; the
             * single cover string is a separate field, and no setter keeps it in step with the
             * list.
             */
            public List<CoverInfo> coverImages;
            public String detail;
            public List<CoverInfo> detailImages;
            /**
             * endTime, startTime, signStartTime and signEndTime are Strings, so this class never
             * checks that a start comes before an end; comparing them as strings orders them only
             * if they share one fixed-width format.
             */
            public String endTime;
            public int groupType;
            public String groupTypeName;
            public String id;
            public int maxAge;
            /**
             * minAge, maxAge and maxUsers read as 0 when never set, which cannot be told apart
             * from an explicit 0 here.
             */
            public int maxUsers;
            public String medal;
            /**
             * A single medal string and this medals list are both kept, and nothing here links one
             * to the other.
             */
            public List<MedalsDTO> medals;
            public int minAge;
            public String name;
            public int needAddress;
            public String rules;
            public String signEndTime;
            public String signStartTime;
            public int sort;
            public String startTime;
            public int status;
            /**
             * sort and top are plain ints; this class never orders entries by them.
             */
            public int top;
            public int type;
            public String userContestStatus;//当前登录用户与本次大赛的关系

            public String getActivityLink() {
                return activityLink;
            }

            public String getActivityStatus() {
                return activityStatus;
            }

            public int getAmount() {
                return amount;
            }

            public String getAward() {
                return award;
            }

            public String getCover() {
                return cover;
            }

            public List<CoverInfo> getCoverImages() {
                return coverImages;
            }

            public String getDetail() {
                return detail;
            }

            public List<CoverInfo> getDetailImages() {
                return detailImages;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getGroupType() {
                return groupType;
            }

            public String getGroupTypeName() {
                return groupTypeName;
            }

            public String getId() {
                return id;
            }

            public int getMaxAge() {
                return maxAge;
            }

            public int getMaxUsers() {
                return maxUsers;
            }

            public String getMedal() {
                return medal;
            }

            public List<MedalsDTO> getMedals() {
                return medals;
            }

            public int getMinAge() {
                return minAge;
            }

            public String getName() {
                return name;
            }

            public int getNeedAddress() {
                return needAddress;
            }

            public String getRules() {
                return rules;
            }

            public String getSignEndTime() {
                return signEndTime;
            }

            public String getSignStartTime() {
                return signStartTime;
            }

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public int getTop() {
                return top;
            }

            public int getType() {
                return type;
            }

            public String getUserContestStatus() {
                return userContestStatus;
            }

            /**
             * Every setter in this class only stores its argument, with no notification and no
             * null check, so passing null clears the field.
             */
            public void setActivityLink(String activityLink) {
                this.activityLink = activityLink;
            }

            public void setActivityStatus(String activityStatus) {
                this.activityStatus = activityStatus;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCoverImages(List<CoverInfo> coverImages) {
                this.coverImages = coverImages;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDetailImages(List<CoverInfo> detailImages) {
                this.detailImages = detailImages;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public void setGroupTypeName(String groupTypeName) {
                this.groupTypeName = groupTypeName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaxAge(int maxAge) {
                this.maxAge = maxAge;
            }

            public void setMaxUsers(int maxUsers) {
                this.maxUsers = maxUsers;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }

            public void setMedals(List<MedalsDTO> medals) {
                this.medals = medals;
            }

            public void setMinAge(int minAge) {
                this.minAge = minAge;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeedAddress(int needAddress) {
                this.needAddress = needAddress;
            }

            public void setRules(String rules) {
                this.rules = rules;
            }

            public void setSignEndTime(String signEndTime) {
                this.signEndTime = signEndTime;
            }

            public void setSignStartTime(String signStartTime) {
                this.signStartTime = signStartTime;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserContestStatus(String userContestStatus) {
                this.userContestStatus = userContestStatus;
            }

            /**
             * One medal record; imgUrl and imgUrlNot are two separate strings, and value is an int
             * with no range check.
             */
            public static class MedalsDTO {

                public String id;
                public String imgUrl;
                public String imgUrlNot;
                public String name;
                public int sort;
                public int type;
                public int value;

                public String getId() {
                    return id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getImgUrlNot() {
                    return imgUrlNot;
                }

                public String getName() {
                    return name;
                }

                public int getSort() {
                    return sort;
                }

                public int getType() {
                    return type;
                }

                public int getValue() {
                    return value;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setImgUrlNot(String imgUrlNot) {
                    this.imgUrlNot = imgUrlNot;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Stores value as given, including zero or negative numbers.
                 */
                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}
