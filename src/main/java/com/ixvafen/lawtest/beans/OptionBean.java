/*
 * Serializable answer option: option text, integer status, image and writing fields.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class OptionBean implements Serializable{
    public String option;
    public int status;
    public String img;
    public String writing;
}
