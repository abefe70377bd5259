// Stand-in for the JPush Android client (cn.jpush.android.api): the result of setAliasAndTags (0 = ok).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
