/*
 * Carries one record made of an int id and pid, a name and status, two amounts, a duration with
 * its string form, four int time fields and four return rates. It implements Serializable so
 * instances can be written out whole. Every accessor only reads or writes its field, and toString
 * prints all sixteen fields.
 */
package com.dordavia.model;

import java.io.Serializable;

public class Kuai implements Serializable {

    /**
     * Changing this number makes Java serialization reject Kuai objects serialized with the old
     * value, raising InvalidClassException on read.
     */
    private static final long serialVersionUID = 1938328972398472L;

    /**
     * The four *_time fields are ints, so their values must fit in 32 bits, and no code here
     * converts them to dates.
     */
    private int compact_start_time;

    private int compact_end_time;

    /**
     * amount and usable_amount are stored independently, and nothing here keeps usable_amount
     * within amount.
     */
    private double amount;

    private double usable_amount;

    /**
     * status is a plain int, and its values are not checked here.
     */
    private int status;

    private String name;

    private int duration;

    private int id;

    private int pid;

    private int presell_time;

    private int sell_start_time;

    /**
     * base_return and the three numbered ext_return fields are separate doubles, and no method
     * sums or combines them.
     */
    private double base_return;

    private double ext_return1;

    private double ext_return2;

    private double ext_return3;

    /**
     * duration_str is set on its own and is not derived from duration, so the two can disagree if
     * only one setter is called.
     */
    private String duration_str;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPresell_time() {
        return presell_time;
    }

    public void setPresell_time(int presell_time) {
        this.presell_time = presell_time;
    }

    public int getSell_start_time() {
        return sell_start_time;
    }

    public void setSell_start_time(int sell_start_time) {
        this.sell_start_time = sell_start_time;
    }

    public double getUsable_amount() {
        return usable_amount;
    }

    public void setUsable_amount(double usable_amount) {
        this.usable_amount = usable_amount;
    }

    public double getBase_return() {
        return base_return;
    }

    public void setBase_return(double base_return) {
        this.base_return = base_return;
    }

    public double getExt_return1() {
        return ext_return1;
    }

    public void setExt_return1(double ext_return1) {
        this.ext_return1 = ext_return1;
    }

    public double getExt_return2() {
        return ext_return2;
    }

    public void setExt_return2(double ext_return2) {
        this.ext_return2 = ext_return2;
    }

    public double getExt_return3() {
        return ext_return3;
    }

    public void setExt_return3(double ext_return3) {
        this.ext_return3 = ext_return3;
    }

    public int getCompact_start_time() {
        return compact_start_time;
    }

    public void setCompact_start_time(int compact_start_time) {
        this.compact_start_time = compact_start_time;
    }

    public int getCompact_end_time() {
        return compact_end_time;
    }

    public void setCompact_end_time(int compact_end_time) {
        this.compact_end_time = compact_end_time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration_str() {
        return duration_str;
    }

    public void setDuration_str(String duration_str) {
        this.duration_str = duration_str;
    }

    /**
     * Quotes name and duration_str; the numbers use default int and double formatting, so an unset
     * double prints as 0.0.
     */
    @Override
    public String toString() {
        return "Kuai{" +
                "compact_start_time=" + compact_start_time +
                ", compact_end_time=" + compact_end_time +
                ", amount=" + amount +
                ", usable_amount=" + usable_amount +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", id=" + id +
                ", pid=" + pid +
                ", presell_time=" + presell_time +
                ", sell_start_time=" + sell_start_time +
                ", base_return=" + base_return +
                ", ext_return1=" + ext_return1 +
                ", ext_return2=" + ext_return2 +
                ", ext_return3=" + ext_return3 +
                ", duration_str='" + duration_str + '\'' +
                '}';
    }
}
