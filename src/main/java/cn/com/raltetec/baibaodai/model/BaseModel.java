package cn.com.raltetec.baibaodai.model;

import java.io.Serializable;

/**
 * 总的数据结构
 * 
 */
public final class BaseModel implements Serializable {

}
