/*
 * Serializable base holding one error string; ArrayBean and UserBean extend it.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {
    public String error;
}
