/*
 * Serializable wrapper around a single emailUrl string, which stays null until a caller assigns
 * it.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

import java.io.Serializable;

public class SendEmailResult implements Serializable {

    private static final long serialVersionUID = 5372365936794493307L;
    
    public String emailUrl;
    
}
