/*
 * Holds one vehicle's details as four plain strings behind getters and setters. Nothing is
 * validated or converted, so null and empty values pass through unchanged.
 */
package com.ixvera.logistics.ui.mine.bean;

public class CarDataBean {
    private String images;//车头照片
    private String car_type;//车类型
    private String acr_number;//车牌号
    private String load;//车载重量

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getAcr_number() {
        return acr_number;
    }

    public void setAcr_number(String acr_number) {
        this.acr_number = acr_number;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }
}
