/*
 * Holds one goods record: ids, text, status and price numbers, a JSON object for the video
 * resource and two lists of CoverlInfo images. Several fields have preset values, so a new
 * instance reports them until setters overwrite them. toString includes every field.
 */
package com.sellevan.fitness.entities;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GoodsInfo extends BaseInfo {
    /**
     * name starts as "test", while id, remarks and link start null.
     */
    String id, name = "test", remarks, link;
    /**
     * Preset to status 1 and heats 200 until their setters run.
     */
    Integer status = 1, heats = 200;
    /**
     * Kept as a raw fastjson JSONObject with no typed wrapper.
     */
    JSONObject videoResource;
    /**
     * Both lists start null, not empty, so callers must check before iterating.
     */
    List<CoverlInfo> previews = null, details = null;
    /**
     * Preset to price 30 and priceOriginal 10, so an instance whose setters never ran reports
     * these numbers.
     */
    Integer price = 30, priceOriginal = 10;

    public List<CoverlInfo> getDetails() {
        return details;
    }

    public Integer getHeats() {
        return heats;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public List<CoverlInfo> getPreviews() {
        return previews;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPriceOriginal() {
        return priceOriginal;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getStatus() {
        return status;
    }

    public JSONObject getVideoResource() {
        return videoResource;
    }

    public void setDetails(List<CoverlInfo> details) {
        this.details = details;
    }

    public void setHeats(Integer heats) {
        this.heats = heats;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviews(List<CoverlInfo> previews) {
        this.previews = previews;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceOriginal(Integer priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVideoResource(JSONObject videoResource) {
        this.videoResource = videoResource;
    }

    @Override
    public String toString() {
        return "GoodsInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", heats=" + heats +
                ", videoResource=" + videoResource +
                ", previews=" + previews +
                ", details=" + details +
                ", price=" + price +
                ", priceOriginal=" + priceOriginal +
                ", link='" + link + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
