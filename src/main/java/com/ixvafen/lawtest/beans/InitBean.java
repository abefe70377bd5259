/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.ixvafen.lawtest.beans;

public class InitBean {
}
