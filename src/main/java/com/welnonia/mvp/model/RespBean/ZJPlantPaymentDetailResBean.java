/*
 * Carries the same fee, material-fee, split-amount and pay-status fields as the second
 * payment-detail bean, but without payer or sale amounts, and its material list uses the
 * construction-detail entity's nested type. Values pass through plain getters and setters.
 */
package com.welnonia.mvp.model.RespBean;

import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;

import java.util.List;

public class ZJPlantPaymentDetailResBean {

    /**
     * fee and materialsfee start null, while the four doubles start at 0.0 and payStatus at 0.
     */
    private String fee;
    private String materialsfee;
    private double feepay30;
    private double feepay70;
    private double materialsfee30;
    private double materialsfee70;
    private int payStatus;
    /**
     * Declared with the construction-detail element type, so a list typed for the other
     * payment-detail bean cannot be assigned here without conversion.
     */
    private List<ZJConstructionDetailBean.ResultBean.MaterialsBean> materials;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMaterialsfee() {
        return materialsfee;
    }

    public void setMaterialsfee(String materialsfee) {
        this.materialsfee = materialsfee;
    }

    public double getFeepay30() {
        return feepay30;
    }

    public void setFeepay30(double feepay30) {
        this.feepay30 = feepay30;
    }

    public double getFeepay70() {
        return feepay70;
    }

    public void setFeepay70(double feepay70) {
        this.feepay70 = feepay70;
    }

    public double getMaterialsfee30() {
        return materialsfee30;
    }

    public void setMaterialsfee30(double materialsfee30) {
        this.materialsfee30 = materialsfee30;
    }

    public double getMaterialsfee70() {
        return materialsfee70;
    }

    public void setMaterialsfee70(double materialsfee70) {
        this.materialsfee70 = materialsfee70;
    }

    public List<ZJConstructionDetailBean.ResultBean.MaterialsBean> getMaterials() {
        return materials;
    }

    /**
     * Stores the given reference directly; passing null leaves getMaterials returning null.
     */
    public void setMaterials(List<ZJConstructionDetailBean.ResultBean.MaterialsBean> materials) {
        this.materials = materials;
    }


}
