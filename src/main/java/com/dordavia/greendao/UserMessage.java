/*
 * Holds one user message record: ids for the message, its task and its sequence; a title, summary
 * and content; two integer times; link, picture and icon strings; a read flag and a uri. Every
 * field is a boxed type or a String, so any of them may be null, and the class only stores and
 * returns them. toString lists all fifteen fields.
 */
package com.dordavia.greendao;

import java.io.Serializable;

/**
 * Serialization needs every field to be serializable, and String, Long, Integer and Boolean all
 * are.
 */
public class UserMessage implements Serializable {

    /**
     * Null until the record has a key; the no-argument constructor leaves this and every other
     * field null.
     */
    private Long id;
    private String sequence_id;
    private String task_id;
    private String msg_id;
    private String msg_ascription;
    private String msg_title;
    private String msg_summary;
    private String msg_content;
    /**
     * Integer rather than int, so an absent time is null instead of 0.
     */
    private Integer create_time;
    private Integer msg_time;
    private String msg_link;
    private String msg_picture;
    private String icon_url;
    /**
     * Boolean allows three states: true, false, or null when the read state was never set.
     */
    private Boolean has_read;
    private String uri;

    public UserMessage() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public UserMessage(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order, with id first and uri last.
     */
    public UserMessage(Long id, String sequence_id, String task_id, String msg_id, String msg_ascription, String msg_title, String msg_summary, String msg_content, Integer create_time, Integer msg_time, String msg_link, String msg_picture, String icon_url, Boolean has_read, String uri) {
        this.id = id;
        this.sequence_id = sequence_id;
        this.task_id = task_id;
        this.msg_id = msg_id;
        this.msg_ascription = msg_ascription;
        this.msg_title = msg_title;
        this.msg_summary = msg_summary;
        this.msg_content = msg_content;
        this.create_time = create_time;
        this.msg_time = msg_time;
        this.msg_link = msg_link;
        this.msg_picture = msg_picture;
        this.icon_url = icon_url;
        this.has_read = has_read;
        this.uri = uri;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSequence_id() {
        return sequence_id;
    }

    public void setSequence_id(String sequence_id) {
        this.sequence_id = sequence_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_ascription() {
        return msg_ascription;
    }

    public void setMsg_ascription(String msg_ascription) {
        this.msg_ascription = msg_ascription;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_summary() {
        return msg_summary;
    }

    public void setMsg_summary(String msg_summary) {
        this.msg_summary = msg_summary;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public Integer getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Integer create_time) {
        this.create_time = create_time;
    }

    public Integer getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(Integer msg_time) {
        this.msg_time = msg_time;
    }

    public String getMsg_link() {
        return msg_link;
    }

    public void setMsg_link(String msg_link) {
        this.msg_link = msg_link;
    }

    public String getMsg_picture() {
        return msg_picture;
    }

    public void setMsg_picture(String msg_picture) {
        this.msg_picture = msg_picture;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Returns the boxed value; unboxing a null into a boolean throws NullPointerException, so
     * callers must check for null first.
     */
    public Boolean getHas_read() {
        return has_read;
    }

    public void setHas_read(Boolean has_read) {
        this.has_read = has_read;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Null fields print as null; quoted fields show it inside quotes, so a null title prints
        // msg_title='null' while a null read flag prints has_read=null.
        return "UserMessage{" +
               "id=" + id +
               ", sequence_id='" + sequence_id + '\'' +
               ", task_id='" + task_id + '\'' +
               ", msg_id='" + msg_id + '\'' +
               ", msg_ascription='" + msg_ascription + '\'' +
               ", msg_title='" + msg_title + '\'' +
               ", msg_summary='" + msg_summary + '\'' +
               ", msg_content='" + msg_content + '\'' +
               ", create_time=" + create_time +
               ", msg_time=" + msg_time +
               ", msg_link='" + msg_link + '\'' +
               ", msg_picture='" + msg_picture + '\'' +
               ", icon_url='" + icon_url + '\'' +
               ", has_read=" + has_read +
               ", uri='" + uri + '\'' +
               '}';
    }
}
