/*
 * Plain holder for a contact's name, phone, address, email and remark.
 */
package cn.com.raltetec.baibaodai.model;

/**
 * Contact Info
 * 
 */
public final class ContactInfo {
    
    public String name;
    
    public String phone;
    
    public String address;
    
    public String email;
    
    public String remark;
    
}
