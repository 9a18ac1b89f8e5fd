/*
 * Models one page of messages, with paging counters wrapped around a records list of RecordsDTO
 * entries. The outer class's setters only assign fields. Each RecordsDTO setter also calls the
 * inherited notifyPropertyChanged with a fixed integer id, so code observing a record learns of
 * changes made through setters but not of direct writes to its public fields.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

public class MsgDataBean extends BaseBean<MsgDataBean> {
    /**
     * total, size, current and pages are boxed and may be null, and unboxing one that was never
     * filled throws NullPointerException.
     */
    public Integer total;
    public Integer size;
    public String countId;
    public Integer current;
    public Integer pages;
    public boolean searchCount;
    public boolean optimizeCountSql;
    public List<RecordsDTO> records;
    /**
     * orders has the same element type as records but is held separately, and setRecords does not
     * touch it.
     */
    public List<RecordsDTO> orders;
    /**
     * maxLimit is a primitive long, so it reads 0 when never set.
     */
    public long maxLimit;


    public String getCountId() {
        return countId;
    }

    public Integer getCurrent() {
        return current;
    }

    public long getMaxLimit() {
        return maxLimit;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCountId(String countId) {
        this.countId = countId;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setMaxLimit(long maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One message entry: title, content, state, push time and type, ids, a link and a list of
     * CoverInfo resources.
     */
    public static class RecordsDTO extends BaseBean<RecordsDTO> {
        public String title;
        public String content;
        public Integer state;
        /**
         * pushTime is kept as a string, and no date parsing happens in this class.
         */
        public String pushTime;
        public Integer id;
        public Integer sysMsgId;
        public String pushType;
        public String url;  //消息链接
        /**
         * resources may be null or empty, since no default list is created.
         */
        public List<CoverInfo> resources;

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getPushType() {
            return pushType;
        }

        public List<CoverInfo> getResources() {
            return resources;
        }

        public Integer getState() {
            return state;
        }

        public Integer getSysMsgId() {
            return sysMsgId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
            // Each setter assigns before it notifies, so an observer that reads the field on
            // notification sees the new value. Each setter passes its own distinct id, and
            // swapping ids would report the wrong property.
            notifyPropertyChanged(16);
        }

        public void setId(Integer id) {
            this.id = id;
            notifyPropertyChanged(37);
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
            notifyPropertyChanged(57);
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
            notifyPropertyChanged(58);

        }

        public void setResources(List<CoverInfo> resources) {
            this.resources = resources;
            notifyPropertyChanged(61);

        }

        public void setState(Integer state) {
            this.state = state;
            notifyPropertyChanged(70);

        }

        public void setSysMsgId(Integer sysMsgId) {
            this.sysMsgId = sysMsgId;
            notifyPropertyChanged(72);

        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(78);

        }

        public void setUrl(String url) {
            this.url = url;
            notifyPropertyChanged(81);
        }
    }
}
