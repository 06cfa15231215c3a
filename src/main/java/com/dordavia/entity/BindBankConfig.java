/*
 * Carries the bind-card settings read from JSON through Gson: two amounts and four yes/no switches
 * for face checks and a new submit mode. Each field takes its value from the key in its
 * SerializedName annotation, and a key missing from the JSON leaves the field at 0.0 or false. The
 * class is Serializable without a declared serialVersionUID, so changing its fields changes the
 * computed version and older serialized copies will fail to read.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 绑卡配置
 */

public class BindBankConfig implements Serializable {

    /**
     * 最低金额
     */
    @SerializedName("min_amount")
    private double minAmount;

    /**
     * 总金额
     */
    @SerializedName("total_amount")
    private double totalAmount;

    /**
     * 解绑银行卡是否需要人脸验证
     */
    @SerializedName("face_unbind_bankcard")
    private boolean faceUnbindBankcard;

    /**
     * 重新绑卡是否需要人脸验证
     */
    @SerializedName("face_rebind_bankcard")
    private boolean faceRebindBankcard;

    /**
     * 修改绑定手机号是否需要人脸验证
     */
    @SerializedName("face_modify_bind_mobile")
    private boolean faceModifyBindMobile;

    /**
     * 是否走新的模式提交
     */
    @SerializedName("has_new_submit")
    private boolean hasNewSubmit;


    /**
     * 0.0 when min_amount is missing, which looks the same as an explicit zero.
     */
    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns false both when the server sent false and when face_unbind_bankcard was absent; the
     * same holds for the other two face flags.
     */
    public boolean isFaceUnbindBankcard() {
        return faceUnbindBankcard;
    }

    public void setFaceUnbindBankcard(boolean faceUnbindBankcard) {
        this.faceUnbindBankcard = faceUnbindBankcard;
    }

    public boolean isFaceRebindBankcard() {
        return faceRebindBankcard;
    }

    public void setFaceRebindBankcard(boolean faceRebindBankcard) {
        this.faceRebindBankcard = faceRebindBankcard;
    }

    public boolean isFaceModifyBindMobile() {
        return faceModifyBindMobile;
    }

    public void setFaceModifyBindMobile(boolean faceModifyBindMobile) {
        this.faceModifyBindMobile = faceModifyBindMobile;
    }

    /**
     * Named isHasNewSubmit because the bean rule puts "is" before the field name hasNewSubmit.
     */
    public boolean isHasNewSubmit() {
        return hasNewSubmit;
    }

    public void setHasNewSubmit(boolean hasNewSubmit) {
        this.hasNewSubmit = hasNewSubmit;
    }

    @Override
    public String toString() {
        return "BindBankConfig{" +
                "minAmount=" + minAmount +
                ", totalAmount=" + totalAmount +
                ", faceUnbindBankcard=" + faceUnbindBankcard +
                ", faceRebindBankcard=" + faceRebindBankcard +
                ", faceModifyBindMobile=" + faceModifyBindMobile +
                ", hasNewSubmit=" + hasNewSubmit +
                '}';
    }
}
