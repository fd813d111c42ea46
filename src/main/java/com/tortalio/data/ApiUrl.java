package com.tortalio.data;

public class ApiUrl {
    // The setting jc.api.prefix points at this machine (the backend stand-in on loopback); ends in "/".
    public static final String API_PREFIX = System.getProperty("jc.api.prefix", "http://127.0.0.1:8686/");
}
