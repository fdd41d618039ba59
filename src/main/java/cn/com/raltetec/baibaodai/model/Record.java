package cn.com.raltetec.baibaodai.model;

import java.io.Serializable;

/**
 * No explicit serialVersionUID: changing fields changes the serialized form.
 */
public final class Record implements Serializable {

    public String id;
    
    public String name;
    
    public String imageUrl;
    
    public String description;
    
    public String date;
    
    public int status;

    /**
     * A stored id range ("area") of one sort key, as HappyDatabase.getAreas reads it.
     */
    public String sortKey;

    public String sortName;

    public String startId;

    public String endId;

    public String maxId;

    public int downloadSign;
    
}
