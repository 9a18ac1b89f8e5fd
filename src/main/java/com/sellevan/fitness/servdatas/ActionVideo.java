/*
 * Holds one action video record as plain fields, each read and written through its own getter and
 * setter. The getters for name, partsName, remarks, trainSteps and trainVideoUrl return an empty
 * string in place of any value UserUtils.isEmpty flags. The other getters return the stored value
 * as is, so createTime, previewImgUrl, subName and updateTime can come back null. Instances are
 * serializable and cloneable, and no method depends on another having run first.
 */
package com.sellevan.fitness.servdatas;

import com.sellevan.fitness.utils.UserUtils;

import java.io.Serializable;

public class ActionVideo  implements Serializable, Cloneable{

    private String createTime;
    private int id;
    private String name;
    private int partsId;
    private String partsName;
    private String previewImgUrl;
    private String remarks;
    private String subName;
    private String trainSteps;
    private String trainVideoUrl;
    private String updateTime;

    /**
     * Shallow copy from Object.clone; every field is a primitive or an immutable String, so the
     * copy shares nothing that can change under the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        // Returns an empty string for any value UserUtils.isEmpty flags; the setter stores its
        // argument unchanged, so the substitution happens only on read.
        if(UserUtils.isEmpty(name)){
            return "";
        }
        return name;
    }

    public int getPartsId() {
        return partsId;
    }

    public String getPartsName() {
        if(UserUtils.isEmpty(partsName)){
            return "";
        }
        return partsName;
    }

    /**
     * Has no empty-string fallback, unlike getName, so a field that was never set comes back null.
     */
    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public String getRemarks() {
        if(UserUtils.isEmpty(remarks)){
            return "";
        }
        return remarks;
    }

    public String getSubName() {
        return subName;
    }

    public String getTrainSteps() {
        if(UserUtils.isEmpty(trainSteps)){
            return "";
        }
        return trainSteps;
    }

    public String getTrainVideoUrl() {
        if(UserUtils.isEmpty(trainVideoUrl)){
            return "";
        }
        return trainVideoUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartsId(int partsId) {
        this.partsId = partsId;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setTrainSteps(String trainSteps) {
        this.trainSteps = trainSteps;
    }

    public void setTrainVideoUrl(String trainVideoUrl) {
        this.trainVideoUrl = trainVideoUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
