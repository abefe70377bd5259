/*
 * Position record: topClassId, index, topicId, kemu, zhang and title as strings.
 */
package com.ixvafen.lawtest.beans;

public class JiXuBean {
    public String topClassId;
    public String index;
    public String topicId;
    public String kemu;
    public String zhang;
    public String title;
}
