/*
 * Describes one banner entry as a Serializable bean with a fixed serialVersionUID; every field is
 * set and read only through its accessor pair, and nothing here validates or derives a value.
 */
package com.sdk.bean.home;

import java.io.Serializable;

public class AD implements Serializable {
    /**
     * Keeping this id fixed lets streams written before a field was added or removed still
     * deserialize, because Java matches the stream by this value rather than by a hash of the
     * class shape.
     */
    private static final long serialVersionUID = -6442126346260963451L;

    private long id;
    private String bannerImage;
    private int targetObjType;
    private long targetObjId;
    private String targetObjUrl;
    private int sort;
    private int status;
    /**
     * Primitive long, so an unset createOn reads 0, while updateOn stays null.
     */
    private long createOn;
    /**
     * updateOn, activity, resource and product are typed Object and accept null or any value;
     * writing an AD with ObjectOutputStream succeeds only if each non-null value held there is
     * itself Serializable, otherwise NotSerializableException is thrown.
     */
    private Object updateOn;
    private String detailUrl;
    private int type;
    private Object activity;
    private Object resource;
    private Object product;

    public Object getActivity() {
        return activity;
    }

    public void setActivity(Object activity) {
        this.activity = activity;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getProduct() {
        return product;
    }

    public void setProduct(Object product) {
        this.product = product;
    }

    public Object getResource() {
        return resource;
    }

    public void setResource(Object resource) {
        this.resource = resource;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTargetObjId() {
        return targetObjId;
    }

    public void setTargetObjId(long targetObjId) {
        this.targetObjId = targetObjId;
    }

    public int getTargetObjType() {
        return targetObjType;
    }

    public void setTargetObjType(int targetObjType) {
        this.targetObjType = targetObjType;
    }

    public String getTargetObjUrl() {
        return targetObjUrl;
    }

    public void setTargetObjUrl(String targetObjUrl) {
        this.targetObjUrl = targetObjUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(Object updateOn) {
        this.updateOn = updateOn;
    }
}
