/*
 * Describes one device as twelve fields with plain getters and setters: eight d_-prefixed strings,
 * a current-device flag, an int platform, a nickname and an int update time. No method checks or
 * converts a value. Setters store what they receive, and toString formats part of the state.
 */
package com.dordavia.model;

public class Device {

    private String d_id;
    private String d_name;
    private String d_sys;
    private String d_sys_ver;
    private String d_cpu_id;
    private String d_screen;
    private String d_timez;
    private String d_net;
    /**
     * The getter for this flag is isIs_current, because the boolean accessor prefix "is" is added
     * to a field name that already begins with "is".
     */
    private boolean is_current;
    private int platform;
    private String d_nickname;
    /**
     * update_time is an int rather than a long, so whatever it holds must fit in 32 bits.
     */
    private int update_time;

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public String getD_nickname() {
        return d_nickname;
    }

    public void setD_nickname(String d_nickname) {
        this.d_nickname = d_nickname;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public boolean isIs_current() {
        return is_current;
    }

    public void setIs_current(boolean is_current) {
        this.is_current = is_current;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getD_sys() {
        return d_sys;
    }

    public void setD_sys(String d_sys) {
        this.d_sys = d_sys;
    }

    public String getD_sys_ver() {
        return d_sys_ver;
    }

    public void setD_sys_ver(String d_sys_ver) {
        this.d_sys_ver = d_sys_ver;
    }

    public String getD_cpu_id() {
        return d_cpu_id;
    }

    public void setD_cpu_id(String d_cpu_id) {
        this.d_cpu_id = d_cpu_id;
    }

    public String getD_screen() {
        return d_screen;
    }

    public void setD_screen(String d_screen) {
        this.d_screen = d_screen;
    }

    public String getD_timez() {
        return d_timez;
    }

    public void setD_timez(String d_timez) {
        this.d_timez = d_timez;
    }

    public String getD_net() {
        return d_net;
    }

    public void setD_net(String d_net) {
        this.d_net = d_net;
    }

    /**
     * Lists only the eight d_ string fields; is_current, platform, d_nickname and update_time are
     * left out of the output.
     */
    @Override
    public String toString() {
        return "Device [d_id=" + d_id + ", d_name=" + d_name + ", d_sys="
                + d_sys + ", d_sys_ver=" + d_sys_ver + ", d_cpu_id=" + d_cpu_id
                + ", d_screen=" + d_screen + ", d_timez=" + d_timez + ", d_net="
                + d_net + "]";
    }
}
