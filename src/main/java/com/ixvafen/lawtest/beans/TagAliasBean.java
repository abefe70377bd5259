/*
 * Holds an integer action, a tag set, an alias and the isAliasAction flag; toString lists all four
 * fields, with the alias inside single quotes.
 */
package com.ixvafen.lawtest.beans;

import java.util.Set;

public class TagAliasBean {
    public int action;
    public Set<String> tags;
    public String alias;
    public boolean isAliasAction;

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }
}
