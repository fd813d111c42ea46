/*
 * Carries one event message: a tag plus whichever single payload the chosen constructor fills,
 * whether a String, int, double, boolean, Object or map. Each payload constructor first runs
 * this(tag) and then sets only its own field, leaving every other payload at null, 0 or false.
 * stringOthers is filled only through its setter. toString prints every field, with null ones
 * shown as null.
 */
package com.tortalio.data.model;

import java.util.Map;

/**
 * 消息事件基类
 */

public class EventTypeBean {

    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly without going through the setters.
     */
    String tag;
    String message;
    int messageInt;
    boolean messageBoolean;
    double messageDouble;
    Object object;

    Map<String, Object> others;
    Map<String, String> stringOthers;

    public Map<String, String> getStringOthers() {
        return stringOthers;
    }

    public void setStringOthers(Map<String, String> stringOthers) {
        this.stringOthers = stringOthers;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getOthers() {
        return others;
    }

    public void setOthers(Map<String, Object> others) {
        this.others = others;
    }

    public int getMessageInt() {
        return messageInt;
    }

    public void setMessageInt(int messageInt) {
        this.messageInt = messageInt;
    }

    public boolean isMessageBoolean() {
        return messageBoolean;
    }

    public void setMessageBoolean(boolean messageBoolean) {
        this.messageBoolean = messageBoolean;
    }

    public double getMessageDouble() {
        return messageDouble;
    }

    public void setMessageDouble(double messageDouble) {
        this.messageDouble = messageDouble;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public EventTypeBean() {
    }

    public EventTypeBean(String tag) {
        this.tag = tag;
    }

    public EventTypeBean(String tag, String message) {
        this(tag);
        this.message = message;
    }

    /**
     * Java picks the overload from the static type of the second argument. new EventTypeBean("t",
     * 5L) has no long version and widens to the double one, setting messageDouble to 5.0. A boxed
     * Integer goes to the Object version instead. A bare null does not compile, because the String
     * and Map versions are equally specific.
     */
    public EventTypeBean(String tag, int messageInt) {
        this(tag);
        this.messageInt = messageInt;
    }

    public EventTypeBean(String tag, double messageDouble) {
        this(tag);
        this.messageDouble = messageDouble;
    }

    public EventTypeBean(String tag, boolean messageBoolean) {
        this(tag);
        this.messageBoolean = messageBoolean;
    }

    public EventTypeBean(String tag, Object object) {
        this(tag);
        this.object = object;
    }

    public EventTypeBean(String tag, Map<String, Object> others) {
        this(tag);
        this.others = others;
    }

    /**
     * Chains through the (tag, message) constructor, which itself chains to (tag), so both tag and
     * message are set before others is assigned.
     */
    public EventTypeBean(String tag, String message, Map<String, Object> others) {
        this(tag, message);
        this.others = others;
    }

    @Override
    public String toString() {
        return "EventTypeBean{" + "tag='" + tag + '\'' + ", message='" + message
                + '\'' + ", messageInt=" + messageInt + ", messageBoolean="
                + messageBoolean + ", messageDouble=" + messageDouble
                + ", object=" + object + ", others=" + others + ", stringOthers=" + stringOthers + '}';
    }
}
