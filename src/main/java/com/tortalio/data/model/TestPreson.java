package com.tortalio.data.model;

/**
 * Row data of the test list.
 */
public class TestPreson {
    private String name;
    private int age;

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }
}
