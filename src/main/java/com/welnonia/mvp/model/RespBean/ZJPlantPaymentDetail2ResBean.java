/*
 * Carries payment detail values for a response: some amounts are kept as strings and the split
 * amounts as doubles, alongside a payer code, a pay status code and a list of material entries of
 * the entity's nested type. Each field is read and written only through its paired getter and
 * setter, with no checks or conversions between fields.
 */
package com.welnonia.mvp.model.RespBean;

import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;

import java.util.List;

public class ZJPlantPaymentDetail2ResBean {

    private int payer;
    /**
     * Held as text while the split values below are doubles, so any sum or comparison against them
     * needs parsing by the caller.
     */
    private String fee;
    private String materialsfee;
    private double feepay30;
    private double feepay70;
    private double materialsfee30;
    private double materialsfee70;
    private int payStatus;
    /**
     * Null until setMaterials is called; the setter stores the caller's list reference, so later
     * changes to that list show through getMaterials.
     */
    private List<ZJPlantPaymentDetail2Bean.ResultBean.MaterialsBean> materials;

    /**
     * The sale amounts are also strings and start null, unlike the double fields, which start at
     * 0.0.
     */
    private String sale_amount;
    private String sale_amount30;
    private String sale_amount70;

    public int getPayer() {
        return payer;
    }

    public void setPayer(int payer) {
        this.payer = payer;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getSale_amount30() {
        return sale_amount30;
    }

    public void setSale_amount30(String sale_amount30) {
        this.sale_amount30 = sale_amount30;
    }

    public String getSale_amount70() {
        return sale_amount70;
    }

    public void setSale_amount70(String sale_amount70) {
        this.sale_amount70 = sale_amount70;
    }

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

    public List<ZJPlantPaymentDetail2Bean.ResultBean.MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<ZJPlantPaymentDetail2Bean.ResultBean.MaterialsBean> materials) {
        this.materials = materials;
    }


}
