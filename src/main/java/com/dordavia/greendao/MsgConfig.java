/*
 * Holds one row of t_msg_config: a nullable id, a sequence_id string and four boolean flags.
 * MsgConfigDao fills it from a cursor through the full constructor or the setters, and reads it
 * back through the getters when it binds insert or update statements.
 */
package com.dordavia.greendao;

public class MsgConfig {

    /**
     * Stays null until the row is inserted; MsgConfigDao then writes the new row id here.
     */
    private Long id;
    /** Not-null value. */
    private String sequence_id;
    /**
     * Each flag is stored as INTEGER 1 or 0 and read back as true for any nonzero value.
     */
    private boolean is_receive_msg;
    private boolean is_receive_notice;
    private boolean is_receive_trend;
    private boolean is_receive_monthreport;

    /**
     * Leaves sequence_id null and all flags false; sequence_id must be set before saving, since
     * its column is NOT NULL UNIQUE.
     */
    public MsgConfig() {
    }

    /**
     * Sets only the key; sequence_id stays null and the flags default to false.
     */
    public MsgConfig(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that MsgConfigDao.readEntity reads from the cursor.
     */
    public MsgConfig(Long id, String sequence_id, boolean is_receive_msg, boolean is_receive_notice, boolean is_receive_trend, boolean is_receive_monthreport) {
        this.id = id;
        this.sequence_id = sequence_id;
        this.is_receive_msg = is_receive_msg;
        this.is_receive_notice = is_receive_notice;
        this.is_receive_trend = is_receive_trend;
        this.is_receive_monthreport = is_receive_monthreport;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getSequence_id() {
        return sequence_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSequence_id(String sequence_id) {
        this.sequence_id = sequence_id;
    }

    public boolean getIs_receive_msg() {
        return is_receive_msg;
    }

    public void setIs_receive_msg(boolean is_receive_msg) {
        this.is_receive_msg = is_receive_msg;
    }

    public boolean getIs_receive_notice() {
        return is_receive_notice;
    }

    public void setIs_receive_notice(boolean is_receive_notice) {
        this.is_receive_notice = is_receive_notice;
    }

    public boolean getIs_receive_trend() {
        return is_receive_trend;
    }

    public void setIs_receive_trend(boolean is_receive_trend) {
        this.is_receive_trend = is_receive_trend;
    }

    public boolean getIs_receive_monthreport() {
        return is_receive_monthreport;
    }

    public void setIs_receive_monthreport(boolean is_receive_monthreport) {
        this.is_receive_monthreport = is_receive_monthreport;
    }

}
