/*
 * Plain strings for one event. ApiClient.uploadLogs sends each field URL-encoded under its own
 * form name, and a null field goes as an empty value.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * One usage event, as stored in a stat_log row and uploaded to the server.
 */
public final class LogEntry {

    public String os;
    
    public String osVersion;
    
    /**
     * The section key of the tool the event happened in.
     */
    public String appKey;
    
    public String channelId;
    
    public String time;
    
    public String eventId;
    
    public String subEventId;
    
}
